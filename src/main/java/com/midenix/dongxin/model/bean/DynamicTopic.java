/*
 * Holds a topic's id, content, name and type. It is Serializable, so it can travel as one object.
 * The empty constructor suits filling through setters, and the full one sets all four fields at
 * once.
 */
package com.midenix.dongxin.model.bean;

import java.io.Serializable;

/**
 * A topic a dynamic can be posted under. topicType 1 is a video topic, 3 a voice topic.
 */
public class DynamicTopic implements Serializable {

    private int topicId;
    private String topicContent;
    private String topicName;
    private int topicType;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public DynamicTopic() {
    }

    /**
     * Stores the four arguments as given, without checks, so topicType can hold values other than
     * 1 or 3.
     */
    public DynamicTopic(int topicId, String topicContent, String topicName, int topicType) {
        this.topicId = topicId;
        this.topicContent = topicContent;
        this.topicName = topicName;
        this.topicType = topicType;
    }
}
