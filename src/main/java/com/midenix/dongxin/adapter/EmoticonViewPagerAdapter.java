package com.midenix.dongxin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.EmoticonGridViewAdapter.EmoticonItemListener;

import java.util.ArrayList;
import java.util.HashMap;

public class EmoticonViewPagerAdapter extends PagerAdapter {

    /**
     * Each page is a list of emoticon maps, and each page gets its own grid adapter.
     */
    private Context context;
    private ArrayList<ArrayList<HashMap<String, Object>>> pages;
    private EmoticonItemListener itemListener;

    public EmoticonViewPagerAdapter(Context context, ArrayList<ArrayList<HashMap<String, Object>>> pages, EmoticonItemListener itemListener) {
        this.context = context;
        this.pages = pages;
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the root's XML layout params are dropped and addView
        // supplies default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.emoticon_gridview_layout, null);
        GridView gridView = (GridView) view.findViewById(R.id.emoticon_gridview);
        EmoticonGridViewAdapter gridViewAdapter = new EmoticonGridViewAdapter(context, pages.get(position));
        gridViewAdapter.setEmoticonItemListener(itemListener);
        // A transparent selector hides the grid's press and selection highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(gridViewAdapter);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are rebuilt from scratch when the pager instantiates them again, with nothing kept
        // between visits.
        if (object instanceof View) {
            container.removeView((View)object);
        }
    }

}
