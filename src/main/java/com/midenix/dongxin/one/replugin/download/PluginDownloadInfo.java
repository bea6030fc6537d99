/*
 * Holds the changing record of one plugin download: its key, state, source url, target path and
 * byte counts. The manager creates it through build and keeps it in a map under its id, where
 * several threads may reach it, so most accessors are synchronized on the instance.
 */
package com.midenix.dongxin.one.replugin.download;

import com.dalmerel.common.utils.MD5Utils;

public class PluginDownloadInfo {

    private String id;

    private int downloadState;

    private String url;

    private String path;

    private long totalSize;

    private long currentSize;

    /**
     * The id is MD5Utils.generate(url), so the same url always gives the same id that the
     * manager's parseId computes; totalSize stays 0 until set.
     */
    public static PluginDownloadInfo build(String url, String path) {
        PluginDownloadInfo downloadInfo = new PluginDownloadInfo();
        downloadInfo.id = MD5Utils.generate(url);
        downloadInfo.downloadState = PluginDownloadState.STATE_NONE;
        downloadInfo.url = url;
        downloadInfo.currentSize = 0;
        downloadInfo.path = path;
        return downloadInfo;
    }

    /**
     * A bare instance starts at STATE_NONE (0) with both counters at zero and no id, url or path.
     */
    public PluginDownloadInfo() {
        downloadState = 0;
        totalSize = 0;
        currentSize = 0;
    }

    public synchronized long getTotalSize() {
        return totalSize;
    }

    public synchronized void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    public synchronized void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public String getPath() {
        return path;
    }

    public synchronized String getUrl() {
        return url;
    }

    public synchronized void setUrl(String url) {
        this.url = url;
    }

    public synchronized String getId() {
        return id;
    }

    public synchronized void setId(String id) {
        this.id = id;
    }

    public synchronized int getDownloadState() {
        return downloadState;
    }

    public synchronized void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
            "id='" + id + '\'' +
            ", downloadState=" + downloadState +
            ", url='" + url + '\'' +
            ", path='" + path + '\'' +
            ", totalSize=" + totalSize +
            ", currentSize=" + currentSize +
            '}';
    }
}
