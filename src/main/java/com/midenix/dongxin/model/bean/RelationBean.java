/*
 * Both values are ints that start at 0 and are stored exactly as given with no range check, so a
 * fresh object reports source 0 and freeCount 0.
 */
package com.midenix.dongxin.model.bean;

/**
 * Relation with a chat partner, kept as JSON: source tells where the chat came from, freeCount
 * how many free messages are left.
 */
public class RelationBean {

    private int source;
    private int freeCount;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }
}
