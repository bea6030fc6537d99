package com.midenix.dongxin.model.bean;

/**
 * A user who scored; no caller reads its fields yet.
 */
public class ScoreUserView {
}
