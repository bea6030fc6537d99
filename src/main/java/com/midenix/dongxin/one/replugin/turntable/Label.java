/*
 * Plain data holder pairing a label id and name with a count.
 */
package com.midenix.dongxin.one.replugin.turntable;

public class Label {
    public int labelId;
    public String labelName;
    public int total;
}
