// Stand-in for RongCloud's LogEntity (io.rong.common.fwlog, not served): the settings of its file
// log, as LogFileWriter reads them. The SDK's setup sets the preferences a and the log folder b;
// the session values are read from a, and the list of archived logs is kept there as JSON.
package io.rong.common.fwlog;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class LogEntity {

    private static final LogEntity INSTANCE = new LogEntity();

    /** Where the log's settings and its list of archives are kept. */
    public static SharedPreferences a;

    /** The folder of the log files. */
    public String b;

    /** When the current log file was opened (ms), 0 until then. */
    public long g;

    public static LogEntity a() {
        return INSTANCE;
    }

    /** The SDK version. */
    public String b() {
        return a.getString("SDK_VER", "");
    }

    /** The app key. */
    public String c() {
        return a.getString("APP_KEY", "");
    }

    /** The signed-in user's id. */
    public String d() {
        return a.getString("USER_ID", "");
    }

    /** The session token. */
    public String e() {
        return a.getString("TOKEN", "");
    }

    /** The log mode; 2 keeps the log file small (10 KB). */
    public int i() {
        return a.getInt("LOG_MODE", 0);
    }

    /** The archived logs not yet uploaded, null when there are none. */
    public static JSONArray h() {
        String list = a.getString("UPLOAD_LOG_LIST", null);
        try {
            return list == null ? null : new JSONArray(list);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void a(JSONArray list) {
        a.edit().putString("UPLOAD_LOG_LIST", list.toString()).apply();
    }
}
