/*
 * Holds only the uid string, with a getter and setter and no checks.
 */
package com.midenix.dongxin.model.bean;

/**
 * A meeting request pushed by chat; uid is the sender.
 */
public class MeetDetail {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
