/*
 * Hosts three tabbed pages in a ViewPager: a short-video page and two OnePlayFragment instances
 * that differ only in the int argument "type" (201 and 202). The titles list and the fragments
 * list are built in the same order, so index i of one names index i of the other. MyAdapter serves
 * both by position, and the tab indicator is bound to the same pager.
 */
package com.midenix.dongxin.one.play;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

public class OneAllPlayFragment extends BaseFragment {
    private ViewPager viewPager;
    private TabIndictor tabIndicator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UIUtils.inflate(R.layout.one_all_play_fragment,container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager= (ViewPager) view.findViewById(R.id.play_viewpager);
        tabIndicator= (TabIndictor) view.findViewById(R.id.play_tab_indictor);
        List<String> labels=new ArrayList<>();
        labels.add("视频约聊");
        labels.add("线上陪伴");
        labels.add("动心转盘");
        List<Fragment> fragments=new ArrayList<>();
        Bundle bundle = new Bundle();
        // 201 and 202 are the same values that OnePlayAdapter compares OneOther.type against for
        // its companion and turntable cards.
        bundle.putInt("type",201);
        OnePlayFragment companion = new OnePlayFragment();
        companion.setArguments(bundle);
        OnePlayFragment rota = new OnePlayFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",202);
        rota.setArguments(bundle2);
        fragments.add(new OneShortVideoPlayFragment());
        fragments.add(companion);
        fragments.add(rota);
        // With exactly three pages, a limit of 3 keeps every page alive when switching tabs
        // instead of destroying the off-screen ones.
        viewPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager, since these pages are nested inside this fragment.
        MyAdapter fragmentPagerAdapter = new MyAdapter(getChildFragmentManager(), fragments, labels);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabIndicator.setupWithViewPager(viewPager,fragments,null);
    }

    /**
     * getCount comes from fragments, so titles must hold at least as many entries or getPageTitle
     * throws IndexOutOfBoundsException.
     */
    public static class MyAdapter extends FragmentPagerAdapter{
        private List<Fragment> fragments;
        private List<String> titles;
        public MyAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
            super(fm);
            this.fragments=fragments;
            this.titles=titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
