/*
 * Stores and reads small app settings in the application's default SharedPreferences, reached
 * through MyApplication.getInstance(). Callers take the shared object from getInstance() and use
 * paired setters and getters, each pair bound to one key name, so a getter returns what its setter
 * last saved, across restarts. Setters use commit(), which writes synchronously and returns
 * whether the write succeeded. Getters return a fixed default when the key was never written. The
 * object keeps no state beyond constant key names, so any instance reads the same stored values.
 */
package com.midenix.dongxin.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.midenix.dongxin.application.MyApplication;

public class PreferenceUtil {
    /**
     * Created on the first getInstance() call and reused by every later call.
     */
    private static PreferenceUtil instance;

    public PreferenceUtil() {
    }

    /**
     * Synchronized so two threads calling at once cannot each see null and end up with different
     * objects.
     */
    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        return instance;
    }

    /**
     * Each string names one stored entry; changing a value here makes data saved under the old
     * name unreachable through the matching getter.
     */
    private final String tokenKey = "userToken";
    private final String gradeUpdateTimeKey = "grade_update_time";
    private final String grade50CompleteKey = "grade_50_complete";
    private final String recommondUpdateTimeKey = "recommond_update_time";
    private final String uploadActivateDataKey = "is_upload_activate_data";
    private final String keyBoardHeightKey = "key_board_height";
    private final String imServerKey = "key_imserver";
    private final String imPathKey = "key_image_path";
    private final String pollingTagKey = "key_noti_pair_polling_tag";
    private final String fidKey = "key_update_fid";


    /**
     * Builds a fresh editor on each call, so each setter stages and commits only its own change.
     */
    private static SharedPreferences.Editor getEditor() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit();
    }


    /**
     * Returns null when nothing was stored, unlike the other string getters, which fall back to an
     * empty string.
     */
    public String getLastThemeId() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref != null ? mPref.getString("KEY_TOPIC_THEMEID", null) : null;
    }


    /**
     * Returns false if the editor is null or the commit fails; the literal key must stay equal to
     * the one read in getLastThemeId.
     */
    public boolean setLastThemeId(String themeId) {

        SharedPreferences.Editor editor = getEditor();
        return editor != null && editor.putString("KEY_TOPIC_THEMEID", themeId).commit();

    }


    /**
     * Returns an empty string until setUniqueId has stored a value.
     */
    public String getUniqueId() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref != null ? mPref.getString("uniqueId", "") : "";
    }

    public boolean setUniqueId(String uniqueId) {
        SharedPreferences.Editor editor = getEditor();
        return editor != null && editor.putString("uniqueId", uniqueId).commit();
    }


    /**
     * Under SharedPreferences rules a null token removes the entry, after which getUserToken gives
     * back the empty string.
     */
    public boolean setUserToken(String token) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(tokenKey, token);
        return editor.commit();
    }

    public String getUserToken() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getString(tokenKey, "");
    }


    /**
     * getGradeUpdateTime returns 0 until this has been called once.
     */
    public boolean setGradeUpdateTime(long time) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(gradeUpdateTimeKey, time);
        return editor.commit();
    }

    public long getGradeUpdateTime() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getLong(gradeUpdateTimeKey, 0);
    }

    /**
     * Only ever writes true, so through this class the flag can be set but not cleared;
     * getGrade50Complete reads false until then.
     */
    public boolean setGrade50Complete() {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(grade50CompleteKey, true);
        return editor.commit();
    }

    public boolean getGrade50Complete() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getBoolean(grade50CompleteKey, false);
    }


    public boolean setRecommondUpdateTime(long time) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(recommondUpdateTimeKey, time);
        return editor.commit();
    }

    public long getRecommondUpdateTime() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getLong(recommondUpdateTimeKey, 0);
    }

    /**
     * 保存键盘高度
     */

    public boolean setKeyBoardHeight(int height) {
        // Saved as an int; getKeyBoardHeight returns 0 when no height was saved.
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(keyBoardHeightKey, height);
        return editor.commit();
    }

    public int getKeyBoardHeight() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getInt(keyBoardHeightKey, 0);
    }

    /**
     * 这个key是用来标记是否上传过激活数据
     */

    public boolean setUpLoadActivateData(boolean tag) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(uploadActivateDataKey, tag);
        return editor.commit();
    }

    public boolean getUpLoadActivateTAG() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getBoolean(uploadActivateDataKey, false);
    }

    /**
     * The IM server and image path are separate strings, each read back as an empty string when
     * unset.
     */
    public boolean setImServer(String imserver){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(imServerKey, imserver);
        return editor.commit();
    }

    public String getImServer() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getString(imServerKey, "");
    }

    public boolean setImPath(String imPath){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(imPathKey, imPath);
        return editor.commit();
    }
    public String getImPath() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getString(imPathKey, "");
    }

    /**
     * getPollingTag reports false until this stores true.
     */
    public boolean setPollingTag(boolean isRun){
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(pollingTagKey, isRun);
        return editor.commit();
    }
    public boolean getPollingTag(){
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getBoolean(pollingTagKey, false);
    }

    /**
     * Returns an empty string when putFid has never stored a value.
     */
    public String getFid(){
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return mPref.getString(fidKey, "");
    }

    public boolean putFid(String fid ){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(fidKey, fid);
        return editor.commit();
    }

}
