/*
 * Holds the state of one download: its url, local save path, an id taken from the url's MD5, a
 * DownloadState code, and the total and received byte counts. The sizes, state, url and id are
 * read and written through methods synchronized on the instance, so one thread can update progress
 * while another reads it.
 */
package com.dalmerel.download;

import com.dalmerel.common.utils.MD5Utils;

/**
 * 下载任务信息
 */
public class DownloadInfo {
	/**
	 * 通过md5将url转为的id
	 */
	private String id;
	/**
	 * 下载状态
	 */
	private int downloadState = DownloadState.STATE_NONE;
	/**
	 * 下载地址
	 */
	private String url;
	/**
	 * 下载本地保存路径
	 */
	private String path;
	/**
	 * 资源总大小
	 */
	private long totalSize = 0;
	/**
	 * 已下载的资源大小
	 */
	private long currentSize = 0;
	
	public static DownloadInfo build(String url, String path) {
		DownloadInfo downloadInfo = new DownloadInfo();
		// The id depends only on the url, so two builds from the same url get equal ids whatever
		// their paths.
		downloadInfo.id = MD5Utils.generate(url);
		downloadInfo.downloadState = DownloadState.STATE_NONE;
		downloadInfo.url = url;
		downloadInfo.currentSize = 0;
		downloadInfo.path = path;
		return downloadInfo;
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

    /**
     * Unlike the other accessors this one is not synchronized; path is set only in build and has
     * no setter.
     */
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
		final StringBuilder sb = new StringBuilder("DownloadInfo{");
		sb.append("id='").append(id).append('\'');
		sb.append(", downloadState=").append(downloadState);
		sb.append(", url='").append(url).append('\'');
		sb.append(", path='").append(path).append('\'');
		sb.append(", totalSize=").append(totalSize);
		sb.append(", currentSize=").append(currentSize);
		sb.append('}');
		return sb.toString();
	}
}
