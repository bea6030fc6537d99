/*
 * A plain pair of ints that serves as the element type of the list in InterceptConfResponse. Both
 * fields start at 0 until a setter runs, and neither setter checks the range of its value.
 */
package com.midenix.dongxin.model.response;

/**
 * One intercept setting: the point it applies to and its priority (smaller wins).
 */
public class InterceptConf {
    private int point;
    private int priority;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
