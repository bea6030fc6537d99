package com.midenix.dongxin.model.bean;

/**
 * One task of the task list; no caller reads its fields yet.
 */
public class TaskView {
}
