package com.midenix.dongxin.model.bean;

/**
 * A question both users answered; no caller reads its fields yet.
 */
public class CommonQAView {
}
