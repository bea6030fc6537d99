/*
 * Lets the user publish a wish. Template text from the server fills the content field, and the
 * request type popup picks mediaType and reloads the template. The publish button validates the
 * form and sends it through OneWishPublishPresenter.createWish. Results come back through the
 * OneWishPublishView callbacks, which close the progress dialog opened on submit and then either
 * finish the screen, stay on it, or show a dialog for the no-money case.
 */
package com.midenix.dongxin.one.wish;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.StringUtil;

import java.util.HashMap;

/**
 * 心愿发布
 */

public class OneWishPublishActivity extends MvpBaseActivity<OneWishPublishPresenter> implements View.OnClickListener, OneWishPublishView {

    TextView requestTypeText;
    private RelativeLayout requestTypeButton;
    private TextView userRangeText;
    private RelativeLayout userRangeLayout;
    private EditText redpacketAmountInput, redpacketNumInput;
    private EditText contentInput;
    /**
     * Last template text from the server, compared with the submitted content to tell the template
     * apart from edited text.
     */
    private String originalContent;

    /**
     * Starts at 3, which matches the first popup choice. It is sent both as the template type and
     * as mediaType on publish.
     */
    int mediaType = 3;
    /**
     * Sent as scope on publish; nothing in this class changes it from 1.
     */
    private int scope = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_wish_publish_activity);

        TextView startTitleText = (TextView) findViewById(R.id.publish_wish_prompt);
        startTitleText.setText(Html.fromHtml(getResources().getString(R.string.wish_publish_str2)));
        requestTypeButton = (RelativeLayout) findViewById(R.id.wish_publish_request_btn);
        requestTypeButton.setOnClickListener(this);
        requestTypeText = (TextView) findViewById(R.id.wish_publish_request_type);

        redpacketAmountInput = (EditText) findViewById(R.id.wish_redpacket_amount);
        redpacketNumInput = (EditText) findViewById(R.id.wish_redpacket_num);

        LinearLayout wishContentChange = (LinearLayout) findViewById(R.id.wish_content_change);
        wishContentChange.setOnClickListener(this);
        contentInput = (EditText) findViewById(R.id.wish_content);

        userRangeLayout = (RelativeLayout) findViewById(R.id.wish_publish_user_range);
        userRangeLayout.setOnClickListener(this);
        userRangeText = (TextView) findViewById(R.id.wish_publish_user_range_text);
        Button createWish = (Button) findViewById(R.id.wish_publish_btn);
        createWish.setOnClickListener(this);

        // The first template is fetched for the default mediaType.
        loadWishContent();
    }

    @Override
    protected OneWishPublishPresenter createPresenter() {
        return new OneWishPublishPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wish_content_change:
                loadWishContent();
                break;
            case R.id.wish_publish_request_btn:
                CommonPopupWindow popupWindow = new CommonPopupWindow(this,
                        R.layout.wish_common_window_layout);
                popupWindow.setContent("语音","图片");
                popupWindow.setCommonPopListener(new CommonPopupWindow.CommonPopupListener() {
                    @Override
                    public void onItemClick(int type, String text) {
                        requestTypeText.setText(text);
                        // Choice 1 maps to mediaType 3 and choice 2 to mediaType 2. Any other type
                        // keeps the current value but still updates the label and reloads.
                        if (type == 1) {
                            mediaType = 3;
                        } else if (type == 2) {
                            mediaType = 2;
                        }
                        // Reloading replaces whatever the user typed with the template for the new
                        // type.
                        loadWishContent();
                    }
                });
                popupWindow.show(requestTypeButton, 0, 0);
                break;
            case R.id.wish_publish_btn:
                HashMap<String, Object> map = new HashMap<>();
                map.put("mediaType", mediaType);
                String wishContent = contentInput.getText().toString().trim();
                if (StringUtil.isEmpty(wishContent)) {
                    UIUtils.showToast("心愿内容不能为空");
                    return;
                }
                // Set to 1 when the trimmed content equals the last template text, and 2
                // otherwise.
                map.put("type", wishContent.equals(originalContent) ? 1 : 2);
                map.put("content", wishContent);
                String amount = redpacketAmountInput.getText().toString().trim();
                if (StringUtil.isEmpty(amount)) {
                    UIUtils.showToast("心愿红包金额不可低于500动心币");
                    return;
                }
                // Input that is not a number or is out of int range is rejected.
                int coinAmount;
                try {
                    coinAmount = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    UIUtils.showToast("心愿红包金额不可低于500动心币");
                    return;
                }
                // The minimum is 500 coins: 499 is rejected and 500 passes.
                if (coinAmount < 500) {
                    UIUtils.showToast("心愿红包金额不可低于500动心币");
                    return;
                }
                // The coin total is sent under the key coin, while the packet count below goes
                // under amount.
                map.put("coin", coinAmount);
                String redpacketNum = redpacketNumInput.getText().toString().trim();
                if (StringUtil.isEmpty(redpacketNum)) {
                    UIUtils.showToast("请填写红包数量");
                    return;
                }
                int num;
                try {
                    num = Integer.parseInt(redpacketNum);
                } catch (NumberFormatException e) {
                    UIUtils.showToast("请填写红包数量");
                    return;
                }
                // The count must be between 1 and 10: both 0 and 11 are rejected, with different
                // messages.
                if (num <= 0) {
                    UIUtils.showToast("请填写红包数量");
                    return;
                } else if (num > 10) {
                    UIUtils.showToast("一次最多发十个红包");
                    return;
                }
                map.put("amount", num);
                map.put("scope", scope);
                mBasePresenter.createWish(map);
                // The progress dialog is closed by each of the create callbacks: success, failure
                // and no-money.
                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                break;
        }
    }

    final void loadWishContent() {
        mBasePresenter.getOneWishContent(mediaType);
    }

    @Override
    public void setWishContent(String content) {
        // Kept for the template-versus-edited check at publish.
        originalContent = content;
        contentInput.setText(content);
    }

    @Override
    public void setWishContentFail() {
        UIUtils.showToast("获取心愿内容失败");
    }

    @Override
    public void createWishSuccess() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("心愿发布成功");
        finish();
    }

    @Override
    public void createWishFail() {
        DialogUtils.closeProgressFragment();
    }

    @Override
    public void createWishFailNoMoney() {
        DialogUtils.closeProgressFragment();
        // The dialog's behaviour is selected by the type argument 7 in its bundle.
        OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 7);
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "");
    }
}
