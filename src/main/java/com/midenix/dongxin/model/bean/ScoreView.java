package com.midenix.dongxin.model.bean;

/**
 * One score; no caller reads its fields yet.
 */
public class ScoreView {
}
