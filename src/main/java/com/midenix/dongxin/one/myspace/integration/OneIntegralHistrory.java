/*
 * One points history entry; the history adapter shows its intro, createTime and symbol with
 * points.
 */
package com.midenix.dongxin.one.myspace.integration;

public class OneIntegralHistrory {
    public int type;
    public String symbol;
    public int points;
    public String intro;
    public long createTime;
}
