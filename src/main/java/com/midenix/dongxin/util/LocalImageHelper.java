/*
 * Scans the device's external image media store in the background and keeps the results as one
 * list of all images plus lists grouped by parent folder name. It also holds state for an image
 * picker: the checked items, a size counter, a result flag and a camera output path. init creates
 * the single instance and hands initImage to a long-running thread pool, and getInstance returns
 * null until init has been called. clear and setCameraImgPath both work on the directory from
 * FileUtils.getCacheDir().
 */
package com.midenix.dongxin.util;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalImageHelper {

    private static LocalImageHelper instance;
    /**
     * Column order matters: initImage reads index 0 as the id, 1 as the file path and 2 as the
     * orientation.
     */
    private final static String[] IMAGE_PROJECTION = new String[]{
            MediaStore.Images.Media._ID,//
            MediaStore.Images.Media.DATA,//
            MediaStore.Images.Media.ORIENTATION//
    };

    /**
     * Used once per image to find its thumbnail row; index 0 is the thumbnail id that is put into
     * the thumbnail content URI.
     */
    private final static String[] THUMBNAIL_PROJECTION = new String[]{
            MediaStore.Images.Thumbnails._ID,//
            MediaStore.Images.Thumbnails.DATA//
    };
    /**
     * checkedItems, allImages and folderMap are plain lists and maps filled on a background
     * thread. Readers should check isInited first, which turns true only once the scan is done.
     */
    final List<LocalFile> checkedItems = new ArrayList<LocalFile>();
    final List<LocalFile> allImages = new ArrayList<LocalFile>();
    final Map<String, List<LocalFile>> folderMap = new HashMap<String, List<LocalFile>>();
    private final Application application;
    /**
     * currentSize and resultOk are plain holders for callers; within this class, only clear()
     * touches currentSize, resetting it to 0.
     */
    private int currentSize;
    private String cameraImgPath;
    private boolean resultOk;
    /**
     * initing marks a scan in progress. inited is volatile so that other threads see the
     * background scan's completion.
     */
    private boolean initing = false;
    private volatile boolean inited;

    private LocalImageHelper(Application app) {
        this.application = app;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public String getCameraImgPath() {
        return cameraImgPath;
    }

    /**
     * Makes sure the cache directory exists, then appends a file name of the form yyyyMMddHHmmss
     * plus .jpg to the directory path as given. Two calls within the same second produce the same
     * path. The path is stored for getCameraImgPath and also returned.
     */
    public String setCameraImgPath() {

        String path = FileUtils.getCacheDir();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis()); // 获取当前时间
        String fileName = sdf.format(date) + ".jpg";
        cameraImgPath = path + fileName;
        return cameraImgPath;
    }

    public Map<String, List<LocalFile>> getFolderMap() {
        return folderMap;
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    /**
     * Each call replaces the instance and starts a fresh scan, so anything the previous instance
     * held, including checked items, is dropped.
     */
    public static void init(Application app) {
        instance = new LocalImageHelper(app);
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                instance.initImage();
            }
        });
    }

    /**
     * True only once the scan has finished, so the lists and folders are complete. A scan that
     * could not query the media store never counts as inited.
     */
    public boolean isInited() {
        return inited;
    }

    public List<LocalFile> getCheckedItems() {
        return checkedItems;
    }

    public boolean isResultOk() {
        return resultOk;
    }

    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    public synchronized void initImage() {
        try {
            // initing is reset when the scan ends, whether or not it succeeded.
            if (initing) return;
            initing = true;
            // A completed scan is not repeated. A scan whose media query failed left inited false,
            // so calling initImage again retries it.
            if (isInited()) return;

            // get all image
            Cursor imagecursor = null;
            try {
                imagecursor = application.getContentResolver().query(//
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, //
                        null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (imagecursor != null) {
                // Rows arrive newest first by DATE_TAKEN. Images whose file no longer exists on
                // disk are skipped before any thumbnail lookup.
                while (imagecursor.moveToNext()) {
                    // 获取图片的路径
                    int id = imagecursor.getInt(0);
                    String path = imagecursor.getString(1);
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    // One thumbnail query runs for each image; when it finds no row, the original
                    // image URI is used as the thumbnail as well.
                    Cursor thumbnailcursor = application.getContentResolver().query(//
                            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, THUMBNAIL_PROJECTION, //
                            MediaStore.Images.Thumbnails.IMAGE_ID + " = ?", new String[]{id + ""}, null);
                    String thumbnailUri = null;
                    if (thumbnailcursor.getCount() > 0) {
                        thumbnailcursor.moveToFirst();
                        int thumbnailID = thumbnailcursor.getInt(0);
                        Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI.buildUpon().appendPath(//
                                Integer.toString(thumbnailID)).build();
                        thumbnailUri = uri.toString();// 获取缩略图路径
                        thumbnailcursor.close();
                    } else {
                        thumbnailcursor.close();
                    }
                    String originUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(//
                            Integer.toString(id)).build().toString();
                    if (StringUtils.isEmpty(originUri)) {
                        continue;
                    }
                    if (StringUtils.isEmpty(thumbnailUri)) {
                        thumbnailUri = originUri;
                    }
                    // 获取图片文件夹名称
                    String folder = file.getParentFile().getName();
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalUri(originUri);
                    localFile.setThumbnailUri(thumbnailUri);
                    int orientation = imagecursor.getInt(2);
                    // A stored orientation of 0 gives 360 and 180 gives 180. Any other value r
                    // gives 180 - r. For example, 90 gives 90, and 270 gives -90.
                    if (orientation != 0 && orientation != 180) {
                        orientation += 180;
                    }
                    localFile.setOrientation(360 - orientation);
                    allImages.add(localFile);
                    if (folderMap.containsKey(folder)) {
                        List<LocalFile> folderFiles = folderMap.get(folder);
                        folderFiles.add(localFile);
                    } else {
                        List<LocalFile> folderFiles = new ArrayList<LocalFile>();
                        folderFiles.add(localFile);
                        folderMap.put(folder, folderFiles);
                    }
                }
                // The all-images entry maps to the allImages list itself, in the same newest-first
                // order, and is added only after every folder list has been built.
                folderMap.put("所有图片", allImages);
                inited = true;
                imagecursor.close();
                initing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            initing = false;
        }
    }

    /**
     * Keys are parent directory names plus the all-images entry; an unknown name, or a call made
     * before the scan has filled the map, gives null.
     */
    public List<LocalFile> getFolder(String name) {
        return folderMap.get(name);
    }

    public void clear() {
        // Besides the picker state, this deletes the files in the cache directory, which is where
        // setCameraImgPath places new photo paths.
        checkedItems.clear();
        currentSize = 0;
        //清空缓存。
        String path = FileUtils.getCacheDir();
        File file = new File(path);
        if (file.exists()) {
            deleteFile(file);
        }
    }

    /**
     * Deletes files recursively, but only files: directories, including the starting one, are
     * walked and left in place. A path that does not exist is ignored.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
        }
    }


    /**
     * One scanned image as the picker uses it. The scan fills originalUri, thumbnailUri and
     * orientation, while realPath and choiced are left for callers to set. toString leaves out
     * choiced.
     */
    public static class LocalFile implements Serializable {
        /**
         * 原始图片uri
         */
        private String originalUri;
        /**
         * 缩略图uri
         */
        private String thumbnailUri;
        /**
         * 旋转角
         */
        private int orientation;
        /**
         * 真实的图片路径
         */
        private String realPath;
		/**
         * 是否选中
		 */
		private boolean choiced;

        public boolean isChoiced() {
            return choiced;
        }

        public void setChoiced(boolean choiced) {
            this.choiced = choiced;
        }

        public String getThumbnailUri() {
            return thumbnailUri;
        }

        public String getRealPath() {
            return realPath;
        }

        public void setRealPath(String realPath) {
            this.realPath = realPath;
        }

        public void setThumbnailUri(String thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
        }

        public String getOriginalUri() {
            return originalUri;
        }

        public void setOriginalUri(String originalUri) {
            this.originalUri = originalUri;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        @Override
        public String toString() {
            return "LocalFile{" +
                    "originalUri='" + originalUri + '\'' +
                    ", thumbnailUri='" + thumbnailUri + '\'' +
                    ", orientation=" + orientation +
                    ", realPath='" + realPath + '\'' +
                    '}';
        }
    }
}
