/*
 * Opens the birthday picker as the edit-info screen does, passing a date thirty years back in
 * KEY_BIRTHDAY, and checks the age label. It then moves the year wheel two years earlier by hand
 * and saves. The save runs against BackendStub after a login. The test expects the screen to
 * finish, a success toast to show, and the application's cached user to carry the new age.
 */
package com.midenix.dongxin.view.activityimpl;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.Calendar;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Birthday picked on BirthdaySelectActivity, opened as the edit-info screen opens it, and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdaySelectActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void aPickedBirthdayIsSavedWithItsAge() throws Exception {
        SignInSteps.logIn();
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        // January 1st has already passed this year, so the age is exactly 30 whatever today's date
        // is.
        born.set(Calendar.MONTH, Calendar.JANUARY);
        born.set(Calendar.DAY_OF_MONTH, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BirthdaySelectActivity.class);
        intent.putExtra("KEY_BIRTHDAY", born.getTimeInMillis());
        final BirthdaySelectActivity screen = SignInSteps.open(intent);
        assertEquals("30岁", ((TextView) screen.findViewById(R.id.tv_age)).getText().toString());

        // the year wheel scrolled two years earlier
        PickerView2 years = (PickerView2) screen.findViewById(R.id.user_picker_year);
        int from = years.getValue();
        // setValue alone does not notify the change listener, so the listener is taken from the
        // shadow and called as a real scroll would call it.
        years.setValue(from - 2);
        NumberPicker.OnValueChangeListener scrolled = shadowOf(years).getOnValueChangeListener();
        scrolled.onValueChange(years, from, from - 2);
        // Moving two years earlier adds two to the age, so 30 becomes 32.
        assertEquals("32岁", ((TextView) screen.findViewById(R.id.tv_age)).getText().toString());

        click(screen, R.id.save_info);
        // The test takes the screen finishing as the sign that the save request came back.
        until("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The age is kept as a string on the in-memory user view, which the save has updated.
        assertEquals("32", MyApplication.getInstance().getUserView().getAge());
    }
}
