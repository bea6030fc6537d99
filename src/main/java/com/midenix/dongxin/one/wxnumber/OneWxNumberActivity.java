/*
 * Shows one recommended profile fetched from the server: a photo pager with dot indicators, the
 * nickname, age, location and WeChat id, plus a buy button. onCreate requests the profile. On
 * success it builds one dot per photo, installs the pager, fills the texts and stores the reply in
 * recResponse. The buy button shows only when isPay is not 1. Tapping it opens OneWxBuyDialog, and
 * confirming the dialog starts the payment screen with the product id and price. Every onResume
 * after the profile has loaded asks the server whether the purchase completed, so returning from
 * payment can reveal the id.
 */
package com.midenix.dongxin.one.wxnumber;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.payment.OneSelectMethodOfPaymentActivity;

import java.util.ArrayList;

public class OneWxNumberActivity extends OneBaseActivity implements View.OnClickListener,OneWxBuyDialog.OneWxBuyDialogInterface{

    ViewPager photoPager;
    LinearLayout dotLayout;
    /**
     * One indicator per photo, indexed the same way as the pager pages.
     */
    ImageView[] dots;

    TextView nickView;
    ImageView sexView;
    TextView ageView;
    TextView locationView;
    TextView wechatView;
    /**
     * Stays null until the first successful load, and onClick and onResume read it.
     */
    GetWxRecResponse recResponse;
    TextView buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_wxnumber_activity);

        photoPager = (ViewPager) findViewById(R.id.wx_number_viewpager);
        dotLayout = (LinearLayout) findViewById(R.id.wx_dot_layout);
        nickView = (TextView) findViewById(R.id.wx_nick);
        sexView = (ImageView) findViewById(R.id.wx_sex_img);
        ageView = (TextView) findViewById(R.id.wx_sex);
        locationView = (TextView) findViewById(R.id.location);
        wechatView = (TextView) findViewById(R.id.wx_number);
        buyButton = (TextView) findViewById(R.id.wx_btn);
        // The button stays hidden until a successful load. recResponse is assigned before the
        // button is made visible, so a click always finds it set.
        buyButton.setVisibility(View.GONE);
        buyButton.setOnClickListener(this);


        NetworkDataApi.getInstance().getRecWXId(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String url, Object obj) {
                if (url.equals("/v2/getRecommendWechatId.dx") && obj instanceof  GetWxRecResponse){
                    GetWxRecResponse response = (GetWxRecResponse)obj;
                    if (response.isSuccessful()){
                        //初始化小点
                        try {
                            // Any exception in the dot and pager setup is only printed, so the
                            // profile texts below are still filled.
                            dots = new ImageView[response.photos.size()];
                            for(int i=0;i<response.photos.size();i++){
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(8), UIUtils.dip2px(8));
                                params.leftMargin  = UIUtils.dip2px(5);

                                ImageView imageView = new ImageView(OneWxNumberActivity.this);
                                dots[i]  = imageView;
                                // The first dot starts checked to match the pager's initial page
                                // 0.
                                if (i==0){
                                    dots[i].setImageResource(R.drawable.dot_checked);
                                }else{
                                    dots[i].setImageResource(R.drawable.dot_default);
                                }
                                dotLayout.addView(imageView, params);
                            }
                            photoPager.setAdapter(new PhotoPagerAdapter(response.photos));
                            photoPager.addOnPageChangeListener(new DotPageChangeListener());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            nickView.setText(response.nickName);
                            ageView.setText(response.age + "岁");
                            sexView.setImageResource(R.drawable.one_recom_icon_female_1);
                            locationView.setText(response.provinceName + "     " + response.cityName);

                            recResponse = response;
                            wechatView.setText("微信    " + recResponse.wechatId);

                            // isPay equal to 1 means the profile was already bought, so the button
                            // stays hidden.
                            if (response.isPay == 1){
                                buyButton.setVisibility(View.GONE);
                            }else {
                                buyButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return super.onSuccess(url, obj);
            }

            @Override
            public boolean onFailure(String url, HttpException cause) {
                return super.onFailure(url, cause);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The int money is widened to float for the dialog, which shows it divided by 100. The
            // constant 10 is displayed as the daily slot count.
            case R.id.wx_btn:
                //第一个参数：用户头像，第二个参数：用户昵称，第三个参数：支付金额
                OneWxBuyDialog.show(this, recResponse.userIcon, recResponse.nickName, recResponse.money, 10, this);
                break;
        }
    }

    @Override
    public void onBuyClick() {
        // Price and product id come from the loaded profile. The vip and giveMoney extras are
        // fixed values for the payment screen.
        int price = recResponse.money;
        int pId = recResponse.pId;
        Intent intent = new Intent(this, OneSelectMethodOfPaymentActivity.class);
        intent.putExtra("vip",-1);
        intent.putExtra("price",price);
        intent.putExtra("pId",pId);
        intent.putExtra("giveMoney",0);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Has no effect until the profile has loaded. From then on, every return to this screen,
        // such as coming back from payment, checks the purchase again.
        if (recResponse != null){
            NetworkDataApi.getInstance().getRecWXIdBack(recResponse.userId, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object obj) {
                    // Only the reply type is checked, not the URL, since this callback serves just
                    // this request.
                    if (obj instanceof GetWxBackResponse){
                        GetWxBackResponse resp = (GetWxBackResponse) obj;
                        //ok = 1表示充值完成，显示微信号并弹出弹窗
                        if (resp.ok == 1){
                            wechatView.setText("微信    " + resp.wechatId);
                            OneWxNumberDialog.show(OneWxNumberActivity.this, resp.wechatId, recResponse.nickName);
                            buyButton.setVisibility(View.GONE);
                        }else {
                            //ok 不为1，没有充值，显示 立刻获取
                            buyButton.setVisibility(View.VISIBLE);
                        }
                    }
                    return super.onSuccess(url, obj);
                }
            });
        }
    }

    /**
     * Pager over the photo URLs. Each page is inflated fresh when created and removed from the
     * container when destroyed.
     */
    final class PhotoPagerAdapter extends PagerAdapter{

        ArrayList<String> photoUrls;

        public PhotoPagerAdapter(ArrayList<String> photoUrls){
            this.photoUrls = photoUrls;
        }

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, then added to the container by hand so the pager owns it.
            View  view = UIUtils.inflate(R.layout.one_wx_photo_layout, null);
            ImageLoader.load(photoUrls.get(position), (ImageView)view.findViewById(R.id.wx_item_image), R.drawable.one_portrait_default_big, R.drawable.one_portrait_default_big, ImageLoader.FormDisplay.CENTER_CROP, UIUtils.dip2px(2), true, true, null);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    final class DotPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Checks only the dot at the selected index. For example, selecting page 2 of 4 checks
            // dots[2] and resets the other three. This relies on dots having one entry per photo.
            for (int i=0;i<dots.length;i++){
                if (position == i){
                    dots[i].setImageResource(R.drawable.dot_checked);
                }else {
                    dots[i].setImageResource(R.drawable.dot_default);
                }
            }
        }

    }
}
