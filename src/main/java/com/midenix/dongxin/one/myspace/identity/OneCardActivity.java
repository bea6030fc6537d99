/*
 * Collects an 18-character identity number and three picked images, then uploads them together in
 * one request. Each selection box stores its slot in selectedIndex and opens a picker tagged 4387.
 * The chosen path comes back as an ImageCropEvent on EventBus, and iconPrepared writes it into
 * picPaths at that slot. Every text change or new image runs updateCommitState, which makes the
 * commit button clickable only when the number and all three images are present. The activity
 * registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * function ： 上传身份证件
 * file : OneCardActivity.java
 * description : 上传身份证件
 *
 */

public class OneCardActivity extends OneBaseActivity implements View.OnClickListener {
    /**
     * Indexes 0 to 2 match picPaths and the three selection boxes.
     */
    private ImageView[] cardPicViews;//展示身份证图片的view
    private LinearLayout cardSelect1Layout, cardSelect2Layout, cardSelect3Layout;//身份证图片选择框
    private Button commitButton;//提交按钮
    private EditText cardNumberInput;
    /**
     * Slots 0 to 2 stay null until an image is picked for them. The whole array is passed to the
     * upload.
     */
    private String[] picPaths;//存储身份证图片的path
    /**
     * Set in onClick just before the picker opens and read when the event arrives, so the result
     * lands in the slot chosen last.
     */
    private int selectedIndex;//当前的操作的身份证图片的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_card_activity);
        cardNumberInput = (EditText) findViewById(R.id.card_num);
        // Re-checks the commit rules on every keystroke.
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateCommitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cardSelect1Layout = (LinearLayout) findViewById(R.id.card_select_1);
        cardSelect1Layout.setOnClickListener(this);
        cardSelect2Layout = (LinearLayout) findViewById(R.id.card_select_2);
        cardSelect2Layout.setOnClickListener(this);
        cardSelect3Layout = (LinearLayout) findViewById(R.id.card_select_3);
        cardSelect3Layout.setOnClickListener(this);

        cardPicViews = new ImageView[3];
        cardPicViews[0] = (ImageView) findViewById(R.id.card_pic_1);
        cardPicViews[1] = (ImageView) findViewById(R.id.card_pic_2);
        cardPicViews[2] = (ImageView) findViewById(R.id.card_pic_3);

        commitButton = (Button) findViewById(R.id.card_commit);
        commitButton.setOnClickListener(this);

        picPaths = new String[3];
        // Must happen before any pick can return, or the ImageCropEvent would not reach
        // iconPrepared.
        EventBus.getDefault().register(this);
        // Runs after commitButton is assigned, because disableCommit uses it; the button starts
        // greyed since nothing is filled in yet.
        disableCommit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_select_1:
                selectedIndex = 0;
                openPicPicker();
                break;
            case R.id.card_select_2:
                selectedIndex = 1;
                openPicPicker();
                break;
            case R.id.card_select_3:
                selectedIndex = 2;
                openPicPicker();
                break;
            case R.id.card_commit:
                // The progress dialog is closed in both the success and the failure callback.
                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("type", 101);
                // The number is sent as typed; the button is only clickable at exactly 18
                // characters.
                map.put("idcard", cardNumberInput.getText().toString());
                // Sends the map together with the three image paths in one upload.
                NetworkDataApi.getInstance().uploadImage(new DefaultCallBack() {
                    @Override
                    public boolean onSuccess(String url, Object result) {
                        BaseResponse baseResponse = (BaseResponse) result;
                        boolean suc = false;
                        DialogUtils.closeProgressFragment();
                        // A non-zero error code is a server rejection: its message is shown, the
                        // screen stays open and false is returned.
                        if (baseResponse.getErrorCode() != 0) {
                            UIUtils.showToast(baseResponse.getErrorMsg());
                        } else {
                            UIUtils.showToast("上传成功");
                            // Only on success does the activity close and the base callback's
                            // result get returned.
                            finish();
                            suc = super.onSuccess(url, result);
                        }
                        return suc;
                    }

                    @Override
                    public boolean onFailure(String url, HttpException e) {
                        DialogUtils.closeProgressFragment();
                        UIUtils.showToast("上传失败");
                        return super.onFailure(url, e);
                    }
                }, map, picPaths);
                break;
            default:
                break;
        }
    }

    /**
     * 更新提交按钮的状态，证件号不是18位或三张图片有任一未选择时按钮设置为灰色，且不可点击
     */
    void updateCommitState() {
        // Example: "1234" has length 4 and stays disabled; 18 characters with picPaths[2] still
        // null also stays disabled.
        String cardNum = cardNumberInput.getText().toString();
        if(StringUtils.isEmpty(cardNum)) {
            disableCommit();
            return;
        }
        if(cardNum.length() != 18) {
            disableCommit();
            return;
        }
        if (StringUtils.isEmpty(picPaths[0]) || StringUtils.isEmpty(picPaths[1]) || StringUtils.isEmpty(picPaths[2])) {
            disableCommit();
        } else {
            commitButton.setBackgroundResource(R.drawable.one_btn_01_nor);
            commitButton.setTextColor(Color.parseColor("#ffffff"));
            // Uses setClickable rather than setEnabled, so the look is set by hand through the
            // background and text color.
            commitButton.setClickable(true);
        }
    }

    /**
     * 提交按钮设置为不可点击的样式
     */
    private void disableCommit() {
        commitButton.setBackgroundResource(R.drawable.one_btn_01_unclick);
        commitButton.setTextColor(Color.parseColor("#cdcdcd"));
        commitButton.setClickable(false);
    }

    /**
     * 调起选择图片
     */
    private void openPicPicker() {
        // Empties the shared static selection list so an earlier pick is not carried into this
        // one.
        Constants.mSelectedImage.clear();
        // The 4387 passed here is the tag that iconPrepared compares against event.from.
        IntentUtils.toSelectPic(OneCardActivity.this, 1, 4387, 0);
    }

    /**
     * 获取到图片的path回调
     */
    @Subscribe
    public void iconPrepared(ImageCropEvent event) {
        // Events tagged for other screens are ignored.
        if (event.from.equals("4387")) {
            // Replaces any image already held in this slot.
            picPaths[selectedIndex] = event.path;
            ImageLoader.load(cardPicViews[selectedIndex], event.path);
            updateCommitState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops deliveries to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
