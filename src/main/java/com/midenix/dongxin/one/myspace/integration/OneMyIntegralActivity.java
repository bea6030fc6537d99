/*
 * Hosts the points page: a balance header, a withdraw button, and a two-tab pager of points
 * history and withdrawal records. onCreate builds the two tab fragments in a fixed order. Each
 * onStart asks the presenter for the balance, the history and the records. The presenter's
 * callbacks send each result to the header or to the fragment at index 0 or 1. The withdraw button
 * checks the cached balance against a minimum and a status, runs an identity check, then confirms
 * in a dialog or opens a separate screen, depending on the response's display value.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.myspace.identity.OneIdentityUtils;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

public class OneMyIntegralActivity extends MvpBaseActivity<OneMyIntegralPresenter> implements View.OnClickListener, OneMyIntegralView {
    private TextView instructionText;
    private TextView integralText;
    private Button drawButton;
    private TabIndictor tabIndicator;
    private ViewPager viewPager;
    private TextView moneyText;
    private List<Fragment> fragments;
    /**
     * Last balance response; it is null until the first setMyIntegralAmount call, and until then
     * the withdraw button does nothing.
     */
    OneIntegralResponse amountInfo;
    /**
     * Withdrawal minimum and step, set on each click to 20 or 200.
     */
    int drawUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_activity_my_integrate);
        instructionText = (TextView) findViewById(R.id.integrate_instruction);
        instructionText.setOnClickListener(this);
        integralText = (TextView) findViewById(R.id.my_integrate);
        drawButton = (Button) findViewById(R.id.integrate_draw);
        drawButton.setOnClickListener(this);
        tabIndicator = (TabIndictor) findViewById(R.id.integrate_tab);
        viewPager = (ViewPager) findViewById(R.id.integrate_view_pager);
        moneyText = (TextView) findViewById(R.id.my_integrate_money);
        fragments = new ArrayList<>();

        // Order matters: the view callbacks fetch the history fragment at index 0 and the records
        // fragment at index 1.
        OneIntegralHistoryFragment integrateSourceFragment = new OneIntegralHistoryFragment();
        OneIntegralRecordFragment integrateDrawFragment = new OneIntegralRecordFragment();
        fragments.add(integrateSourceFragment);
        fragments.add(integrateDrawFragment);
        OneMyIntegrateAdapter adapter = new OneMyIntegrateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabIndicator.setupWithViewPager(viewPager, fragments, null);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads all three requests each time the activity becomes visible again, including on
        // return from another activity.
        initData();
    }

    @Override
    public void initData() {
        mBasePresenter.getIntegralAmount();
        mBasePresenter.getMyIntegralHistory();
        mBasePresenter.getPointsOrderList();
    }

    @Override
    protected OneMyIntegralPresenter createPresenter() {
        return new OneMyIntegralPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.integrate_instruction:
                startActivity(new Intent(OneMyIntegralActivity.this, OneDrawInstructionActivity.class));
                break;
            case R.id.integrate_draw:
                if(amountInfo != null){
                    // One value serves as both the minimum and the rounding step: 20 when
                    // ToolsUtil.isMan() is true, otherwise 200.
                    if(ToolsUtil.isMan()){
                        drawUnit = 20;
                    }else{
                        drawUnit = 200;
                    }
                    // Each break below leaves the switch, so a failed check shows its prompt and
                    // stops before the identity check.
                    if(amountInfo.money < drawUnit) {
                        OneDrawPromptDialog drawPromptDialog = new OneDrawPromptDialog();
                        Bundle args = new Bundle();
                        args.putString("content", "最低提现金额是" + drawUnit + "元，继续努力哦！");
                        drawPromptDialog.setArguments(args);
                        drawPromptDialog.show(getFragmentManager(), "draw");
                        break;
                    }
                    // Status 1 blocks the withdrawal, per the field note in OneIntegralResponse.
                    if(amountInfo.getStatus() == 1) {
                        OneDrawPromptDialog drawPromptDialog = new OneDrawPromptDialog();
                        Bundle args = new Bundle();
                        args.putString("content", "每天只可以提现一次\n明天再申请哦~");
                        drawPromptDialog.setArguments(args);
                        drawPromptDialog.show(getFragmentManager(), "draw");
                        break;
                    }

                    OneIdentityUtils.judgeIdentityStatus(this, new OneIdentityUtils.OnIdentityListener() {
                        @Override
                        public void onPass() {
                            // Rounds the balance down to a whole multiple of drawUnit. For money
                            // 57.5 and drawUnit 20, 57.5/20 = 2.875 truncates to 2, so drawMoney
                            // is 40 and the remainder passed on is 17.5.
                            final double drawMoney = (int) (amountInfo.money / drawUnit) * drawUnit;
                            // "none" confirms in a dialog and then withdraws with an empty weChat
                            // value. "show" opens OneDrawMoneyActivity with the amounts and
                            // weChat. Any other value does nothing.
                            if(amountInfo.display.equals("none")) {
                                OneDrawMoneyDialog drawMoneyDialog = new OneDrawMoneyDialog();
                                Bundle args = new Bundle();
                                args.putDouble("drawMoney", drawMoney);
                                args.putDouble("drawRemain", amountInfo.money - drawMoney);
                                drawMoneyDialog.setArguments(args);
                                drawMoneyDialog.show(getFragmentManager(), "");
                                drawMoneyDialog.setListener(new OneDrawMoneyDialog.OnItemSureListener() {
                                    @Override
                                    public void onItemSure() {
                                        // The cast loses nothing, because drawMoney is already a
                                        // whole multiple of drawUnit.
                                        mBasePresenter.integralWithdraw((int)drawMoney, "");
                                    }
                                });
                            }else if(amountInfo.display.equals("show")){
                                Intent intent = new Intent(OneMyIntegralActivity.this, OneDrawMoneyActivity.class);
                                intent.putExtra("drawMoney", drawMoney);
                                intent.putExtra("remainMoney", amountInfo.money - drawMoney);
                                if(amountInfo != null){
                                    intent.putExtra("weChat",amountInfo.weChat);
                                }
                                startActivity(intent);
                            }
                        }
                    });

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void setMyIntegralAmount(OneIntegralResponse response) {
        // Also caches the response, so later button clicks use the latest balance.
        integralText.setText(response.integralAmount + "积分");
        moneyText.setText("¥ " + response.money);
        amountInfo = response;
    }

    @Override
    public void setMyIntegralHistroy(OneMyInteralHistroyResponse response) {
        // The cast depends on the fragment order set in onCreate. The fragment must already have
        // its view, since it uses views set in onViewCreated.
        OneIntegralHistoryFragment integralHistoryFragment = (OneIntegralHistoryFragment) fragments.get(0);
        integralHistoryFragment.setMyIntegralHistroy(response.viewList);
    }

    @Override
    public void setMyIntegralList(OneIntegralListResponse response) {
        OneIntegralRecordFragment integralRecordFragment = (OneIntegralRecordFragment) fragments.get(1);
        integralRecordFragment.setMonies(response.viewList);
    }

    @Override
    public void setMyIntegralAmountFailure() {
        UIUtils.showToast("获取积分失败！");
    }

}
