/*
 * Coordinates plugin downloads through one shared instance. downloadReplugin returns early if the
 * file already exists; otherwise it reuses or creates a PluginDownloadInfo in infoMap under the
 * url-derived id, marks it waiting and submits a PluginDownloadTask to the long thread pool,
 * recording it in mTaskMap. pause and cancel take that task back out and update the record, and
 * registered observers hear of every state change. downloadSync is a separate blocking path that
 * writes a url straight to a file and touches neither map nor observers.
 */
package com.midenix.dongxin.one.replugin.download;

import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MD5Utils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.OkHttp3ClientImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;

public class PluginDownloadManager implements PluginDownloadState {

    private static PluginDownloadManager instance;
    /**
     * Entries stay after a download ends until deleteCompletedRecord removes them, so a later
     * downloadReplugin reuses the same record and its state.
     */
    private Map<String, PluginDownloadInfo> infoMap = new ConcurrentHashMap<>();
    /**
     * Every method that reads or changes this list first synchronizes on the list itself.
     */
    private List<DownloadObserver> observers = new ArrayList<>();
    /**
     * Holds a task from submission until cancelTask removes it.
     */
    public Map<String, PluginDownloadTask> mTaskMap = new ConcurrentHashMap<>();

    private PluginDownloadManager() {

    }

    public static synchronized PluginDownloadManager getInstance() {
        if (instance == null) {
            instance = new PluginDownloadManager();
        }
        return instance;
    }

    /**
     * Duplicates are ignored, so an observer registered twice is notified once.
     */
    public void registerObserver(DownloadObserver downloadObserver) {
        synchronized (observers) {
            if (!observers.contains(downloadObserver)) {
                observers.add(downloadObserver);
            }
        }
    }

    public void unRegisterObserver(DownloadObserver downloadObserver) {
        synchronized (observers) {
            if (observers.contains(downloadObserver)) {
                observers.remove(downloadObserver);
            }
        }
    }

    public void notifyDownloadStateChanged(PluginDownloadInfo info) {
        synchronized (observers) {
            // Callbacks run over a copy, so an observer that registers or unregisters from inside
            // its callback changes the list without disturbing this loop.
            List<DownloadObserver> cloneObservers = new ArrayList<>();
            cloneObservers.addAll(observers);
            for (DownloadObserver observer : cloneObservers) {
                observer.onDownloadStateChanged(info);
            }
        }
    }

    public void notifyDownloadProgressed(PluginDownloadInfo info) {
        synchronized (observers) {
            for (DownloadObserver observer : observers) {
                observer.onDownloadProgressed(info);
            }
        }
    }

    /**
     * 文件名为通过url生成的MD5 + 后缀
     */
    public static String generateFilePath(String url) {
        String fileName = MD5Utils.generate(url);
        int index = url.lastIndexOf(".");
        if (index > 0) {
            String last = url.substring(index);
            fileName += last;
        }
        String path = FileUtil.getCacheDir(UIUtils.getContext()).getPath();
        return new File(path, fileName).getAbsolutePath();
    }

    /**
     * Uses the same naming rule as generateFilePath, but under FileUtil.getAppCacheDir.
     * downloadReplugin uses this path both to check for an existing file and for the record it
     * creates.
     */
    public static String generatePluginPath(String url) {
        String fileName = MD5Utils.generate(url);
        int index = url.lastIndexOf(".");
        if (index > 0) {
            String last = url.substring(index);
            fileName += last;
        }
        String path = FileUtil.getAppCacheDir(UIUtils.getContext());
        return new File(path, fileName).getAbsolutePath();
    }

