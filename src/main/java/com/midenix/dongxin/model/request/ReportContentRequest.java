/*
 * Describes a report against one piece of content: the content id and type, a reason code, free
 * reason text, and the reporting user's id and nickname.
 */
package com.midenix.dongxin.model.request;

public class ReportContentRequest {

    private String contentId;//举报内容的id
    /**
     * Unset, this reads as 0, the first listed code, so a missing type cannot be told apart from
     * that type.
     */
    private int contentType;//举报的类型(0 随笔,1说了嗨你三秒，2说说，3.礼物)
    /**
     * Unset, this reads as 0, which lies outside the listed codes 1 to 7.
     */
    private int reportType;//举报的内容   (1 自杀自残，2 色情暴力， 3 人身攻击，4 广告骚扰，5 加微为主，6 借钱诈骗，7 其他原因)
    private String reportUserId;//举报人
    private String reportNickName;//举报人昵称
    /**
     * Free reason text, with no length or null check in its accessors.
     */
    private String reportContent;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportNickName() {
        return reportNickName;
    }

    public void setReportNickName(String reportNickName) {
        this.reportNickName = reportNickName;
    }
}
