/*
 * RecyclerView adapter that shows one text row per personal-data option bean that has a non-empty
 * name.
 */
package com.midenix.dongxin.one.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.GetPersonalDataOptionsBean;

import java.util.ArrayList;
import java.util.List;

public class OneDetailHobadapter extends RecyclerView.Adapter<OneDetailHobadapter.ViewHolder> {

    private Context context;
    private List<GetPersonalDataOptionsBean> items;

    /**
     * Copies only entries with a non-empty name into its own list and does not keep the caller's
     * list. For example, three options with one blank name give two rows. A null data list throws
     * here.
     */
    public OneDetailHobadapter(Context context, List<GetPersonalDataOptionsBean> data) {
        this.context = context;
        this.items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtils.isEmpty(data.get(i).getName())) {
                items.add(data.get(i));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.one_detail_hob_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.content.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the row's single text view, looked up once when the row is inflated so binding only
     * sets its text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.detail_hob_text);

        }
    }

}
