/*
 * Shows a progress screen that downloads an APK from the URL in the "downloadUrl" extra into the
 * external cache directory and then passes it to the system installer. onCreate sets up the layout
 * and progress bar and calls downloadApk. PRDownloader progress callbacks move the bar as a
 * percentage. On completion, install builds an ACTION_VIEW intent and the activity finishes. The
 * id of the last completed download is kept in shared preferences under "prDownloadId", so the
 * next run cancels that id before it queues a new download.
 */
package com.midenix.dongxin.one.replugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.SharePreferenceUtil;

import java.io.File;

public class ApkDownInstallDialog extends OneBaseActivity {

    private ProgressBar progressBar;
    /**
     * Id returned by PRDownloader.download; it is written to shared preferences only when the
     * download completes.
     */
    private int downloadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_down_install_dialog);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Requires the "downloadUrl" extra, because downloadApk calls substring on it directly.
        downloadApk(getIntent().getStringExtra("downloadUrl"));
    }


    /**
     * 下载的方法
     *
     * @param downloadUrl url
     */
    public void downloadApk(final String downloadUrl) {
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setConnectTimeout(30 * 1000)
                .setReadTimeout(30 * 1000)
                .build();
        PRDownloader.initialize(UIUtils.getContext(), config);
        // The file name is everything after the last slash, e.g. "a/b/app.apk" gives "app.apk".
        // With no slash, lastIndexOf returns -1, the +1 makes 0, and the whole string is used.
        final String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        final String path = FileUtil.getExternalCacheDir(UIUtils.getContext()).getPath();
        // Cancels whatever id an earlier completed download stored before a new download is
        // queued.
        PRDownloader.cancel(SharePreferenceUtil.getNum("prDownloadId"));
        downloadId = PRDownloader.download(downloadUrl, path, fileName)
                .build()
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        progressBar.setMax(100);
                        // Double division turns bytes into 0–100, e.g. 250 of 1000 bytes gives 25.
                        // The max is set again on every callback.
                        progressBar.setProgress((int) (100 * progress.currentBytes / (double) progress.totalBytes));
                    }
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Saved so that the next downloadApk call can cancel this id.
                        SharePreferenceUtil.saveNum("prDownloadId", downloadId);
                        // Rebuilds the directory and file name the download was given, so the
                        // installer receives the file just written.
                        File file = new File(path + "/" + fileName);
                        install(file);
                        // Finishes right after the install intent is fired; that intent is started
                        // from the top activity, not from this one.
                        finish();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Toast.makeText(ApkDownInstallDialog.this, "下载失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                });
    }

    /**
     * 安装新版本应用
     */
    public static void install(File apkFile) {
        // Static, so it works without this activity instance; FLAG_ACTIVITY_NEW_TASK lets the
        // installer start from whatever top activity MyApplication returns.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(UIUtils.getContext(),
                    "com.drasaria.fjmmy.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        MyApplication.getInstance().getTopActivityNew().startActivity(intent);
    }

}
