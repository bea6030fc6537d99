package com.midenix.dongxin.model.bean;

/**
 * Paging of the ringlet index; no caller reads its fields yet.
 */
public class GetRingletIndexPageInfo {
}
