/*
 * Screen for two options, greeting and letter, each driven by a Switch that is mirrored into an
 * ExpansionHeader and into the shared OneAuthInstance singleton. onCreate asks the presenter for
 * the status and the QA list, and both replies are stored in the singleton. refreshViews runs only
 * once both info and authQa are present, whichever reply arrives last. When leaving, finish offers
 * a save dialog if getAuthAnswer or getAuthInfo returns true, and onDestroy calls destroyInstance
 * on the singleton.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.myspace.OneSpaceTwoBtnDialog;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class OneAuthActivity extends MvpBaseActivity<OneAuthPresenter> implements OneAuthView {


    private Switch greetSwitch;
    private Switch letterSwitch;
    private OneAuthGreetView greetView;
    private OneAuthQaView qaView;

    /**
     * Becomes true once the save dialog has been shown. Later finish calls then skip the dialog
     * and close the screen.
     */
    private boolean dialogShown;

    ExpansionHeader greetHeader;
    ExpansionHeader letterHeader;
    ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_auth_activity);

        greetHeader = findViewById(R.id.auth_greet_header_layout);
        letterHeader = findViewById(R.id.auth__header_letter_layout);

        greetSwitch = findViewById(R.id.auth_greet);
        letterSwitch = findViewById(R.id.auth_letter);

        greetView = findViewById(R.id.auth_greet_view);
        qaView = findViewById(R.id.auth_qa_view);

        scrollView = findViewById(R.id.auth_scroll);

        greetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                greetHeader.setSwitch(b);
                // Stored as 1 when on and -1 when off, while refreshViews treats any info.type
                // above zero as on.
                OneAuthInstance.getInstance().type = b ? 1 :-1;
                greetView.setCheck(b);
            }
        });
        letterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                letterHeader.setSwitch(b);
                OneAuthInstance.getInstance().isOpen = b ? 1 :-1;
                // Scrolls the ScrollView to the bottom 300 ms after each change of the letter
                // switch, whether it turned on or off.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                },300);
            }
        });

        // The two replies come back separately through setAuthStatus and setAuthQaList, and either
        // may arrive first.
        mBasePresenter.getAuthStatus();
        mBasePresenter.getAuthQAList();
    }

    @Override
    protected OneAuthPresenter createPresenter() {
        return new OneAuthPresenter();
    }

    @Override
    public void setAuthStatus(OneAuthInfo authInfo, OneAuthAnsStatus authAnsStatus) {
        // A null in either argument leaves the singleton unchanged and refreshes nothing.
        if (authInfo != null && authAnsStatus != null) {
            OneAuthInstance.getInstance().info = authInfo;
            OneAuthInstance.getInstance().ansStatus = authAnsStatus;

            OneAuthInstance.getInstance().type = authInfo.type;
            OneAuthInstance.getInstance().typeSub = authInfo.typeSub;
            // Entries are appended to the singleton's interests list, which is not cleared first.
            if (authInfo.interests != null) {
                for (int i = 0; i < authInfo.interests.size(); i++) {
                    OneAuthInstance.getInstance().interests.add(authInfo.interests.get(i));
                }
            }

            OneAuthInstance.getInstance().isOpen = authAnsStatus.isOpen;
            OneAuthInstance.getInstance().qIdOne = authAnsStatus.qIdOne;
            OneAuthInstance.getInstance().qIdTwo = authAnsStatus.qIdTwo;

            // Refreshes only if the QA list has already arrived; otherwise setAuthQaList does the
            // refresh later.
            if (OneAuthInstance.getInstance().authQa != null) {
                refreshViews();
            }
        }
    }

    @Override
    public void setAuthQaList(OneAuthQaResponse qaResponse) {
        // Stored even when null, in which case a later setAuthStatus skips its refresh.
        OneAuthInstance.getInstance().authQa = qaResponse;
        if (OneAuthInstance.getInstance().info != null && qaResponse != null) {
            refreshViews();
        }
    }

    @Override
    public void saveSuccess() {
        UIUtils.showToast("保存成功");
        finish();
    }

    @Override
    public void saveFailure() {
        UIUtils.showToast("保存失败");
    }

    /**
     * Requires non-null info and ansStatus in the singleton; setAuthQaList checks info, and
     * setAuthStatus sets both together. When setChecked actually changes a switch's state, it
     * fires the listeners above, which rewrite type or isOpen as 1 or -1 and, for the letter
     * switch, schedule the scroll.
     */
    private void refreshViews() {
        if (OneAuthInstance.getInstance().info.type > 0) {
            greetSwitch.setChecked(true);
            greetHeader.setSwitch(true);
        } else {
            greetSwitch.setChecked(false);
            greetHeader.setSwitch(false);
        }
        if (OneAuthInstance.getInstance().ansStatus.isOpen > 0) {
            letterSwitch.setChecked(true);
            letterHeader.setSwitch(true);
        } else {
            letterSwitch.setChecked(false);
            letterHeader.setSwitch(false);
        }

        greetView.initData();
        qaView.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneAuthInstance.destroyInstance();
        qaView.destroy();
    }

    @Override
    public void finish() {
        try {
            // The prompt appears at most once per screen. Any exception thrown while checking
            // falls through to super.finish, so the screen still closes.
            if (!dialogShown && (OneAuthInstance.getInstance().getAuthAnswer() || OneAuthInstance.getInstance().getAuthInfo())) {
                OneSpaceTwoBtnDialog dialog = new OneSpaceTwoBtnDialog();
                Bundle args = new Bundle();
                args.putString("content", "是否保存当前修改");
                dialog.setArguments(args);
                dialog.setListener(new OneSpaceTwoBtnDialog.OneSpaceTwoBtnListener() {
                    @Override
                    public void onDialogPositiveClick(DialogFragment dialog) {
                        if (OneAuthInstance.getInstance().getAuthInfo()) {
                            mBasePresenter.saveAuthInfo();
                        }
                        if (OneAuthInstance.getInstance().getAuthAnswer()) {
                            mBasePresenter.saveAuthAnswer();
                        }
                    }

                    @Override
                    public void onDialogNegativeClick(DialogFragment dialog) {
                        dialog.dismiss();
                        // This nested finish skips the dialog because dialogShown was set when the
                        // dialog was shown.
                        OneAuthActivity.this.finish();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                dialogShown = true;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }
}
