package com.dalmerel.download;

/**
 * 下载状态
 */
public interface DownloadState {
    /**
     * /... none
     */
    int STATE_NONE = 0;
    /**
     * ... waiting
     */
    int STATE_WAITING = 1;
    /**
     * downloading data ...
     */
    int STATE_DOWNLOADING = 2;
    /**
     * ...paused
     */
    int STATE_PAUSED = 3;
    /**
     * ...downloaded
     */
    int STATE_DOWNLOADED = 4;
    /**
     * ...failed
     */
    int STATE_ERROR = 5;
}
