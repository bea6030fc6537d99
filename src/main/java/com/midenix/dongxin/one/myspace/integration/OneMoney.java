package com.midenix.dongxin.one.myspace.integration;

/**
 * Plain holder of a points amount and a time value.
 */
public class OneMoney {
    public int integrate;
    public long time;
}
