/*
 * Holds two static helpers shared by the store tests: one drops the cached database helper, and
 * the other polls a condition while it drives the main looper.
 */
package com.midenix.dongxin.dao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Steps the store tests share. */
public final class TestSteps {

    private TestSteps() {
    }

    /**
     * Robolectric gives every test a fresh application and data folder, but PeanutOpenHelper keeps
     * its first instance in a static field; dropping it makes the next access open peanut.db in the
     * current test's folder.
     */
    public static void freshDatabase() throws Exception {
        // getDeclaredField throws NoSuchFieldException if PeanutOpenHelper no longer has a field
        // named instance, so every store test would then fail in its setup.
        Field instance = PeanutOpenHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static.
        instance.set(null, null);
    }

    /** Runs the main looper, its clock included, until done holds or 20 s have passed. */
    public static void until(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // done is checked before the first round, so a condition that already holds returns at
        // once without touching the looper.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round moves the looper's clock on by 50 ms, so delayed main-thread tasks run,
            // and the 20 ms sleep gives other threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
