package com.midenix.dongxin.one.chat;

public class OneRedPacketStatus {
    public boolean show;// 是否显示
    /**
     * redPacketStatus is a separate field from redStatus, and the two are not interchangeable.
     */
    public int redStatus;// 1:未抢 2.别人的未抢 3.别人的已抢
    public int step;// 0.超时，跳转详情页面 1：直接跳转到发送页面 2:直接显示状态，不可点击
    public long packetId;// 红包id
    public String nickNeme;// 用户昵称)
    public int redPacketStatus;// 红豆状态
    public String msgId;// 消息id
    public String fromId;// 消息来源Id
    public String receiveId;// 接受者Id
}
