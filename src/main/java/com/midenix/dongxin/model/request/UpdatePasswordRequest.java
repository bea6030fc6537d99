/*
 * Holds the old and new password strings for a change; no comparison or hashing happens here, so
 * both stay exactly as set.
 */
package com.midenix.dongxin.model.request;

public class UpdatePasswordRequest {

    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
