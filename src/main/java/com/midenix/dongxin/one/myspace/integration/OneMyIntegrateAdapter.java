/*
 * Pages the two tab fragments under fixed titles: points history first, then withdrawal records.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class OneMyIntegrateAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles = {"积分历史", "提现记录"};

    public OneMyIntegrateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so the fragment list passed in must hold at least two
        // entries in the same order.
        return titles.length;
    }
}
