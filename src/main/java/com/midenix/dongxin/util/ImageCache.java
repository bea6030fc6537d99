/*
 * Keeps bitmaps in a single process-wide LRU memory cache keyed by URL, with a size limit of one
 * eighth of the VM heap limit.
 */
package com.midenix.dongxin.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ImageCache {
	private static ImageCache instance = null;
	private LruCache<String, Bitmap> memoryCache = null;

	private ImageCache() {
		long maxMemory = Runtime.getRuntime().maxMemory();
		// A heap limit of 64 MB gives an 8 MB budget, counted in bytes because sizeOf returns each
		// bitmap's byte size.
		int cacheSize = (int) (maxMemory / 8);
		memoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// The cache size will be measured in bytes rather than number
				// of items.
				// 一行像素使用的字节数*行数
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public Bitmap put(String url, Bitmap bitmap) {
		return memoryCache.put(url, bitmap);

	}

	public Bitmap get(String url) {
		return memoryCache.get(url);
	}
}
