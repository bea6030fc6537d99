/*
 * Plain JUnit; builds are compared only by id, state and current size, never by the path given.
 */
package com.dalmerel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dalmerel.common.utils.MD5Utils;

import org.junit.Test;

/**
 * A download is known by its URL's MD5 and starts with nothing done.
 */
public class DownloadInfoTest {

    @Test
    public void aNewDownloadIsKnownByItsUrlAndStartsWithNothingDone() {
        DownloadInfo info = DownloadInfo.build("http://files.example/a.apk", "/cache/a.apk");

        assertEquals(MD5Utils.generate("http://files.example/a.apk"), info.getId());
        // The save path plays no part in the id, so two builds of one URL with different paths get
        // the same id.
        assertEquals(info.getId(), DownloadInfo.build("http://files.example/a.apk", "/other").getId());
        // A one-letter change in the URL must change the id.
        assertNotEquals(info.getId(), DownloadInfo.build("http://files.example/b.apk", "/cache/a.apk").getId());
        assertEquals(DownloadState.STATE_NONE, info.getDownloadState());
        assertEquals(0, info.getCurrentSize());
    }
}
