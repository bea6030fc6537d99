/*
 * Loads the adventure list through the presenter on create, and the presenter answers with
 * setRiskList, which rebuilds one check box per adventure. Each box writes its state straight back
 * into its OneAdvView, so advViews is the single copy of the user's edits. Save copies every
 * entry, checked or not, into OneRiskOption objects for setModifySet, and saveRiskOpation closes
 * the page once that succeeds.
 */
package com.midenix.dongxin.one.game;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大冒险设置: lists every adventure of the turntable game with a check box; the checked ones
 * (choose 1) are the bets others play for, and save sends the whole list back.
 */
public class OneRiskSettingActivity extends MvpBaseActivity<OneRiskSettingPresenter> implements OneRiskView, View.OnClickListener {
    private LinearLayout riskList;
    /**
     * Starts empty, so a save before the list arrives sends an empty list.
     */
    private List<OneAdvView> advViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_risk_setting_activity);
        riskList = (LinearLayout) findViewById(R.id.risk_list);
        findViewById(R.id.risk_rule).setOnClickListener(this);
        findViewById(R.id.risk_save).setOnClickListener(this);
        mBasePresenter.getAdventureSetList();
    }

    @Override
    protected OneRiskSettingPresenter createPresenter() {
        return new OneRiskSettingPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.risk_rule:
                new OneRiskRuliDialog().show(getFragmentManager(), "");
                break;
            case R.id.risk_save:
                // choose carries the check state, 1 checked and 0 unchecked, as the check boxes
                // set it.
                List<OneRiskOption> options = new ArrayList<>();
                for (OneAdvView adv : advViews) {
                    OneRiskOption option = new OneRiskOption();
                    option.adventureSetId = adv.guid;
                    option.content = adv.content;
                    option.sex = adv.sex;
                    option.choose = adv.choose;
                    options.add(option);
                }
                mBasePresenter.setModifySet(options);
                break;
            default:
                break;
        }
    }

    @Override
    public void setRiskList(OneRiskResponse riskResponse) {
        // Cleared first, so a repeated reply replaces the boxes instead of adding a second set.
        riskList.removeAllViews();
        // A reply without advView is treated as an empty list, leaving no boxes and nothing to
        // save.
        advViews = riskResponse.advView != null ? riskResponse.advView : new ArrayList<OneAdvView>();
        for (final OneAdvView adv : advViews) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(adv.content);
            // Set before the listener is attached, so the initial state does not write back into
            // adv.
            checkBox.setChecked(adv.choose == 1);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    adv.choose = isChecked ? 1 : 0;
                }
            });
            riskList.addView(checkBox);
        }
    }

    @Override
    public void saveRiskOpation() {
        UIUtils.showToast("保存成功");
        finish();
    }
}
