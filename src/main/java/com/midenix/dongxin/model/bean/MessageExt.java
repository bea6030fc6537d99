/*
 * Holds the optional extra fields that travel with a chat message. Each field is a plain private
 * field with a getter and setter, and there is no logic between them. Nothing is checked or
 * derived, so a field never set keeps its Java default: numbers read 0, booleans false, and
 * strings, lists and nested beans null, and callers must check for null before use. Several fields
 * look alike but are stored separately, such as button and btn, tip and tips, vip and vipLevel, or
 * questionIds and questionStrIds, so writing one never changes the other.
 */
package com.midenix.dongxin.model.bean;

import com.midenix.dongxin.one.chat.OneQaAnswerBean;

import java.util.List;
import java.util.Map;

public class MessageExt {
    /**
     * Nested bean that stays null until setTalkUserAnswer is called, so guard any read of its
     * members.
     */
    private TalkUserAnswer talkUserAnswer;

    /**
     * Kept as a raw int; nothing in this class maps it to a meaning, and an unset value reads 0.
     */
    private int lock;
    private String button;
    private String subMsg;
    private String hint;
    private String dateId;
    private String toWhere;
    private String preTypeId;
    private boolean secretPay;
    private String nextMsg;
    private String reply;
    private String tips;
    private long wishGift;
    private String pic;
    private String dynamicId;
    private String girlSay;
    private RelationBean relation;
    private String dynamicType;
    private String url;
    private String question;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's list; it returns null if nothing was set.
     */
    public List<OneQaAnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<OneQaAnswerBean> answers) {
        this.answers = answers;
    }

    private List<OneQaAnswerBean> answers;
    /**
     * String ids; questionIds further down holds Integer ids in a separate list, and nothing here
     * keeps the two in step.
     */
    private List<String> questionStrIds;
    /**
     * Each element maps string keys to string values; which keys are present depends on whoever
     * fills the list, not on this class.
     */
    private List<Map<String, String>> replys;

    private String thumbnail;
    private int time;
    private int width;
    private int height;
    /**
     * Public with no accessors, so it is read and written directly; as a long it defaults to 0.
     */
    public long delayTime; //延时发送

    private boolean answer;

    private String content;

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getQuestionStrIds() {
        return questionStrIds;
    }

    public void setQuestionStrIds(List<String> questionStrIds) {
        this.questionStrIds = questionStrIds;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<Map<String, String>> getReplys() {
        return replys;
    }

    public void setReplys(List<Map<String, String>> replys) {
        this.replys = replys;
    }

    /**
     * Boolean read through the is prefix, while getSecretPay below uses get; both only return the
     * field.
     */
    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    /**
     * Boolean getter named with get rather than is; it returns false until setSecretPay(true) is
     * called.
     */
    public boolean getSecretPay() {
        return secretPay;
    }

    public void setSecretPay(boolean secretPay) {
        this.secretPay = secretPay;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getToWhere() {
        return toWhere;
    }

    public void setToWhere(String toWhere) {
        this.toWhere = toWhere;
    }

    public String getPreTypeId() {
        return preTypeId;
    }

    public void setPreTypeId(String preTypeId) {
        this.preTypeId = preTypeId;
    }

    public String getNextMsg() {
        return nextMsg;
    }

    public void setNextMsg(String nextMsg) {
        this.nextMsg = nextMsg;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    /**
     * Separate from button; setting either leaves the other as it was.
     */
    private String btn;

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    private int labelType;

    /**
     * Separate from tip further down; each has its own getter and setter.
     */
    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGirlSay() {
        return girlSay;
    }

    public void setGirlSay(String girlSay) {
        this.girlSay = girlSay;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * An int id, while giftPrice below is a String, so any arithmetic on the price needs parsing
     * first, and parsing fails on null or non-numeric text.
     */
    private int giftId;
    private String purpose;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    private String redId;
    private int fromAge;
    private String giftUrl;
    private String giftName;
    private String giftPrice;

    public int getFromAge() {
        return fromAge;
    }

    public void setFromAge(int fromAge) {
        this.fromAge = fromAge;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }


    private String showIcon;

    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * Boxed Integer elements may be null, and unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> questionIds;
    private String replyType;

    public List<Integer> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Integer> questionIds) {
        this.questionIds = questionIds;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    /**
     * Accessors for this field sit further down as setIsActive and getIsActive; unset reads 0.
     */
    private int isActive;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    private int vipLevel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;
    /**
     * A long read and written unchanged; no method here compares it with the current time.
     */
    private long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    private String tip;
    private String realType;
    //上周礼物
    private String lastWeekGift;

    /**
     * The three gift figures use different types: wishGift is a long, thisWeekGift an int and
     * lastWeekGift a String, so they cannot be compared or summed without conversion.
     */
    public long getWishGift() {
        return wishGift;
    }

    public void setWishGift(long wishGift) {
        this.wishGift = wishGift;
    }

    private int thisWeekGift;

    public TalkUserAnswer getTalkUserAnswer() {
        return talkUserAnswer;
    }

    public void setTalkUserAnswer(TalkUserAnswer talkUserAnswer) {
        this.talkUserAnswer = talkUserAnswer;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getInterestId() {
        return interestId;
    }

    public void setInterestId(int interestId) {
        this.interestId = interestId;
    }

    private int interestId;

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getHongbaoStatus() {
        return hongbaoStatus;
    }

    public void setHongbaoStatus(int hongbaoStatus) {
        this.hongbaoStatus = hongbaoStatus;
    }

    private int hongbaoStatus;

    public String getLastWeekGift() {
        return lastWeekGift;
    }

    public void setLastWeekGift(String lastWeekGift) {
        this.lastWeekGift = lastWeekGift;
    }

    /**
     * Stored as an int, not as text, and reads 0 when unset.
     */
    private int phone;

    public String getRealType() {
        return realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public int getThisWeekGift() {
        return thisWeekGift;
    }

    public void setThisWeekGift(int thisWeekGift) {
        this.thisWeekGift = thisWeekGift;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public int getPhone() {
        return phone;
    }

    /**
     * Separate from vipLevel; setting one does not update the other.
     */
    private int vip;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
