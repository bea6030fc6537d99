/*
 * Shows the users who visited the current user's space in a pull-to-refresh list, or an empty page
 * when there are none. onCreate wires up the views and starts the first load. Each load turns on
 * the refresh spinner and asks the presenter, which later calls back either showVisitor or
 * getVisitorFail. Both callbacks stop the spinner and leave exactly one of the list or the empty
 * page visible. The adapter owns its visitor list, and showVisitor refills that list in place.
 */
package com.midenix.dongxin.one.myspace.visitor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.model.bean.UserVisitorBean;
import com.midenix.dongxin.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class OneSpaceVisitorActivity extends MvpBaseActivity<OneSpaceVisitorPresenter> implements SwipeRefreshLayout.OnRefreshListener, OneSpaceVisitorView {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VisitorAdapter visitorAdapter;
    private LinearLayout emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_visitor_activity);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        emptyView = (LinearLayout) findViewById(R.id.space_visitor_empty_page);
        // The empty page starts hidden and appears only after a response reports a failure or no
        // visitors.
        emptyView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        visitorAdapter = new VisitorAdapter();
        recyclerView.setAdapter(visitorAdapter);

        // The first load runs here; later loads come only from pull-to-refresh through onRefresh.
        loadVisitors();
    }

    @Override
    protected OneSpaceVisitorPresenter createPresenter() {
        return new OneSpaceVisitorPresenter();
    }

    /**
     * The spinner is switched on before the request so progress also shows on the first load, not
     * just on a swipe; only the presenter callbacks switch it off.
     */
    private void loadVisitors() {
        refreshLayout.setRefreshing(true);
        mBasePresenter.getMyVisitor();
    }

    @Override
    public void onRefresh() {
        loadVisitors();
    }

    /**
     * Any failure, whether from the network or a response that isn't accepted, hides the list
     * entirely instead of keeping the previous rows.
     */
    @Override
    public void getVisitorFail() {
        refreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVisitor(List<UserVisitorBean> visitors) {
        refreshLayout.setRefreshing(false);
        // Clears and refills the same list object the adapter reads, then notifies it, so the
        // adapter keeps a single reference; a null argument leaves the adapter empty.
        visitorAdapter.visitors.clear();
        if (visitors != null) {
            visitorAdapter.visitors.addAll(visitors);
        }
        visitorAdapter.notifyDataSetChanged();
        // Null and empty are handled alike: a response with zero visitors hides the recycler view
        // and shows the empty page.
        if (visitors == null || visitors.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Every holder this adapter creates is a VisitorHolder, which is why onBindViewHolder casts
     * without checking.
     */
    final class VisitorAdapter extends RecyclerView.Adapter {
        List<UserVisitorBean> visitors = new ArrayList<>();

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VisitorHolder visitorHolder = (VisitorHolder) holder;
            // Any exception while binding one row is printed and the rest of that row is skipped,
            // so its recycled views keep their earlier text. One example is a visit time that
            // Long.parseLong can't read.
            try {
                final UserVisitorBean userVisitorBean = visitors.get(position);
                ImageLoader.loadCircle(visitorHolder.icon, userVisitorBean.getIcon());
                // The age is joined with an empty string so setText receives text.
                visitorHolder.age.setText(userVisitorBean.getAge() + "");
                visitorHolder.nickname.setText(userVisitorBean.getNickName());
                // The visit time string is parsed as a long and formatted by TimeUtil.whatTimeNew.
                visitorHolder.time.setText(TimeUtil.whatTimeNew(Long.parseLong(userVisitorBean.getVisitTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VisitorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one_space_visitor_item, parent, false));
        }

        @Override
        public final int getItemCount() {
            return visitors.size();
        }
    }

    /**
     * Looks up the row's child views once, when the row is created, so each bind reuses them
     * instead of searching again.
     */
    final class VisitorHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nickname;
        TextView address;
        TextView age;
        TextView time;

        public VisitorHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            address = (TextView) itemView.findViewById(R.id.address);
            age = (TextView) itemView.findViewById(R.id.age);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
