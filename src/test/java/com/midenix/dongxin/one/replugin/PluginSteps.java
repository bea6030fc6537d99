/*
 * Helper for tests that ask for a plugin page while the plugin is missing. It drains the recorded
 * activity starts under until until the install dialog appears. It then checks that a start of the
 * plugin service was recorded too, and returns the page intent the dialog carries in its "intent"
 * extra.
 */
package com.midenix.dongxin.one.replugin;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Steps the plugin tests share: what the app does when a page of the voice call plugin is asked
 * for while the plugin isn't installed (MyApplication's RePlugin callbacks).
 */
public final class PluginSteps {

    private PluginSteps() {
    }

    /**
     * Waits for the plugin's download and install dialog, checks that the plugin service was
     * started beside it, and returns the plugin page's intent that the dialog carries.
     */
    public static Intent pluginPageAsked() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final ShadowApplication shadow = shadowOf(app);
        final Intent[] dialog = new Intent[1];
        until("the plugin install dialog", () -> {
            // Every recorded start is consumed, so any activities started before the dialog are
            // dropped and not seen by later checks; if the dialog was started twice, the last
            // start wins.
            for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
                if (PluginDownInstallDialog.class.getName().equals(next.getComponent().getClassName())) {
                    dialog[0] = next;
                }
            }
            return dialog[0] != null;
        });
        boolean service = false;
        // Service starts are drained the same way, and one match among them is enough.
        for (Intent next; (next = shadow.getNextStartedService()) != null; ) {
            service |= PluginService.class.getName().equals(next.getComponent().getClassName());
        }
        if (!service) {
            throw new AssertionError("the plugin service wasn't started");
        }
        // The page intent travels as a parcelable extra, so a missing extra gives null and fails
        // the check below.
        Intent page = dialog[0].getParcelableExtra("intent");
        assertNotNull(page);
        return page;
    }
}
