/*
 * Lets the user tick one or more interests in a two-column checkbox grid and then moves on.
 * onCreate builds the adapter, whose constructor creates the empty interests list, and then asks
 * the presenter to load interests. showInterests fills that list and ticks the first entry. Each
 * checkbox tap flips the model flag, redraws that row and re-checks the Next button. On Next, the
 * user goes either to OneInterestedPeopleActivity or to a prompt dialog that leads to the greet
 * screen, and the selection is saved on both paths; a load failure goes straight to the greet
 * screen.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.myspace.auth.OneAuthPromptDialog;
import com.midenix.dongxin.one.myspace.auth.OneGreetActivity;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;

import java.util.ArrayList;

public class OneWayOfMakeFriendsActivity extends MvpBaseActivity<OneWayMakeFriendsPresenter>
        implements View.OnClickListener, OneWayOfMakeFriendsView {

    /**
     * OneInterestedPeopleActivity reads the extra back under the same literal.
     */
    public static final String KEY_PEOPLE = "people";

    /**
     * Shared by the activity and both inner classes. The InterestAdapter constructor creates it,
     * so it is non-null once onCreate has built the adapter.
     */
    private ArrayList<OneInterests> interests;
    private InterestAdapter interestAdapter;

    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_way_of_make_friends_activity);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        // Stays disabled until updateNextButton finds a checked interest.
        nextButton.setEnabled(false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        interestAdapter = new InterestAdapter();
        recyclerView.setAdapter(interestAdapter);

        // Must come after the adapter is created, because the result is appended to the list that
        // the adapter's constructor makes.
        mBasePresenter.getAllInterests();
    }

    @Override
    public OneWayMakeFriendsPresenter createPresenter() {
        return new OneWayMakeFriendsPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                onNextClicked();
                break;
        }
    }

    private void onNextClicked() {
        UmsUitl.onClick("interest_next");
        // When isMan is true, the screen finishes at once. Otherwise it stays open behind the
        // prompt dialog until the dialog's close listener opens the greet screen.
        if (ToolsUtil.isMan()) {
            Intent intent = new Intent(this, OneInterestedPeopleActivity.class);
            if (CollectionUtils.hasData(interests)) {
                // The people passed on are those of the first interest in the list, whichever
                // interests are checked. With no interests loaded the extra is left out, and the
                // next screen shows an empty grid.
                intent.putParcelableArrayListExtra(KEY_PEOPLE, interests.get(0).recommendUserList);
            }
            startActivity(intent);
            finish();
        } else {
            final OneAuthPromptDialog promptDialog = new OneAuthPromptDialog();
            promptDialog.show(getFragmentManager(), "prompt");
            promptDialog.setCloseListener(new OneAuthPromptDialog.OnCloseListener() {
                @Override
                public final void onClose() {
                    goToGreet();
                }
            });
        }
        // Runs on both branches, after navigation has been started.
        mBasePresenter.saveSelectInterest(fillSelectData());
    }

    private void updateNextButton() {
        boolean enable = false;
        // Enabled as soon as one interest is checked; an empty list leaves the button disabled.
        for (OneInterests interest : interests) {
            if (interest.isChecked) {
                enable = true;
                break;
            }
        }
        nextButton.setEnabled(enable);
    }

    /**
     * Returns an array as long as the whole list, with each checked interest's id at its own index
     * and 0 at unchecked ones. For example, ids 3, 5 and 8 with only the second checked give {0,
     * 5, 0}.
     */
    public int[] fillSelectData() {
        int[] items = new int[interests.size()];
        for (int i = 0; i < interests.size(); i++) {
            if (interests.get(i).isChecked) {
                items[i] = interests.get(i).id;
            }
        }
        return items;
    }

    final class InterestAdapter extends RecyclerView.Adapter {

        public InterestAdapter() {
            super();
            // Assigns the activity's field, not a field of the adapter.
            interests = new ArrayList<OneInterests>();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            InterestViewHolder viewHolder = (InterestViewHolder) holder;
            OneInterests interest = interests.get(position);
            viewHolder.checkBox.setChecked(interest.isChecked);
            viewHolder.checkBox.setText(interest.name);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InterestViewHolder(UIUtils.inflate(R.layout.one_select_interests_item));
        }

        @Override
        public final int getItemCount() {
            return interests == null ? 0 : interests.size();
        }
    }

    final class InterestViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public InterestViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.radio_btn);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Flips the flag of the interest at this holder's current position, then
                    // redraws just that row so the checkbox matches the model.
                    boolean isChecked = interests.get(getAdapterPosition()).isChecked;
                    interests.get(getAdapterPosition()).isChecked = !isChecked;
                    interestAdapter.notifyItemChanged(getAdapterPosition());
                    updateNextButton();
                }
            });
        }
    }

    @Override
    public void showInterests(ArrayList<OneInterests> interests) {
        // Items are appended to the list the adapter already holds rather than replacing it. The
        // presenter calls this only with a non-empty list, so index 0 exists.
        this.interests.addAll(interests);
        // 默认选中第一个
        this.interests.get(0).isChecked = true;
        interestAdapter.notifyDataSetChanged();
        updateNextButton();
    }

    @Override
    public void getInterestFailure() {
        // Any load failure, including an empty list, skips interest selection entirely.
        goToGreet();
    }

    private void goToGreet() {
        startActivity(new Intent(this, OneGreetActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like "next": it saves the selection and navigates. The default back
        // handling runs only on the path that leaves at once, so the prompt dialog stays open.
        onNextClicked();
        if (ToolsUtil.isMan()) {
            super.onBackPressed();
        }
    }
}
