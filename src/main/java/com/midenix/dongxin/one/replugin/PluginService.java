/*
 * Started service that keeps the RePlugin plugin current and prefetches a strategy video. Each
 * onStartCommand checks isPluginOutdated. If the plugin is missing or old and no download is
 * running, it asks the server for a URL, downloads through PluginDownloadManager, then installs
 * and preloads with RePlugin and stops itself. Stopping makes onDestroy broadcast ACTION_INSTALL,
 * which closes PluginDownInstallDialog, and progress reaches that dialog as ACTION_DOWN
 * broadcasts. Separately, it fetches the video strategy and downloads video.mp4 again when the URL
 * changed or the file is gone.
 */
package com.midenix.dongxin.one.replugin;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.DefaultCallBack;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.replugin.download.PluginDownloadInfo;
import com.midenix.dongxin.one.replugin.download.PluginDownloadManager;
import com.midenix.dongxin.one.replugin.video.OneVideoStrategyResponse;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;

import java.io.File;

public class PluginService extends Service implements NetWorkCallBack {

    static final String TAG = PluginService.class.getSimpleName();
    /**
     * Blocks a second plugin download. It is set just before the download starts and cleared on
     * states 3, 4 and 5. As an instance field, it starts false whenever the service is recreated.
     */
    boolean downloading;
    private final String pluginPackage = "com.dongxin.voicecall";

