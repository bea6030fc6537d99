/*
 * Checks the same-city tab through the row of the only woman it lists. herRow resets the database,
 * signs in and switches to the city tab. It then waits for the adapter's private sayHiUserIds
 * field to be filled, because the row's chat button is tested on the state that read leaves. The
 * two tests then tap either that button or her portrait.
 */
package com.midenix.dongxin.one.city;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.shownTab;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.one.detail.OneDetailActivity;
import com.midenix.dongxin.one.detail.OneDetailBean;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/** The same-city tab as user 10001 (a man in 北京) sees it: 10002 is the one woman there. */
@RunWith(RobolectricTestRunner.class)
public class OneCityFragmentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static View herRow() throws Exception {
        // a fresh device: no conversation kept from an earlier test
        TestSteps.freshDatabase();
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        tapTab(home, R.string.home_tab_city);
        OneCityFragment city = (OneCityFragment) shownTab(home);
        // the adapter reads the inbox once, on its own thread, for whom he already chats with
        final RecyclerView list = (RecyclerView) city.getView().findViewById(R.id.city_content_list);
        // The field is private, so reflection with setAccessible reads it; if the field is renamed
        // in OneCityAdapter, getDeclaredField throws NoSuchFieldException.
        final Field inbox = OneCityAdapter.class.getDeclaredField("sayHiUserIds");
        inbox.setAccessible(true);
        // A non-null value is the sign that the read finished, even if it found no ids.
        until("the inbox read", () -> list.getAdapter() != null && inbox.get(list.getAdapter()) != null);
        rows(city.getView(), R.id.city_content_list, 1);
        // When the first item has view type 3, her row comes after it at position 1; otherwise she
        // is at 0. Either way the list holds exactly position + 1 items: 2 with the extra first
        // item, 1 without.
        int position = list.getAdapter().getItemViewType(0) == 3 ? 1 : 0;
        assertEquals(position + 1, list.getAdapter().getItemCount());
        View row = row(list, position);
        assertEquals("小雨", ((TextView) row.findViewById(R.id.city_item_nick)).getText().toString());
        return row;
    }

    @Test
    public void sayingHiIsRecordedAndTheButtonTurnsGreeted() throws Exception {
        final Button chat = (Button) herRow().findViewById(R.id.city_item_chat);
        assertEquals("快速招呼", chat.getText().toString());

        chat.performClick();
        // The greeting is saved off the main thread, so the DAO is polled until it returns 1 for
        // her id.
        until("the greeting", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OneSayHiDao.getSayHiById("10002") == 1;
            }
        });

        // a man who is not a member and has no conversation with her yet
        assertEquals("已打招呼", chat.getText().toString());
        // Once its text changes, the button is no longer clickable.
        assertFalse(chat.isClickable());
    }

    @Test
    public void herPictureOpensHerPage() throws Exception {
        herRow().findViewById(R.id.city_item_portrait).performClick();

        Intent detail = nextStarted("user detail");
        assertEquals(OneDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The page gets a list of users under userIds; a tap from this row passes only her, so the
        // size is 1.
        ArrayList<OneDetailBean> users = detail.getParcelableArrayListExtra("userIds");
        assertEquals(1, users.size());
        assertEquals("10002", users.get(0).id);
    }
}
