/*
 * Settings menu whose entries open the feedback, verification, about, identity and password
 * screens. The handlers each take a View, the signature used for click handlers named in a layout.
 * The verification and identity rows are hidden when ToolsUtil.isMan() is true. The voice entry
 * checks whether a plugin is installed; if it is not, it starts the plugin service and a download
 * dialog.
 */
package com.midenix.dongxin.one.myspace.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.myspace.auth.OneAuthActivity;
import com.midenix.dongxin.one.myspace.identity.OneIdentityActivity;
import com.midenix.dongxin.one.replugin.PluginDownInstallDialog;
import com.midenix.dongxin.one.replugin.PluginService;
import com.midenix.dongxin.util.ToolsUtil;

/**
 * 设置
 */

public class OneSpaceSetActivity extends OneBaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_set_activity);

        TextView mVersion = (TextView) findViewById(R.id.version);
        mVersion.setText("V" + ToolsUtil.getVersion());

        RelativeLayout identity = (RelativeLayout) findViewById(R.id.identity);
        // Both rows are hidden together, so these two entries are never shown when isMan is true.
        if (ToolsUtil.isMan()) {
            findViewById(R.id.auth).setVisibility(View.GONE);
            identity.setVisibility(View.GONE);
        }
    }

    public void onFeedback(View view) {
        Intent intent = new Intent(this, OneCustomerServicesActivity.class);
        startActivity(intent);
    }

    public void onAuth(View view) {
        Intent intent = new Intent(this, OneAuthActivity.class);
        startActivity(intent);
    }

    public void onAbout(View view) {
        Intent intent = new Intent(this, OneSpaceAboutActivity.class);
        startActivity(intent);
    }

    /**
     * An installed plugin only produces a toast; otherwise the download service is started before
     * the dialog activity is opened.
     */
    public void onVoice(View view) {
        boolean isAgoraInstall = ToolsUtil.isAgoraInstall();
        if (isAgoraInstall) {
            UIUtils.showToast("插件已经安装");
        } else {
            startService(new Intent(OneSpaceSetActivity.this, PluginService.class));
            Intent intent = new Intent(OneSpaceSetActivity.this, PluginDownInstallDialog.class);
            // The dialog activity is launched with FLAG_ACTIVITY_NEW_TASK, so it starts as a new
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Required by the View.OnClickListener interface this class implements; the body is empty.
     */
    @Override
    public void onClick(View v) {
    }

    public void onIdentity(View view) {
        Intent intent = new Intent(this, OneIdentityActivity.class);
        startActivity(intent);
    }

    public void onPassword(View view) {
        Intent intent = new Intent(this, OneModifyPasswordActivity.class);
        startActivity(intent);
    }
}
