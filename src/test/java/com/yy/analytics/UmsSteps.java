/*
 * Shared waits and lookups for the statistics tests. started polls the app's preferences until the
 * activation flag reads yes. events flattens every upload that BackendStub kept under UPLOAD into
 * one list, and event searches that list; uploaded repeats that search through SignInSteps.until.
 * homeOnTop replaces the shadow ActivityManager's process list, so later process queries in the
 * same test see it.
 */
package com.yy.analytics;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.yy.analytics.common.CommonUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Steps the statistics tests share: waiting for the app's own UmsAgent.init, reading the events
 * the backend stand-in got, and the user leaving the app for the home screen.
 */
public final class UmsSteps {

    /** The path of MyApplication's UmsAgent.init upload URL. */
    public static final String UPLOAD = "/log/clientBehavior.dx";

    /**
     * No instances; every member is static.
     */
    private UmsSteps() {
    }

    /**
     * The app (MountedStorageApplication) once its UmsAgent.init has sent the activation of this
     * new install.
     */
    public static Application started() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Returns only once KEY_ACTIVATION reads yes, on the application that the test's @Config
        // names.
        until("the activation sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CommonUtil.getPrefString(app, CommonUtil.KEY_ACTIVATION).equals("yes");
            }
        });
        return app;
    }

    /** Every event of every upload the stand-in got, oldest first. */
    public static List<JSONObject> events(BackendStub backend) {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject upload : backend.statistics(UPLOAD)) {
            // An upload without an events array adds nothing, so bodies that are not event batches
            // are skipped.
            if (upload.getJSONArray("events") != null) {
                // Keeps upload order and then event order, which is what makes event return the
                // oldest match.
                events.addAll(upload.getJSONArray("events").toJavaList(JSONObject.class));
            }
        }
        return events;
    }

    /** The first uploaded event with this target and page (null: any page), else null. */
    public static JSONObject event(BackendStub backend, String target, String page) {
        for (JSONObject e : events(backend)) {
            // The target must match exactly and must not be null. A null page matches any page.
            if (target.equals(e.getString("target")) && (page == null || page.equals(e.getString("page")))) {
                return e;
            }
        }
        return null;
    }

    /** Waits until the stand-in has got an event with this target and page, and returns it. */
    public static JSONObject uploaded(final BackendStub backend, final String target, final String page) throws Exception {
        until("an uploaded " + target + " on " + page, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return event(backend, target, page) != null;
            }
        });
        // Looks the event up again after the wait and returns the first match, which is the
        // oldest.
        return event(backend, target, page);
    }

    /** The home screen (another app) is now on top, as after pressing home: the app's process is in the background. */
    public static void homeOnTop(Context context) {
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), android.os.Process.myPid(), new String[]{context.getPackageName()});
        // IMPORTANCE_CACHED marks the process as not visible. Because the list holds only this
        // process, any foreground check sees the app in the background.
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // setProcesses replaces the whole list rather than adding to it.
        shadowOf(am).setProcesses(Collections.singletonList(app));
    }
}
