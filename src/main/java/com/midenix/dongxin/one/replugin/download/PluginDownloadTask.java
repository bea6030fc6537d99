/*
 * run moves info through downloading and then to downloaded or error, telling the manager each
 * time, and reports progress after every chunk. Pausing or cancelling happens outside, by changing
 * info's state, which the copy loop checks between chunks. Whatever happens, the task removes
 * itself from the manager's task map when it ends.
 */
package com.midenix.dongxin.one.replugin.download;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.net.OkHttp3ClientImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 插件下载任务：先写到 path + ".tmp"，完成后改名为 path；暂停或出错后再次下载时从已下载的位置续传
 */
public class PluginDownloadTask implements Runnable, PluginDownloadState {

    private final PluginDownloadInfo info;
    private final PluginDownloadManager manager;

    public PluginDownloadTask(PluginDownloadInfo info, PluginDownloadManager manager) {
        this.info = info;
        this.manager = manager;
    }

    @Override
    public void run() {
        info.setDownloadState(STATE_DOWNLOADING);
        manager.notifyDownloadStateChanged(info);
        File tmp = new File(info.getPath() + ".tmp");
        // The task resumes only when the temp file exists and its length equals the recorded size;
        // a mismatch restarts from byte 0.
        long start = tmp.isFile() && tmp.length() == info.getCurrentSize() ? info.getCurrentSize() : 0L;
        Response response = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            Request.Builder builder = new Request.Builder().url(info.getUrl()).tag(info.getUrl());
            if (start > 0) {
                // This asks only for the bytes after the ones on disk, e.g. "bytes=1000-" when
                // 1000 are saved.
                builder.header("Range", "bytes=" + start + "-");
            }
            response = OkHttp3ClientImpl.execute(builder.build());
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + info.getUrl());
            }
            // A server that ignores the range answers with the whole file (200), so the download
            // starts over and overwrites.
            if (response.code() != 206) {
                start = 0L;
            }
            long length = response.body().contentLength();
            // The content length counts only what this reply sends: 1000 bytes kept and 4000 sent
            // give 5000, and an unknown length gives -1.
            info.setTotalSize(length < 0 ? -1L : start + length);
            info.setCurrentSize(start);
            in = response.body().byteStream();
            // The stream appends when resuming and truncates the temp file otherwise.
            out = new FileOutputStream(tmp, start > 0);
            byte[] buf = new byte[8192];
            int len;
            while (info.getDownloadState() == STATE_DOWNLOADING && (len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                info.setCurrentSize(info.getCurrentSize() + len);
                manager.notifyDownloadProgressed(info);
            }
            out.flush();
            // A pause leaves the temp file and its recorded size in step, so the next run can
            // resume from there.
            if (info.getDownloadState() != STATE_DOWNLOADING) {
                return; // 已暂停或取消，状态由manager通知
            }
            // The stream is closed before the rename so all bytes are in the file; the finally
            // block closes it again.
            PluginIOUtils.close(out);
            File file = new File(info.getPath());
            // Any older copy at path is removed so the rename can take its place.
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new IOException("rename failed " + file);
            }
            info.setTotalSize(info.getCurrentSize());
            info.setDownloadState(STATE_DOWNLOADED);
            manager.notifyDownloadStateChanged(info);
        } catch (Exception e) {
            LogUtil.e(e);
            // Only a task still downloading becomes an error, so a pause or cancel made during a
            // failure keeps its state.
            if (info.getDownloadState() == STATE_DOWNLOADING) {
                info.setDownloadState(STATE_ERROR);
                manager.notifyDownloadStateChanged(info);
            }
        } finally {
            PluginIOUtils.close(out);
            PluginIOUtils.close(in);
            PluginIOUtils.close(response);
            // The task is always removed from the map, so a new task for this id can be started.
            manager.mTaskMap.remove(info.getId());
        }
    }
}
