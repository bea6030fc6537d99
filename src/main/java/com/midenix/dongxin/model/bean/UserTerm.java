package com.midenix.dongxin.model.bean;

/**
 * The user's recommendation filter; no caller reads its fields yet.
 */
public class UserTerm {
}
