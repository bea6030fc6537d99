/*
 * Wraps the question text q with one getter and setter and nothing else.
 */
package com.midenix.dongxin.model.bean;

/**
 * Body of a question message (types -501); q is the question text.
 */
public class ChatQA {

    private String q;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
