// Stand-in for PRDownloader (com.downloader, MindorksOpenSource's file downloader), which isn't
// served: downloads a URL into dirPath/fileName on a background thread over HttpURLConnection,
// writing to fileName + ".temp" first; progress and completion (or error) are delivered on the
// main thread. With the database enabled a partly downloaded file resumes with a Range request.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private static PRDownloaderConfig config = new PRDownloaderConfig();

    /**
     * The context is ignored here; PRDownloader keeps it to open its download database when that
     * is enabled.
     */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static PRDownloaderConfig getConfig() {
        return config;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the running download with this id; its callbacks are not called any more. */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
