/*
 * Screen for a single interaction question taken from the "interaction" intent extra, with a
 * bottom sheet that lists the users who gave a chosen answer. A tap on an answer count in
 * OneSpaceInteractionQaView arrives as onShowPeople, which titles and raises the sheet, shows the
 * progress bar and asks the presenter for the users. The presenter then calls
 * getTheSameAnsUserSuccess or getTheSameAnsUserFail, and both hide the progress bar. The sheet is
 * hidden by setting its peek height to 0, both when it collapses and on back.
 */
package com.midenix.dongxin.one.myspace.myinteraction;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.detail.OneAnswerInteraction;
import com.midenix.dongxin.one.interaction.TheSameAnsUser;
import com.midenix.dongxin.one.interaction.v2.OneInteractionResultAdapter;
import com.midenix.dongxin.util.UmsUitl;

import java.util.ArrayList;

public class OneSpaceInteractionQuestionActivity extends MvpBaseActivity<OneSpaceInteractionPresenter>
    implements OneSpaceInteractionInView, OneSpaceInteractionQaView.OneInteractionQaListener {

    private OneAnswerInteraction interaction;
    private OneSpaceInteractionQaView qaView;
    private TextView titleView;
    BottomSheetBehavior bottomSheet;
    private OneInteractionResultAdapter resultAdapter;
    private ProgressBar progressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_interaction_question_activity);
        // Reads the extra that OneSpaceInteractionView's list rows put in the intent. setData
        // ignores a null value, so a missing extra leaves the view empty.
        interaction = getIntent().getParcelableExtra("interaction");
        qaView = (OneSpaceInteractionQaView) findViewById(R.id.qaview);
        qaView.setListener(this);
        // Passing true highlights the answer the data marks as checked.
        qaView.setData(interaction, true);
        titleView = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // The results grid has four columns.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setAutoMeasureEnabled(true);
        resultAdapter = new OneInteractionResultAdapter();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 7 dp on its left and right and 14 dp below; the dp values are
                // turned into pixels on every call.
                outRect.set(UIUtils.dip2px(7), 0, UIUtils.dip2px(7), UIUtils.dip2px(14));
            }
        });

        recyclerView.setAdapter(resultAdapter);
         // The sheet is taken from the recycler view's grandparent, so the layout must nest the
         // list two levels inside a FrameLayout that carries the bottom sheet behavior, or the
         // cast or lookup fails.
         bottomSheet = BottomSheetBehavior.from((FrameLayout)recyclerView.getParent().getParent());
        if (bottomSheet !=  null){
            bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtil.i(TAG, "newState == "  +  newState);
                // Once collapsed, the peek height is dropped to 0 so a collapsed sheet is fully
                // hidden instead of peeking.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED){
                    OneSpaceInteractionQuestionActivity.this.bottomSheet.setPeekHeight(0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LogUtil.i(TAG, "slideOffset == "+  slideOffset);
            }
        });
        }
    }

    @Override
    public OneSpaceInteractionPresenter createPresenter() {
        return new OneSpaceInteractionPresenter();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onSelect(int interactionId, int answerId, int status) {

    }

    @Override
    public void getTheSameAnsUserSuccess(ArrayList<TheSameAnsUser> theSameAnsUserResponses) {
        progressBar.setVisibility(View.GONE);
        resultAdapter.addData(theSameAnsUserResponses);
    }

    @Override
    public void getTheSameAnsUserFail() {
        UIUtils.showToast("拉取数据失败");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onShowPeople(int interactionId, int answerId, String answerName, int numOfAns) {
        titleView.setText(answerName);
        progressBar.setVisibility(View.VISIBLE);
        bottomSheet.setPeekHeight(UIUtils.dip2px(230));

        if (interactionId != -1 && answerId != -1) {
            // Always asks for page 0; the adapter's addData replaces the earlier results.
            mBasePresenter.getSameAnsPeople(0, interactionId, answerId, numOfAns);
        }
        UmsUitl.onClick("interaction_show_user");
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity when the sheet is settling or already hidden (peek 0);
        // otherwise the first back press only hides the sheet.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_SETTLING || bottomSheet.getPeekHeight() == 0) {
        finish();
        } else {
            bottomSheet.setPeekHeight(0);
        }

    }
}
