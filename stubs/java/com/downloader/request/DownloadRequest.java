// Stand-in for PRDownloader's DownloadRequest (com.downloader.request, not served): one download,
// run on its own thread as the PRDownloader stand-in describes.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadRequest {

    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener progressListener;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download and returns its id, the same for the same url, folder and file name. */
    public int start(final OnDownloadListener listener) {
        // The id is this string's own hashCode, while PRDownloader hashes the MD5 hex of the same
        // string, so ids differ between the two, though each is stable for one url, folder and
        // name.
        final int id = (url + File.separator + dirPath + File.separator + fileName).hashCode();
        cancel(id);
        RUNNING.put(id, this);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new Error());
                        }
                    });
                } finally {
                    RUNNING.remove(id, DownloadRequest.this);
                }
            }
        }, "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    public static void cancel(int id) {
        DownloadRequest request = RUNNING.remove(id);
        if (request != null) {
            request.cancelled = true;
        }
    }

    private void download() throws IOException {
        PRDownloaderConfig config = PRDownloader.getConfig();
        File temp = new File(dirPath, fileName + ".temp");
        long start = config.isDatabaseEnabled() && temp.isFile() ? temp.length() : 0L;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        if (start > 0) {
            connection.setRequestProperty("Range", "bytes=" + start + "-");
        }
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                start = 0L;
            }
            long length = connection.getContentLengthLong();
            final long total = length < 0 ? -1L : start + length;
            new File(dirPath).mkdirs();
            long current = start;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, start > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    if (progressListener != null) {
                        final long now = current;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                progressListener.onProgress(new Progress(now, total));
                            }
                        });
                    }
                }
            }
            File file = new File(dirPath, fileName);
            file.delete();
            if (!temp.renameTo(file)) {
                throw new IOException("can't rename " + temp);
            }
        } catch (IOException e) {
            if (!config.isDatabaseEnabled()) {
                temp.delete();
            }
            throw e;
        } finally {
            connection.disconnect();
        }
    }

    /** Delivers a callback on the main thread unless the download was cancelled. */
    private void post(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A cancelled download ends here with no callback at all, while PRDownloader calls
                // the request's OnCancelListener, which this stub lacks.
                if (!cancelled) {
                    callback.run();
                }
            }
        });
    }
}
