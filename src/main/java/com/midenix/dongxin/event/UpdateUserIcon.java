/*
 * Holds a path and an int tag with no constructor, so path starts null and tag starts zero until
 * set.
 */
package com.midenix.dongxin.event;

public class UpdateUserIcon {

    private String path;
    private int tag;

    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public int getTag() {
        return tag;
    }
    public void setTag(int tag) {
        this.tag = tag;
    }

}
