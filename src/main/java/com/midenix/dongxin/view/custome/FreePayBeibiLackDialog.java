/*
 * Shows a purchase-offer dialog with a fixed promotional message, styled with coloured and
 * enlarged spans. Its confirm button sends a withhold payment request for the user given by
 * setUserId and then closes at once. If a successful reply has no result object, or its result
 * code matches one of two listed codes, it reloads the user data through LogInPresenter. The title
 * and button labels are kept by setters and applied only in onCreateView, so they must be set
 * before the dialog is shown. show and dismiss wrap the fragment calls so that a call made after
 * the host saved its state falls back to a state-loss variant instead of throwing.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.AlipayWithHoldResponse;
import com.midenix.dongxin.model.response.AlipayWithHoldResult;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class FreePayBeibiLackDialog extends DialogFragment implements View.OnClickListener {
    private ImageView closeView;
    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;
    private String title;
    private String contentHtml;
    private String cancelText;
    private String confirmText;
    private CommonDialogListener listener;

    private Activity activity;

    private String userId;

    public static FreePayBeibiLackDialog newInstance() {
        FreePayBeibiLackDialog dialogFragment = new FreePayBeibiLackDialog();
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the framework title bar, so only the layout's own title view
        // shows a heading.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.dialog_free_pay_beibi_lack, container, false);
        closeView = (ImageView) view.findViewById(R.id.close);
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        activity = getActivity();
        closeView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Each stored value is applied only when it is non-empty. Otherwise the layout's default
        // text stays.
        if (!StringUtils.isEmpty(contentHtml)) {
            if (contentView != null) {
                contentView.setText(Html.fromHtml(contentHtml));
            }
        }
        if (!StringUtils.isEmpty(cancelText)) {
            if (cancelButton != null) {
                cancelButton.setText(cancelText);
            }
        }
        if (!StringUtils.isEmpty(confirmText)) {
            if (confirmButton != null) {
                confirmButton.setText(confirmText);
            }
        }
        if (!StringUtils.isEmpty(title)) {
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        // This text is set after any HTML content, so it is what the content view finally shows.
        String contentStr = "购买1000诚意金限时7折\n仅需100元\n再送100元话费+300诚意金";
        SpannableString spannableString = new SpannableString(contentStr);
        // The end is indexOf("折")+1 because span ends are exclusive. In this string "折" sits at
        // index 12, so the span covers [0,13), the whole first line.
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)),0,
                contentStr.indexOf("折")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "送" sits at index 22 and the string length is 36, so the colour covers [22,36), from
        // that character to the end of the third line.
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)),
                contentStr.indexOf("送"),contentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // indexOf("元") finds the first "元", at index 19 on the second line, and "仅" is at 14. The
        // size span therefore covers [14,20), exactly the second line.
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimens(R.dimen.S4)),
                contentStr.indexOf("仅"),contentStr.indexOf("元") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return view;
    }

    /**
     * If the normal show throws IllegalStateException, for example after the host saved its state,
     * it drops any fragment already tagged "dialog" and adds this one with
     * commitAllowingStateLoss. The same tag is used by the other dialogs that follow this pattern.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();

            FragmentTransaction ft = manager.beginTransaction();
            Fragment prevFrag = getFragmentManager().findFragmentByTag("dialog");
            if (prevFrag != null) {
                ft.remove(prevFrag);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }
    @Override
    public void onClick(View v) {

        // The close icon and the cancel button behave the same way: both only dismiss.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Fixed values are combined with the target userId and, under "from", the current
                // user's id from UserPreference.
                Map<String, Object> paramsMap1 = new HashMap<>();
                paramsMap1.put("pId", 353);
                paramsMap1.put("type", 129);
                paramsMap1.put("toUserId", userId);
                paramsMap1.put("from", UserPreference.getUserId());
                paramsMap1.put("sourceId", 1);
                NetworkDataApi.alipayWithHold(paramsMap1, new NetWorkCallBack() {
                    @Override
                    public boolean onSuccess(String url, Object result) {
                        AlipayWithHoldResponse response = (AlipayWithHoldResponse) result;
                        LogUtil.i("FreeMsgGiftDialog","status = "+response.getStatus()+" orderId = "+response.getOrderId());
                        AlipayWithHoldResult resultObject = response.getResultObject();
                        // User data is reloaded only when the result object is missing or its code
                        // equals one of these two strings. Any other code, and any failed request,
                        // leave it as it is.
                        if (resultObject == null || "000000".equals(resultObject.getResCode())
                                || "222222".equals(resultObject.getResCode())) {
                            LogInPresenter.loadUserDatas();
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailure(String url, HttpException exception) {
                        return false;
                    }

                    @Override
                    public boolean onLoading(String url, long total, long current, boolean forceUpdate) {
                        return false;
                    }

                    @Override
                    public boolean onStart(String url) {
                        return false;
                    }
                });
                // Dismisses right after queuing the request. The callback touches no views of this
                // dialog, so it can still run after the dialog has closed.
                dismiss();
                break;
        }
    }

    /**
     * Like the other setters, this only stores the value, so calling it after the view exists does
     * not change what is shown.
     */
    public void setBtnCancleText(String text) {
        cancelText = text;
    }

    public void setBtnConfirmText(String text) {
        confirmText = text;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must be set before confirm, otherwise toUserId is sent as null.
     */
    public void setUserId(String id){this.userId = id;}
}
