/*
 * Shows a two-button payment chooser, filling in its amount text from the fragment arguments and
 * sliding the payment panel in with an animation. Either button posts an OnePayBean to the default
 * EventBus carrying a button code, the price and the product id, then slides the panel out and
 * dismisses. The price and productId fields are written in onViewCreated and read later in
 * onClick. The chosen flag lets only the first button tap through.
 */
package com.midenix.dongxin.one.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.ChatUtils;

import org.greenrobot.eventbus.EventBus;

public class OnePaymentStyleDialog extends DialogFragment implements View.OnClickListener {
    private Button alipayButton;
    private Button wechatButton;
    private TextView moneyText;
    private TextView vipPrompt;
    private RelativeLayout paymentLayout;
    private View paymentLayoutTop;
    private int price;
    private int productId;
    private boolean chosen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the no-title style takes
        // effect.
        setStyle(STYLE_NO_TITLE,android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.one_payment_style_dialog,container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vipPrompt= (TextView) view.findViewById(R.id.vip_prompt);
        moneyText= (TextView) view.findViewById(R.id.payment_money);
        alipayButton=(Button)view.findViewById(R.id.payment_style_zfb);
        alipayButton.setOnClickListener(this);
        wechatButton= (Button) view.findViewById(R.id.payment_style_wechat);
        wechatButton.setOnClickListener(this);
        // Reset on every view creation so that a freshly created view accepts one tap again.
        chosen=false;
        paymentLayout= (RelativeLayout) view.findViewById(R.id.payment_layout);
        paymentLayoutTop=view.findViewById(R.id.payment_layout_top);
        // A colour int of 0 is fully transparent, so only the inflated layout is visible and not
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        paymentLayoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the top area close the dialog through the same slide-out animation,
                // without posting any payment event.
                finish();
            }
        });
        Bundle bundle=getArguments();
        if (bundle!=null){
            // The empty default keeps equals from being called on null when the key is missing.
            String from=bundle.getString("key_from","");
            String vip=bundle.getString("vip");
            price=bundle.getInt("price");
            if (from.equals("coin")){
                vipPrompt.setVisibility(View.GONE);
                // The price is in hundredths: 2000 gives 2000%100 == 0, so the text is "20"; 1990
                // gives the float 19.9, so the text is "19.9".
                String temp=price%100==0? String.valueOf( price/100): String.valueOf( price/100.0f);
                moneyText.setText(vip+",金额"+temp+"元");
            }else{
                vipPrompt.setVisibility(View.VISIBLE);
                moneyText.setText(vip);
            }
            productId=bundle.getInt("pId");
            // The slide-in runs only when arguments were supplied.
            Animation animation= AnimationUtils.loadAnimation(getActivity(),R.anim.one_payment_style);
            paymentLayout.startAnimation(animation);

        }
    }

    @Override
    public void onClick(View view) {
        // A second tap on either button is ignored for the rest of this view's life, even while
        // the slide-out is still running.
        if (chosen) return;
        chosen=true;
        switch (view.getId()){
            case R.id.payment_style_zfb:
                ChatUtils.uploadRedPacketListInbackground();
                // The Alipay button sends code 1 and the WeChat button sends code 2, each with the
                // price and productId read from the arguments.
                EventBus.getDefault().post(new OnePayBean(1,price,productId));
                finish();
                break;
            case R.id.payment_style_wechat:
                ChatUtils.uploadRedPacketListInbackground();
                EventBus.getDefault().post(new OnePayBean(2,price,productId));
                finish();
                break;
            default:break;
        }
    }

    /**
     * Animates from 0 to 1 and shifts the panel down by that fraction of its own height, then
     * dismisses only when the animation ends, so the panel is fully off its place before the
     * dialog goes.
     */
    public void finish(){
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // For example, with a panel 600 px high, a value of 0.5 moves it down 300 px.
                paymentLayout.setTranslationY(value * paymentLayout.getHeight());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        animator.start();
    }
}
