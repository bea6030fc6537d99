package com.midenix.dongxin.model.bean;

/**
 * A gift the user sent; no caller reads its fields yet.
 */
public class UserSendGiftView {
}
