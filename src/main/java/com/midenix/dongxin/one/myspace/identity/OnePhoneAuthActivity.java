/*
 * Second step of phone verification. It reads the number from the "phone" extra and starts a
 * 60-second resend countdown at once, since OnePhoneIdentityActivity has already requested a code
 * before opening it. The resend link requests a new code and restarts the countdown when that
 * succeeds. The bind button sends the number and the typed code to saveMobileNo, shows
 * OneAuthSuccessDialog on success and finishes when that dialog closes. One CountDownTimer is
 * reused for every restart and cancelled in onDestroy.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.payment.OneAuthSuccessDialog;

public class OnePhoneAuthActivity extends OneBaseActivity{

    /**
     * This field holds the SMS code the user types, not the phone number.
     */
    private EditText phoneInput;
    private TextView showCodeText,sendCodeText;
    private Button bindButton;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_phone_auth_activity);
        // Declared final so both anonymous listeners below can capture it.
        final String phone=getIntent().getStringExtra("phone");
        phoneInput=findViewById(R.id.phone_auth_input);
        showCodeText=findViewById(R.id.phone_auth_show);
        sendCodeText=findViewById(R.id.phone_auth_send);
        bindButton=findViewById(R.id.phone_auth_bind);
        showCodeText.setText("验证码已经发送到: "+phone);

        sendCodeText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                NetworkDataApi.getInstance().getSmsCode(phone,new DefaultCallBack(){
                    @Override
                    public boolean onSuccess(String url,Object obj){
                        BaseResponse response=(BaseResponse)obj;
                        // An error code of 0 means success. Any other code shows the server's
                        // message and leaves the countdown alone, so the link stays clickable.
                        if(response.getErrorCode()==0){
                            startCountTime();
                        }else{
                            UIUtils.showToast(response.getErrorMsg());
                        }
                        return super.onSuccess(url,obj);
                    }

                    @Override
                    public boolean onFailure(String url,HttpException exception){
                        UIUtils.showToast("获得验证码失败");
                        return super.onFailure(url,exception);
                    }
                });
            }
        });

        bindButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                String code=phoneInput.getText().toString();
                // Only emptiness is checked here; the server judges the code itself.
                if(code.length()==0){
                    UIUtils.showToast("验证码输入为空");
                }else{
                    NetworkDataApi.getInstance().saveMobileNo(phone,code,new DefaultCallBack(){
                        @Override
                        public boolean onSuccess(String url,Object obj){
                            BaseResponse response=(BaseResponse)obj;
                            if(response.getErrorCode()==0){
                                OneAuthSuccessDialog dialog=new OneAuthSuccessDialog();
                                // Finishing only in onClose keeps this screen open while the
                                // success dialog is showing.
                                dialog.show(getFragmentManager(),"success");
                                dialog.setListener(new OneAuthSuccessDialog.OnCloseListener(){
                                    @Override
                                    public void onClose(){
                                        finish();
                                    }
                                });
                            }else{
                               UIUtils.showToast(response.getErrorMsg());
                            }
                            return super.onSuccess(url,obj);
                        }

                        @Override
                        public boolean onFailure(String url,HttpException exception){
                            UIUtils.showToast("保存失败");
                            return super.onFailure(url,exception);
                        }
                    });
                }
            }
        });

        startCountTime();
    }

    /**
     * The View parameter matches the signature a handler named in a layout onClick attribute
     * needs.
     */
    public void onBack(View v) {
        finish();
    }

    /**
     * The timer is built once and then reused. cancel clears any run in progress so start begins a
     * fresh 60-second countdown. Ticks come about once a second with the remaining time; for
     * example, 42700 ms becomes 42 through integer division and shows as "42s".
     */
    public void startCountTime(){
        if(countDownTimer==null){
            countDownTimer=new CountDownTimer(60*1000,1*1000){

                @Override
                public void onTick(long currentMillis){
                    // Disabling the link on every tick keeps it unclickable for the whole
                    // countdown.
                    sendCodeText.setClickable(false);
                    sendCodeText.setTextColor(Color.parseColor("#bcbcbc"));
                    sendCodeText.setText(currentMillis / 1000 + "s后重新发送");
                    sendCodeText.setTextColor(Color.parseColor("#bcbcbc"));
                }

                @Override
                public void onFinish(){
                    // The link becomes clickable again only when the countdown completes.
                    sendCodeText.setClickable(true);
                    sendCodeText.setText("重新发送");
                    sendCodeText.setTextColor(Color.parseColor("#4a82fa"));
                }
            };
        }
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Cancelling stops ticks from touching views after the activity is gone. Setting the field
        // to null lets startCountTime build a new timer if it is called again.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }
}
