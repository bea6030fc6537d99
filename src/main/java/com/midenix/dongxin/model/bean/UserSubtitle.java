package com.midenix.dongxin.model.bean;

/**
 * A subtitle of a user; no caller reads its fields yet.
 */
public class UserSubtitle {
}
