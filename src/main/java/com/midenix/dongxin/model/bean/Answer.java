package com.midenix.dongxin.model.bean;

/**
 * One answer of a question in UserQAView; no caller reads its fields yet.
 */
public class Answer {
}
