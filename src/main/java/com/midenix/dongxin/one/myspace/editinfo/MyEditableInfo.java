/*
 * Plain data holder with public fields; the constructor sets type, title and value, and canEdit
 * starts true until a caller clears it.
 */
package com.midenix.dongxin.one.myspace.editinfo;

/**
 * One row of the profile edit list: type 1 is a section header, type 2 a field with its current
 * value. canEdit decides whether the row shows its edit arrow.
 */
public class MyEditableInfo {
    public int type;
    public String title;
    public String value;
    public boolean canEdit = true;

    public MyEditableInfo(int type, String title, String value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }
}
