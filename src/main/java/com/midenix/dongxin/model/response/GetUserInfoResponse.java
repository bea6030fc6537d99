/*
 * Gathers one user's profile data on top of BaseResponse: a UserView, a OneVoiceView, note and
 * question counts, a message privilege value and several int values. Most fields sit behind
 * getters and setters. isShowFirstFollow and isShowFollowGetBei are public with no accessors, so
 * callers read and assign them directly.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.conversation.OneVoiceView;

public class GetUserInfoResponse extends BaseResponse {
    private UserView userView;
    private int notesCount;
    private int userQACount;
    private int msgPrivilege;
    private OneVoiceView voiceView;
    public int isShowFirstFollow;
    public int isShowFollowGetBei;
    /**
     * Starts at 0, so a response that never sets it reports 0 from getMyUserInfoState.
     */
    private int myUserInfoState = 0; //我的资料的打招呼相关的按钮的得到的状态

    public OneVoiceView getVoiceView() {
        return voiceView;
    }

    public void setVoiceView(OneVoiceView voiceView) {
        this.voiceView = voiceView;
    }

    public int getMyUserInfoState() {
        return myUserInfoState;
    }

    public void setMyUserInfoState( int myUserInfoState ) {
        this.myUserInfoState = myUserInfoState;
    }

    public int getMsgPrivilege() {
        return msgPrivilege;
    }

    public void setMsgPrivilege(int msgPrivilege) {
        this.msgPrivilege = msgPrivilege;
    }

    public int getUserQACount() {
        return userQACount;
    }

    public void setUserQACount(int userQACount) {
        this.userQACount = userQACount;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public UserView getUserView() {
        return userView;
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }
}
