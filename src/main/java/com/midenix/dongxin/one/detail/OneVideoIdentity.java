/*
 * Holds a single integer type, which is set by the constructor or left at 0 by the no-argument
 * one.
 */
package com.midenix.dongxin.one.detail;

public class OneVideoIdentity {

    public int type;

    public OneVideoIdentity(){
    };

    public OneVideoIdentity(int type) {
        this.type = type;
    }
}
