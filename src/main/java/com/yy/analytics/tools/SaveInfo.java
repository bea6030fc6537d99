/*
 * Appends the given lines to a log file on external storage, and then runs a GetInfoFromFile
 * upload pass on the same thread. The write and upload happen only when storage is mounted and the
 * write permission is granted. The leave flag passed to the upload comes from the last appended
 * line.
 */
package com.yy.analytics.tools;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.UmsConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class SaveInfo extends Thread {

    ArrayList<String> lines;
    public String filePath;
    public Context context;

    public SaveInfo(Context context, String filePath, ArrayList<String> lines) {
        super();
        this.lines = lines;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public void run() {

        // The thread was built without a Runnable target, so Thread.run does nothing here.
        super.run();

        BufferedWriter writer = null;
        OutputStreamWriter write = null;

        try {
            // If storage is unmounted or the permission is denied, nothing is written and no
            // upload pass starts.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (!CommonUtil.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                File file = new File(filePath);
                if (file.exists()) {
                    if (UmsConstants.UMS_DEBUG) {
                        Log.d("UmsAgent", "path: " + file.getAbsolutePath());
                    }
                } else {
                    File parent = file.getParentFile();
                    if (!parent.isFile() && !parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                    if (UmsConstants.UMS_DEBUG) {
                        Log.d("UmsAgent", "No path");
                    }
                }
                // Opened in append mode, so each save adds to lines already queued in the file.
                write = new OutputStreamWriter(new FileOutputStream(file, true), "utf-8");
                writer = new BufferedWriter(write);
                for (String line : lines) {
                    writer.write(line);
                    writer.newLine();
                }
                writer.close();
                write.close();

                int lineCount = lines.size();
                if (lineCount == 0) {
                    lineCount = 1;
                }
                // The isEmpty check runs first, so get is reached only when there is at least one
                // line. For example, with three lines where the third contains "leave", index 2 is
                // read and isLeave is true.
                boolean isLeave = !lines.isEmpty() && lines.get(lineCount - 1).contains("leave");
                if (UmsConstants.UMS_DEBUG) {
                    Log.d("UmsAgent", "isLeave =========>>>>>>>>>>>>>>> " + isLeave);
                }
                // Calling run() rather than start() makes the upload finish before this thread
                // ends, strictly after the write.
                new GetInfoFromFile(context, isLeave).run();


            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }
}
