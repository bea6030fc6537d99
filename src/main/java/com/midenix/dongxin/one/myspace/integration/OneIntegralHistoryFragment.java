/*
 * Shows the points history tab as a vertical list, or an empty-state image when there is no data.
 * onViewCreated attaches an adapter over an empty list, and setMyIntegralHistroy later swaps in
 * the loaded list and switches which of the two views is visible. MyHolder caches the three text
 * views of each row, and MyAdapter fills them from OneIntegralHistrory entries.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class OneIntegralHistoryFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    private ImageView emptyImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.one_integrate_source_fragment, container, false);
        return view;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.integrate_source_recycler);
        // The adapter starts with an empty list so the RecyclerView can be wired before any data
        // arrives; getItemCount returns 0 until then.
        List<OneIntegralHistrory> sources = new ArrayList<>();
        adapter = new MyAdapter(sources, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyImage = (ImageView) view.findViewById(R.id.integral_empty_iamge);
    }

    /**
     * Holds one row's description, date and points views, looked up once when the row is inflated.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView desc;
        public TextView time;
        public TextView integrate;

        public MyHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.integrate_source_desc);
            time = (TextView) itemView.findViewById(R.id.integrate_source_time);
            integrate = (TextView) itemView.findViewById(R.id.integrate_source_count);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private List<OneIntegralHistrory> histories;
        private Context context;

        public MyAdapter(List<OneIntegralHistrory> histories, Context context) {
            this.histories = histories;
            this.context = context;
        }

        public void setSources(List<OneIntegralHistrory> histories) {
            this.histories = histories;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, because RecyclerView adds the row
            // itself.
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.one_integrate_source_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            OneIntegralHistrory source = histories.get(position);
            holder.desc.setText(source.intro);
            holder.time.setText(TimeUtil.getCurrentDateYMD(source.createTime));
            // Puts symbol and points side by side in the #ec434b color, followed by the 积分 label.
            // If symbol is "+" and points is 30, the row shows "+30" in that color, then 积分.
            holder.integrate.setText(Html.fromHtml("<font color=#ec434b>" + source.symbol+source.points + "</font>积分"));
        }

        @Override
        public int getItemCount() {
            return histories.size();
        }
    }

    /**
     * Must be called after onViewCreated, since it uses emptyImage, recyclerView and adapter set
     * there. An empty or absent list only shows the empty image and leaves the adapter's earlier
     * list in place. Otherwise the adapter takes the new list reference and every row is rebound.
     */
    public void setMyIntegralHistroy(List<OneIntegralHistrory> viewList) {
        if(!CollectionUtils.hasData(viewList)){
            emptyImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            adapter.setSources(viewList);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }

    }
}