    public PluginService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "plugin service onStartCommand");
        // Both conditions must hold. While a download runs, later starts skip the plugin request
        // but still do the video check below.
        if (isPluginOutdated() && !downloading) {
            NetworkDataApi.getInstance().getPlugin(new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object response) {
                    if (response instanceof PluginResponse) {
                        PluginResponse pluginResponse = (PluginResponse) response;
                        // With no URL there is nothing to download, so downloading stays false and
                        // a later start can try again.
                        if (pluginResponse == null || StringUtils.isEmpty(pluginResponse.url)) {
                            return super.onSuccess(url, response);
                        }
                        downloading = true;

                        final PluginDownloadManager downloadManager = PluginDownloadManager.getInstance();
                        // This observer removes itself only on state 4; other states leave it
                        // registered.
                        downloadManager.registerObserver(new PluginDownloadManager.DownloadObserver() {
                            @Override
                            public void onDownloadStateChanged(PluginDownloadInfo info) {
                                // State 4 installs from info.getPath(). An empty path only logs,
                                // which leaves downloading true and the service running.
                                switch (info.getDownloadState()) {
                                    case 4:
                                        String path = info.getPath();
                                        if (StringUtil.isEmpty(path)) {
                                            LogUtil.i(TAG, "local apk path is null");
                                        } else {
                                            //安装插件
                                            PluginInfo pluginInfo = RePlugin.install(path);
                                            // A null PluginInfo means the install failed; the
                                            // downloaded file is then deleted.
                                            if (pluginInfo != null) {
                                                //成功后预加载
                                                RePlugin.preload(pluginInfo);
                                                LogUtil.i(TAG, "install plugin success...");
                                            } else if (!StringUtil.isEmpty(path)) {
                                                File file = new File(path);
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                            downloading = false;
                                            // Stopping the service runs onDestroy, which
                                            // broadcasts ACTION_INSTALL to close the progress
                                            // dialog.
                                            stopSelf();
                                        }
                                        // Unregistered after every state-4 callback, whether or
                                        // not the install ran.
                                        downloadManager.unRegisterObserver(this);
                                        break;
                                    // States 3 and 5 only clear the flag, so the next
                                    // onStartCommand may request the plugin again while this
                                    // observer stays attached.
                                    case 3:
                                        downloading = false;
                                        break;
                                    case 5:
                                        downloading = false;
                                        break;
                                }

                            }

                            @Override
                            public void onDownloadProgressed(PluginDownloadInfo info) {
                                // Repeats the handling above for states 3, 4 and 5. State 2 also
                                // relays byte counts to the dialog.
                                switch (info.getDownloadState()) {
                                    case 2:
                                        Intent intent = new Intent(PluginDownInstallDialog.ACTION_DOWN);
                                        // These keys must match the ones PluginDownInstallDialog
                                        // reads, and it reads them as long extras.
                                        intent.putExtra("totalsize", info.getTotalSize());
                                        intent.putExtra("currentsize", info.getCurrentSize());
                                        LocalBroadcastManager.getInstance(PluginService.this).sendBroadcast(intent);
                                        break;
                                    case 4:
                                        String path = info.getPath();
                                        if (StringUtil.isEmpty(path)) {
                                            LogUtil.i(TAG, "local apk path is null");
                                        } else {
                                            PluginInfo pluginInfo = RePlugin.install(path);
                                            if (pluginInfo != null) {
                                                RePlugin.preload(pluginInfo);
                                                LogUtil.i(TAG, "install plugin success...");
                                            } else if (!StringUtil.isEmpty(path)) {
                                                File file = new File(path);
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                            downloading = false;
                                            stopSelf();
                                        }
                                        downloadManager.unRegisterObserver(this);
                                        break;
                                    case 3:
                                        downloading = false;
                                        break;
                                    case 5:
                                        downloading = false;
                                        break;
                                }

                            }
                        });
                        // The observer is registered before the download starts, so it can receive
                        // this download's first callbacks.
                        downloadManager.downloadReplugin(pluginResponse.url);
                    }
                    return super.onSuccess(url, response);
                }

                @Override
                public boolean onFailure(String url, HttpException error) {
                    return super.onFailure(url, error);
                }
            });
        }

        // Runs on every start, apart from the plugin check.
        NetworkDataApi.getInstance().getStrategyVideo(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String url, Object data) {
                if (data instanceof OneVideoStrategyResponse) {
                    OneVideoStrategyResponse response = (OneVideoStrategyResponse) data;
                    String videoStrategyPath = SharePreferenceUtil.getString("video_strategy_path", "");
                    // Same directory and file name that downloadVideo writes, so this checks the
                    // file it produces.
                    String path = FileUtil.getCacheDir(UIUtils.getContext()).getPath() + "/video.mp4";
                    File videoFile = new File(path);
                    // && binds tighter than ||. The video is fetched again when the server URL is
                    // non-empty and differs from the saved one, or whenever the file is missing.
                    // E.g. if the saved URL matches but video.mp4 was cleared from the cache, it
                    // is still downloaded.
                    if (!StringUtils.isEmpty(response.strategyVideo) && !videoStrategyPath.equals(response.strategyVideo) || !videoFile.exists()) {
                        if (videoFile.exists()) {
                            videoFile.delete();
                        }
                        downloadVideo(response.strategyVideo);
                    }
                }
                return super.onSuccess(url, data);
            }
        });

        // START_STICKY asks the system to recreate the service after it is killed, so
        // onStartCommand and its checks run again.
        return START_STICKY;
    }

    /**
     * Downloads url into the cache directory as video.mp4. The saved URL is updated only in
     * onDownloadComplete, so after an error the saved value is unchanged and a later start
     * compares against it again.
     */
    public void downloadVideo(final String url) {
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setConnectTimeout(30 * 1000)
                .setReadTimeout(30 * 1000)
                .build();
        PRDownloader.initialize(UIUtils.getContext(), config);
        final String fileName = "video.mp4";
        final String path = FileUtil.getCacheDir(UIUtils.getContext()).getPath();
        PRDownloader.download(url, path, fileName)
                .build()
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                    }
                }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                SharePreferenceUtil.saveString("video_strategy_path", url);
            }

            @Override
            public void onError(com.downloader.Error error) {

            }

        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "Plugin service ondestroy()");
        // Sent on every destroy, not only after a successful install, so the dialog closes
        // whenever the service stops.
        Intent intent = new Intent(PluginDownInstallDialog.ACTION_INSTALL);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Returns false only when the plugin is installed, its PackageInfo is found and its
     * versionCode is at least 113. Every other case, including any exception, gives true. E.g.
     * versionCode 112 gives true and 113 gives false.
     */
    private static boolean isPluginOutdated() {
        boolean ret = true;
        try {
            if (RePlugin.isPluginInstalled("com.dongxin.voicecall")) {
                PackageInfo info = RePlugin.fetchPackageInfo("com.dongxin.voicecall");
                if (info != null) {

                    LogUtil.i(TAG, "versionCode = " + info.versionCode + " versionName = " + info.packageName);
                    if (113 > info.versionCode) {
                        LogUtil.i(TAG, "plugin`s version less than master's version ");
                        ret = true;
                    } else {
                        ret = false;
                    }
                }
            }
        } catch (Exception e) {
            ret = true;
        }
        return ret;
    }

    /**
     * The service is itself a NetWorkCallBack. These handlers run only where it is passed as the
     * callback, while the requests in onStartCommand use their own DefaultCallBack.
     */
    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object response) {
        // Returns without stopping only for a status-1 response to "system/getPluginInfo.dx" whose
        // non-empty JSON parses; every other path calls stopSelf.
        if (url.equals("system/getPluginInfo.dx")) {
            if (response instanceof GetPluginInfoResponse) {
                GetPluginInfoResponse plugin = (GetPluginInfoResponse) response;
                if (plugin != null && plugin.getStatus() == 1) {
                    String dataJson = plugin.pluginInfo;
                    if (!StringUtil.isEmpty(dataJson)) {
                        try {
                            JSON.parseObject(dataJson, PluginInfoData.class);
                            return false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    stopSelf();
                } else {
                    stopSelf();
                }
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        // Any failed request that reports here stops the service.
        stopSelf();
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    /**
     * Walks every entry from getRunningServices and returns true on the first whose class name
     * equals the literal below.
     */
    public boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.example.MyNeatoIntentService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;

    }
}
