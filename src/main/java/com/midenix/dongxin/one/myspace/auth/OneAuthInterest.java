/*
 * One selectable interest from the question response; its id is the value that gets saved.
 */
package com.midenix.dongxin.one.myspace.auth;

public class OneAuthInterest {
    public int id;
    public String name;
    public String imgUrl;
}
