/*
 * Three public fields, all null until set by whoever creates it.
 */
package com.midenix.dongxin.event;

import com.midenix.dongxin.model.bean.MessageBean;

public class QAEvent {
    public MessageBean message;
    public String selectedAnswer;
    /**
     * 之前问题的id
     */
    public String preTypeId;
}
