/*
 * Shows one page of the gift grid: a four-column RecyclerView holding up to eight gifts. The pager
 * adapter sets the page index and the data, and tapping a cell posts an OneGiftEvent with the
 * gift's global index. The dialog then calls notify to redraw a cell whose select flag has
 * changed.
 */
package com.midenix.dongxin.one.chat.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OneGiftFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * The page number, used to turn a cell position into a global gift index.
     */
    private int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_gift_fragment, container, false);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.gift_chat_content);
        // Starts with an empty list, so getItemCount works before any data arrives.
        adapter = new MyAdapter(getContext(), new ArrayList<OneGiftList>());
        // Four columns, so a full page of eight gifts fills two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // A 1dp gap to the right of and below each cell.
                outRect.set(0, 0, UIUtils.dip2px(1), UIUtils.dip2px(1));
            }
        });

    }

    public void setGiftData(final List<OneGiftList> giftList) {
        // The pager adapter calls this from getItem, possibly before onViewCreated has created the
        // adapter. Posting 100ms later gives the view time to be created. If the adapter is still
        // null at that point, the data is dropped.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setGifts(giftList);
                    adapter.notifyDataSetChanged();
                }
            }
        }, 100);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;
        private List<OneGiftList> gifts;

        public void setGifts(List<OneGiftList> gifts) {
            this.gifts = gifts;
        }

        public MyAdapter(Context context, List<OneGiftList> gifts) {
            this.context = context;
            this.gifts = gifts;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.one_gift_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            final OneGiftList bean = gifts.get(position);
            ImageLoader.load(holder.present, bean.giftImg);
            holder.count.setText(bean.price + "");
            // The highlight comes from the select flag on the shared item, which the dialog
            // changes.
            if (bean.select) {
                holder.presentLayout.setBackgroundResource(R.drawable.one_gift_item_selected_bg);
            } else {
                holder.presentLayout.setBackgroundColor(Color.WHITE);
            }
            // When lastWeekGift is set, it is shown as a separate label, and the gift name is
            // prefixed with "的".
            if (!StringUtils.isEmpty(bean.lastWeekGift)) {
                holder.nickName.setVisibility(View.VISIBLE);
                holder.nickName.setText(bean.lastWeekGift);
                holder.name.setText("的" + bean.giftName);
            } else {
                holder.nickName.setVisibility(View.GONE);
                holder.name.setText(bean.giftName);
            }
            if (!StringUtils.isEmpty(bean.thisWeekGift)) {
                holder.thisWeek.setVisibility(View.VISIBLE);
            } else {
                holder.thisWeek.setVisibility(View.GONE);
            }
            holder.presentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, page 1, position 3 posts index 11.
                    EventBus.getDefault().post(new OneGiftEvent(index * 8 + position));
                }
            });

        }

        @Override
        public int getItemCount() {
            // Assumes setGiftData never supplies null.
            return gifts.size();
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView present;
        public TextView name;
        public TextView count;
        public TextView nickName;
        private LinearLayout presentLayout;
        public ImageView thisWeek;

        public MyHolder(View itemView) {
            super(itemView);
            present = (ImageView) itemView.findViewById(R.id.gift_present);
            name = (TextView) itemView.findViewById(R.id.gift_present_name);
            count = (TextView) itemView.findViewById(R.id.gift_bit_count);
            presentLayout = (LinearLayout) itemView.findViewById(R.id.gift_present_layout);
            thisWeek = (ImageView) itemView.findViewById(R.id.gift_this_week);
            nickName = (TextView) itemView.findViewById(R.id.gift_nickname);
        }
    }

    /**
     * Here index is the slot within this page, from 0 to 7. The view must already have been
     * created, or the adapter is null.
     */
    public void notify(int index) {
        adapter.notifyItemChanged(index);
    }
}
