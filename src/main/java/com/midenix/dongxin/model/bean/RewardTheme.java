/*
 * Holds only the category, an int that is 0 until set and that the setter does not check.
 */
package com.midenix.dongxin.model.bean;

/**
 * A reward theme; category groups the themes.
 */
public class RewardTheme {

    private int category;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
