/*
 * Reports a user with a reason code plus the reporter's id and nickname. Unlike the content
 * report, it holds no content id, content type or free text.
 */
package com.midenix.dongxin.model.request;

public class ReportUserRequest {


    /**
     * Reads as 0 when unset, a value that none of the listed reasons uses.
     */
    private int reportType;//举报的内容   (1 自杀自残，2 色情暴力， 3 人身攻击，4 广告骚扰，5 加微为主，6 借钱诈骗，7 其他原因)
    private String reportUserId;//举报人
    private String reportNickName;//举报人(自己)昵称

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
