/*
 * Plain holder for one stored configuration file: its id, the local path it was downloaded to, the
 * server file name it was fetched by, and its version.
 */
package com.midenix.dongxin.config.data;

/**
 * 配置文件
 *
 */
public class SettingBean {

    private String id;
    private String localPath;
    private String url;
    /**
     * SettingManager compares this with the server's version and skips the download when this is
     * equal or higher, e.g. stored 3 against server 3.
     */
    private int version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "SettingBean{" +
                "id='" + id + "'" +
                "localPath='" + localPath + '\'' +
                ", url='" + url + '\'' +
                ", version=" + version +
                '}';
    }


}
