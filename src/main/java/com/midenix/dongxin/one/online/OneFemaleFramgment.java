/*
 * Hosts three pages in a ViewPager with a tab indicator, along with a send-to-all button and a
 * ranking button that can be hidden. onViewCreated builds the page list in a fixed order, and
 * MyAdapter's titles are indexed to that order. An offscreen limit of 2 keeps all three pages
 * alive. Hide and show changes on this fragment are passed on to each page so pages such as
 * OneAllOnlineFragment can reset their own state.
 */
package com.midenix.dongxin.one.online;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.chat.OneSendAllDialog;
import com.midenix.dongxin.one.ranklist.OneRankListActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

public class OneFemaleFramgment extends BaseFragment implements View.OnClickListener {

    private ViewPager viewPager;
    private TabIndictor tabIndicator;
    private TextView titleView;
    private ImageView rankButton;
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_female_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.online_send_all_msg);
        titleView.setOnClickListener(this);

        viewPager = (ViewPager) view.findViewById(R.id.one_account_recommend_viewpager);
        tabIndicator = (TabIndictor) view.findViewById(R.id.online_account_tab);
        rankButton = (ImageView) view.findViewById(R.id.ranking_list);

        // Order matters: MyAdapter sets titles at indexes 0, 1 and 2, and they must line up with
        // the red packet, order-grabbing and online-user pages added here.
        fragments = new ArrayList<>();
        OneRobPacketFragment robPacketFragment = new OneRobPacketFragment();
        OneOnlineFragment onlineFragment = new OneOnlineFragment();
        OneAllOnlineFragment allOnlineFragment = new OneAllOnlineFragment();
        fragments.add(robPacketFragment);
        fragments.add(onlineFragment);
        fragments.add(allOnlineFragment);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager(), fragments));
        // A limit of 2 with three pages keeps every page in memory from any position, so switching
        // tabs doesn't recreate a page.
        viewPager.setOffscreenPageLimit(2);
        tabIndicator.setupWithViewPager(viewPager, fragments, null);

        // Converts 15dp to pixels and enlarges the ranking button's touch area by that much on
        // every side, without changing its drawn size.
        int padding = UIUtils.dip2px(15);
        UIUtils.expandViewTouchDelegate(rankButton, padding, padding, padding, padding);

        // The ranking button gets its click handler and is shown only when
        // Constants.IS_SHOW_ALIPAY is 0; otherwise it is hidden.
        if (Constants.IS_SHOW_ALIPAY == 0) {
            rankButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(OneRankListActivity.class);
                }
            });
            rankButton.setVisibility(View.VISIBLE);
        } else {
            rankButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // fragments is null until onViewCreated; the hasData check gates the loop.
        if (CollectionUtils.hasData(fragments)) {
            // Calls each page's onHiddenChanged directly, which runs that page's own handling
            // without changing its visibility in the fragment manager.
            for (int i = 0; i < fragments.size(); i++)
                fragments.get(i).onHiddenChanged(hidden);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发送消息
            case R.id.online_send_all_msg:
                OneSendAllDialog sendAllDialog = new OneSendAllDialog();
                // The dialog is shown with the activity's framework fragment manager, not the
                // support one.
                sendAllDialog.show(getActivity().getFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    public class MyAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        private String[] titles;

        public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            // The array is sized from the list but filled at fixed indexes, so the list must hold
            // at least three fragments or this throws.
            titles = new String[fragments.size()];
            titles[0] = "红包";
            titles[1] = "抢单";
            titles[2] = "在线用户";
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on
            // notifyDataSetChanged, so the pages are recreated.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles[pos];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
