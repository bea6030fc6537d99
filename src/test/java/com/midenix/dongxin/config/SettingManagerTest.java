/*
 * Covers where ConfigMessageUtil gets its message-type table: the bundled settings, a newer
 * version fetched from BackendStub during the application's start, or a stored file named by a
 * SettingBean row. Each test starts from a fresh database and a reload. The After step deletes the
 * setting row and reloads again, because the util keeps its table in a static field across tests.
 * buildSettingFilePath is also checked to refuse names that climb out of the settings folder.
 */
package com.midenix.dongxin.config;

import static com.midenix.dongxin.dao.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.midenix.dongxin.config.data.SettingBean;
import com.midenix.dongxin.config.data.SettingDao;
import com.midenix.dongxin.config.data.SettingManager;
import com.midenix.dongxin.dao.TestSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.BackendStub;

/** The message type settings: bundled in assets, updated from the server and kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSteps.freshDatabase();
        context = RuntimeEnvironment.getApplication();
        // Reloading after the database reset makes the static table match this test's setting
        // store, not the previous test's.
        ConfigMessageUtil.reload();
    }

    /** ConfigMessageUtil keeps what it read in a static field: later tests get the bundled settings. */
    @After
    public void backToTheBundledSettings() {
        // Without the row, the next reload can only read the bundled settings.
        SettingDao.delete(context);
        ConfigMessageUtil.reload();
    }

    @Test
    public void settingsLoadFromTheServerAndPersist() throws Exception {
        // the bundled settings know no type 10007
        assertNull(ConfigMessageUtil.MessageType("10007").getViewStyle());

        // MyApplication's start has asked the server (SettingManager.loadData) for newer settings
        until("the server's settings to be in use", () -> "100".equals(ConfigMessageUtil.MessageType("10007").getViewStyle()));
        // The fetched settings are kept under id ConfigMessage with the server's version 1 and
        // file name, and their text is written to the local path.
        SettingBean kept = SettingDao.find(context, "ConfigMessage");
        assertEquals(1, kept.getVersion());
        assertEquals("ConfigMessage.props", kept.getUrl());
        // The stored file holds the server's full table, including an entry for type 10008.
        String stored = new String(Files.readAllBytes(new File(kept.getLocalPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(stored.contains("10008="));
    }

    @Test
    public void theBundledSettingsNameEachTypesView() {
        assertEquals("100", ConfigMessageUtil.MessageType("10001").getViewStyle());
        assertEquals("200", ConfigMessageUtil.MessageType("10002").getViewStyle());
        // unknown and empty ids give an empty type, never null
        assertNull(ConfigMessageUtil.MessageType("12345").getTypeId());
        assertNull(ConfigMessageUtil.MessageType("").getTypeId());
    }

    @Test
    public void aStoredSettingsFileIsReadInsteadOfTheBundledOne() throws Exception {
        // A file in the app's files folder plays the downloaded settings; its one entry gives type
        // 10008 view style 200.
        File file = new File(context.getFilesDir(), "ConfigMessage.props");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("[MessageType]\n10008={\"typeId\":\"10008\",\"viewStyle\":\"200\"}\n".getBytes(StandardCharsets.UTF_8));
        }
        SettingBean bean = new SettingBean();
        bean.setId("ConfigMessage");
        bean.setLocalPath(file.getPath());
        bean.setVersion(3);
        // The row with id ConfigMessage points the next reload at this file.
        SettingDao.insert(context, bean);

        ConfigMessageUtil.reload();
        assertEquals("200", ConfigMessageUtil.MessageType("10008").getViewStyle());

        // a stored file that is gone falls back to the bundled settings
        assertTrue(file.delete());
        ConfigMessageUtil.reload();
        assertEquals("100", ConfigMessageUtil.MessageType("10001").getViewStyle());
    }

    @Test
    public void aFileNameLeavingTheSettingsFolderIsRefused() {
        // A name containing .. gets null instead of a path.
        assertNull(SettingManager.buildSettingFilePath(1, "../evil.props"));
        // A plain name lands under setting/<version>/, here setting/1/ConfigMessage.props.
        assertTrue(SettingManager.buildSettingFilePath(1, "ConfigMessage.props").endsWith("setting/1/ConfigMessage.props"));
    }
}
