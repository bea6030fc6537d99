/*
 * Launches the update screen with a download URL, then checks the intent it hands to the system
 * installer: a view action with the package-archive MIME type on a content URI of the app's file
 * provider. The APK saved in the external cache must match, byte for byte, the file the backend
 * stub serves from its data folder. The screen must be finishing once it has handed the file over.
 */
package com.midenix.dongxin.one.replugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubserver.BackendStub;

/**
 * The app update screen against the backend stand-in: it downloads the new APK it is given and
 * hands it to the system installer through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkDownInstallDialogTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void downloadsAndOpensTheInstaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApkDownInstallDialog.class)
                .putExtra("downloadUrl", "http://test.service-d.example/files/dongxin-3.0.6.apk");
        ApkDownInstallDialog screen = SignInSteps.open(intent);

        Intent install = SignInSteps.nextStarted("the installer");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.drasaria.fjmmy.fileprovider", install.getData().getAuthority());
        // The served file is read by a path relative to the working directory, so the test must
        // run from the module root.
        byte[] served = Files.readAllBytes(new File("stubs/server/data/files/dongxin-3.0.6.apk").toPath());
        File apk = new File(screen.getExternalCacheDir(), "dongxin-3.0.6.apk");
        // Byte-for-byte equality shows the download wrote the whole body, not a truncated or
        // altered copy.
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertTrue(screen.isFinishing());
    }
}
