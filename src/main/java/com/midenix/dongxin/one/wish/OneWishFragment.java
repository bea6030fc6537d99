package com.midenix.dongxin.one.wish;

import android.animation.ValueAnimator;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wish tabs. The tab set depends on the role: server gets wall plus list, man gets wall, mine and
 * peep, and anyone else only the wall.
 */
public class OneWishFragment extends BaseFragment{

    private ViewPager viewPager;
    private TabIndictor tabIndicator;
    private TextView listUnreadCount, mineUnreadCount;
    public ImageView publish;
    public float publishX;
    public ImageView tip;

    private OneWishListFragment listFragment;
    private OneWishMineFrament mineFragment;

    private boolean publishShown = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // view is gone, when the view fields are stale or null.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_wish_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.wish_viewpager);
        tabIndicator = (TabIndictor) view.findViewById(R.id.wish_tab_indictor);
        listUnreadCount = (TextView) view.findViewById(R.id.wish_list_unread_count);
        mineUnreadCount = (TextView) view.findViewById(R.id.wish_mine_unread_count);
        publish = (ImageView) view.findViewById(R.id.wish_publish);
        tip = (ImageView) view.findViewById(R.id.wish_tip);
        List<String> titles = new ArrayList<>();
        List<Fragment> titleFragments = new ArrayList<>();
        titles.add("心愿墙");
        titleFragments.add(new OneWishWallFragment());
        // These are only applied in the man branch.
        RelativeLayout.LayoutParams publishLayout = (RelativeLayout.LayoutParams) mineUnreadCount.getLayoutParams();
        if (ToolsUtil.isServer()) {
            titles.add("心愿单");
            listFragment = new OneWishListFragment();
            titleFragments.add(listFragment);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listUnreadCount.getLayoutParams();
            // Moves the badge over the second tab for the server layout.
            layoutParams.leftMargin = UIUtils.dip2px(279);
            listUnreadCount.setLayoutParams(layoutParams);
            publish.setVisibility(View.GONE);
        } else if (ToolsUtil.isMan()) {
            publishLayout.leftMargin = UIUtils.dip2px(204);
            mineUnreadCount.setLayoutParams(publishLayout);
            titles.add("我的心愿");
            mineFragment = new OneWishMineFrament();
            titleFragments.add(mineFragment);
            titles.add("偷看");
            titleFragments.add(new OneWishPeepFragment());
        } else {
            publish.setVisibility(View.GONE);
        }
        // A limit of 4 keeps all tabs, at most three, alive so their state is not rebuilt on
        // swipe.
        viewPager.setOffscreenPageLimit(4);
        // getFragmentManager here is the parent manager, not the child one.
        MyPagerAdapter adapter = new MyPagerAdapter(getFragmentManager(), titleFragments, titles);
        viewPager.setAdapter(adapter);
        tabIndicator.setupWithViewPager(viewPager, titleFragments, null);
        // Badges start from the global counters; zero or negative hides them.
        int listCount = Constants.WISH_LIST;
        if (listCount > 0) {
            listUnreadCount.setVisibility(View.VISIBLE);
            listUnreadCount.setText("" + listCount);
        } else {
            listUnreadCount.setVisibility(View.GONE);
        }
        int mineCount = Constants.WISH_MINE;
        if (mineCount > 0) {
            mineUnreadCount.setVisibility(View.VISIBLE);
            mineUnreadCount.setText("" + mineCount);
        } else {
            mineUnreadCount.setVisibility(View.GONE);
        }
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tip.setVisibility(View.GONE);
                OneWishUtils.goToPublishWish(getActivity());
            }
        });

    }

    @Subscribe
    public void controlPublishAndTip(OneWishPublishAndTip publishAndTip) {
        // Type 1 moves the publish button in or out, and publishShown blocks repeated animations
        // in the same direction.
        if (publishAndTip.type == 1) {      //控制发布心愿按钮
            if (publishAndTip.show && !publishShown) {
                publishShown = true;
                startPublishAnimator(true);
            } else if (!publishAndTip.show && publishShown) {
                startPublishAnimator(false);
                publishShown = false;
            }

        } else if (publishAndTip.type == 2) {   //控制发布心愿按钮前面的提示

            // The tip is shown at most once per install, tracked by a saved flag.
            boolean first = SharePreferenceUtil.getBoolean("wish_tip_first", false);
            if (!first) {
                SharePreferenceUtil.saveBoolean("wish_tip_first", true);
                tip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The parameter shadows the field. With false, the button slides from publishX to publishX
     * plus 56dp and rotates 0 to 150 degrees; with true, it runs the same path in reverse.
     */
    public void startPublishAnimator(boolean publishShown) {
        final int offset = UIUtils.dip2px(56);
        float start, end;
        if (publishShown == false) {
            start = 0;
            end = 1;
        } else {
            start = 1;
            end = 0;
        }
        // The rest position is captured once, on the first animation, after layout. If X is really
        // 0 it is read again each time.
        if (publishX == 0) {
            publishX = publish.getX();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                publish.setX(publishX + offset * val);
                publish.setRotation(val * 150);
            }
        });
        animator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishNum(OneWishBean wishBean) {

        if (wishBean.type == 1) {
            int count = Constants.WISH_LIST;
            if (count > 0) {
                listUnreadCount.setVisibility(View.VISIBLE);
                listUnreadCount.setText(String.valueOf(count));
            } else {
                listUnreadCount.setVisibility(View.GONE);
            }
            // The content type must match the event type: OneWishList for 1, OneWishTaskList for
            // 2. A null fragment means the tab was never created for this role.
            if (wishBean.content != null && listFragment != null) {
                listFragment.addItem((OneWishList) wishBean.content);
            }
        } else if (wishBean.type == 2) {
            int count = Constants.WISH_MINE;
            if (count > 0) {
                mineUnreadCount.setVisibility(View.VISIBLE);
                mineUnreadCount.setText(String.valueOf(count));
            } else {
                mineUnreadCount.setVisibility(View.GONE);
            }
            if (wishBean.content != null && mineFragment != null) {
                mineFragment.addItem((OneWishTaskList) wishBean.content);
            }
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
            super(manager);

            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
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

    /**
     * Index 1 opens the second tab. Index 2 picks the list tab for server and the mine tab
     * otherwise. For server there are only two tabs, so item 2 does not exist and the pager clamps
     * it to the last tab.
     */
    public void setIndex(int index) {
        if (viewPager != null) {
            if (index == 1) {
                viewPager.setCurrentItem(index, false);
            } else if (index == 2) {    //心愿单和我的心愿
                if (ToolsUtil.isServer()) {     //心愿单
                    viewPager.setCurrentItem(2, false);
                } else {    //我的心愿
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
