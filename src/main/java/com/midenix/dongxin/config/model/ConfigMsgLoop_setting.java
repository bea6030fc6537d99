/*
 * Holds one loop-message setting row: an id, a page size, a begin time, a loop time and a sex
 * value. The getters for loopTime and sex turn null into 0, while pageSize and beginTime can still
 * return null.
 */
package com.midenix.dongxin.config.model;

/**
 * 消息配置表
 */

public class ConfigMsgLoop_setting {
    private String id;
    private Integer pageSize;
    private Integer beginTime;
    private Integer loopTime;
    private Integer sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Integer beginTime) {
        this.beginTime = beginTime;
    }

    public Integer getLoopTime() {
        // A null loopTime comes back as 0, so callers can unbox it without a null check.
        return loopTime == null ? 0 : loopTime;
    }

    public void setLoopTime(Integer loopTime) {
        this.loopTime = loopTime;
    }

    public Integer getSex() {
        return sex == null ? 0 : sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a loopTime that was never set shows as null here even though
        // getLoopTime returns 0.
        return "ConfigMsgLoop_setting{" +
                "id='" + id + '\'' +
                ", pageSize=" + pageSize +
                ", beginTime=" + beginTime +
                ", loopTime=" + loopTime +
                ", sex=" + sex +
                '}';
    }
}
