/*
 * Carries a width and a height as ints for a recommended-notes view request.
 */
package com.midenix.dongxin.model.request;

public class RecommendNotesViewResquest {
    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Declared after its accessors; in Java, the order of field declarations does not affect the
     * methods above.
     */
    private int height;
}
