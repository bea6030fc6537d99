/*
 * Holds only the notesId to delete, a String that is null until set.
 */
package com.midenix.dongxin.model.request;

/**
 * Deletes one of the user's notes.
 */
public class DelUserNotesRequest {

    private String notesId;

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }
}
