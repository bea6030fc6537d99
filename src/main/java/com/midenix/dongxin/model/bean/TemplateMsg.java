/*
 * One public field, set and read directly, that starts null.
 */
package com.midenix.dongxin.model.bean;

/**
 * Body of a template message; content is the text shown in the inbox.
 */
public class TemplateMsg {

    public String content;
}
