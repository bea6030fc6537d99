/*
 * Shows one interaction question with its image and answer view, records the answer the user
 * picks, and lists in a bottom sheet the other users who picked the same answer. The presenter
 * first checks the local store and calls queryBack, which hands the interaction and whether an
 * answer exists to the answer view. A selection reaches onSelect, which saves it and then goes
 * through onShowPeople. That opens the sheet and asks the presenter for matching users, whose
 * result arrives in getTheSameAnsUserSuccess or getTheSameAnsUserFail. The sheet is shown by
 * raising its peek height and hidden by setting it back to 0.
 */
package com.midenix.dongxin.one.interaction.v2;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.interaction.OneInteraction;
import com.midenix.dongxin.one.interaction.OneInteractionQaView;
import com.midenix.dongxin.one.interaction.OneInteractionQuestionPresenter;
import com.midenix.dongxin.one.interaction.OneInteractionQuestionView;
import com.midenix.dongxin.one.interaction.TheSameAnsUser;
import com.midenix.dongxin.util.UmsUitl;

import java.util.ArrayList;

/**
 * 質問のアクティビティ
 */
public class OneInteractionQuestionV2Activity extends MvpBaseActivity<OneInteractionQuestionPresenter> implements OneInteractionQaView.OneInteractionQaListener, OneInteractionQuestionView {
    private OneInteractionQaView qaView;
    private OneInteraction interaction;
    BottomSheetBehavior bottomSheetBehavior;
    private TextView titleView;
    private ProgressBar progressBar;
    private OneInteractionResultAdapter resultAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_interaction_question_v2_activity);
        // Expects the launching intent to carry a parcelable under "interaction"; without it
        // interaction is null and the image load below throws.
        interaction = (OneInteraction) getIntent().getParcelableExtra("interaction");
        ImageView image = (ImageView) findViewById(R.id.image);
        ImageLoader.load(image, interaction.imgUrl, R.drawable.one_space_photo_default_bg, R.drawable.one_space_photo_default_bg);
        qaView = (OneInteractionQaView) findViewById(R.id.qaview);
        qaView.setListener(this);
        // The answer view gets its data only when the presenter later calls queryBack, not at this
        // point.
        mBasePresenter.queryTheInteractionFromDb(interaction);

        titleView = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        // interactionRecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);
        resultAdapter = new OneInteractionResultAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 7dp on each side gives 14dp between neighbouring cells of the four-column grid,
                // plus 14dp under each row.
                outRect.set(UIUtils.dip2px(7), 0, UIUtils.dip2px(7), UIUtils.dip2px(14));
            }
        });
        recyclerView.setAdapter(resultAdapter);
        // The sheet is the recycler view's grandparent, so the layout has to keep that nesting for
        // this lookup to find it.
        bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) recyclerView.getParent().getParent());

        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    LogUtil.i(TAG, "newState == " + newState);
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // A sheet dragged down to collapsed gets peek 0, so it disappears instead
                        // of resting at 230dp.
                        bottomSheetBehavior.setPeekHeight(0);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    LogUtil.i(TAG, "slideOffset == " + slideOffset);

                }
            });
        }
    }

    @Override
    protected OneInteractionQuestionPresenter createPresenter() {
        return new OneInteractionQuestionPresenter();
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * @see OneInteractionQaView.OneInteractionQaListener
     */
    @Override
    public void onSelect(int interactionId, int ansId, String v, int position) {
        UmsUitl.onClick("interaction_ans");
        // The answer is saved before the list is requested, and the same position is passed to
        // both presenter calls.
        mBasePresenter.saveSelectAns(interactionId, ansId, position);
        onShowPeople(interactionId, ansId, v, position);
    }

    @Override
    public void onShowPeople(int interactionId, int ansId, String ansText, int position) {
        titleView.setText(ansText);
        progressBar.setVisibility(View.VISIBLE);
        // A 230dp peek makes the collapsed sheet visible; the progress bar stays until one of the
        // result callbacks hides it.
        bottomSheetBehavior.setPeekHeight(UIUtils.dip2px(230));
        // With either id at -1 no request is sent, so the sheet opens with its title and progress
        // bar but no new list.
        if (interactionId != -1 && ansId != -1) {
            mBasePresenter.getSameAnsPeople(0, interactionId, ansId, position);
        }
        UmsUitl.onClick("interaction_show_user");
    }

    /**
     * OneInteractionQuestionView
     */
    @Override
    public void queryBack(boolean isSelect) {
        // isSelect tells the answer view whether a stored answer was found for this interaction.
        qaView.setData(interaction, isSelect);
    }

    @Override
    public void getTheSameAnsUserSuccess(ArrayList<TheSameAnsUser> sameAnsUsers) {
        progressBar.setVisibility(View.GONE);
        // addData replaces the adapter's list, so the sheet shows only the users for the latest
        // answer.
        resultAdapter.addData(sameAnsUsers);
    }

    @Override
    public void getTheSameAnsUserFail() {
        UIUtils.showToast("拉取数据失败");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible sheet. It finishes the activity only when the sheet is
        // already hidden (peek 0) or still settling.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_SETTLING && bottomSheetBehavior.getPeekHeight() != 0) {
            bottomSheetBehavior.setPeekHeight(0);
        } else {
            finish();
        }
    }
}
