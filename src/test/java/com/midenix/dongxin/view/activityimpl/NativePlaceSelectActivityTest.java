/*
 * Logs in, waits until the app's own profile has a native place, then opens
 * NativePlaceSelectActivity with a province id and a city id as extras and reads the place label
 * it shows. One test turns the province wheel one step and saves. It expects the success toast and
 * the new province on the app's user view. The other test opens with both ids at zero and saves
 * what is shown. The screen finishes only after the save is answered, so both tests poll
 * isFinishing with until.
 */
package com.midenix.dongxin.view.activityimpl;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Native place picked on NativePlaceSelectActivity, opened as the edit-info screen opens it, and
 * saved.
 */
@RunWith(RobolectricTestRunner.class)
public class NativePlaceSelectActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static String text(NativePlaceSelectActivity screen) {
        // Returns the single label that shows the province and the city separated by a space.
        return ((TextView) screen.findViewById(R.id.tv_native_place)).getText().toString();
    }

    /** Logs in and waits for the own profile that the edit-info screen shows first. */
    private static void logInWithProfile() throws Exception {
        SignInSteps.logIn();
        until("the own profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The native place stays null until the profile arrives, so polling it means the
                // save below starts from a loaded profile.
                return MyApplication.getInstance().getUserView().getNativePlace() != null;
            }
        });
    }

    @Test
    public void anotherProvinceIsSavedWithItsFirstCity() throws Exception {
        logInWithProfile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlaceSelectActivity.class);
        // These two extras are expected to make the screen show the label asserted just below.
        intent.putExtra("KEY_PROVINCE_ID", 1);
        intent.putExtra("KEY_CITY_ID", 5);
        final NativePlaceSelectActivity screen = SignInSteps.open(intent);
        assertEquals("北京 丰台", text(screen));

        // the province wheel scrolled one down
        PickerView2 provinces = (PickerView2) screen.findViewById(R.id.user_picker_province);
        provinces.setValue(1);
        // Setting the value alone does not reach the screen, so the test calls the listener the
        // screen registered, with old value 0 and new value 1. The city is then expected to move
        // to the new province's first one.
        shadowOf(provinces).getOnValueChangeListener().onValueChange(provinces, 0, 1);
        assertEquals("天津 和平", text(screen));

        click(screen, R.id.save_info);
        until("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // The save must both show the success toast and update the province held on the app's user
        // view.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("天津", MyApplication.getInstance().getUserView().getNativePlace().getProvinceName());
    }

    @Test
    public void withNoPlaceSetSavingSendsTheDefault() throws Exception {
        logInWithProfile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlaceSelectActivity.class);
        // Zero for both ids means no place is set. The screen still shows the same label as the
        // first test, and saving sends it.
        intent.putExtra("KEY_PROVINCE_ID", 0);
        intent.putExtra("KEY_CITY_ID", 0);
        final NativePlaceSelectActivity screen = SignInSteps.open(intent);
        assertEquals("北京 丰台", text(screen));

        click(screen, R.id.save_info);
        until("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("修改成功"));
    }
}
