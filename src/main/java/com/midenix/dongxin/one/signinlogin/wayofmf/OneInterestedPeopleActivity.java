/*
 * Shows a three-column grid of avatars for the recommended people handed over in the launching
 * intent, and leaves for the home screen when the single button or back is pressed. The list
 * arrives under the "people" extra, which OneWayOfMakeFriendsActivity fills from the first
 * interest's recommendUserList. The adapter reads that same field. The exit path hands it to the
 * presenter so greetings go to the listed users before the home activity starts and this one
 * finishes.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.util.UmsUitl;

import java.util.ArrayList;

public class OneInterestedPeopleActivity extends MvpBaseActivity<OneInterestedPeoplePresenter>
        implements View.OnClickListener, OneInterestedPeopleView {

    /**
     * Null when the intent carries no "people" extra; the adapter's item count and the exit path
     * both check for that.
     */
    private ArrayList<OneRecommendUser> recommendUsers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_interested_people_activity);

        recommendUsers = getIntent().getParcelableArrayListExtra("people");

        findViewById(R.id.btn_say_hello).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PeopleAdapter());
    }

    @Override
    public OneInterestedPeoplePresenter createPresenter() {
        return new OneInterestedPeoplePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_say_hello:
                sayHelloAndGoHome();
                break;
        }
    }

    /**
     * Logs the click and sends a group greeting only when the list has entries, then opens the
     * home screen and finishes. Navigation happens even when nothing was sent.
     */
    private void sayHelloAndGoHome() {
        UmsUitl.onClick("recommend_next");
        if (CollectionUtils.hasData(recommendUsers)) {
            mBasePresenter.sayGroupHello(recommendUsers);
        }
        startActivity(new Intent(this, OneHomeActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity first, but sayHelloAndGoHome still runs
        // afterwards, so back also greets and opens home.
        super.onBackPressed();
        sayHelloAndGoHome();
    }

    final class PeopleAdapter extends RecyclerView.Adapter {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PeopleViewHolder viewHolder = (PeopleViewHolder) holder;
            OneRecommendUser recommendUser = recommendUsers.get(position);

            // The 4 dp value is converted to pixels before loading, and a default portrait
            // drawable is passed along with the user's icon address.
            ImageLoader.load(viewHolder.avatar, recommendUser.userIcon, UIUtils.dip2px(4),
                    R.drawable.one_portrait_default_big, true);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PeopleViewHolder(UIUtils.inflate(R.layout.one_interested_people_item));
        }

        @Override
        public final int getItemCount() {
            return recommendUsers == null ? 0 : recommendUsers.size();
        }
    }

    final class PeopleViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;

        public PeopleViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.icon);
        }
    }

}
