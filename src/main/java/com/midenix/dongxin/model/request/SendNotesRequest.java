/*
 * Holds the text of a note and an int code for the page it was sent from.
 */
package com.midenix.dongxin.model.request;

public class SendNotesRequest {
    private String note;
//    Android 来源（1：首页关注；2：“我”-随笔；）ios （1：发现页；2：“我”-动弹；）
    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Aliases for getNote and setNote: both pairs read and write the single note field.
     */
    public String getNotesContent(){
        return note;
    }
    public void setNotesContent(String note){
        this.note = note;
    }
}
