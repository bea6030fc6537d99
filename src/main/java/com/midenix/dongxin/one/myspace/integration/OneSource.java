/*
 * Plain holder of a description, a time value and a points amount.
 */
package com.midenix.dongxin.one.myspace.integration;

public class OneSource {
    public String desc;
    public long time;
    public int integrate;
}