    public synchronized void downloadReplugin(String url) {
        LogUtil.i("Downloadmanager", "start download " + url);
        File file = new File(generatePluginPath(url));
        // A non-empty file already at the plugin path counts as downloaded: observers get a fresh
        // STATE_DOWNLOADED record, and nothing is queued or put in infoMap.
        if (file.exists() && file.isFile() && file.length() > 0) {
            LogUtil.i("DownloadManager", "download: 本地查找出文件 直接返回");
            PluginDownloadInfo downloadInfo = PluginDownloadInfo.build(url, generatePluginPath(url));
            downloadInfo.setDownloadState(STATE_DOWNLOADED);
            notifyDownloadStateChanged(downloadInfo);
            return;
        }
        String id = MD5Utils.generate(url);
        PluginDownloadInfo info = infoMap.get(id);
        if (info == null) {
            info = PluginDownloadInfo.build(url, generatePluginPath(url));
            infoMap.put(id, info);
        }

        // Only idle, paused or failed records start a task. Waiting, downloading or downloaded
        // records are left alone, so repeated calls do not queue a second task.
        if (info.getDownloadState() == STATE_NONE
            || info.getDownloadState() == STATE_PAUSED
            || info.getDownloadState() == STATE_ERROR) {
            info.setDownloadState(STATE_WAITING);
            notifyDownloadStateChanged(info);
            PluginDownloadTask task = new PluginDownloadTask(info, this);
            mTaskMap.put(info.getId(), task);
            LogUtil.i("DownloadManager", "download: 任务入列线程池");
            ThreadManager.getLongPool().execute(task);
        }
    }

    public String parseId(String url) {
        return MD5Utils.generate(url);
    }

    /**
     * Cancels the task first, then marks the record paused. currentSize and the file on disk are
     * kept. An unknown url still reaches cancelTask, which finds nothing to cancel.
     */
    public synchronized void pause(String url) {
        String id = parseId(url);
        cancelTask(id);
        PluginDownloadInfo downloadInfo = infoMap.get(id);
        if (downloadInfo != null) {
            downloadInfo.setDownloadState(STATE_PAUSED);
            notifyDownloadStateChanged(downloadInfo);
        }
    }

    /**
     * Like pause, but it resets the record to STATE_NONE, sets currentSize to 0 and deletes the
     * file, so the next downloadReplugin starts from nothing.
     */
    public synchronized void cancel(String url) {
        String id = parseId(url);
        cancelTask(id);
        PluginDownloadInfo downloadInfo = infoMap.get(id);
        if (downloadInfo != null) {
            downloadInfo.setDownloadState(STATE_NONE);
            downloadInfo.setCurrentSize(0L);
            notifyDownloadStateChanged(downloadInfo);
            File file = new File(downloadInfo.getPath());
            file.delete();
        }
    }

    /**
     * Only forgets the record. It cancels no task and leaves the file in place.
     */
    public synchronized void deleteCompletedRecord(String url) {
        String id = parseId(url);
        if (infoMap != null && infoMap.containsKey(id)) {
            infoMap.remove(id);
        }
    }

    /**
     * remove hands back the task only once, so a second pause or cancel for the same id skips the
     * pool.
     */
    private void cancelTask(String id) {
        PluginDownloadTask task = mTaskMap.remove(id);
        if (task != null) {
            ThreadManager.getLongPool().cancel(task);
        }
    }

    public synchronized PluginDownloadInfo getDownloadInfo(String id) {
        return infoMap.get(id);
    }

    public static File downloadSync(String url) {
        String filePath = generateFilePath(url);
        return downloadSync(url, filePath);
    }

    /**
     * Blocks the calling thread. Any existing file is deleted and recreated empty, then the body
     * is copied through a 1 MiB buffer. It returns the file on success, and null when the response
     * is not successful or an exception is caught.
     */
    public static File downloadSync(String url, String filePath) {
        try {
            LogUtil.i("DownloadManager", "downloadSync: " + url);
            InputStream inputStream = null;
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            Request request = new Request.Builder().url(url).tag(url).build();
            Response response = OkHttp3ClientImpl.execute(request);
            if (response.isSuccessful()) {
                inputStream = response.body().byteStream();
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    byte[] buf = new byte[1024 * 1024];
                    int len;
                    while ((len = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, len);
                        outputStream.flush();
                    }
                    LogUtil.i("DownloadManager", "下载完成 " + file.getAbsolutePath());
                    return file;
                } catch (Exception e) {
                    LogUtil.e(e);
                } finally {
                    response.body().close();
                    PluginIOUtils.close(outputStream);
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both callbacks run while the manager holds the observers lock, on whichever thread raised
     * the change.
     */
    public interface DownloadObserver {

        void onDownloadStateChanged(PluginDownloadInfo info);

        void onDownloadProgressed(PluginDownloadInfo info);

    }
}
