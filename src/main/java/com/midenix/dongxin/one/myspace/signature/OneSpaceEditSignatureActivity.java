/*
 * Lets the user edit one text value, either the signature or, when the intent's KEY_FLAG is 8199,
 * the nickname, with a live counter against maxLength. Saving trims the text and asks the
 * presenter for the matching update. The presenter answers through saveSignSuccess or
 * saveSignFail. On success the cached user object is updated, a refresh event is posted and the
 * screen closes. finish is overridden so that every call to it goes through onBack, which asks
 * before dropping non-empty unsaved edits.
 */
package com.midenix.dongxin.one.myspace.signature;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.EditUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.myspace.Event.OneRefreshSpaceDataEvent;
import com.midenix.dongxin.one.myspace.OneSpaceTwoBtnDialog;
import com.midenix.dongxin.one.util.view.OneTitleView;
import com.midenix.dongxin.util.KeyBoardUtil;
import com.midenix.dongxin.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改签名
 */
public class OneSpaceEditSignatureActivity extends MvpBaseActivity<OneSpaceSignaturePresenter> implements View.OnClickListener, OneSpaceTwoBtnDialog.OneSpaceTwoBtnListener, OneSpaceEditSigtureView {
    EditText editText;
    /**
     * Character cap: 40 for the signature, lowered to 7 in onCreate for the nickname before the
     * counter or watcher reads it.
     */
    int maxLength = 40;
    /**
     * Set by any text change seen by the watcher, including its own truncating setText; the
     * initial value is loaded before the watcher is attached, so it does not count.
     */
    boolean edited;
    /**
     * Read from the intent with default 0, so a missing flag means signature mode.
     */
    private int keyFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_edit_signature_activity);
        findViewById(R.id.save).setOnClickListener(this);

        OneTitleView titleView = (OneTitleView) findViewById(R.id.title);
        final TextView numText = (TextView) findViewById(R.id.text_num);
        editText = (EditText) findViewById(R.id.edittext);

        String temp = getIntent().getStringExtra("sign");
        keyFlag = getIntent().getIntExtra("KEY_FLAG", 0);

        // 8199: editing the nickname instead of the signature
        if (keyFlag == 8199) {
            titleView.setTitle("修改昵称");
            maxLength = 7;
        } else {
            titleView.setTitle("自我介绍");
        }

        // A null or empty extra gives an empty field with the cursor at 0; otherwise the cursor
        // goes to the end, e.g. "hello" puts it at 5.
        editText.setText(StringUtil.isEmpty(temp) ? "" : temp);
        editText.setSelection(StringUtil.isEmpty(temp) ? 0 : temp.length());
        EditUtils.checkInput(this, editText);
        // The initial count uses the trimmed length, while the watcher later shows the raw length
        // including spaces.
        numText.setText(editText.getText().toString().trim().length() + "/" + maxLength);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edited = true;
                // Over the cap, the text is cut to the first maxLength characters; that setText
                // re-enters this method with length equal to maxLength, so the else branch updates
                // the counter. In nickname mode, pasting up to 9 characters leaves 7 and shows
                // "7/7".
                if (editText.getText().length() > maxLength) {
                    UIUtils.showToast("超过字数限制了");
                    editText.setText(s.subSequence(0, maxLength));
                    editText.setSelection(maxLength);
                } else {
                    numText.setText(s.length() + "/" + maxLength);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected OneSpaceSignaturePresenter createPresenter() {
        return new OneSpaceSignaturePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtil.showSoftKeyboard(editText);
    }


    public void onBack() {
        // Only non-empty trimmed text that was changed triggers the prompt; empty text closes at
        // once because saving would reject it anyway.
        if (!StringUtil.isEmpty(editText.getText().toString().trim()) && edited) {
            OneSpaceTwoBtnDialog.getInstance("未保存，是否先要保存后再返回？", "", "").show(getSupportFragmentManager(), "twobtn");
        } else {
            // super.finish skips the override, which would otherwise call back into onBack.
            super.finish();
        }
    }

    /**
     * Blank text only shows a toast; valid text is sent, and the screen stays open until the
     * presenter reports the result.
     */
    public void onSave(View view) {
        String temp = editText.getText().toString().trim();
        if (!StringUtil.isEmpty(temp)) {
            if (keyFlag == 8199) {
                mBasePresenter.updateUserNick(temp);
            } else {
                mBasePresenter.updateUserSign(temp);
            }

        } else {
            UIUtils.showToast("内容不能为空");
        }
    }


    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Saving does not close the screen by itself; it closes only in saveSignSuccess.
        onSave(null);
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        // Discards the edits and closes without saving.
        super.finish();
    }

    @Override
    public void finish() {
        KeyBoardUtil.hideKeyboard(this);
        onBack();
    }

    @Override
    public void saveSignFail() {
        UIUtils.showToast("保存失败");
    }

    @Override
    public void saveSignSuccess() {
        UIUtils.showToast("保存成功");
        if (keyFlag == 8199) {
            // Stores the untrimmed field text, while the value sent to the server was trimmed.
            MyApplication.getInstance().getUserView().setNickName(editText.getText().toString());
        } else {
            MyApplication.getInstance().getUserView().setSign(editText.getText().toString());
        }
        // Tells other screens to reload their profile data.
        EventBus.getDefault().post(new OneRefreshSpaceDataEvent(OneRefreshSpaceDataEvent.REFRESH_INFO));
        // super.finish avoids the unsaved-changes prompt after a successful save.
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                onSave(null);
                break;
        }
    }
}
