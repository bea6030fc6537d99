/*
 * One question type: the id that answers match on, and its display name.
 */
package com.midenix.dongxin.one.myspace.auth;

public class OneAuthType {

    public int qtId;
    public String qtName;
}
