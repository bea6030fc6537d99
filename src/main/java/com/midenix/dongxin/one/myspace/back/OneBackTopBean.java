/*
 * One ticker row: a nick and a message, paired by index.
 */
package com.midenix.dongxin.one.myspace.back;

public class OneBackTopBean {
    public String nick;
    public String content;
}
