/*
 * Saves user ids through UserPreference and reads RecordingApplication's userChanges counter after
 * idling the main looper, so any notification posted there has run. The expected counts go 1, 1, 2
 * across saving 1001, then an unrelated key with 1001 again, then 1002.
 */
package com.dalmerel.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.utils.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class ModelApplicationTest {

    @Test
    public void onUserChangeFollowsTheSavedUserId() {
        RecordingApplication app = (RecordingApplication) RuntimeEnvironment.getApplication();

        UserPreference.saveUserId("1001");
        shadowOf(Looper.getMainLooper()).idle();
        // The first save counts even though this fresh application had no saved id before.
        assertEquals(1, app.userChanges);

        // Other preferences and saving the same id again are not a change of user.
        PreferenceUtil.saveString("k_version", "1.0");
        UserPreference.saveUserId("1001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, app.userChanges);

        UserPreference.saveUserId("1002");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, app.userChanges);
    }
}
