/*
 * Plain data holder for one adventure entry: its text content plus three integer fields.
 */
package com.midenix.dongxin.one.game;

public class OneAdvView {
    public String content;
    public int guid;
    public int sex;
    public int choose;
}
