/*
 * Holds up to five quick-reply messages in fixed slots msg1 to msg5. Each slot is a MsgBean with
 * an id, content text and an int status. The slots are separate fields rather than a list, so a
 * caller reads them one by one, and any slot that is not set stays null. The order in which the
 * fields are declared has no effect on the accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetQuickReplyResponse extends BaseResponse{

    private MsgBean msg2;
    private MsgBean msg3;
    private MsgBean msg4;
    private MsgBean msg5;
    private MsgBean msg1;

    public MsgBean getMsg2() {
        return msg2;
    }

    public void setMsg2(MsgBean msg2) {
        this.msg2 = msg2;
    }

    public MsgBean getMsg3() {
        return msg3;
    }

    public void setMsg3(MsgBean msg3) {
        this.msg3 = msg3;
    }

    public MsgBean getMsg4() {
        return msg4;
    }

    public void setMsg4(MsgBean msg4) {
        this.msg4 = msg4;
    }

    public MsgBean getMsg5() {
        return msg5;
    }

    public void setMsg5(MsgBean msg5) {
        this.msg5 = msg5;
    }

    public MsgBean getMsg1() {
        return msg1;
    }

    public void setMsg1(MsgBean msg1) {
        this.msg1 = msg1;
    }

    /**
     * Static nested, so it can be created without a GetQuickReplyResponse. The no-argument
     * constructor leaves msgId and content null and status 0, while the three-argument one sets
     * all fields at once.
     */
    public static class MsgBean {

        private String msgId;
        private String content;
        private int status;

        public MsgBean() {
        }

        public MsgBean(String msgId, String content, int status) {
            this.msgId = msgId;
            this.content = content;
            this.status = status;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
