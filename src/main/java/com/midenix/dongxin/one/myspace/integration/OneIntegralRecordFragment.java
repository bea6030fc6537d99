/*
 * Shows the withdrawal records tab as a list, or an empty-state image when there are no records.
 * onViewCreated attaches an adapter over an empty list, and setMonies later replaces that list and
 * switches visibility between the list and the image. Each row shows an amount derived from
 * points, a formatted date, and a status label whose text and color depend on the status code.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class OneIntegralRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    private ImageView emptyImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_integrate_draw_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.integrate_draw_recycler);
        emptyImage = (ImageView) view.findViewById(R.id.integral_empty_iamge);
        // Starting empty lets the adapter be attached right away; getItemCount returns 0 until
        // setMonies supplies data.
        List<OneIntegralRecord> monies = new ArrayList<>();
        adapter = new MyAdapter(getContext(), monies);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Relies on onViewCreated having run, since it uses the views and adapter created there. On an
     * empty or absent list only the visibility changes, and the adapter keeps its earlier list.
     * Otherwise the new list replaces it and every row is rebound.
     */
    public void setMonies(List<OneIntegralRecord> monies) {
        if (!CollectionUtils.hasData(monies)) {
            emptyImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.setMonies(monies);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the status label, amount and date views of one row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView intro;
        public TextView money;
        public TextView time;

        public MyHolder(View itemView) {
            super(itemView);
            intro = (TextView) itemView.findViewById(R.id.integrate_money_intro);
            money = (TextView) itemView.findViewById(R.id.integrate_money_count);
            time = (TextView) itemView.findViewById(R.id.integrate_money_time);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        private List<OneIntegralRecord> records;

        public void setMonies(List<OneIntegralRecord> monies) {
            this.records = monies;
        }


        public MyAdapter(Context context, List<OneIntegralRecord> monies) {
            this.context = context;
            this.records = monies;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.one_integrate_draw_record_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            OneIntegralRecord oneMoney = records.get(position);
            // Integer division drops the remainder, so 2550 points shows as 提现25元 and 99 points as
            // 提现0元.
            holder.money.setText("提现" + oneMoney.points/100 + "元");
            holder.time.setText(TimeUtil.getCurrentDateYMD(oneMoney.createTime));
            // Status 0, 1 and 2 each set their own label text and text color. Any other code
            // leaves the label's text and color as the reused holder last had them.
            switch (oneMoney.status) {
                case 0:
                    holder.intro.setText("审核中");
                    holder.intro.setTextColor(Color.parseColor("#242424"));
                    break;
                case 1:
                    holder.intro.setText("提现成功");
                    holder.intro.setTextColor(Color.parseColor("#ec434b"));
                    break;
                case 2:
                    holder.intro.setText("提现失败");
                    holder.intro.setTextColor(Color.parseColor("#22c539"));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
