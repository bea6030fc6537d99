/*
 * Hosts two money leaderboard pages in a ViewPager with a pair of tab TextViews, built like the
 * charm and herosim hosts but on MvpBaseFragment with its own presenter. The two
 * OneMoneyItemFragment pages each carry a money_index argument, and tab clicks set the pager's
 * page. The page-change listener restyles the tabs, so the look of the tabs follows the page
 * whether it changed by tap or swipe. currentPosition records which page's tab currently has the
 * selected style.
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

import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OneMoneyFragment extends MvpBaseFragment<OneRankListPresenter>
        implements View.OnClickListener{
    private ViewPager viewPager;
    private TextView[] tabViews;
    /**
     * Initially 0, so page 0's tab is treated as selected before any page change.
     */
    private int currentPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_money_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.money_content);

        // A tab's array index is its pager position; onPageSelected indexes tabViews with pager
        // positions.
        tabViews = new TextView[2];
        tabViews[0] = view.findViewById(R.id.money_day);
        tabViews[0].setOnClickListener(this);
        tabViews[1] = view.findViewById(R.id.money_week);
        tabViews[1].setOnClickListener(this);

        List<Fragment> fragmentList = new ArrayList<>();
        OneMoneyItemFragment itemFragment01 = new OneMoneyItemFragment();
        OneMoneyItemFragment itemFragment02 = new OneMoneyItemFragment();
        Bundle bundle01 = new Bundle();
        // Page 0 gets money_index 1 (the day) and page 1 gets money_index 2 (the week).
        bundle01.putInt("money_index", 1);
        itemFragment01.setArguments(bundle01);
        fragmentList.add(itemFragment01);

        Bundle bundle02 = new Bundle();
        bundle02.putInt("money_index", 2);
        itemFragment02.setArguments(bundle02);
        fragmentList.add(itemFragment02);

        // getChildFragmentManager is used here, not the parent's manager.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new tab gets the day background and white text, then the tab at the old
                // currentPosition gets the total background and grey text; currentPosition is
                // updated last so the old tab can still be found. Going from page 0 to 1 ends with
                // currentPosition 1.
                tabViews[position].setBackgroundResource(R.drawable.one_rank_day_bg);
                tabViews[position].setTextColor(Color.WHITE);
                tabViews[currentPosition].setBackgroundResource(R.drawable.one_rank_total_bg);
                tabViews[currentPosition].setTextColor(Color.parseColor("#999999"));
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.money_day:
                // Selecting a page here triggers onPageSelected, which updates the tab styling.
                viewPager.setCurrentItem(0);
                break;
            case R.id.money_week:
                viewPager.setCurrentItem(1);
                break;
            default:break;
        }
    }

    /**
     * Gives the MvpBaseFragment base a new OneRankListPresenter.
     */
    @Override
    protected OneRankListPresenter createPresenter() {
        return new OneRankListPresenter();
    }

    /**
     * Returns the prebuilt pages by position; the count is the list size, two here.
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
            // A given position always yields the same instance; positions outside the list throw
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }
    }

}
