/*
 * Writes a value under a named preferences file and key, then checks three things. The plain value
 * reads back, the raw string stored in those SharedPreferences differs from it, and an unwritten
 * key yields null.
 */
package com.alipay.b.a.a.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The security module's storage: a value written through d is kept encrypted and read back
 * through a.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class aTest {

    @Test
    public void aStoredValueIsKeptEncryptedAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        d.a(app, "vkeyid_settings", "apdid", "device-42");

        assertEquals("device-42", a.a(app, "vkeyid_settings", "apdid"));
        // Mode 0 is Context.MODE_PRIVATE; this reads the stored form directly, not through the
        // reading path under test.
        String kept = app.getSharedPreferences("vkeyid_settings", 0).getString("apdid", null);
        assertNotEquals("device-42", kept);
        assertNull(a.a(app, "vkeyid_settings", "other"));
    }
}
