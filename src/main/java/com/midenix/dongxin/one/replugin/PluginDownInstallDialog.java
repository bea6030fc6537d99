/*
 * Blocking progress screen for the plugin download, driven by local broadcasts from PluginService.
 * ACTION_DOWN moves the progress bar. ACTION_INSTALL, which the service sends from its onDestroy,
 * closes the screen. The back key is swallowed, so the user cannot dismiss it. On close, a toast
 * appears if ToolsUtil.isAgoraInstall returns true.
 */
package com.midenix.dongxin.one.replugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ProgressBar;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.ToolsUtil;

public class PluginDownInstallDialog extends OneBaseActivity {

    private ProgressBar progressBar;

    /**
     * ACTION_DOWN is a compile-time constant, so this filter already sees its value even though
     * the constant is declared below.
     */
    private final IntentFilter downFilter = new IntentFilter(ACTION_DOWN);
    public static final String ACTION_DOWN = "com.midenix.down.plugin";
    private final IntentFilter installFilter = new IntentFilter(ACTION_INSTALL);
    public static final String ACTION_INSTALL = "com.midenix.install.plugin";


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ACTION_DOWN:
                    // Sizes arrive as long extras and are cast to int. The bar uses raw byte
                    // counts as max and progress, and 0 is used when an extra is absent.
                    int totalsize = (int) intent.getLongExtra("totalsize", 0L);
                    int currentsize = (int) intent.getLongExtra("currentsize", 0L);
                    progressBar.setMax(totalsize);
                    progressBar.setProgress(currentsize);
                    break;
                case ACTION_INSTALL:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_down_install_dialog);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, downFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, installFilter);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One unregister call removes the receiver from both filters it was registered with.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (ToolsUtil.isAgoraInstall()){
            UIUtils.showToast("初始化完成、请使用！");
        }
    }

    /**
     * Empty override, so the back key does nothing and only ACTION_INSTALL closes this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
