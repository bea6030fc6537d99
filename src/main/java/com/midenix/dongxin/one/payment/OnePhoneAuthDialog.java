/*
 * Dialog that binds a phone number through an SMS code. The send button asks
 * NetworkDataApi.getSmsCode for a code and, once that succeeds, starts a 60-second countdown that
 * blocks resending. The confirm button calls saveMobileNo. When the response's errorCode is 0, the
 * dialog dismisses itself and opens OneAuthSuccessDialog. Text watchers on both inputs switch the
 * buttons on and off as the user types. The countdown timer is held in a field so that it can be
 * reused and then cancelled in onDestroy.
 */
package com.midenix.dongxin.one.payment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;

public class OnePhoneAuthDialog extends DialogFragment implements View.OnClickListener {
    private EditText phoneInput;
    private EditText codeInput;
    TextView sendButton;
    TextView sureButton;
    private CountDownTimer countDownTimer;
    private ImageView closeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Touches outside the dialog do not cancel it, so the close icon, or a successful save, is
        // how it normally closes.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.one_phone_auth_dialog, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneInput=(EditText) view.findViewById(R.id.phone_auth_num_input);
        codeInput= (EditText) view.findViewById(R.id.phone_auth_code_input);
        sendButton= (TextView) view.findViewById(R.id.phone_auth_send);
        sureButton= (TextView) view.findViewById(R.id.phone_auth_sure);
        closeButton= (ImageView) view.findViewById(R.id.phone_auth_close);
        sureButton.setOnClickListener(this);
        // Confirm stays disabled until the code watcher sees at least one character.
        sureButton.setEnabled(false);
        sendButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is checked here: the send button becomes clickable at exactly 11
                // characters. Whether the characters are digits is checked at click time.
                if (charSequence.length()==11){
                    sendButton.setClickable(true);
                    sendButton.setTextColor(Color.parseColor("#4a82fa"));
                }else{
                    sendButton.setClickable(false);
                    sendButton.setTextColor(Color.parseColor("#bcbcbc"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty code enables confirm; the server decides whether the code is
                // valid.
                if (charSequence.length()>0){
                    sureButton.setEnabled(true);
                }else{
                    sureButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.phone_auth_sure:
                try {
                    String code=codeInput.getText().toString();
                    String phone=phoneInput.getText().toString();
                    // throws for non-numeric input, handled by the catch below
                    Long.valueOf(phone);
                    // Long.valueOf has already thrown for empty or non-numeric text, so only
                    // numeric input reaches this check. For example, "12345abcde6" is 11
                    // characters long but lands in the catch block below.
                    if (StringUtils.isEmpty(phone)||phone.length()!=11){
                        UIUtils.showToast("号码填写有误");
                    }else{
                        NetworkDataApi.getInstance().saveMobileNo(phone, code, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String TAG, Object t) {
                                BaseResponse response= (BaseResponse) t;
                                // An errorCode of 0 counts as success; any other code shows the
                                // server's message, and the dialog stays open for another try.
                                if (response.getErrorCode()==0){
                                   dismiss();
                                    // The dialog is dismissed first and the fragment manager is
                                    // checked for null before the success dialog is shown on it.
                                    if (getFragmentManager()!=null){
                                        OneAuthSuccessDialog successDialog=new OneAuthSuccessDialog();
                                        successDialog.show(getFragmentManager(),"success");
                                    }
                                }else{
                                    UIUtils.showToast(response.getErrorMsg());
                                }
                                return super.onSuccess(TAG, t);
                            }
                            @Override
                            public boolean onFailure(String TAG, HttpException e) {
                                UIUtils.showToast("保存失败");
                                return super.onFailure(TAG, e);
                            }
                        });
                    }
                }catch (Exception e){
                    // Both the parse failure and any other exception in this branch show the same
                    // wrong-number toast.
                    UIUtils.showToast("号码填写有误");
                }

                break;
            case R.id.phone_auth_send:
                try {
                    String phone=phoneInput.getText().toString();
                    // throws for non-numeric input, handled by the catch below
                    Long.valueOf(phone);
                    // The phone text passed here has been parsed as a Long but not length-checked
                    // in this branch.
                    NetworkDataApi.getInstance().getSmsCode(phone, new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String TAG, Object t) {
                            // The countdown starts only after the server has accepted the request;
                            // a failure leaves the button usable.
                            startCountTime();
                            return super.onSuccess(TAG, t);
                        }

                        @Override
                        public boolean onFailure(String TAG, HttpException e) {
                            UIUtils.showToast("获得验证码失败");
                            return super.onFailure(TAG, e);
                        }
                    });
                }catch (Exception e){
                    UIUtils.showToast("请输入正确的手机号");
                }

                break;
            case R.id.phone_auth_close:
                dismiss();
                break;
            default:break;
        }
    }

    /**
     * The timer is built once and then reused. It runs 60000 ms in 1000 ms ticks, and each tick
     * shows the whole seconds left: l = 45300 shows "45s…".
     */
    public void startCountTime(){
        if (countDownTimer==null){
            countDownTimer=new CountDownTimer(60000,1000) {
                @Override
                public void onTick(long l) {
                    sendButton.setClickable(false);
                    sendButton.setText(l/1000+"s后重新发送");
                    sendButton.setTextColor(Color.parseColor("#bcbcbc"));
                }

                @Override
                public void onFinish() {
                   // When the countdown ends, the send button is re-enabled only if the phone
                   // field still holds exactly 11 characters. Otherwise it stays unclickable and
                   // grey.
                   String phone=phoneInput.getText().toString();
                    if (StringUtils.isEmpty(phone)||phone.length()!=11){
                        sendButton.setClickable(false);
                        sendButton.setTextColor(Color.parseColor("#bcbcbc"));
                    }else{
                        sendButton.setClickable(true);
                        sendButton.setText("发送验证码");
                        sendButton.setTextColor(Color.parseColor("#4a82fa"));
                    }
                }
            };
        }
        // Calling start on the existing timer restarts it from the full 60 seconds.
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null){
            // Cancelling stops further ticks from touching the destroyed views; clearing the field
            // makes the next startCountTime build a fresh timer.
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }
}
