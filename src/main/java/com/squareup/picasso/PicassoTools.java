/*
 * One static call; pass the Picasso instance whose in-memory bitmaps should be dropped.
 */
package com.squareup.picasso;

/**
 * Reaches Picasso's memory cache, which Picasso keeps package-private; hence this package.
 */
public class PicassoTools {

    /**
     * Drops every bitmap Picasso holds in memory.
     */
    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
