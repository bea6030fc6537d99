/*
 * Plain data holder with four int fields and one string.
 */
package com.midenix.dongxin.one.payment;

public class PathToRebirth {
    public int PonyMa;
    public int JackMa;
    public int ZiLong;
    public int on;
    public String KeFu;
}
