/*
 * Exercises plugin downloading in two ways. The first test builds the install dialog, starts the
 * plugin service and polls with until until RePlugin reports the voice call plugin installed. It
 * then checks the installed version code, that the dialog's progress bar ended full at the served
 * file's length, and that destroying the service finishes the dialog. The second test uses the
 * download manager directly: an observer collects every state change while a missing file is
 * downloaded, and the test waits for the error state and checks that no file was left behind.
 */
package com.midenix.dongxin.one.replugin;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.replugin.download.PluginDownloadInfo;
import com.midenix.dongxin.one.replugin.download.PluginDownloadManager;
import com.midenix.dongxin.one.replugin.download.PluginDownloadState;
import com.qihoo360.replugin.RePlugin;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;

/**
 * The plugin service against the backend stand-in: it asks for the voice call plugin, downloads
 * it with progress shown in the install dialog, installs it, and closes the dialog when done.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginServiceTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static final String PLUGIN = "com.dongxin.voicecall";

    @Test
    public void downloadsAndInstallsThePlugin() throws Exception {
        // The plugin must start uninstalled, or the wait below would pass without any download.
        assertFalse(RePlugin.isPluginInstalled(PLUGIN));
        final PluginDownInstallDialog dialog = Robolectric.buildActivity(PluginDownInstallDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), PluginDownInstallDialog.class)).setup().get();

        // The dialog is set up before the service starts, so it is already showing when download
        // progress begins.
        ServiceController<PluginService> service = Robolectric.buildService(PluginService.class).create().startCommand(0, 1);
        until("the plugin installed", () -> RePlugin.isPluginInstalled(PLUGIN));
        assertEquals(113, RePlugin.fetchPackageInfo(PLUGIN).versionCode);
        // Progress updates posted to the main thread only take effect once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.progress);
        // The maximum equals the served file's size in bytes, so progress is counted in bytes and
        // a full bar means every byte arrived.
        assertEquals(new File("stubs/server/data/files/voicecall.apk").length(), progress.getMax());
        assertEquals(progress.getMax(), progress.getProgress());

        // Destroying the service is what finishes the dialog; the idle lets that finish run.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void missingFileEndsInError() throws Exception {
        // Observer callbacks may come from download threads, so the list is locked both when
        // written and when polled.
        final List<Integer> states = new ArrayList<>();
        PluginDownloadManager manager = PluginDownloadManager.getInstance();
        PluginDownloadManager.DownloadObserver observer = new PluginDownloadManager.DownloadObserver() {
            @Override
            public void onDownloadStateChanged(PluginDownloadInfo info) {
                synchronized (states) {
                    states.add(info.getDownloadState());
                }
            }

            // Progress is ignored; only the states matter here.
            @Override
            public void onDownloadProgressed(PluginDownloadInfo info) {
            }
        };
        manager.registerObserver(observer);
        String url = "http://test.service-d.example/files/missing.apk";
        manager.downloadReplugin(url);
        until("the download's end", () -> {
            synchronized (states) {
                return states.contains(PluginDownloadState.STATE_ERROR);
            }
        });
        // Unregistering keeps this observer off the shared manager instance for later tests.
        manager.unRegisterObserver(observer);
        // A failed download must leave nothing at the path the manager derives from the URL.
        assertFalse(new File(PluginDownloadManager.generatePluginPath(url)).exists());
    }
}
