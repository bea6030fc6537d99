/*
 * Integer codes for a download's lifecycle, used by both the download record and the manager.
 */
package com.midenix.dongxin.one.replugin.download;

public interface PluginDownloadState {
    int STATE_NONE = 0;
    int STATE_WAITING = 1;
    int STATE_DOWNLOADING = 2;
    int STATE_PAUSED = 3;
    int STATE_DOWNLOADED = 4;
    int STATE_ERROR = 5;
}
