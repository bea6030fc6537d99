package com.midenix.dongxin.model.bean;

/**
 * One content of a topic feed; no caller reads its fields yet.
 */
public class TopicContentFeed {
}
