/*
 * Provides file helpers for the app: reading an asset into a string, saving a bitmap as a JPEG,
 * choosing and creating cache folders, deleting files recursively and checking a path's extension
 * against video types. getDiskCacheDir uses external storage under the package's tcsp folder when
 * media is mounted, and the app's internal cache folder otherwise. The voice, picture and
 * recording helpers pass it the context from UIUtils and append a slash. Failures are caught and
 * reported as an empty string or false rather than thrown.
 */
package com.midenix.dongxin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.dalmerel.common.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class FileUtil {

	private static final String logTag = FileUtil.class.getSimpleName();

	/**
	 * Decodes the asset as GBK when isGbk is true, otherwise as UTF-8; a missing asset or any
	 * other exception is logged and gives the empty string.
	 */
	public static String getFromAssets(Context context,String fileName,boolean isGbk){
        String Result="";
        try { 
            InputStream inputReader =context.getResources().getAssets().open(fileName); 
            byte[] buffer = new byte[inputReader.available()];
            inputReader.read(buffer);  
            Result=isGbk?  EncodingUtils.getString(buffer, "GBK") : EncodingUtils.getString(buffer, "UTF-8");
            inputReader.close();
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
    		LogUtil.i(logTag, ">> no such file = "+fileName);
        } catch (Exception e) {
        	LogUtil.i(logTag, e.getMessage());
        }    
        return Result; 
    }
 
	/**
	 * Writes the bitmap as a JPEG at quality 80 to path; returns true only if compress, flush and
	 * close all finish without throwing.
	 */
	public static boolean saveImage(Bitmap bmp, String path) {
		boolean result = false;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
			fos.close();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			System.gc();
		}
		return result;
	}
	
	/**
	 * 获取图片、语音、文本缓存目录
	 * 外部：/Android/data/软件包名/tcsp/uniqueName
	 * 内部：应用缓存目录/uniqueName
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		// For uniqueName "voice" this gives <storage>/Android/data/<package>/tcsp/voice when
		// mounted, else <cacheDir>/voice.
		final String cachePath = 
				checkSDCard()? getExternalCacheDir(context).getPath() : getAppCacheDir(context);
		File file =  new File(cachePath + "/" + uniqueName);
		if (!file.exists()) {
			// Creates the folder and any missing parents on first use.
			file.mkdirs();
		}
		return file;
	}
	
	/**
	 * 检查SD卡是否存在
	 */
	public static boolean checkSDCard() {
		return Environment.MEDIA_MOUNTED.equals(
				Environment.getExternalStorageState());
	}
	
	/**
	 * Deletes depth first, because a directory must be emptied before it can be removed. The
	 * result reflects only the final delete of path. A path that is neither a file nor a directory
	 * returns false.
	 */
	public static boolean delete(File path) {
		boolean result = false;

		if (path.isFile()) {
			result = path.delete();
		} else if (path.isDirectory()) {
			File[] files = path.listFiles();
			// listFiles gives null on an I/O error, which is handled like an empty folder.
			if (files == null || files.length == 0) {
				result = path.delete(); 
			}else{
				for (int i = 0; i < files.length; i++) {
					delete(files[i]);
				}
				result = path.delete();
			}
		}
		return result;
	}
	
	public static File getExternalCacheDir(Context context) {
		final String cacheDir = "/Android/data/" + context.getPackageName() + "/tcsp/";
		return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
	}
	
	public static String getAppCacheDir(Context context) {
		return context.getCacheDir().getPath();
	}
	
	/**
	 * 语音消息缓存目录
	 * 外部：/Android/data/软件包名/tcsp/voice/
	 * 内部：应用缓存目录/voice/
	 */
	public static String getVoiceDir() {
		// File's toString is its path, so this yields the folder path with a trailing slash.
		return  getDiskCacheDir(UIUtils.getContext(), "voice") + "/";
	}
	
	public static String getPicDir() {
		return getDiskCacheDir(UIUtils.getContext(), "JuePei_Pic") + "/";
	}

	public static String getRecordVoiceDir() {
		return getDiskCacheDir(UIUtils.getContext(), "JuePei_Voice") + "/";
	}
	public static boolean checkIsVideo(String videoPath) {
		final String VIDEOTYPE=".3gp.mp4.webm.mkv";
		// "clip.mp4" gives ".mp4", which the list contains; a path without a dot makes lastIndexOf
		// return -1 and substring throws.
		String endString=videoPath.substring(videoPath.lastIndexOf("."),videoPath.length());
		return VIDEOTYPE.contains(endString);
	}
}
