/*
 * Title-less dialog listing OneAuth choices passed in its arguments under "title" and "content".
 * Tapping a row reports its position and item to an optional listener and then dismisses.
 * Arguments must be supplied before the dialog is shown, because onViewCreated reads them
 * directly. The list is read with getParcelableArrayList, so OneAuth items travel as Parcelables.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

import java.util.ArrayList;

public class OneAuthQaDialog extends DialogFragment {

    private TextView titleView;
    private RecyclerView contentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.one_auth_qa_dialog, container, false);
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = (TextView) view.findViewById(R.id.auth_qa_title);
        contentList = (RecyclerView) view.findViewById(R.id.auth_qa_content);
        // getArguments returns null when none were set, so setting arguments is a precondition for
        // showing this dialog.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        titleView.setText(title);
        ArrayList<OneAuth> list = bundle.getParcelableArrayList("content");
        // When CollectionUtils.hasData rejects the list, no layout manager or adapter is set, so
        // only the title shows.
        if (CollectionUtils.hasData(list)) {
            contentList.setLayoutManager(new LinearLayoutManager(getActivity()));
            contentList.setAdapter(new MyAdapter(list, getActivity()));
            contentList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Leaves a 9 dp gap below every row.
                    outRect.set(0, 0, 0, UIUtils.dip2px(9));
                }
            });
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, OneAuth item);
    }

    private OnSelectListener selectListener;

    public void setListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Keeps the list it is given and never notifies changes, so the rows are fixed once bound.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        ArrayList<OneAuth> items;
        private Context context;

        public MyAdapter(ArrayList<OneAuth> items, Context context) {
            this.items = items;
            this.context = context;
        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.one_auth_qa_content, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            holder.content.setText(items.get(position).name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null)
                        selectListener.onSelect(position, items.get(position));
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView content;

        public MyHolder(View itemView) {
            super(itemView);
            // The id is looked up inside the row view, so it finds the row's text and not the
            // dialog's list, which uses the same id.
            content = (TextView) itemView.findViewById(R.id.auth_qa_content);
        }
    }
}
