/*
 * Holds a Config of pixel sizes and counts taken from layout attributes, and from it draws the
 * curved path one heart follows upward from a fixed start point. createPath and randomRotation are
 * the shared pieces; subclasses implement start to animate a child view inside its parent. One
 * Random per animator gives each heart its own rise, sway and angle.
 */
package com.midenix.dongxin.heartanim;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.dongxin.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the heart animators: builds the rising path of one heart from its Config and gives it a
 * random tilt.
 */
public abstract class AbstractPathAnimator {

    private final Random random = new Random();
    protected final Config mConfig;

    public AbstractPathAnimator(Config config) {
        mConfig = config;
    }

    /**
     * A tilt in degrees between -15 and 15.
     */
    public float randomRotation() {
        // nextFloat is in [0, 1), so this ranges over [-15, 15).
        return random.nextFloat() * 30 - 15;
    }

    /**
     * Two joined curves from (initX, container height - initY) upwards. The rise is factor times
     * animLength, plus up to animLengthRand, plus 15 px for each heart already flying, so hearts
     * started together spread out. Halfway and at the top the heart is at xPointFactor plus up to
     * xRand; the curves bend by a bezierFactor-th of the rise.
     */
    public Path createPath(AtomicInteger counter, ViewGroup view, int factor) {
        int startY = view.getHeight() - mConfig.initY;
        // animLengthRand must be positive or nextInt throws. E.g. counter 2, animLength 100,
        // factor 3 and a random 40 give 30 + 300 + 40 = 370 px.
        int rise = counter.intValue() * 15 + mConfig.animLength * factor + random.nextInt(mConfig.animLengthRand);
        // Integer division, so 370 with bezierFactor 5 gives 74; bezierFactor must not be 0.
        int bend = rise / mConfig.bezierFactor;
        // xRand must be positive; both x points are drawn separately, so the heart can sway one
        // way at the middle and another at the top.
        int midX = mConfig.xPointFactor + random.nextInt(mConfig.xRand);
        int endX = mConfig.xPointFactor + random.nextInt(mConfig.xRand);
        int midY = startY - rise / 2;
        int endY = startY - rise;
        Path path = new Path();
        path.moveTo(mConfig.initX, startY);
        // Control points straight above the start and straight below the midpoint make the heart
        // leave vertically and pass the midpoint moving vertically.
        path.cubicTo(mConfig.initX, startY - bend, midX, midY + bend, midX, midY);
        path.cubicTo(midX, midY - bend, endX, endY + bend, endX, endY);
        return path;
    }

    public abstract void start(View child, ViewGroup parent);

    /**
     * Sizes are in pixels; heartWidth and heartHeight are carried for other users and not read by
     * createPath.
     */
    public static class Config {
        public int initX;
        public int initY;
        public int xRand;
        public int animLengthRand;
        public int bezierFactor;
        public int xPointFactor;
        public int animLength;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;

        /**
         * The start point (x, y: x from the left, y from the bottom of the layout) and the other
         * sizes come from the HeartLayout attributes when set there, else from the given values and
         * the heart_anim_* resources.
         */
        public static Config fromTypeArray(TypedArray typedArray, float x, float y, int pointx,
                                           int heartWidth, int heartHeight) {
            Config config = new Config();
            Resources res = typedArray.getResources();
            // getDimension returns float pixels, and the cast truncates them, e.g. 40.7 becomes
            // 40.
            config.initX = (int) typedArray.getDimension(R.styleable.HeartLayout_initX, x);
            config.initY = (int) typedArray.getDimension(R.styleable.HeartLayout_initY, y);
            config.xRand = (int) typedArray.getDimension(R.styleable.HeartLayout_xRand,
                    res.getDimensionPixelOffset(R.dimen.heart_anim_x_rand));
            config.animLength = (int) typedArray.getDimension(R.styleable.HeartLayout_animLength,
                    res.getDimensionPixelOffset(R.dimen.heart_anim_length));
            config.animLengthRand = (int) typedArray.getDimension(R.styleable.HeartLayout_animLengthRand,
                    res.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));
            config.bezierFactor = typedArray.getInteger(R.styleable.HeartLayout_bezierFactor,
                    res.getInteger(R.integer.heart_anim_bezier_factor));
            config.animDuration = typedArray.getInteger(R.styleable.HeartLayout_animDuration,
                    res.getInteger(R.integer.heart_anim_duration));
            // Always the given pointx, never an attribute, so xPointFactor cannot be set from the
            // layout.
            config.xPointFactor = pointx;
            config.heartWidth = heartWidth;
            config.heartHeight = heartHeight;
            return config;
        }
    }
}
