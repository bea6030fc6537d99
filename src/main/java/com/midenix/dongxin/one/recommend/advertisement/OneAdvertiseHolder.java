/*
 * bind puts the adverts into the pager and, once the dot row has been laid out, sets its dot count
 * or hides it. With two or more adverts it also keeps the dots in step with the page, starts the
 * pager's timer and allows swiping. It also lets the fragment's hide state stop and restart that
 * timer.
 */
package com.midenix.dongxin.one.recommend.advertisement;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.recommend.OneRecommendFragment;
import com.midenix.dongxin.util.Constants;

import java.util.List;

/**
 * The advert banner heading the recommend list. With more than one advert it turns by itself every
 * Constants.advTime seconds (5 s while that is unset), and pauses while the fragment is hidden.
 */
public class OneAdvertiseHolder extends RecyclerView.ViewHolder {

    private OneAdvertiseBotView dotView;
    private OneAutoViewPager viewPager;

    public OneAdvertiseHolder(View itemView) {
        super(itemView);
        viewPager = (OneAutoViewPager) itemView.findViewById(R.id.advertise_view_pager);
        dotView = (OneAdvertiseBotView) itemView.findViewById(R.id.advertise_dot);
    }

    public void bind(Context context, final List<OneAdvertiseBean> advList, OneRecommendFragment fragment) {
        dotView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (advList.size() > 1) {
                    dotView.setCount(advList.size());
                } else {
                    dotView.setVisibility(View.GONE);
                }
                // The listener is removed after the first layout so the dots are set up only once.
                dotView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        viewPager.setAdapter(new OneAdvertiseAdapter(advList, context, 1));
        if (advList.size() > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The page number runs far past the list, so it is folded back to an advert
                    // index.
                    dotView.setRatio(position % advList.size(), 0);
                }
            });
            // The cast applies to Constants.advTime before the multiply: 3 gives 3000 ms, and 0
            // gives 0, which only stops the pager.
            final int time = Constants.advTime < 0 ? 5000 : (int) Constants.advTime * 1000;
            viewPager.setStart(time);
            viewPager.setScroll(true);
            // Starting deep in the pages leaves room to swipe backwards; with 3 adverts, page 3000
            // shows advert 0.
            viewPager.setCurrentItem(advList.size() * 1000);
            fragment.setHideListener(new OneRecommendFragment.OnHideListener() {
                @Override
                public void onHide(boolean hide) {
                    if (hide) {
                        viewPager.setStop();
                    } else {
                        viewPager.setStart(time);
                    }
                }
            });
        }
    }
}
