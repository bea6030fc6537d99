/*
 * Shows four ranking lists as swipeable pages under a tab indicator, with a rules icon that
 * appears only while the fourth page is selected. onCreate builds the four fragments in a fixed
 * order and hands them to MyPagerAdapter, which pairs each fragment with the title at the same
 * index. It then links the tab indicator to the pager. A page-change listener toggles the icon's
 * visibility, and tapping the icon opens a one-choice dialog that shows the rules text.
 */
package com.midenix.dongxin.one.ranklist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

public class OneRankListActivity extends OneBaseActivity {


    private TabIndictor tabIndictor;
    private ViewPager viewPager;
    private ImageView giftRuleIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_rank_list_activity);
        tabIndictor = (TabIndictor) findViewById(R.id.rank_list_tab);
        viewPager = (ViewPager) findViewById(R.id.rank_list_content);
        giftRuleIcon = (ImageView) findViewById(R.id.rank_gift_rule);

        // Enlarges the small icon's touch area by 10dp on every side without changing how it is
        // drawn.
        int dp = UIUtils.dip2px(10);
        UIUtils.expandViewTouchDelegate(giftRuleIcon, dp, dp, dp, dp);
        giftRuleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showOneChoiceDialogFragment("礼物冠名榜规则", UIUtils.getString(R.string.rank_rule), "知道了",
                        null, getFragmentManager());
            }
        });

        OneCharmFragment charmFragment = new OneCharmFragment();
        OneHerosimFragment herosimFragment = new OneHerosimFragment();
        OneMoneyItemFragment moneyItemFragment = new OneMoneyItemFragment();
        OneRankGiftFragment rankGiftFragment = new OneRankGiftFragment();

        // The order here must match the titles array in MyPagerAdapter, because fragment i is
        // shown under titles[i].
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(charmFragment);
        fragments.add(herosimFragment);
        fragments.add(moneyItemFragment);
        fragments.add(rankGiftFragment);

        // With only four pages, a limit of 4 keeps every page alive, so swiping never recreates a
        // list.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        tabIndictor.setupWithViewPager(viewPager, fragments, null);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is rankGiftFragment, the fourth entry. The code never sets the icon's
                // visibility before the first page change, so its starting state comes from the
                // layout.
                if (position == 3) {
                    giftRuleIcon.setVisibility(View.VISIBLE);
                } else {
                    giftRuleIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * getCount returns titles.length (4) rather than the list size, so the fragment list must hold
     * at least four entries or getItem will throw.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"魅力榜", "豪气榜", "财气榜", "礼物冠名榜"};
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position outside 0..3 throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
