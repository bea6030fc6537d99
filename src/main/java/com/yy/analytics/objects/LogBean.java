/*
 * Holds the fields of one log record in the newer log layout: build, log version, app, channel,
 * device, platform, OS version, user agent and resolution, plus a list of per-event entries in the
 * nested EventsBean. The class has no logic; each field is read and written only through its
 * getter and setter pair. Most field names match the keys that transformAndUpload writes into its
 * new-format JSON, though that method builds a JSONObject directly rather than filling this bean.
 */
package com.yy.analytics.objects;

import java.util.List;

public class LogBean {

    private String build;
    private String logVersion;
    private String appid;
    private String channelid;
    private String deviceid;
    private String platform;
    private String osVersion;
    private String ua;
    private String resolution;
    /**
     * May be null until setEvents is called; the getter returns this same list reference, not a
     * copy.
     */
    private List<EventsBean> events;

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getLogVersion() {
        return logVersion;
    }

    public void setLogVersion(String logVersion) {
        this.logVersion = logVersion;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The accessor pair for osVersion is spelled getOs_ver/setOs_ver, so any code that reaches
     * this field by accessor name must use that spelling rather than getOsVersion.
     */
    public String getOs_ver() {
        return osVersion;
    }

    public void setOs_ver(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public List<EventsBean> getEvents() {
        return events;
    }

    public void setEvents(List<EventsBean> events) {
        this.events = events;
    }

    /**
     * Holds one event in the record. Its fields correspond to the per-event keys that
     * transformAndUpload writes: actionKey, time, userid, sex, network and appversion. The ip
     * field has no counterpart there.
     */
    public static class EventsBean {

        private String actionKey;
        private String time;
        private String userid;
        private String sex;
        private String network;
        private String appversion;
        private String ip;

        public String getActionKey() {
            return actionKey;
        }

        public void setActionKey(String actionKey) {
            this.actionKey = actionKey;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNetwork() {
            return network;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public String getAppversion() {
            return appversion;
        }

        public void setAppversion(String appversion) {
            this.appversion = appversion;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}
