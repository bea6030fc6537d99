/*
 * Serves a RecyclerView from a ListLoader: the item count and the loading, more-data and error
 * states all come from the loader. The adapter registers itself as the loader's observer, so
 * onChanged and onError redraw the list and refresh the first holder in the shared LoadMoreHolder
 * list. Binding plays the entry animation that getAnimaType picks, and by default only for
 * positions past the last one animated. Subclasses create the view holders and may override
 * getHeaderCount and getAnimaType.
 */
package com.midenix.dongxin.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.midenix.dongxin.data.ListLoader;
import com.midenix.dongxin.model.impl.AsyncObserver;
import com.midenix.dongxin.util.ViewAnimatorHelper;
import com.midenix.dongxin.view.holder.LoadMoreHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ListLoaderRecyclerAdapter extends RecyclerView.Adapter implements AsyncObserver {


    protected ListLoader loader;

    /**
     * Static, so one list is shared by every adapter instance; refreshMoreHolder only ever uses
     * its first element.
     */
    public static List<LoadMoreHolder> holders = new ArrayList<LoadMoreHolder>();
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Highest position animated so far; it starts at getHeaderCount, so with the default of 0 the
     * first pass animates rows 1, 2 and on, because the test in onBindViewHolder is strict.
     */
    private int lastAnimatedPosition = -1;
    /**
     * When true, a row animates only the first time binding moves past it; rows bound again while
     * scrolling back are not animated.
     */
    private boolean animaFirstOnly = true;

    public ListLoaderRecyclerAdapter(ListLoader loader) {
        this.loader = loader;
        // After this call, data changes and load errors in the loader come back through onChanged
        // and onError.
        loader.addObserver(this);
        lastAnimatedPosition = getHeaderCount();
    }

    public ListLoaderRecyclerAdapter(String url) {
        loader = new ListLoader(url);
        loader.addObserver(this);
        lastAnimatedPosition = getHeaderCount();
    }

    public void setAnimaFirstOnly(boolean animaFirstOnly) {
        this.animaFirstOnly = animaFirstOnly;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public int getItemCount() {
        return loader.getCount();
    }

    public boolean hasMore() {
        return loader.hasMore();
    }

    public boolean onLoading() {
        return loader.onLoading();
    }

    public boolean isError() {
        return loader.isError();
    }

    public void refreshMoreHolder() {
        if (!holders.isEmpty()) {
            holders.get(0).refreshView(this);
        }
    }

    public void load(boolean refresh) {
        loader.start(refresh);
    }

    public boolean shouldLoadMore(int position) {
        // True for the row just after the last data row. For example, with 10 items and 0 headers,
        // position 10 is the load-more row.
        return position == loader.getCount() + getHeaderCount();
    }

    @Override
    public void onChanged() {
        notifyDataSetChanged();
        refreshMoreHolder();
    }

    @Override
    public void onError(Throwable e) {
        notifyDataSetChanged();
        refreshMoreHolder();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public int getHeaderCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Trace with animaFirstOnly true and lastAnimatedPosition 5: binding 6 animates and moves
        // the mark to 6, while binding 3 skips the animation. With the flag false, every bind
        // animates and the mark follows the last bound position.
        if (!animaFirstOnly || position > lastAnimatedPosition) {
           for (Animator anim : getAnimators(holder.itemView, getAnimaType())) {
                anim.setInterpolator(interpolator);
                anim.start();
            }
            lastAnimatedPosition = position;
        } else {
            ViewAnimatorHelper.clear(holder.itemView);
        }


    }

    /**
     * Builds fresh animators on the given view for one style. ScaleIn runs 600 ms and
     * SlideInBottom runs 700 ms from 60 px below. AlphaIn and both horizontal slides keep
     * ObjectAnimator's default duration, and the slides start a full root-view width off to the
     * side.
     */
    protected Animator[] getAnimators(View view, AdapterAnimationType type) {

        ObjectAnimator scaleX;
        ObjectAnimator scaleY;
        Animator[] animators = null;
        //第一种动画
        if (type == AdapterAnimationType.ScaleIn) {
            scaleX = ObjectAnimator.ofFloat(view, "scaleX", .8f, 1f);
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", .7f, 1f);
            scaleX.setDuration(600);
            scaleY.setDuration(600);
            animators = new ObjectAnimator[]{scaleX, scaleY};
        }
        //第二种动画
        else if (type == AdapterAnimationType.AlphaIn) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
            animators = new Animator[]{alpha};
        }
        //第三种动画
        else if (type == AdapterAnimationType.SlideInBottom) {
            ObjectAnimator slideInBottomAnim = ObjectAnimator.ofFloat(view, "translationY", 60, 0).setDuration(700);
            animators = new Animator[]{slideInBottomAnim};
        }
        //第四种动画
        else if (type == AdapterAnimationType.SlideInLeft) {
            ObjectAnimator slideInLeftAnim = ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0);
            animators = new Animator[]{slideInLeftAnim};
        }
        //第5种动画
        else if (type == AdapterAnimationType.SlideInRight) {
            ObjectAnimator slideInRightAnim = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0);
            animators = new Animator[]{slideInRightAnim};
        }
        return animators;

    }

    public enum AdapterAnimationType {
        AlphaIn, SlideInBottom, ScaleIn, SlideInLeft, SlideInRight
    }

    //默认动画效果
    public AdapterAnimationType getAnimaType() {
        return AdapterAnimationType.SlideInBottom;
    }
}
