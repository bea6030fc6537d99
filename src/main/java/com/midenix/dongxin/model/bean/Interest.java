/*
 * Holds one int type with a getter and setter; there is no other data and no check.
 */
package com.midenix.dongxin.model.bean;

/**
 * An interest option from the user parameters.
 */
public class Interest {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
