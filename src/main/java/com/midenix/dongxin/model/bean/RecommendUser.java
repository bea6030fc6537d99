package com.midenix.dongxin.model.bean;

/**
 * A recommended user; no caller reads its fields yet.
 */
public class RecommendUser {
}
