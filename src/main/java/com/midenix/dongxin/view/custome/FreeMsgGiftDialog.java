/*
 * Shows a dialog that cannot be cancelled and that can run a two-step confirm. When needPayVip is
 * set, the first confirm tap switches to the second text panel and relabels the button, and the
 * second tap sends a withhold payment request for the stored toUserId before dismissing. Callers
 * set it up before showing it through setBtnStr, setParams and setPayDirect. setPayDirect marks
 * the first step as done, so onViewCreated opens on the second panel. The payConfirmed flag is
 * shared between the click handler and view setup, and no method here sets it back to false.
 */
package com.midenix.dongxin.view.custome;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.AlipayWithHoldResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FreeMsgGiftDialog extends DialogFragment {

    /**
     * contentText1 and contentText2 are alternative panels: showSecondContent hides the first and
     * shows the second, and reset does the reverse.
     */
    private TextView     contentText1;
    private TextView     contentText2;
    private View         closeView;
    private Button       confirmButton;
    /**
     * Kept so that a label given before the view exists can be applied in onViewCreated.
     */
    private String       buttonText;
    private View.OnClickListener clickListener;
    /**
     * Decides whether the next confirm tap sends the payment request (true) or only advances to
     * the second panel (false), when needPayVip is set.
     */
    boolean payConfirmed;
    /**
     * When false, the confirm button only dismisses and no request is sent.
     */
    boolean needPayVip;
    private Activity activity;
    /**
     * Sent as toUserId in the withhold request, and stays null unless setParams was called.
     */
    String toUserId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own drawables set the
        // dialog's visible shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling disabled and the key listener below, the dialog closes only through the
        // close icon or the confirm button.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so back presses do nothing. Other
                // keys return false and are handled normally.
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        return View.inflate(getActivity(), R.layout.dialog_free_msg_gift, null);
    }

    /**
     * Takes no arguments, so all configuration comes through the setters after construction.
     */
    public static FreeMsgGiftDialog getInstance() {
        FreeMsgGiftDialog dialogFragment = new FreeMsgGiftDialog();
        return dialogFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText1 = (TextView) view.findViewById(R.id.tv_content1);
        contentText2 = (TextView) view.findViewById(R.id.tv_content2);
        closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton = (Button) view.findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with needPayVip true: the first tap finds payConfirmed false, shows the
                // second step and returns without dismissing, and the second tap reaches the
                // request below.
                if (needPayVip){
                    if (!payConfirmed){
                        showPayVip("确定");
                        payConfirmed = true;
                        return;
                    }
                    // Only toUserId varies between calls. The other parameters are fixed values.
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("pId", 352);
                    paramsMap.put("type", 129);
                    paramsMap.put("toUserId", toUserId);
                    paramsMap.put("from", 3);
                    paramsMap.put("sourceId", 1);
                    // The dialog does not wait for the reply. The success callback only logs
                    // status and order id, and every callback method returns false.
                    NetworkDataApi.alipayWithHold(paramsMap, new NetWorkCallBack() {
                        @Override
                        public boolean onSuccess(String url, Object result) {
                            // The cast assumes this call delivers an AlipayWithHoldResponse as its
                            // result.
                            AlipayWithHoldResponse response = (AlipayWithHoldResponse) result;
                            LogUtil.i("FreeMsgGiftDialog","status = "+response.getStatus()+" orderId = "+response.getOrderId());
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
                }
                // Reached on every path that does not return early, so the dialog closes right
                // after the request is queued.
                dismiss();
            }
        });
        // Applies a label stored before the view existed. A null or empty label keeps the layout's
        // default text.
        if (!StringUtil.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }
        // Reopens on the second panel when setPayDirect ran before showing, or when the view is
        // recreated after the first tap.
        if (payConfirmed){
            if (contentText1 != null && contentText2 != null){
                showSecondContent();
            }
        }
    }

    private void showSecondContent(){
        contentText1.setVisibility(View.GONE);
        contentText2.setVisibility(View.VISIBLE);
    }

    public void setListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Works before or after the view exists: the text is stored for onViewCreated and is also
     * applied at once if the button is already bound.
     */
    public void setBtnStr(String content,boolean needPayVip) {
        buttonText = content;
        this.needPayVip = needPayVip;
        if (confirmButton != null) {
            confirmButton.setText(buttonText);
        }
    }

    /**
     * Changes the panels only when the button is bound, and checks both text views because
     * showSecondContent uses them without null checks.
     */
    public void showPayVip(String content){
        if (confirmButton != null) {
            confirmButton.setText(content);
            if (contentText1 != null && contentText2 != null){
                showSecondContent();
            }
        }
    }

    /**
     * Restores only the first panel. payConfirmed keeps its value, so the next confirm tap still
     * follows the step it had reached.
     */
    public void reset(){
        if (contentText1 != null && contentText2 != null){
            contentText1.setVisibility(View.VISIBLE);
            contentText2.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before the paying confirm tap, otherwise toUserId is sent as null.
     */
    public void setParams(String toUserId,Activity activity) {
        this.activity = activity;
        this.toUserId = toUserId;
    }

    /**
     * Skips the first step, so with needPayVip set, the next confirm tap sends the request at
     * once.
     */
    public void setPayDirect(String payDirect){
        buttonText = payDirect;
        if (confirmButton != null) {
            confirmButton.setText(buttonText);
        }
        payConfirmed = true;
    }
}
