/*
 * First step of phone verification. The user types a number, and the next button turns active once
 * at least 11 characters are entered. A tap requests an SMS code for that number. When the server
 * accepts, the number must parse as a long; it is then passed as the "phone" extra to
 * OnePhoneAuthActivity, and this screen finishes so Back skips it.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;

public class OnePhoneIdentityActivity extends OneBaseActivity{

    private Button nextButton;
    /**
     * Assigned after the click listener is set up. The listener reads it only when tapped, which
     * happens after onCreate has run.
     */
    EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_phone_identity_activity);

        nextButton=findViewById(R.id.phone_next);
        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                final String phone = phoneInput.getText().toString();
                NetworkDataApi.getInstance().getSmsCode(phone,new DefaultCallBack(){
                    @Override
                    public boolean onSuccess(String url,Object obj){
                        BaseResponse response=(BaseResponse)obj;
                        if(response.getErrorCode()==0){
                            try{
                                Intent intent=new Intent(OnePhoneIdentityActivity.this,OnePhoneAuthActivity.class);
                                // The number sent to the server was read at tap time; it is read
                                // again here, so any edit made while the request was pending is
                                // what gets passed on.
                                String phoneNum=phoneInput.getText().toString();
                                // The result is discarded; parsing only checks the format. Input
                                // with non-digit characters, such as 123-456-7890, or a value too
                                // large for a long throws, and the catch shows an input error
                                // instead of opening the next screen. By then the code has already
                                // been requested.
                                Long.valueOf(phoneNum);
                                intent.putExtra("phone",phoneNum);
                                startActivity(intent);
                                finish();
                            }catch(Exception e){
                                UIUtils.showToast("手机号输入有误");
                            }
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

        phoneInput=findViewById(R.id.phone_input);
        phoneInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){
            }

            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){
                String phone=phoneInput.getText().toString();
                // Only length is checked, not digits: 10 characters keep the button inactive and
                // 11 or more activate it. Until the first edit the button keeps whatever state the
                // layout gives it.
                if(StringUtils.isEmpty(phone)||phone.length()<11){
                    nextButton.setTextColor(Color.parseColor("#cdcdcd"));
                    nextButton.setBackgroundResource(R.drawable.one_btn_01_unclick);
                    nextButton.setClickable(false);
                }else{
                    nextButton.setTextColor(Color.parseColor("#ffffff"));
                    nextButton.setBackgroundResource(R.drawable.one_btn_01_nor);
                    nextButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s){

            }
        });
    }
}
