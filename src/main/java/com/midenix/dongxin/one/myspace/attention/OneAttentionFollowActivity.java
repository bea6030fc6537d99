/*
 * Hosts two swipeable tabs, the following list and the followers list, linked to a TabIndictor,
 * and keeps a follower badge in unreadMsgText. On create it asks OneAttentionUtil to fill the
 * badge. Each time the second tab is selected, it requests the follower count from the network and
 * shows the number when it is positive, or hides the badge otherwise.
 */
package com.midenix.dongxin.one.myspace.attention;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.response.FollowCountsResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.view.custome.TabIndictor;

public class OneAttentionFollowActivity extends OneBaseActivity {

    private TabIndictor indicator;
    private ViewPager viewPager;

    TextView unreadMsgText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_activity_attention_follow);
        indicator = (TabIndictor) findViewById(R.id.attention_follow_indictor);
        viewPager = (ViewPager) findViewById(R.id.attention_follow_content);
        // The order must match titles in MyPagerAdapter: index 0 is the following page and index 1
        // the followers page.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = new OneAttentionFragment();
        fragments[1] = new OneFollowFragment();
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        unreadMsgText = (TextView) findViewById(R.id.unread_msg_num);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the followers tab triggers a refresh; a result that is not a
                // FollowCountsResponse leaves the badge unchanged.
                if(position == 1) {
                    // The request passes 0 and the current user's id, and the badge is updated
                    // only in the success callback.
                    NetworkDataApi.getInstance()
                            .followerCount(0, MyApplication.getInstance().getUserView().getUserId(), new DefaultCallBack() {
                                @Override
                                public boolean onSuccess(String url, Object result) {
                                    if (result instanceof FollowCountsResponse) {
                                        FollowCountsResponse response = (FollowCountsResponse) result;
                                        if (response.followerCount > 0) {
                                            unreadMsgText.setVisibility(View.VISIBLE);
                                            unreadMsgText.setText(response.followerCount + "");
                                        } else {
                                            unreadMsgText.setVisibility(View.GONE);
                                        }
                                    }
                                    return super.onSuccess(url, result);
                                }
                            });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Fills the badge when the screen opens, before any tab change.
        OneAttentionUtil.getFunsCount(unreadMsgText);
    }

    /**
     * Serves the pre-built fragment array; the page count comes from titles, so the array needs at
     * least as many entries.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = new String[]{"关注", "粉丝"};

        private Fragment[] fragments;

        public MyPagerAdapter(FragmentManager fm,Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public String[] getTitles() {
            return titles;
        }

        /**
         * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
         * that page, so after the activity is recreated the restored fragments are shown instead
         * of these instances.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
    }
}
