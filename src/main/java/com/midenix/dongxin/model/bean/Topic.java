/*
 * Holds only the state, an int that starts at 0, not 1, and is stored unchecked.
 */
package com.midenix.dongxin.model.bean;

/**
 * A topic from the user parameters; state 1 marks it chosen.
 */
public class Topic {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
