/*
 * One withdrawal record; the records tab shows points/100 as the amount and maps status to a
 * label.
 */
package com.midenix.dongxin.one.myspace.integration;

public class OneIntegralRecord {
    public int status;
    public long createTime;
    public int points;
}
