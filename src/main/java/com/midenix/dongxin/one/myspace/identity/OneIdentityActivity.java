/*
 * Shows two identity checks, ID card and phone, as rows whose label, colour, arrow and
 * clickability follow the server's status. Each time the screen becomes visible it asks the
 * presenter for the status. The presenter's callback lands in setIdentityStatus, which turns the
 * response into one of four status codes per row and passes it to applyAuthState. Tapping a row
 * that is still clickable opens the ID card or phone verification screen.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;

public class OneIdentityActivity extends MvpBaseActivity<OneIdentityPresenter> implements View.OnClickListener,OneIdentityView{
    private TextView cardStateText,phoneStateText;
    private RelativeLayout cardLayout,phoneLayout;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_identity_activity);
        cardLayout=findViewById(R.id.identity_card);
        cardLayout.setOnClickListener(this);
        phoneLayout=findViewById(R.id.identity_phone);
        phoneLayout.setOnClickListener(this);
        cardStateText=findViewById(R.id.identity_card_state);
        phoneStateText=findViewById(R.id.identity_phone_state);
    }

    @Override
    protected void onStart(){
        super.onStart();
        // This runs in onStart rather than onCreate so the rows refresh when the user comes back
        // from a verification screen. It uses query type 1 and request code 101, the same pair
        // OneIdentityUtils sends.
        mBasePresenter.getIdentStatus(1,101);
    }

    @Override
    protected OneIdentityPresenter createPresenter(){
        return new OneIdentityPresenter();
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.identity_card:
                startActivity(new Intent(this,OneCardActivity.class));
                break;
            case R.id.identity_phone:
                startActivity(new Intent(this,OnePhoneIdentityActivity.class));
                break;
        }
    }

    /**
     * Codes -2 and -1 show a dark prompt with a right arrow and keep the row clickable. Codes 0
     * and 1 use their own colours, remove the arrow and make the row unclickable, so onClick no
     * longer fires for it. Any other value leaves the row as it was.
     */
    private static void applyAuthState(RelativeLayout layout,TextView textView,int authType){
        switch(authType){
            case -2:
                textView.setText("去认证");
                textView.setTextColor(Color.parseColor("#242424"));
                Drawable drawable=UIUtils.getDrawable(R.drawable.one_mine_arrow_rigblack);
                // setCompoundDrawables draws with the drawable's own bounds, unlike the
                // WithIntrinsicBounds variant, so the bounds must be set first or the arrow has no
                // size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                textView.setCompoundDrawables(null,null,drawable,null);
                textView.setCompoundDrawablePadding(UIUtils.dip2px(6));
                layout.setClickable(true);
                break;
            case -1:
                textView.setText("审核未通过");
                textView.setTextColor(Color.parseColor("#242424"));
                Drawable drawable1=UIUtils.getDrawable(R.drawable.one_mine_arrow_rigblack);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                textView.setCompoundDrawables(null,null,drawable1,null);
                textView.setCompoundDrawablePadding(UIUtils.dip2px(6));
                layout.setClickable(true);
                break;
            case 0:
                textView.setText("审核中");
                textView.setTextColor(Color.parseColor("#fcb710"));
                textView.setCompoundDrawables(null,null,null,null);
                layout.setClickable(false);
                break;
            case 1:
                textView.setText("已认证");
                textView.setTextColor(Color.parseColor("#cdcdcd"));
                textView.setCompoundDrawables(null,null,null,null);
                layout.setClickable(false);
                break;
        }
    }

    @Override
    public void setIdentityStatus(OneIdentityResponse response){
        // A null response leaves both rows as the layout or the previous call left them.
        if(response!=null){
            // The phone row has no pending or rejected state: any non-empty number counts as
            // verified (1), otherwise the row offers verification (-2).
            if(!StringUtils.isEmpty(response.mobileNo)){
                applyAuthState(phoneLayout,phoneStateText,1);
            }else{
                applyAuthState(phoneLayout,phoneStateText,-2);
            }

            // A missing identity record is handled like an unverified one (-2).
            if(response.userIdent!=null){
                applyAuthState(cardLayout,cardStateText,response.userIdent.authStatus);
            }else{
                applyAuthState(cardLayout,cardStateText,-2);
            }
        }
    }

    @Override
    public void setGameModify(OneGameStatusResponse status){

    }
}
