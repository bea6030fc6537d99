/*
 * Holds only a public id string, read and written directly with no accessors.
 */
package com.midenix.dongxin.model.bean;

/**
 * A love letter; only its id is sent back when replying.
 */
public class LoverLetterBean {

    public String id;
}
