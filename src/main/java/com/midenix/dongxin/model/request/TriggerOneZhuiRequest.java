/*
 * Carries one user id, held as a long, for a trigger call.
 */
package com.midenix.dongxin.model.request;

public class TriggerOneZhuiRequest {
    private long redManUserId;//红人id

    public long getRedManUserId() {
        return redManUserId;
    }

    public void setRedManUserId(long redManUserId) {
        this.redManUserId = redManUserId;
    }
}
