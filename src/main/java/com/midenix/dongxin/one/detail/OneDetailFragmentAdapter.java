/*
 * Pager adapter over a caller-supplied list of fragments, with page titles taken from a two-entry
 * array.
 */
package com.midenix.dongxin.one.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OneDetailFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles are matched to fragments by index, so the list may hold at most two fragments or
     * getPageTitle throws.
     */
    private String[] titles = new String[]{"资料", "互动"};
    private List<Fragment> fragments;

    public OneDetailFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
        // which setFragments relies on because it does not notify by itself.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
