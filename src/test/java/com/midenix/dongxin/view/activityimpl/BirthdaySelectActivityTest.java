/*
 * Logs in against the stubbed backend and opens BirthdaySelectActivity with a birthday extra, as
 * the edit-info screen does. The tests turn the picker wheels and then save, either with the save
 * button or by confirming the dialog shown on back. Saving finishes asynchronously, so each test
 * polls until the activity is finishing before it checks the toast and the logged-in user's stored
 * age or birthday. The second test fixes the screen's private "today" calendar by reflection, so
 * the month-end clamp is predictable on any run date.
 */
package com.midenix.dongxin.view.activityimpl;

import static android.os.Looper.getMainLooper;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.view.custome.PickerView2;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Birthday picked on BirthdaySelectActivity, opened as the edit-info screen opens it, and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdaySelectActivityTest {

    /**
     * One stub backend serves every test in the class. Login and the save request both go through
     * it.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The birthday screen for a birthday on the given January day, 30 years back. */
    private static BirthdaySelectActivity openBornOnJanuary(int day) throws Exception {
        // The time of day is kept from now; only the year, month and day are moved.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        born.set(Calendar.MONTH, Calendar.JANUARY);
        born.set(Calendar.DAY_OF_MONTH, day);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BirthdaySelectActivity.class);
        intent.putExtra("KEY_BIRTHDAY", born.getTimeInMillis());
        return SignInSteps.open(intent);
    }

    @Test
    public void aPickedBirthdayIsSavedWithItsAge() throws Exception {
        SignInSteps.logIn();
        final BirthdaySelectActivity screen = openBornOnJanuary(1);
        // Any day of the current year is on or after January 1, so a birthday on January 1 thirty
        // years back always gives exactly 30.
        assertEquals("30岁", ((TextView) screen.findViewById(R.id.tv_age)).getText().toString());

        // the year wheel scrolled two years earlier
        PickerView2 years = (PickerView2) screen.findViewById(R.id.user_picker_year);
        int from = years.getValue();
        years.setValue(from - 2);
        // NumberPicker.setValue does not notify its listener, so the test fetches the listener
        // from the shadow and calls it with the old and new values, as a real scroll would.
        NumberPicker.OnValueChangeListener scrolled = shadowOf(years).getOnValueChangeListener();
        scrolled.onValueChange(years, from, from - 2);
        assertEquals("32岁", ((TextView) screen.findViewById(R.id.tv_age)).getText().toString());

        click(screen, R.id.save_info);
        // Polls until the screen finishes, which happens only after the save answer arrives.
        until("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The stored age is a string, and it reflects the year that was scrolled two years back.
        assertEquals("32", MyApplication.getInstance().getUserView().getAge());
    }

    @Test
    public void aDayOutOfTheNewMonthIsSavedAsItsLastDayOnBack() throws Exception {
        SignInSteps.logIn();
        final BirthdaySelectActivity screen = openBornOnJanuary(31);
        // today taken as 31 January, a day no 30-day month has
        Field today = BirthdaySelectActivity.class.getDeclaredField("calendar");
        today.setAccessible(true);
        ((Calendar) today.get(screen)).set(Calendar.MONTH, Calendar.JANUARY);
        ((Calendar) today.get(screen)).set(Calendar.DAY_OF_MONTH, 31);

        // the month wheel scrolled from January to April
        PickerView2 months = (PickerView2) screen.findViewById(R.id.user_picker_month);
        // Wheel value 3 is April when 0 is January, matching the listener call from 0 to 3.
        months.setValue(3);
        shadowOf(months).getOnValueChangeListener().onValueChange(months, 0, 3);

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling the main looper lets the fragment transaction that shows the "twobtn" dialog run,
        // so findFragmentByTag can see it.
        shadowOf(getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("twobtn");
        ask.getView().findViewById(R.id.positive).performClick();
        until("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Day 31 has no place in April, so the saved birthday is clamped to 30 April, at midnight,
        // thirty years back.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-04-30").getTime(),
                MyApplication.getInstance().getUserView().getBirthday());
    }
}
