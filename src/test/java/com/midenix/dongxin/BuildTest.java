/*
 * Checks in one test that the generated R class, the compiled resources and the merged manifest
 * are what Robolectric loads: the app name resolves, exactly one launcher activity is declared,
 * and the api_host meta-data holds the test value.
 */
package com.midenix.dongxin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The build's own output: R and the resource apk made by aapt, and the manifest, as Robolectric reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void resourcesAndManifestReachTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Dongxin", context.getString(R.string.app_name));

        // Limiting the query to this package keeps launchers from other packages out of the count.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // A second launcher activity added to the manifest would fail this check.
        assertEquals(1, launchers.size());
        assertEquals("com.midenix.dongxin.one.signinlogin.OneSimpleLoginActivity", launchers.get(0).activityInfo.name);

        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // GET_META_DATA is needed here, as without it metaData is left null and getString would
        // throw.
        assertEquals("test", info.metaData.getString("api_host"));
    }
}
