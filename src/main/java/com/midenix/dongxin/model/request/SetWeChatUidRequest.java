/*
 * Carries an openId string together with an int code for the page the request came from.
 */
package com.midenix.dongxin.model.request;

public class SetWeChatUidRequest {
    private String openId;
    //来源（1："我"页面；2：滴滴页面；3：新建promise；4：附近人 5:我的礼物 6：签到）
    private int fromPage;

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public int getFromPage() {
        return fromPage;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
