/*
 * Reads notices twice from NotifyContract with the same group type: a first page for the adapter
 * and up to 1000 rows kept for the footer, then starts marking everything read. The footer's
 * single click appends the rows past the first page and turns the footer into a plain label.
 */
package com.midenix.dongxin.one.myspace.noti;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.NotifyContract;
import com.midenix.dongxin.model.bean.NotifyCommonObj;

import java.util.List;

/**
 * The current user's notices of every group, unread first and then newest first. The first
 * pageSize are shown; when that page is full, a footer below it loads the older ones under it.
 * Opening the list marks every notice read.
 */
public class OneSpaceNotifyFragment extends BaseFragment {

    /**
     * Shared page size: the first query's limit and the start index of the rows the footer
     * appends.
     */
    public static final int pageSize = 20;

    private OneNotifyAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_space_notify_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OneNotifyAdapter(getContext());
        // The adapter keeps position 0 for a header, so an empty one is set.
        adapter.setHeaderView(new View(getContext()));
        adapter.setData(NotifyContract.findAllByGroupType(getContext(), "", pageSize));
        // The same query with a larger limit, taken before the notices are marked read,
        // starts with the rows already shown.
        final List<NotifyCommonObj> all = NotifyContract.findAllByGroupType(getContext(), "", 1000);
        // setFooterView only takes the footer when the first page is full.
        final TextView footer = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.one_space_notify_footer, recyclerView, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 57 notices, rows 20 to 56 are appended; with 20 or fewer, nothing
                // is added. Notices beyond the 1000th never reach the list.
                if (all.size() > pageSize) {
                    adapter.addData(all.subList(pageSize, all.size()));
                }
                footer.setText(R.string.noti_earlier);
                // Removing the listener stops a second click from appending the same rows again.
                footer.setOnClickListener(null);
            }
        });
        adapter.setFooterView(footer);
        recyclerView.setAdapter(adapter);
        // Both lists are already read, so marking here does not change what the page shows.
        NotifyContract.asycSetReadYesForAllNotifies(getContext());
    }
}
