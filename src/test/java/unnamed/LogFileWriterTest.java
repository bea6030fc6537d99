/*
 * Fills LogFileWriter with lines until LogEntity.h() returns non-null, then checks the archive
 * entry and the fresh log. The test first sets LogEntity's preferences, with log mode and session
 * values, and its directory. Each line is also collected in memory, so the gzip content can be
 * compared byte for byte with what was written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import io.rong.common.fwlog.LogEntity;

/**
 * The file log: lines go to rong_sdk.log; once it is too big it is gzipped, listed for upload
 * with the session's values, and a new log is begun.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogFileWriterTest {

    @Test
    public void aFullLogIsGzippedListedAndBegunAnew() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "rong_log");
        // Created up front; the test only points LogEntity at the directory.
        dir.mkdirs();
        // as the SDK's setup leaves them: the small log (mode 2) and the session's values
        LogEntity.a = app.getSharedPreferences("FwLog", 0);
        LogEntity.a.edit().putInt("LOG_MODE", 2).putString("SDK_VER", "2.9.0").putString("APP_KEY", "key1")
                .putString("USER_ID", "10001").putString("TOKEN", "tok").commit();
        LogEntity.a().b = dir.getPath();

        // The writer is the single instance held in InstanceHolder, so its state carries over from
        // one writeLine to the next.
        LogFileWriter writer = LogFileWriter.InstanceHolder.instance;
        StringBuilder written = new StringBuilder();
        int n = 0;
        // Stops at the first non-null, or after 1000 lines as a bound. Each line is about 51 bytes
        // with its newline, so the more than 10240 bytes asserted below take some 200 lines.
        while (LogEntity.h() == null && n < 1000) {
            String line = "line " + (++n) + " of the log, long enough to fill 10 KB soon";
            writer.writeLine(line);
            written.append(line).append('\n');
        }

        JSONArray list = LogEntity.h();
        // Exactly one entry: the loop stops at the first, so there is no second rotation.
        assertEquals(1, list.length());
        JSONObject archive = list.getJSONObject(0);
        assertEquals("2.9.0", archive.getString("sdkVer"));
        assertEquals("key1", archive.getString("appKey"));
        assertEquals("10001", archive.getString("userId"));
        assertEquals("tok", archive.getString("token"));
        File gz = new File(dir, archive.getString("filename"));
        // The name is two runs of digits joined by an underscore and ending in .gz; the digits
        // themselves are not checked.
        assertTrue(archive.getString("filename").matches("\\d+_\\d+\\.gz"));
        // The gzip must hold every line written, with its newline, including the line whose write
        // produced the entry.
        assertEquals(written.toString(), gunzip(gz));
        assertTrue(written.length() > 10240);
        // A length of 0 also holds for a missing file; the write of after below shows the log
        // starts again from empty.
        assertEquals(0, new File(dir, "rong_sdk.log").length());

        writer.writeLine("after");
        assertEquals("after\n", new String(java.nio.file.Files.readAllBytes(new File(dir, "rong_sdk.log").toPath()), StandardCharsets.UTF_8));
    }

    private static String gunzip(File gz) throws Exception {
        // Reads the whole gzip stream into memory and decodes it as UTF-8, the same way the
        // expected text is built.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new FileInputStream(gz))) {
            byte[] buf = new byte[4096];
            for (int len; (len = in.read(buf)) > 0; ) {
                out.write(buf, 0, len);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
