/*
 * Abstract heartbeat request holding a tag, an interval in milliseconds and a last-trigger time,
 * with subclasses implementing onHeartBack to receive the tag.
 */
package com.dalmerel.model;

public abstract class HeartbeatRequst {
    public String tag;
    public long intervalMillis;
    public long lastTriggerAt;

    private HeartbeatRequst() {

    }

    public HeartbeatRequst(long triggerSecond,String tag) {
        // if 0 becomes 1
        triggerSecond = triggerSecond == 0 ? 1 : triggerSecond;
        // For example, 5 seconds gives 5000 ms, while lastTriggerAt stays at its default 0 here.
        this.intervalMillis = triggerSecond*1000;
        this.tag = tag;

    }

    @Override
    public String toString() {
        return "HeartbeatRequst{" +
                "tag='" + tag + '\'' +
                ", intervalMillis=" + intervalMillis +
                ", lastTriggerAt=" + lastTriggerAt +
                '}';
    }

    public abstract void onHeartBack(String tag);
}
