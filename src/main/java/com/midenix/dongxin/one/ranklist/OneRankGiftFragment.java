/*
 * Hosts two gift-ranking pages in a ViewPager, switched by two text tabs. onViewCreated builds
 * both OneRankGiftItemFragment pages up front, passing index 1 to the first and 2 to the second
 * through the "rank_gift_index" argument, which the pages use as the adapter mode. Tab clicks only
 * move the pager, and all tab styling happens in onPageSelected, so swipes and clicks look the
 * same. selectedIndex records the highlighted tab so the previous one can be reset.
 */
package com.midenix.dongxin.one.ranklist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;

import java.util.ArrayList;
import java.util.List;

public class OneRankGiftFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager pager;
    private TextView tabs[];
    /**
     * Starts at 0, matching the pager's first page. No code styles the tabs before the first page
     * change, so their starting look comes from the layout.
     */
    private int selectedIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_rank_gift_fragment, container, false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (ViewPager) view.findViewById(R.id.rank_gift_content);
        tabs = new TextView[2];
        tabs[0] = (TextView) view.findViewById(R.id.rank_gift_day);
        tabs[0].setOnClickListener(this);
        tabs[1] = (TextView) view.findViewById(R.id.rank_gift_week);
        tabs[1].setOnClickListener(this);
    
        List<Fragment> list = new ArrayList<>();
        OneRankGiftItemFragment dayFragment = new OneRankGiftItemFragment();
        OneRankGiftItemFragment weekFragment = new OneRankGiftItemFragment();
    
        Bundle bundle1 = new Bundle();
        // Index 1 gives the gift-only head mode in the item fragment and adapter, while 2 puts the
        // top user in the head.
        bundle1.putInt("rank_gift_index", 1);
        dayFragment.setArguments(bundle1);
        list.add(dayFragment);
    
        Bundle bundle2 = new Bundle();
        bundle2.putInt("rank_gift_index", 2);
        weekFragment.setArguments(bundle2);
        list.add(weekFragment);
    
        // getChildFragmentManager() is used, so the pages are attached to this fragment's own
        // manager.
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), list));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
            }
        
            @Override
            public void onPageSelected(int position) {
                // The new tab is highlighted first and the old one reset second. If both were the
                // same index, the reset would win and leave no tab highlighted.
                tabs[position].setBackgroundResource(R.drawable.one_rank_day_bg);
                tabs[position].setTextColor(Color.WHITE);
                
                tabs[selectedIndex].setBackgroundResource(R.drawable.one_rank_total_bg);
                tabs[selectedIndex].setTextColor(Color.parseColor("#999999"));
                selectedIndex = position;
            }
        
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        // Clicks go through setCurrentItem so that onPageSelected does all the restyling.
        switch (v.getId()) {
            case R.id.rank_gift_day:
                pager.setCurrentItem(0);
                break;
            case R.id.rank_gift_week:
                pager.setCurrentItem(1);
                break;
        }
    }
    
    /**
     * Serves the prebuilt page list by position, and getCount follows its size, which is two here.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        
        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        
        @Override
        public int getCount() {
            return fragments.size();
        }
        
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
