/*
 * Binds the advertisement carousel row, a pager of ads plus a dot indicator. bind sets up the dots
 * after layout and gives the pager an adapter. With two or more ads it also syncs the dots with
 * page changes, starts auto-scrolling, and registers with the fragment so scrolling stops while
 * hidden and restarts when shown. A single ad gets no dots, no page listener and no auto-scroll.
 */
package com.midenix.dongxin.one.city;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseAdapter;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseBean;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseBotView;
import com.midenix.dongxin.one.recommend.advertisement.OneAutoViewPager;
import com.midenix.dongxin.util.Constants;

import java.util.List;

public class OneCityAdvertiseHolder extends RecyclerView.ViewHolder {

    private OneAdvertiseBotView dotView;
    private OneAutoViewPager viewPager;
    private int intervalSeconds;

    public OneCityAdvertiseHolder(View itemView) {
        super(itemView);

        viewPager = (OneAutoViewPager) itemView.findViewById(R.id.advertise_view_pager);
        dotView = (OneAdvertiseBotView) itemView.findViewById(R.id.advertise_dot);

    }

    public void bind(Context context, final List<OneAdvertiseBean> advList, OneCityFragment fragment,
                     int second) {
        this.intervalSeconds = second;
        // The dot count is applied on the first layout pass and the listener then removes itself,
        // so it runs once per bind; removeOnGlobalLayoutListener needs API 16, hence the
        // annotation.
        dotView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                if (advList.size() > 1) {
                    dotView.setCount(advList.size());
                } else {
                    dotView.setVisibility(View.GONE);
                }
                dotView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        OneAdvertiseAdapter adapter = new OneAdvertiseAdapter(advList, context, 2);
        viewPager.setAdapter(adapter);
        if (advList.size() > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the pager page to a dot index; with 3 ads, page 3001 lights dot 1.
                    dotView.setRatio(position % advList.size(), 0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            int time;

            // A negative Constants.advTime picks 5000; otherwise the second argument is multiplied
            // by 1000, so 3 gives 3000.
            if (Constants.advTime < 0) {
                time = 5000;

            } else {
                time = intervalSeconds * 1000;
            }
            final int finalTime = time;
            viewPager.setStart(time);
            viewPager.setScroll(true);
            // Starting at size*1000 lands on a page that maps to dot 0: with 3 ads that is page
            // 3000, and 3000 % 3 = 0.
            viewPager.setCurrentItem(advList.size() * 1000);

            // The fragment holds a single listener, so each bind replaces the one set by any
            // earlier bind.
            fragment.setHideListener(new OneCityFragment.OnHideListener() {

                @Override
                public void onHide(boolean hidden) {
                    if (hidden) {
                        viewPager.setStop();
                    } else {
                        viewPager.setStart(finalTime);
                    }
                }
            });
        }
    }

}
