/*
 * Carries a praise on a photo. It names the praised user, the note and the photo by string id, and
 * adds an int flag for whether the icon was tapped.
 */
package com.midenix.dongxin.model.request;

public class PhotoPraiseRequest {
    private String byPraiseUserId;//被赞用户id
    private String notesId;//随笔id
    private String photoId;//图片id
    /**
     * This is an int rather than a boolean, so an unset request reads as 0.
     */
    private int isIcon;//点击的是否是icon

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

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public int getIsIcon() {
        return isIcon;
    }

    public void setIsIcon(int isIcon) {
        this.isIcon = isIcon;
    }
}
