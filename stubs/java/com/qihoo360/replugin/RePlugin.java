// Stand-in for RePlugin (com.qihoo360.replugin, Qihoo 360's plugin framework), which isn't served:
// the calls the app makes. Installing a plugin keeps a copy of its APK (read with the package
// manager) in the app's "plugins" folder; this stand-in can't load plugin code, so starting a
// plugin activity never succeeds: a missing plugin goes to the host's callbacks, an installed one
// is reported as not started.
package com.qihoo360.replugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RePlugin {

    private static Context context;
    private static RePluginConfig config = new RePluginConfig();

    public static class App {
        public static void attachBaseContext(Application app, RePluginConfig c) {
            context = app;
            config = c;
        }

        /**
         * Does nothing here, whereas RePlugin does its host-side setup in this call.
         */
        public static void onCreate() {
        }
    }

    /**
     * A no-op here; RePlugin uses it to switch its debug mode on or off.
     */
    public static void enableDebugger(Context context, boolean enable) {
    }

    public static Intent createIntent(String pluginName, String activityClass) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pluginName, activityClass));
        return intent;
    }

    public static boolean startActivity(Context context, Intent intent) {
        ComponentName component = intent.getComponent();
        String plugin = component == null ? null : component.getPackageName();
        if (plugin == null || !isPluginInstalled(plugin)) {
            return config.getCallbacks() != null
                    && config.getCallbacks().onPluginNotExistsForActivity(context, plugin, intent, 0);
        }
        if (config.getEventCallbacks() != null) {
            config.getEventCallbacks().onStartActivityCompleted(plugin, component.getClassName(), false);
        }
        return false;
    }

    public static boolean isPluginInstalled(String pluginName) {
        return context != null && pluginFile(pluginName).exists();
    }

    /**
     * Keeps a copy of the APK under its package name; null when it can't be read or copied.
     */
    public static PluginInfo install(String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        if (info == null) {
            installFailed(path, RePluginEventCallbacks.InstallResult.READ_PKG_INFO_FAIL);
            return null;
        }
        File target = pluginFile(info.packageName);
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            installFailed(path, RePluginEventCallbacks.InstallResult.COPY_APK_FAIL);
            return null;
        }
        return new PluginInfo(info.packageName);
    }

    /**
     * Loads no plugin code, so nothing is ever preloaded.
     */
    public static boolean preload(PluginInfo pluginInfo) {
        return false;
    }

    public static PackageInfo fetchPackageInfo(String pluginName) {
        if (!isPluginInstalled(pluginName)) {
            return null;
        }
        return context.getPackageManager().getPackageArchiveInfo(pluginFile(pluginName).getPath(), 0);
    }

    private static File pluginFile(String pluginName) {
        return new File(context.getDir("plugins", Context.MODE_PRIVATE), pluginName + ".apk");
    }

    private static void installFailed(String path, RePluginEventCallbacks.InstallResult result) {
        if (config.getEventCallbacks() != null) {
            config.getEventCallbacks().onInstallPluginFailed(path, result);
        }
    }
}
