package com.midenix.dongxin.model.bean;

/**
 * A voice template of the voice template list; no caller reads its fields yet.
 */
public class AudioBean {
}
