/*
 * Collects the helper steps the home-screen tests share, all built on SignInSteps' open, click,
 * nextStarted and until. logInHome drives the real login screen and opens the home activity it
 * starts. tapTab picks a home tab, and shownTab returns that tab's fragment. fragment searches the
 * whole fragment tree depth-first. rows waits for a RecyclerView to fill, and row hands back one
 * laid-out row. Each step that changes the screen idles the main looper afterwards, so the next
 * lookup sees the result.
 */
package com.midenix.dongxin.one.recommend;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.open;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.view.activityimpl.LogInActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Steps the discover tests share: logging in as one of the stand-in's users (stubs/server/data/
 * users.json), tapping a home tab, finding the fragments it shows and waiting for their lists.
 */
public final class DiscoverSteps {

    /**
     * A private constructor, since the class only holds static steps.
     */
    private DiscoverSteps() {
    }

    /** Logs in on the login screen and opens the home screen the app starts after it. */
    public static OneHomeActivity logInHome(String phone, String password) throws Exception {
        LogInActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class));
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText(password);
        // The login answer starts the home screen, and nextStarted takes the intent for it.
        click(login, R.id.log_in);
        OneHomeActivity home = open(nextStarted("home after login"));
        // Idles so the work the home screen posts while starting has run before tests look at its
        // tabs.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the home tab with this title. */
    public static void tapTab(OneHomeActivity home, int title) {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.home_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Tabs are matched by text, so each child of the bar must be a TextView whose text
            // equals the string resource.
            if (home.getString(title).equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tab " + home.getString(title));
    }

    /** The fragment of the home tab now shown. */
    public static Fragment shownTab(OneHomeActivity home) {
        // Tab fragments are found by the tag "tab" plus the current tab index; for example, tab 2
        // is tagged "tab2".
        return home.getSupportFragmentManager().findFragmentByTag("tab" + home.getCurrentTab());
    }

    /** The first fragment of this type among the home screen's fragments and their children. */
    public static <T extends Fragment> T fragment(OneHomeActivity home, Class<T> type) {
        T found = find(home.getSupportFragmentManager(), type);
        if (found == null) {
            // Failing here, rather than returning null, makes a missing fragment name itself
            // instead of surfacing later as a NullPointerException.
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The search is depth-first: each fragment is checked before its children, so a match
        // nested in an earlier fragment wins over a later top-level one.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // A fragment without a host adds no children to the search.
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits until the list has at least count rows laid out and returns it. */
    public static RecyclerView rows(final View root, int listId, final int count) throws Exception {
        final RecyclerView list = (RecyclerView) root.findViewById(listId);
        until(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This counts adapter items, not laid-out views, so it can end before the rows are
                // on screen; the idle below covers that gap.
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= count;
            }
        });
        // a few frames, for the rows to be laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /** The row holding this adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, for
        // example one scrolled off screen.
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }
}
