/*
 * A RelativeLayout that floats heart images upward from a point. A touch-down stores the raw
 * screen coordinates in pointX/pointY, unless useTouchPoint is off, in which case the int setters
 * supply them. playDefault schedules delayed addHeart calls. Each call reads the HeartLayout
 * styled attributes, builds a config from them, and hands a new ImageView to a fresh PathAnimator,
 * which adds the view to this layout and animates it. heartPics supplies the pictures, picked at
 * random from five slots.
 */
package com.midenix.dongxin.heartanim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

import java.util.Random;

public class HeartLayout extends RelativeLayout {

    /**
     * Replaced by a new PathAnimator on every addHeart, so it only ever refers to the most recent
     * heart.
     */
    private AbstractPathAnimator animator;
    /**
     * The attributes and default style are kept so addHeart can re-read the styled attributes for
     * each heart.
     */
    private AttributeSet attributes = null;
    private int defStyleAttr = 0;
    
    public float pointX;
    public float pointY;
    
    /**
     * When true, ACTION_DOWN overwrites pointX/pointY; when false, only the setters change them.
     */
    boolean useTouchPoint = true;//需要使用点击位置信息

    /**
     * Five slots are expected, because playDefault picks an index with nextInt(5).
     */
    private  int[] heartPics = {
            R.drawable.colorheart_1,
            R.drawable.colorheart_2,
            R.drawable.colorheart_3,
            R.drawable.colorheart_4,
            R.drawable.colorheart_5
    };
    /** 随机对象 */
    Random random = new Random();
    
    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attributes = attrs;
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attributes = attrs;
        this.defStyleAttr = defStyleAttr;
    }
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	// Raw coordinates are relative to the screen, not to this view.
	        	if(useTouchPoint){
	        		pointX = event.getRawX();
		        	pointY = event.getRawY();
	        	}
	        	
	            break;
		}
		return super.onTouchEvent(event);
	}

    public AbstractPathAnimator getAnimator() {
        return animator;
    }

    public void setAnimator(AbstractPathAnimator animator) {
        // Clearing first removes every heart still on screen before the animator is swapped.
        clearAnimation();
        this.animator = animator;
    }

    /**
     * Besides stopping each child's animation, this removes all children, so running hearts
     * disappear at once.
     */
    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.clearAnimation();
        }
        this.removeAllViews();
    }

    public void addHeart(int  heartPic, float pointX, float pointY) {
    	// A resource id of 0 marks an empty slot left by setPic, and that heart is skipped.
    	if(heartPic==0){
    		return;
    	}
        // The bitmap is decoded only for its width, which is passed as both width and height, so
        // every heart is square.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), heartPic);
        TypedArray atts = getContext().obtainStyledAttributes(attributes, R.styleable.HeartLayout, defStyleAttr, 0);
        // The third value is pointX plus a random 0..99, minus 200; for pointX 500 it falls
        // between 300 and 399.
        AbstractPathAnimator.Config config = AbstractPathAnimator.Config.fromTypeArray(atts, pointX, pointY,
                   (int)pointX+new Random().nextInt(100)-200, bitmap.getWidth(),
                   bitmap.getWidth());
        animator = new PathAnimator(config);
        atts.recycle();
        ImageView iv = new ImageView(getContext());
        
        iv.setImageResource(heartPic);
        // start adds the ImageView to this layout and begins its path animation.
        animator.start(iv, this);
    }
    
    /**
     * 设置飘出的图片（五张）
     * @param heartPic
     */
    public void setPic( int[] heartPic ){
    	// The array is always replaced by five slots. Input of fewer than five entries leaves
    	// every slot at zero, so addHeart then draws nothing.
    	heartPics = new int[5];//默认数量（五个）
    	if(heartPic.length != 5){
    		for(int i = 0 ; i < heartPic.length ; i ++){
        		heartPics[i] =  0;
        	}
    		return;
    	}
    	for(int i = 0 ; i < heartPic.length ; i ++){
    		heartPics[i] =  heartPic[i];
    	}
    }
    
    public void playDefault() {
    	// Example: with screen height 1920 and pointY 1500, hearts start at y 420. bottomY is
    	// fixed now, but pointX is read when each runnable runs.
    	final float bottomY = UIUtils.getScreenHeight() - pointY;//设置向上飘浮的值
    	
    	// Without a touch point, five single hearts go out 300 ms apart, at 0 through 1200 ms.
    	// With one, three bursts of three go out at 0, 300 and 600 ms, nine hearts in all.
    	if(!useTouchPoint){
    		for (int i = 0; i < 5; i++) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addHeart(heartPics[random.nextInt(5)], pointX, bottomY);
                    }
                }, i*300);
            }
    	}else {
    		for (int i = 0; i < 3; i++) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addHeart(heartPics[random.nextInt(5)],  pointX, bottomY);
                        addHeart(heartPics[random.nextInt(5)],  pointX, bottomY);
                        addHeart(heartPics[random.nextInt(5)],  pointX, bottomY);
                    }
                }, i*300);
            }
    	}
    }
    
    /**
     * These int setters matter mainly when useTouchPoint is false, since a touch otherwise
     * overwrites the values.
     */
    public void setPointX( int pointX ){
    	this.pointX = pointX;
    }
    public void setPointY( int pointY ){
    	this.pointY = pointY;
    }
    public void setNewPointXy( boolean useTouchPoint ){
    	this.useTouchPoint = useTouchPoint;
    }
    
}
