/*
 * A block that lists interaction questions in a vertical RecyclerView, with a text showing how
 * many there are. setData copies the given list into ItemAdapter and refreshes it; each row shows
 * the question's name. Tapping a row looks up its item through the adapter and starts
 * OneSpaceInteractionQuestionActivity with that item as the "interaction" extra, which the
 * activity reads in onCreate. The inner holder class reads the outer adapter field, so init must
 * run before any row is clicked.
 */
package com.midenix.dongxin.one.myspace.myinteraction;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneAnswerInteraction;

import java.util.ArrayList;
import java.util.List;

public class OneSpaceInteractionView extends RelativeLayout {

    /**
     * items starts empty and is only filled by copying in setData.
     */
    final class ItemAdapter extends RecyclerView.Adapter {
        List<OneAnswerInteraction> items = new ArrayList<OneAnswerInteraction>();


        public final int getItemCount() {
            // A null list reports zero rows.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
            View view = LayoutInflater.from((Context)viewGroup.getContext())
                    .inflate(R.layout.one_space_interaction_qa_item, viewGroup, false);
            return  (new ItemViewHolder(view));

        }

        public  final void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
            ItemViewHolder itemHolder = (ItemViewHolder)holder;
            OneAnswerInteraction dataBean = items.get(p);
            itemHolder.titleText.setText(dataBean.name);

        }




        /**
         * Returns null instead of throwing for a bad position. For example, getAdapterPosition
         * returns -1 once a holder has left the adapter, get(-1) throws, and the caught exception
         * leads to null.
         */
        public final OneAnswerInteraction getItem(int position) {
            OneAnswerInteraction dataBean = null;

            try {
                dataBean = this.items.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return dataBean;
        }
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText;

        @Override
        public final void onClick(View view) {
            OneAnswerInteraction item = adapter.getItem(this.getAdapterPosition());
            // A null item, from a stale position, makes the click do nothing.
            if (item !=  null) {
                Intent intent = new Intent(getContext(), OneSpaceInteractionQuestionActivity.class);
                intent.putExtra("interaction", item);
                UIUtils.startActivity(intent);
            }
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleText  = (TextView) itemView.findViewById(R.id.title);
            // The whole row is clickable, not only the title.
            itemView.setOnClickListener(this);
        }
    }

    private TextView numText;
    private ItemAdapter adapter;

    public OneSpaceInteractionView(Context context) {
        super(context);
        init(context);
    }

    public OneSpaceInteractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OneSpaceInteractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = inflate(context, R.layout.one_space_interaction, this);
        numText = (TextView) inflate.findViewById(R.id.num);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off, so this list does not scroll by itself and scrolling goes to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
    }


    /**
     * interactions must not be null, since its size is read first. The list is copied, so later
     * changes to the caller's list are not shown until setData is called again.
     */
    public void setData(List<OneAnswerInteraction> interactions) {
        numText.setText(interactions.size() + "");

        adapter.items.clear();
        adapter.items.addAll(interactions);
        adapter.notifyDataSetChanged();
    }


}
