/*
 * Certificate data loaded from the server: owner, introduction text, type, one audio item and
 * image items.
 */
package com.midenix.dongxin.one.myspace.identity;

import java.util.List;

public class OneCertificate {
    public String userId;
    public String text;//情感认证的简介
    public int type;
    public OneMediaBean audio;//语音bean
    public List<OneMediaBean> images;//图片bean的List
}
