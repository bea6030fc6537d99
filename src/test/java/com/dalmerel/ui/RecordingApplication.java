/*
 * Acts as the Robolectric application for library tests: userChanges starts at zero and rises by
 * one each time the onUserChange hook runs.
 */
package com.dalmerel.ui;

/**
 * Test application: the library's own base application, counting onUserChange calls, so library
 * tests run without the app's MyApplication.
 */
public class RecordingApplication extends ModelApplication {
    public int userChanges;

    @Override
    protected void onUserChange() {
        userChanges++;
    }
}
