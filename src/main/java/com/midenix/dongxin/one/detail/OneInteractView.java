/*
 * Public-field holder for one interaction entry: its type, call status, online flag, call
 * percentage, score and list of OneLabel labels.
 */
package com.midenix.dongxin.one.detail;

import com.midenix.dongxin.one.conversation.OneLabel;

import java.util.List;

public class OneInteractView {

    public int type;

    public int callStatus;

    public int online;

    /**
     * 百分比
     */
    public String callScale;

    /**
     * 得分
     */
    public float score;

    /**
     * 标签列表
     */
    public List<OneLabel> labelList;

}
