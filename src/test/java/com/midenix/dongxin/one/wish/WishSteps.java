/*
 * Shares steps for the wish tests, using the app's own network API and UI. publishAsHim posts a
 * wish as the default account. fulfilAsHer logs in a second account, grabs the newest wish on her
 * list and answers it with a generated picture. openPage and wishList move through the wish tab's
 * pages. Each step logs in on its own through logInHome, so calling one switches the current user,
 * and callers must publish before fulfilling. Asynchronous callbacks and list refreshes are
 * awaited with until before the next step runs.
 */
package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.fragment;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.util.IntentUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;

import imagezoomcrop.ImageCropActivity;

/**
 * Steps the wish tests share: a wish published by 10001 (a man), fulfilled by 10003 (a woman who
 * serves) from her wish list, and the wish tab's pages opened as a person opens them.
 */
final class WishSteps {

    /**
     * The default wish text, which the wall test compares against the fulfilled row's question.
     */
    static final String WISH = "想看看你窗外的风景";

    private WishSteps() {
    }

    /** 10001 publishes a wish for a picture with the request the publish screen sends. */
    static void publishAsHim() throws Exception {
        publishAsHim(WISH);
    }

    /**
     * Signs in the default account first, because fulfilAsHer leaves a different user signed in.
     */
    static void publishAsHim(String content) throws Exception {
        logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        HashMap<String, Object> wish = new HashMap<>();
        wish.put("mediaType", 2);
        wish.put("type", 2);
        wish.put("content", content);
        wish.put("coin", 10);
        wish.put("amount", 1);
        wish.put("scope", 1);
        // A one-element array lets the anonymous callback set a flag that the lambda below reads,
        // since captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        NetworkDataApi.getInstance().createWish(wish, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object result) {
                done[0] = true;
                return false;
            }
        });
        // A failing request never sets the flag, so this wait does not pass on error.
        until("the wish", () -> done[0]);
    }

    /** Taps the wish tab, then the title of its page, and returns the page's fragment. */
    static <T extends android.support.v4.app.Fragment> T openPage(OneHomeActivity home, String title, Class<T> page) {
        // The wish tab must be shown first so that OneWishFragment exists and its title indicator
        // can be searched.
        tapTab(home, R.string.home_tab_wish);
        ViewGroup titles = (ViewGroup) fragment(home, OneWishFragment.class).getView().findViewById(R.id.wish_tab_indictor);
        // Titles are matched by their visible text, so a renamed title makes the loop click
        // nothing, and the page is then looked up without ever having been opened.
        for (int i = 0; i < titles.getChildCount(); i++) {
            if (title.equals(((TextView) titles.getChildAt(i)).getText().toString())) {
                titles.getChildAt(i).performClick();
                // Runs pending main-looper work so the page switch settles before the fragment is
                // looked up.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return fragment(home, page);
    }

    /** The judge dialog (a prompt to pay) shown over the screen. */
    static View judge(final android.app.Activity screen) throws Exception {
        // This holder lets the lambda hand the found view back out of the wait.
        final View[] judge = new View[1];
        until("the judge dialog", () -> {
            for (android.app.Fragment f : screen.getFragmentManager().getFragments()) {
                // A dialog whose view is still null is skipped, and the wait keeps trying until
                // the view exists.
                if (f instanceof OneConversationJudgeDialog && f.getView() != null) {
                    judge[0] = f.getView();
                }
            }
            return judge[0] != null;
        });
        return judge[0];
    }

    /** The wish list page, once it shows a row. */
    static RecyclerView wishList(OneHomeActivity home) throws Exception {
        // rows waits for the list, so callers can read row 0 right away.
        return rows(openPage(home, "心愿单", OneWishListFragment.class).getView(), R.id.wish_list_recycler, 1);
    }

    /**
     * The action button of the first row, whose label changes once the wish has been grabbed.
     */
    static TextView operation(RecyclerView list) {
        return (TextView) row(list, 0).findViewById(R.id.wish_list_operation);
    }

    /**
     * 10003 grabs the newest wish on her wish list and replies with a picture: the reply button
     * opens the picture picker, which hands the picture to cropping ("8449", as
     * OneSelectPictureActivity does), whose result the list sends. Returns her wish list.
     */
    static RecyclerView fulfilAsHer() throws Exception {
        OneHomeActivity home = logInHome("13800000003", "333333");
        final RecyclerView list = wishList(home);
        // Remembers the first row's content so the last wait can tell when that wish has left her
        // list.
        final String wish = ((OneWishListAdapter) list.getAdapter()).items.get(0).content;
        operation(list).performClick();
        // The first tap grabs the wish. The label turning to the picture-reply text shows the grab
        // was taken, and only then does the second tap open the picker.
        until("the grab", () -> "图片回复".equals(operation(list).getText().toString()));
        operation(list).performClick();
        Intent picker = nextStarted("the picture picker");
        // Any request code other than 8449 means the list did not take its wish-reply path.
        if (picker.getIntExtra("key_open_selectpic", 0) != 8449) {
            throw new AssertionError("picker not opened for a wish reply");
        }
        SignInSteps.onlySubscriber(fragment(home, OneWishListFragment.class));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "window.png");
        // A blank 8x8 RGB PNG is enough to give cropping a real image file to read.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Under Robolectric the started crop intent is only recorded, so the next line builds
        // ImageCropActivity from it by hand.
        IntentUtils.cropImage(home, picture.getAbsolutePath(), false, "8449");
        Robolectric.buildActivity(ImageCropActivity.class, nextStarted("cropping")).setup();
        // The wish counts as fulfilled once no row on her list carries its content any more.
        until("the wish fulfilled", () -> {
            for (OneWishList item : ((OneWishListAdapter) list.getAdapter()).items) {
                if (item.content.equals(wish)) {
                    return false;
                }
            }
            return true;
        });
        return list;
    }
}
