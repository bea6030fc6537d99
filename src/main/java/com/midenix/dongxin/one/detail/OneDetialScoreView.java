/*
 * Draws a row of five stars filled to a fractional score and lets a tap on a star set a
 * whole-number score. The star bitmaps are drawn into an offscreen layer and then covered with
 * yellow rectangles in SRC_ATOP mode, so the colour lands only on the stars' pixels. Both taps and
 * outside callers change the score through setScore, which notifies the listener and redraws.
 */
package com.midenix.dongxin.one.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class OneDetialScoreView extends View {

    private Bitmap starBitmap;
    private int starHeight,starWidth;
    private int starGap;
    private Paint starPaint;
    private float score;
    private Rect[] starRects;
    private int viewWidth,viewHeight;

    Point downPoint = new Point();
    private boolean touchEnabled;

    private OnScoreChangeListener scoreChangeListener;

    public OneDetialScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //获取配置信息
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.scoreView);

        // starStyle 1 (the default) picks the small star drawable and 2 picks the big one; gap is
        // read as dp, default 6, and converted to pixels below.
        int style = a.getInteger(R.styleable.scoreView_starStyle,1);
        int dpGap = a.getInteger(R.styleable.scoreView_gap,6);
        touchEnabled = a.getBoolean(R.styleable.scoreView_scoreTouchEnable,true);
        a.recycle();

        if(style == 1){
            starBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.one_detail_priase_star);
        } else if (style == 2){
            starBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.one_detail_prise_star_big);
        }

        starGap = UIUtils.dip2px(dpGap);
        starWidth = starBitmap.getWidth();
        starHeight = starBitmap.getHeight();
        starPaint = new Paint();
        starPaint.setColor(Color.parseColor("#feca14"));
        starPaint.setStyle(Paint.Style.FILL);
        score = 0.0f;

        //每颗star的位置初始化
        starRects = new Rect[5];
        // The stars sit in one row, each one unit of star width plus gap after the last. With
        // 40-pixel stars and an 18-pixel gap, star 3 spans x 116 to 156.
        int unit = starGap+starWidth;
        for (int i = 0;i<5;i++){
            Rect rect = new Rect(unit*i,0,unit*i + starWidth,starHeight);
            starRects[i] = rect;
        }
    }

    public void setScore(float score){
        this.score = score;
        if(scoreChangeListener != null){
            scoreChangeListener.onScoreChange(this.score);
        }
        invalidate();
    }

    public void setScoreChangeListener(OnScoreChangeListener l){
        this.scoreChangeListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        viewWidth = widthSize;
        viewHeight = heightSize;
    }

    /**
     * A tap counts only when the down and up points both fall inside the same star's rectangle.
     * Moves are ignored, and taps in a gap or drags from one star to another change nothing.
     * Returning true keeps the later events of the gesture coming after the down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!touchEnabled)
            return super.onTouchEvent(event);

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downPoint.x = (int) event.getX();
                downPoint.y = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                Point upPoint = new Point((int) event.getX(),(int) event.getY());
                applyTapScore(downPoint,upPoint);
                break;
        }
        return true;
    }

    private void applyTapScore(Point downPoint,Point upPoint){
        for(int i =0;i<starRects.length;i++){
            if(starRects[i].contains(downPoint.x,downPoint.y) && starRects[i].contains(upPoint.x,upPoint.y)){
                setScore(i+1);
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int starUnit = starWidth+starGap;
        // The layer bounds come from onMeasure. The layer keeps the stars apart from what is
        // behind the view, so SRC_ATOP fills only where a star was drawn.
        int save = canvas.saveLayer(0,0,viewWidth,viewHeight,starPaint,Canvas.ALL_SAVE_FLAG);
        //第一步，画初星
        for (int i = 0;i<5;i++){
            canvas.drawBitmap(starBitmap, i*starUnit,0,starPaint);
        }
        //第二步，开始填充
        starPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        int star;
        // Full stars are filled up to the last partial one, and the final rect gets the remainder.
        // Score 3.5 fills stars 1 to 3 whole and half of star 4 (3.5 − 4 + 1 = 0.5 width). Score 3
        // fills stars 1 and 2, then all of star 3. Score 0 leaves a zero-width rect.
        for(star = 1;star<score;star++){
            canvas.drawRect((star-1)*starUnit,0,(star-1)*starUnit+starWidth,starHeight,starPaint);
        }
        canvas.drawRect((star-1)*starUnit,0,(star-1)*starUnit + (score-star+1)*starWidth,starHeight,starPaint);
        starPaint.setXfermode(null);
        canvas.restoreToCount(save);

    }

    public interface OnScoreChangeListener{
        void onScoreChange(float score);
    }
}
