/*
 * Moves one heart view along a path and then removes it. start adds the view to the container at
 * the configured size and builds the path through the base class's createPath. It then runs a
 * PathAnimation with a linear interpolator for the configured duration. PathAnimation places the
 * view along the path, rotates it toward a random angle, pops its scale at the start and fades it
 * out. When the animation ends, removal of the view is posted to the main thread.
 */
package com.midenix.dongxin.heartanim;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class PathAnimator extends AbstractPathAnimator {

    /**
     * Incremented when each animation starts and decremented when it ends; it is passed to
     * createPath together with the container.
     */
    private final AtomicInteger runningCount = new AtomicInteger(0);
    /**
     * Bound to the main looper, so view removal runs on the UI thread as a later message.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // 将value从[fromMin, fromMax]线性映射到[toMin, toMax]
    private static float mapRange(double value, double fromMin, double fromMax, double toMin, double toMax) {
        // Example: mapRange(0.03, 0, 0.0667, 0.2, 1.1) = 0.45 × 0.9 + 0.2 = 0.605.
        return (float) ((value - fromMin) / (fromMax - fromMin) * (toMax - toMin) + toMin);
    }
    
    public PathAnimator(Config config) {
        super(config);
    }

    @Override
    public void start(final View heartView, final ViewGroup container) {
        ViewGroup.LayoutParams spLayoutParams = new ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight);
        container.addView(heartView, spLayoutParams);
        Path p = createPath(runningCount, container,2);
        Animation pathAnimation = new PathAnimation(p, randomRotation(), container,heartView);
        pathAnimation.setDuration(mConfig.animDuration);
        pathAnimation.setInterpolator(new LinearInterpolator());
        pathAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                runningCount.incrementAndGet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               
                // Removal is deferred rather than done inside the end callback, because changing
                // the view hierarchy during animation dispatch can disturb the drawing pass.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(heartView);
                    }
                });
                runningCount.decrementAndGet();
            }
        });
        pathAnimation.setInterpolator(new LinearInterpolator());
        heartView.startAnimation(pathAnimation);
    }
    
    static final class PathAnimation extends Animation{

        private PathMeasure pathMeasure;
        private float pathLength;
        private View view;
        private float rotation;
        public PathAnimation(Path p,float rotation,View parent,View view) { 
            // The path is treated as open, and its length is measured once for all frames.
            pathMeasure = new PathMeasure(p, false); 
            pathLength = pathMeasure.getLength();
            this.view = view;
            this.rotation = rotation;
            // Each new animation switches the container to a hardware layer.
            parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        protected void applyTransformation(float time, Transformation t) {
            Matrix matrix = t.getMatrix();
            // Progress 0..1 times the length gives the distance along the path. Only the position
            // flag is used, so the path's tangent does not turn the view.
            pathMeasure.getMatrix(pathLength * time, matrix,
                    PathMeasure.POSITION_MATRIX_FLAG);
          
            // Rotation grows linearly from 0 to the random angle by the end.
            view.setRotation(time*rotation);
            float scale = 1f;
            // time×3000 < 200 means time < 0.0667: scale grows from 0.2 to 1.1, then settles back
            // to 1 by time 0.1. For example, time 0.08 gives 1.1 − 0.4 × 0.1 = 1.06.
            if (time *3000 < 200) {
                scale = mapRange(time, 0, 0.06666667f, 0.2f, 1.1f);
            } else if (time *3000 < 300) {
                scale = mapRange(time, 0.06666667f, 0.1f, 1.1f, 1f);
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
            
            
            // Opacity falls linearly from fully visible to invisible over the whole animation.
            float alpha = (1.0f - time);
            t.setAlpha(alpha);
        }
    }
    
}
