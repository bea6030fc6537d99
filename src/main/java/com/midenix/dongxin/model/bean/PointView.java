package com.midenix.dongxin.model.bean;

/**
 * One entry of the point history; no caller reads its fields yet.
 */
public class PointView {
}
