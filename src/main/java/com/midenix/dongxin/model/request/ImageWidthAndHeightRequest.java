/*
 * Generic holder for calls that need only a picture size; both values default to 0 and are not
 * checked.
 */
package com.midenix.dongxin.model.request;

/**
 * Picture size wanted.
 */
public class ImageWidthAndHeightRequest {

    private int width;
    private int height;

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
}
