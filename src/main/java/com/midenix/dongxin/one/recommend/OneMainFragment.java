/*
 * Top-level fragment that pages between two child lists, recommend and same-city, under a tab
 * indicator. It also holds an icon that opens the rank list activity. Pages and titles are built
 * as two parallel lists and passed to MyPagerAdapter. The icon is wired and shown only when
 * Constants.IS_SHOW_ALIPAY is 0. Lifecycle and visibility changes are forwarded to an optional
 * OnHideListener as a single hidden flag.
 */
package com.midenix.dongxin.one.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.city.OneCityFragment;
import com.midenix.dongxin.one.ranklist.OneRankListActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabIndictor tabIndictor;
    private ImageView rankingListIcon;
    private OnHideListener hideListener;

    /**
     * onHide(true) means the fragment is no longer visible, and onHide(false) means it is visible
     * again.
     */
    public interface OnHideListener {
        void onHide(boolean hidden);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UIUtils.inflate(R.layout.one_main_fragment, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.main_viewpager);
        tabIndictor = (TabIndictor) view.findViewById(R.id.main_tab_indictor);
        rankingListIcon = (ImageView) view.findViewById(R.id.ranking_list);

        // The titles list must stay index-aligned with fragments, because the adapter reads
        // titles.get(position) for each fragment position.
        List<String> title = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OneRecommendFragment());
        fragments.add(new OneCityFragment());
        title.add("推荐");
        title.add("同城");

        // A limit of 2 with two pages keeps both child fragments alive.
        viewPager.setOffscreenPageLimit(2);
        // Uses the child fragment manager because these pages are nested inside this fragment.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, title));
        tabIndictor.setupWithViewPager(viewPager, fragments, null);

        int padding = UIUtils.dip2px(15);
        UIUtils.expandViewTouchDelegate(rankingListIcon, padding, padding, padding, padding);
        // Any value other than 0 hides the icon and leaves it without a click listener.
        if (Constants.IS_SHOW_ALIPAY == 0) {
            rankingListIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(OneRankListActivity.class);
                }
            });
            rankingListIcon.setVisibility(View.VISIBLE);
        } else {
            rankingListIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hideListener != null) {
            hideListener.onHide(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (hideListener != null) {
            hideListener.onHide(!isVisibleToUser);
        }
    }

    @Override
    public void onStart() {
        // Starting counts as shown and stopping counts as hidden. The listener may therefore
        // receive repeated values, for example true from both onStop and onDestroy.
        super.onStart();
        if (hideListener != null) {
            hideListener.onHide(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hideListener != null) {
            hideListener.onHide(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hideListener != null) {
            hideListener.onHide(true);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns forwarding off, since every callback
     * checks for null first.
     */
    public void setHideListener(OnHideListener listener) {
        hideListener = listener;
    }

    /**
     * getCount comes from the fragments list, so titles must have at least as many entries.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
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
