/*
 * Compresses one file into a gzip file at another path by copying it in 1024-byte chunks. It
 * returns false without creating the destination when the source is missing or empty. It also
 * returns false, after printing the stack trace, when any exception occurs.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

final class GzipCompressor {
    static boolean compressFile(String srcFile, String destFile) {
        boolean result = true;
        boolean failureResult = false;
        try {
            File srcLogFile = new File(srcFile);
            // A zero-length source is treated like a missing one, so no archive of an empty log is
            // ever produced.
            if (!srcLogFile.exists() || srcLogFile.length() == 0) {
                result = false;
            } else {
                byte[] buff = new byte[1024];
                GZIPOutputStream gzOs = new GZIPOutputStream(new FileOutputStream(destFile));
                FileInputStream fileInput = new FileInputStream(srcLogFile);
                while (true) {
                    int len = fileInput.read(buff);
                    if (len <= 0) {
                        break;
                    }
                    gzOs.write(buff, 0, len);
                }
                fileInput.close();
                // finish writes the gzip trailer; it comes after the copy loop so the archive
                // holds every chunk.
                gzOs.finish();
                gzOs.close();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return failureResult;
        }
    }
}
