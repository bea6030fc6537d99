/*
 * Queries the shared media store for image, video or audio rows and turns video files into
 * BaseVideoBean entries with a thumbnail path and a duration. Every query goes through
 * getContentProvider. It keeps a row only when the path has a video extension, a thumbnail record
 * exists and MediaPlayer can open the file. getImage and getAudio discard its list, while getVideo
 * returns it.
 */
package com.midenix.dongxin.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.model.bean.BaseVideoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// 音频与视频
public class MediaFileUtil {

    // 获取图片
    public static void getImage() {
        String[] projection = {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA};
        getContentProvider(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.ImageColumns.DISPLAY_NAME);
    }

    // 获取所有视频
    public static List<BaseVideoBean> getVideo() {
        String[] projection = new String[]{
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.SIZE
        };
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String sortOrder = MediaStore.Video.VideoColumns.DISPLAY_NAME;
        List<BaseVideoBean> videoBeenList = new ArrayList<>();
        // Any exception during the scan is swallowed and the empty list created above is returned;
        // otherwise the caller gets getContentProvider's list.
        try {
            videoBeenList = getContentProvider(contentUri, projection, sortOrder);
        } catch (Exception e) {
        }
        return videoBeenList;
    }

    // 获取所有音频
    public static void getAudio() {
        String[] projection = {
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.SIZE};
        getContentProvider(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.AudioColumns.DISPLAY_NAME);
    }

    @SuppressWarnings("deprecation")
    public static synchronized List<BaseVideoBean> getContentProvider(Uri uri, String[] projection, String sortOrder) {
        // Scans are serialized by the class-wide lock. Each kept row costs a thumbnail query, a
        // thumbnail decode and a MediaPlayer creation.
        List<BaseVideoBean> videoBeenList = new CopyOnWriteArrayList<>();
        Cursor cursor = UIUtils.getContext().getContentResolver().query(uri, projection, null, null,
                sortOrder);
        if (cursor != null) {
            try {
            while (cursor.moveToNext()) {
                // Columns are read by their raw names _data, _id, _display_name and _size, so the
                // projection passed in must include them. A null or non-numeric size makes
                // Long.parseLong throw, which ends the whole scan.
                if (checkIsVideo(cursor.getString(cursor.getColumnIndex("_data")))) {
                    BaseVideoBean videoinfo = new BaseVideoBean();// 音视频管理
                    Map<String, String> mFileTime = new HashMap<>();
                    videoinfo.setVideoId(cursor.getString(cursor.getColumnIndex("_id")));
                    videoinfo.setDisplayName(cursor.getString(cursor.getColumnIndex("_display_name")));
                    videoinfo.setFilePath(cursor.getString(cursor.getColumnIndex("_data")));
                    videoinfo.setSize(Long.parseLong(cursor.getString(cursor.getColumnIndex("_size"))));

                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    Bitmap bitmap = null;

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inDither = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(UIUtils.getContentResolver(), id,
                            MediaStore.Video.Thumbnails.MICRO_KIND, options);
                    // A video without a stored thumbnail file path is left out of the list.
                    videoinfo.setThumbPath(getVideoThumbPath(id));
                    if (TextUtils.isEmpty(videoinfo.getThumbPath())) {
                        continue;
                    }
                    // MediaPlayer is created only to read the duration and is released right
                    // after. A file it cannot open gives null, and the video is skipped.
                    MediaPlayer mediaPlayer = MediaPlayer.create(UIUtils.getContext(),
                            Uri.parse(cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Video.Media.DATA))));
                    if (null == mediaPlayer) {
                        continue;
                    }
                    int duration = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    // Stored as the millisecond count in text, for example "65000" for a 65-second
                    // clip.
                    videoinfo.setDuration(String.valueOf(duration));
                    LogUtil.i("videoSearch_time:", ":" + duration);
                    LogUtil.i("videoBean:", videoinfo.toString());
                    videoBeenList.add(videoinfo);
                }
            }
            } finally {
                // The cursor is closed even when a row throws; the exception then reaches the
                // caller.
                cursor.close();
            }
        }
        return videoBeenList;
    }

    /**
     * 检查文件是否是视频
     *
     * @param file 文件路径
     */
    public static boolean checkIsVideo(String file) {
        boolean result = false;
        // Takes the text from the last dot, lowercases it and looks for it inside the extension
        // string. "clip.MP4" gives ".mp4" and true, "clip.avi" gives false, and a null path or one
        // with no dot gives false.
        if (file != null && file.lastIndexOf(".") != -1) {
            String fileType = file.substring(file.lastIndexOf("."), file
                    .length());
            String video = ".3gp.mp4.webm.mkv";
            if (video.contains(fileType.toLowerCase()))
                result = true;
        }
        return result;
    }

    /**
     * 获取视频文件截图路径
     *
     * @param uri 视频id
     * @return 路径
     */
    private static String getVideoThumbPath(int uri) {
        // The parameter is the video's media-store id, matched against video_id. The first
        // matching row's DATA path is returned, and "" comes back when the query gives no cursor,
        // finds no row or throws.
        String data = "";
        String selection = "video_id=?";
        String[] selectionArgs = {String.valueOf(uri)};
        String[] projection = {MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID};
        Cursor cursor;
        try {
            cursor = UIUtils.getContext().getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    projection, selection, selectionArgs, null);
            if (cursor == null)
                return "";
            if (cursor.moveToFirst()) {
                data = cursor
                        .getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA));
                LogUtil.i("videoSearch_th:", "|" + cursor
                        .getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Thumbnails.VIDEO_ID)) + "|" + data);
            }
            cursor.close();
        } catch (Exception e) {
            data = "";
        }
        return data;
    }

}
