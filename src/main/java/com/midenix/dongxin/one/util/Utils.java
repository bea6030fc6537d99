/*
 * Static helpers with no fields of their own. The daily send-to-all record is kept in
 * SharePreferenceUtil under a key built from the logged-in user id. setSendAllMsgShow starts a new
 * day's record, getSendAllMsgCount reads it and saveSendAllMsgCount uses up one batch, so a record
 * from an earlier day always reads as the full allowance. The camera helper returns the target
 * file at once, while the photo itself arrives later through onActivityResult.
 */
package com.midenix.dongxin.one.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.FileUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;

import java.io.File;
import java.util.Arrays;

/**
 * Helpers of the "one" screens: camera capture, level icons, certified users, the daily
 * send-to-all allowance and the advertisement id a web page left on the clipboard.
 */
public class Utils {

    /** Request code of the camera capture; the screens read the photo in onActivityResult. */
    private static final int REQUEST_TAKE_PICTURE = 4247;

    /** Send-to-all batches a user may start a day. */
    private static final int SEND_ALL_PER_DAY = 2;

    /**
     * Opens the camera app to take a photo into a new file in the cache folder, answered with
     * request code 4247. Throws ActivityNotFoundException when no camera app is there.
     */
    public static File dispatchTakePictureIntent(Activity activity) {
        File photoFile = new File(FileUtils.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.drasaria.fjmmy.fileprovider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
        // The caller keeps this file to read the photo once the result arrives; the camera app
        // writes it, this method does not.
        return photoFile;
    }

    /**
     * Shows the icon of the user's level (1 to 10).
     */
    public static void setUserLevelIcon(ImageView imageView, int level) {
        imageView.setImageResource(R.drawable.one_user_level);
        // The resource is set before the level, since setImageLevel acts on the drawable that is
        // currently set.
        imageView.setImageLevel(level);
    }

    /**
     * True for the app's certified (official) accounts, listed in R.array.one_cert_user_ids.
     */
    public static boolean containCertUser(String userId) {
        // A null id short-circuits to false. The id list is read from resources again on every
        // call.
        return userId != null
                && Arrays.asList(UIUtils.getContext().getResources().getStringArray(R.array.one_cert_user_ids)).contains(userId);
    }

    private static String sendAllKey() {
        return "SEND_ALL_MSG_COUNT" + UserPreference.getUserId();
    }

    /**
     * Starts today's send-to-all record of the logged-in user ("yyyy-MM-dd#remaining") when the
     * kept one is from another day.
     */
    public static void setSendAllMsgShow() {
        String today = StringUtil.getCurrentDate();
        // Only a missing record or one from another day is replaced, so calling this again on the
        // same day keeps the remaining count.
        if (!SharePreferenceUtil.getString(sendAllKey(), "").startsWith(today + "#")) {
            SharePreferenceUtil.saveString(sendAllKey(), today + "#" + SEND_ALL_PER_DAY);
        }
    }

    /**
     * Send-to-all batches left today: the full allowance when nothing was sent today.
     */
    public static int getSendAllMsgCount() {
        String[] dayAndCount = SharePreferenceUtil.getString(sendAllKey(), "").split("#");
        // A record of today's date followed by "#1" returns 1. A missing record, one from another
        // day or a malformed one falls through to the full allowance of 2, while a count after
        // today's date that can't be parsed gives 0.
        if (dayAndCount.length == 2 && dayAndCount[0].equals(StringUtil.getCurrentDate())) {
            try {
                return Integer.parseInt(dayAndCount[1]);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return SEND_ALL_PER_DAY;
    }

    /**
     * Counts one send-to-all batch against today's allowance.
     */
    public static void saveSendAllMsgCount() {
        // Clamped at 0, so extra sends never store a negative count: from 2 left it stores today's
        // date with 1, and from 0 it stores 0 again.
        int left = Math.max(getSendAllMsgCount() - 1, 0);
        SharePreferenceUtil.saveString(sendAllKey(), StringUtil.getCurrentDate() + "#" + left);
    }

    /**
     * Scrolls the list so that the item at position comes to the top.
     */
    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView.getChildCount() == 0) {
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem || position > lastItem) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            // Inside the visible range, the child index is position minus firstItem, and scrolling
            // by that child's top offset brings it to the top. With first visible item 10 and
            // target 12, it scrolls by child 2's top.
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(position - firstItem).getTop());
        }
    }

    /**
     * Reports the advertisement id ("a_oId=...") that the ad's web page copied to the clipboard
     * before the app was installed. Other clipboard text is left alone.
     */
    public static void postAdvertise(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Returns early when there is no clipboard service, no clip, an empty clip or a first item
        // without text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        if (text.startsWith("a_oId=")) {
            // The whole trimmed text is sent, prefix included. No callback is given, so the result
            // is not read.
            NetworkDataApi.getInstance().postAdvertiseData(text, null);
        }
    }
}
