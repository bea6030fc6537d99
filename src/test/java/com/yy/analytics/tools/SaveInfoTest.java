/*
 * Checks UmsAgent's offline path. First the active network is cleared on Robolectric's
 * ConnectivityManager. A reported error must then land in the file at CommonUtil.getFilePath and
 * not reach BackendStub. Restoring the saved network and calling onExit must then upload the error
 * and remove the file.
 */
package com.yy.analytics.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.analytics.MountedStorageApplication;
import com.yy.analytics.UmsAgent;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.yy.analytics.UmsSteps;
import com.yy.analytics.common.CommonUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Statistics without a network: the events stay in the session's file and go up with the next
 * send once the network is back, and the file is then removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MountedStorageApplication.class)
public class SaveInfoTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void eventsSavedOfflineAreSentLater() throws Exception {
        final Application app = UmsSteps.started();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before it is cleared, because this object is what gets put back later.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is how the offline state is made.
        shadowOf(cm).setActiveNetworkInfo(null);

        UmsAgent.reportError(app, new IllegalStateException("offline crash"));
        final File file = new File(CommonUtil.getFilePath(app));
        SignInSteps.until("the crash kept in the file", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Both checks are needed: the file may not exist yet, and once it exists it is
                // reread as UTF-8 on each poll.
                return file.isFile() && new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("offline crash");
            }
        });
        // No crash event may have reached the backend while the network was gone.
        assertNull(UmsSteps.event(backend, "crash", null));

        shadowOf(cm).setActiveNetworkInfo(network);
        UmsAgent.onExit(app);

        SignInSteps.until("the file sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: the file is gone and onExit's leave has been uploaded. The crash
                // is then looked up without a wait of its own.
                return !file.exists() && UmsSteps.event(backend, "leave", null) != null;
            }
        });
        assertEquals("e", UmsSteps.event(backend, "crash", null).getString("type"));
    }
}
