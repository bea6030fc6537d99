/*
 * Splits a gift list into pages of eight for a ViewPager, with one OneGiftFragment per page.
 * setGiftBeans must be called before the pager asks for pages. getItem gives each fragment its
 * page index and its slice of the list, and notify maps a global gift index to a page and a slot.
 * getItemPosition returns POSITION_NONE, so every data change rebuilds the pages.
 */
package com.midenix.dongxin.one.chat.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OneGiftAdapter extends FragmentStatePagerAdapter {
    private List<OneGiftFragment> fragments;
    private List<OneGiftList> giftBeans;

    /**
     * Fragments are added as needed so every page of the current list has one; fragments left
     * over from an earlier, longer list are kept.
     */
    public void setGiftBeans(List<OneGiftList> giftBeans) {
        this.giftBeans = giftBeans;
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Ceiling division by 8, for example 17 gifts gives 16/8+1 = 3 pages. An empty list still
        // gives (-1)/8+1 = 1, because Java division truncates toward zero.
        int num = (giftBeans.size() - 1) / 8 + 1;
        for (int i = fragments.size(); i < num; i++) {
            OneGiftFragment giftFragment = new OneGiftFragment();
            fragments.add(giftFragment);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public OneGiftAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        OneGiftFragment fragment = fragments.get(position);
        fragment.setIndex(position);
        if (position < getCount() - 1) {
            // Full pages take exactly eight items. The last page takes the remainder, so with 17
            // gifts page 2 gets subList(16, 17). subList is a view backed by giftBeans.
            fragment.setGiftData(giftBeans.subList(position * 8, (position + 1) * 8));
        } else {
            fragment.setGiftData(giftBeans.subList(position * 8, giftBeans.size()));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return (giftBeans == null || giftBeans.size() == 0) ? 0 : (giftBeans.size() - 1) / 8 + 1;
    }

    public void notify(int index) {
        // For example, global index 10 goes to page 1, slot 2. The page fragment's view must
        // already exist.
        fragments.get(index / 8).notify(index % 8);
    }
}
