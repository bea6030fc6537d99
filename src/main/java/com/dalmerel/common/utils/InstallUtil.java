/*
 * Starts the system package installer for an APK file and picks a content Uri or a file Uri by
 * Android version.
 */
package com.dalmerel.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class InstallUtil {

    /**
     * 打开系统安装界面安装apk。N及以上通过应用的FileProvider（清单声明的授权名"com.drasaria.fjmmy.fileprovider"）
     * 共享文件，以下直接用file:// Uri。
     */
    public static void apkInstaller(File apkFile, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.drasaria.fjmmy.fileprovider", apkFile);
            // Grants the installer temporary read access to the content Uri, without which it
            // cannot open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
