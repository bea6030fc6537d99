package com.midenix.dongxin.model.bean;

/**
 * A question on a user's space; no caller reads its fields yet.
 */
public class QaView {
}
