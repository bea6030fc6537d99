package com.midenix.dongxin.model.bean;

/**
 * Page of a user search; no caller reads its fields yet.
 */
public class PagingContent {
}
