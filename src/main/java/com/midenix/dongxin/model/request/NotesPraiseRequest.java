/*
 * Carries a praise on a note: the string id of the user being praised and the note's id, each set
 * and read through plain accessors with no checks.
 */
package com.midenix.dongxin.model.request;

public class NotesPraiseRequest {
    private String byPraiseUserId;//被赞用户id
    private String notesId;//随笔id

    public String getByPraiseUserId() {
        return byPraiseUserId;
    }

    public void setByPraiseUserId(String byPraiseUserId) {
        this.byPraiseUserId = byPraiseUserId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }
}
