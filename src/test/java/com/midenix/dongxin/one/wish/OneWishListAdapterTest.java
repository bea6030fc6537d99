package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.fragment;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import stubserver.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The wish list a woman who serves (10003, level 0) works from: a wish that 10001 published asking for a picture,
 * grabbed from its row, which then offers the picture reply.
 */
@RunWith(RobolectricTestRunner.class)
public class OneWishListAdapterTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static void publishAsHim() throws Exception {
        logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        HashMap<String, Object> wish = new HashMap<>();
        wish.put("mediaType", 2);
        wish.put("type", 2);
        wish.put("content", "想看看你窗外的风景");
        wish.put("coin", 10);
        wish.put("amount", 1);
        wish.put("scope", 1);
        final boolean[] done = new boolean[1];
        NetworkDataApi.getInstance().createWish(wish, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object result) {
                done[0] = true;
                return false;
            }
        });
        until("the wish", () -> done[0]);
    }

    @Test
    public void aGrabbedWishOffersThePictureReply() throws Exception {
        publishAsHim();
        OneHomeActivity home = logInHome("13800000003", "333333");
        tapTab(home, R.string.home_tab_wish);
        OneWishFragment wishes = fragment(home, OneWishFragment.class);
        ((ViewPager) wishes.getView().findViewById(R.id.wish_viewpager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        OneWishListFragment list = fragment(home, OneWishListFragment.class);
        RecyclerView rows = rows(list.getView(), R.id.wish_list_recycler, 1);
        View wish = row(rows, 0);
        assertEquals("想看看你窗外的风景", ((TextView) wish.findViewById(R.id.wish_list_content)).getText().toString());
        final TextView operation = (TextView) wish.findViewById(R.id.wish_list_operation);
        assertEquals("抢红包", operation.getText().toString());

        operation.performClick();
        until("the grab", () -> "图片回复".equals(
                ((TextView) row(rows, 0).findViewById(R.id.wish_list_operation)).getText().toString()));
    }
}
