/*
 * Lists interaction topics in a RecyclerView with pull-to-refresh. A load runs once when the
 * activity is created and again on each swipe; both go through refreshData. The presenter answers
 * with showInteractoin or getInteractionFail, and each one clears the spinner. Adapter position 0
 * is a header row, so showInteractoin puts a placeholder at index 0 to keep data indices equal to
 * adapter positions. Tapping a topic row opens OneInteractionQuestionV2Activity with that topic
 * parcelled under KEY_DATA.
 */
package com.midenix.dongxin.one.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.one.interaction.v2.OneInteractionQuestionV2Activity;

import java.util.ArrayList;

public class OneInteractionFragment extends MvpBaseFragment<OneInteractionPresenter> implements SwipeRefreshLayout.OnRefreshListener, OneInteractionView {

    /**
     * Intent extra key for the tapped interaction, used by the question activity.
     */
    public static final String KEY_DATA = "interaction";
    private InteractionAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected OneInteractionPresenter createPresenter() {
        return new OneInteractionPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The freshly inflated view is returned in place of whatever super.onCreateView produced.
        return inflater.inflate(R.layout.one_interaction_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InteractionAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load waits until here, when refreshLayout and the adapter built in
        // onViewCreated already exist.
        refreshData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    private void refreshData() {
        // The spinner is turned on by hand so programmatic and swipe loads look the same; each
        // presenter callback turns it off.
        refreshLayout.setRefreshing(true);
        mPresenter.getInteraction();
    }

    @Override
    public void showInteractoin(ArrayList<OneInteraction> list) {
        refreshLayout.setRefreshing(false);
        adapter.interactions.clear();
        // For example, three topics from the server become a list of four: position 0 binds the
        // header, and positions 1 to 3 bind the topics.
        adapter.interactions.add(new OneInteraction());
        adapter.interactions.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getInteractionFail() {
        refreshLayout.setRefreshing(false);
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView numView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            numView = (TextView) itemView.findViewById(R.id.num);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 during layout changes; getInteraction then returns null
            // and the tap is only logged. The header uses HeadViewHolder, so the placeholder can
            // never be opened.
            OneInteraction interaction = adapter.getInteraction(getAdapterPosition());
            if (interaction != null) {
                Intent intent = new Intent(getActivity(), OneInteractionQuestionV2Activity.class);
                intent.putExtra(KEY_DATA, interaction);
                startActivity(intent);
            } else {
                LogUtil.i(TAG, "data error !!");
            }
        }
    }

    final class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    final class InteractionAdapter extends RecyclerView.Adapter {

        ArrayList<OneInteraction> interactions = new ArrayList<>();
        /**
         * View type ids chosen by getItemViewType purely from position.
         */
        private static final int TYPE_HEAD = 0X1;
        private static final int TYPE_ITEM = 0X2;

        public InteractionAdapter() {
        }


        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEAD : TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_HEAD ?
                    new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one_interaction_qa_head_item, parent, false)) :
                    new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one_interaction_qa_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header's placeholder is fetched too, but only ItemViewHolder rows read it.
            OneInteraction interaction = interactions.get(position);
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder h = (ItemViewHolder) holder;
                h.titleView.setText(interaction.name);
                h.numView.setText("最近" + interaction.answerCount + "人参与");
            }
        }

        @Override
        public int getItemCount() {
            return interactions == null ? 0 : interactions.size();
        }

        /**
         * Turns an out-of-range position into null instead of throwing, which the click handler
         * checks.
         */
        public OneInteraction getInteraction(int position) {
            OneInteraction result = null;
            try {
                result = interactions.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

    }
}
