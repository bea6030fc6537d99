/*
 * Appends lines to rong_sdk.log in the directory given by LogEntity.a().b through one shared
 * instance. Once the file passes a size limit, it gzips the log into an archive named by start and
 * end times and adds that archive's metadata to the JSON array passed to LogEntity.a(json). It
 * then deletes the log and reopens a fresh writer. Each time it opens the log, openWriter stores
 * the current time as START_LOG_TIME, so the next archive's name runs from that moment to the
 * log's last modification.
 */
package unnamed;

import io.rong.common.fwlog.LogEntity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LogFileWriter {
    private File logFile;
    private FileWriter writer;

    /**
     * The instance is built when this holder class is first loaded, which opens the writer at that
     * point.
     */
    static final class InstanceHolder {
        public static LogFileWriter instance = new LogFileWriter();
    }

    private LogFileWriter() {
        openWriter();
    }

    final void writeLine(String line) {
        try {
            if (this.writer != null) {
                this.writer.write(line + "\n");
                this.writer.flush();
            }
            // The size is checked after every write. The limit is 10240 bytes when i() returns 2
            // and 1048576 otherwise, so a 20000-byte log rotates under the first limit but not
            // under the second.
            if (this.logFile.length() > ((long) (LogEntity.a().i() == 2 ? 10240 : 1048576))) {
                rotate();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final synchronized void archiveLog(String sdkVer, String appKey, String userid, String token) {
        this.logFile = new File(LogEntity.a().b + File.separator + "rong_sdk.log");
        if (this.logFile.exists() && this.logFile.length() != 0) {
            try {
                if (this.writer != null) {
                    this.writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogEntity entity = LogEntity.a();
            // A zero g is reloaded from the stored START_LOG_TIME, with 0 when that key is absent.
            if (entity.g == 0) {
                entity.g = LogEntity.a.getLong("START_LOG_TIME", 0);
            }
            long startTime = entity.g;
            long endTime = this.logFile.lastModified();
            // lastModified gives 0 when the time cannot be read, so the current time stands in as
            // the end.
            if (endTime == 0) {
                endTime = System.currentTimeMillis();
            }
            String archiveName = startTime + "_" + endTime + ".gz";
            String destArchive = LogEntity.a().b + File.separator + archiveName;
            if (GzipCompressor.compressFile(this.logFile.getAbsolutePath(), destArchive)) {
                LogEntity.a();
                JSONArray json = LogEntity.h();
                if (json == null) {
                    json = new JSONArray();
                }
                JSONObject obj = new JSONObject();
                try {
                    obj.put("filename", archiveName);
                    obj.put("sdkVer", sdkVer);
                    obj.put("appKey", appKey);
                    obj.put("userId", userid);
                    obj.put("token", token);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                json.put(obj);
                LogEntity.a();
                LogEntity.a(json);
                // The log is deleted and reopened only after compression succeeded.
                this.logFile.delete();
                openWriter();
            }
        }
    }

    final void rotate() {
        archiveLog(LogEntity.a().b(), LogEntity.a().c(), LogEntity.a().d(), LogEntity.a().e());
    }

    private void openWriter() {
        this.logFile = new File(LogEntity.a().b + File.separator + "rong_sdk.log");
        try {
            this.writer = new FileWriter(this.logFile, true);
            LogEntity entity = LogEntity.a();
            long time = System.currentTimeMillis();
            LogEntity.a.edit().putLong("START_LOG_TIME", time).apply();
            entity.g = time;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
