/*
 * Data record of one answer: question id, type and name, answer id, and voice URL.
 */
package com.midenix.dongxin.one.myspace.auth;

public class OneAuthAnswer {
    public int qid;
    public int qType;
    public String qName;
    public int aid;
    public String voiceUrl;

}
