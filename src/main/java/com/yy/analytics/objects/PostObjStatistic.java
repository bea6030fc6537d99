/*
 * Holds one statistic entry: a target id, an info string and a capture time. The time is stamped
 * from CommonUtil.getTime when the entry is built. Equality and hashing use only target and time.
 */
package com.yy.analytics.objects;

import android.content.Context;

import com.yy.analytics.common.CommonUtil;

public class PostObjStatistic {
//    数据结构 ：    "events":[{"target":"ID","time":"采集时间","info":[{"key":"val"}]}]
    private String target;
    /**
     * Free-form info string; it has no part in equals or hashCode.
     */
    private String info;
    private String time;

    /**
     * The context argument is not stored or read. The time comes from CommonUtil.getTime, so two
     * entries built with the same target and the same time value count as equal.
     */
    public PostObjStatistic(String target, String info, Context context) {
        super();
        this.target = target;
        this.time = CommonUtil.getTime();
        this.info = info;
    }

    /**
     * Copies only target and info; time stays null in the copy. A null source gives empty strings
     * for both fields.
     */
    public PostObjStatistic(PostObjStatistic old) { //复制构造函数
        if (old == null) {
            this.target = "";
            this.info = "";
        } else {
            this.target = old.getTarget();
            this.info = old.getInfo();
        }
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    /**
     * Combines target and time with the usual prime-31 scheme, using 0 for a null field. This
     * matches equals, so equal entries share a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((target == null) ? 0 : target.hashCode());
        result = prime * result + ((time == null) ? 0 : time.hashCode());
        return result;
    }

    /**
     * Entries with the same target and time are equal even when info differs. A copy-constructed
     * entry has a null time, so it equals only another null-time entry with the same target.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PostObjStatistic other = (PostObjStatistic) obj;
        if (target == null) {
            if (other.target != null)
                return false;
        } else if (!target.equals(other.target))
            return false;
        if (time == null) {
            if (other.time != null)
                return false;
        } else if (!time.equals(other.time))
            return false;
        return true;
    }

}
