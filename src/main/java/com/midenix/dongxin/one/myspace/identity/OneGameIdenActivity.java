/*
 * Submission is gated on the introduction text: the commit button starts disabled, and the text
 * watcher enables it only while the trimmed text is non-empty. When started with status 1, the
 * presenter fetches certificate 202 and setCertificate puts its text into the field, which through
 * the watcher also enables commit. Commit shows a progress dialog and sends type 202 with the
 * trimmed text and an empty list; setUploadSuccess closes the dialog and leaves the page.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.game.OneRiskSettingActivity;
import com.midenix.dongxin.util.DialogUtils;

import java.util.ArrayList;

/**
 * 游戏（转盘）认证: the game certificate (type 202) is an introduction text sent once the
 * turntable adventures are set; the adventures themselves stay editable from here.
 */
public class OneGameIdenActivity extends MvpBaseActivity<OneEmotionPresenter> implements View.OnClickListener, OneEmotionView {
    /**
     * Intent extra key: the game identity's auth status; 1 (passed) loads the saved certificate.
     */
    public static String IDENTITY_TYPE = "IDENTITY_TYPE";
    private EditText introduceInput;
    private Button commitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_game_iden_activity);
        introduceInput = (EditText) findViewById(R.id.game_introduce);
        commitButton = (Button) findViewById(R.id.game_commit);
        commitButton.setOnClickListener(this);
        // Disabled until the watcher sees text, so an empty introduction is never sent.
        commitButton.setEnabled(false);
        findViewById(R.id.game_risk_setting).setOnClickListener(this);
        introduceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: "  " trims to length 0 and keeps the
                // button off.
                commitButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Without the extra, the default -1 skips the fetch and the form starts blank.
        if (getIntent().getIntExtra(IDENTITY_TYPE, -1) == 1) {
            mBasePresenter.getCertificate(202);
        }
    }

    @Override
    protected OneEmotionPresenter createPresenter() {
        return new OneEmotionPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_commit:
                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                // Only the trimmed text carries content; the game certificate sends null and an
                // empty list in the other two places.
                mBasePresenter.commit(202, null, introduceInput.getText().toString().trim(), new ArrayList<String>());
                break;
            case R.id.game_risk_setting:
                // Adventures are edited on their own page and saved there, independent of this
                // commit.
                startActivity(new Intent(this, OneRiskSettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setUploadSuccess() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("上传成功");
        finish();
    }

    @Override
    public void setCertificate(OneCertificateResponse oneCertificateResponse) {
        // An absent or empty saved text leaves the field as typed, and commit stays in whatever
        // state the watcher set.
        if (oneCertificateResponse.data != null && !StringUtils.isEmpty(oneCertificateResponse.data.text)) {
            introduceInput.setText(oneCertificateResponse.data.text);
        }
    }

    @Override
    public void setMedias(OneUploadMediaResponse oneUploadMediaResponse) {
        // The game certificate carries no media.
    }
}
