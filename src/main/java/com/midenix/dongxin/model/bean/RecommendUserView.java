package com.midenix.dongxin.model.bean;

/**
 * A user of the same city list; no caller reads its fields yet.
 */
public class RecommendUserView {
}
