/*
 * Builds one equal-width TextView tab per page of the pager's adapter, colours the current tab,
 * and draws a short underline under it in onDraw. A page-change listener keeps the selection in
 * step with swipes. When fragments and a pager layout were given, a global-layout listener on the
 * pager measures the current fragment's view and writes that height into the pager layout's
 * params. setupWithViewPager must run before any page or layout event, because viewPager is used
 * without a null check afterwards. Calling it again moves both listeners to the new pager and
 * rebuilds the tabs.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;

import java.util.List;

/**
 * Tab strip over a ViewPager: one title per page (the adapter's page titles), the selected one
 * highlighted and underlined; a tap selects its page. When a pager layout is given, its height
 * follows the content of the selected fragment, so a pager inside a scroll view shows all of it.
 */
public class TabIndictor extends LinearLayout {

    /**
     * SELECTED_COLOR is shared by the selected title and by the underline paint.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#ff5a7e");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final Paint linePaint = new Paint();
    private ViewPager viewPager;
    /**
     * Read by index with the pager's current item, so it must list the fragments in the adapter's
     * page order.
     */
    private List<Fragment> fragments;
    private View pagerLayout;
    /**
     * Index of the underlined tab, read by onDraw. An index with no tab draws no line.
     */
    private int selected;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Recolours the tabs first, then requests a pager layout so the fitter resizes for the
            // new page.
            select(position);
            fitPagerLayout();
        }
    };

    public TabIndictor(Context context) {
        this(context, null);
    }

    public TabIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; clearing the flag lets the underline be drawn.
        setWillNotDraw(false);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Detaches both listeners from the previous pager, so after a re-setup that pager no
        // longer drives this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
            this.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(fitter);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(fitter);
        buildTabs();
    }

    /**
     * @param pagerLayout the pager's parent, whose height is set to the selected fragment's content;
     *                    null leaves the pager's size alone
     */
    public void setupWithViewPager(ViewPager viewPager, List<Fragment> fragments, View pagerLayout) {
        // Stored before the base setup so that fitPagerLayout below sees them. If either is null,
        // the fitter stays inactive.
        this.fragments = fragments;
        this.pagerLayout = pagerLayout;
        setupWithViewPager(viewPager);
        fitPagerLayout();
    }

    /**
     * The pager got new fragments: rebuilds the titles and sizes the pager layout again.
     */
    public void notifies(ViewPager viewPager, List<Fragment> fragments, View pagerLayout) {
        setupWithViewPager(viewPager, fragments, pagerLayout);
    }

    private void buildTabs() {
        // Tabs are rebuilt from scratch on every setup, so a changed page count or new titles show
        // up.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = UIUtils.dip2px(10);
            tab.setPadding(0, padding, 0, padding);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the strip.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The selection starts at the pager's current item; for example, a pager already on its
        // third page selects tab 2.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        // Redraws so the underline moves to the new tab.
        invalidate();
    }

    /**
     * Sizes the pager layout again on the pager's next layout pass; see {@link #fitter}.
     */
    private void fitPagerLayout() {
        if (pagerLayout == null || fragments == null) {
            return;
        }
        // Only requests a layout; the measuring happens in the fitter once that pass completes.
        viewPager.requestLayout();
    }

    /**
     * On each layout pass of the pager, once the selected fragment's view exists, measures it at
     * the pager's width with no height limit and gives the pager layout that height, so content
     * that comes later (a list's data) is shown too.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener fitter = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (pagerLayout == null || fragments == null) {
                return;
            }
            int position = viewPager.getCurrentItem();
            // If the adapter has more pages than the list has fragments, or the fragment's view
            // does not exist yet, nothing is resized on this pass.
            View content = position < fragments.size() ? fragments.get(position).getView() : null;
            if (content == null) {
                return;
            }
            // The exact pager width with an unspecified height yields the content's full natural
            // height. For example, content that needs 1200 px gets 1200 px even when the pager is
            // 800 px tall.
            content.measure(MeasureSpec.makeMeasureSpec(viewPager.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams params = pagerLayout.getLayoutParams();
            // Params are written only when the height differs. setLayoutParams causes another
            // layout pass, and this check ends the cycle once the heights agree.
            if (params.height != content.getMeasuredHeight()) {
                params.height = content.getMeasuredHeight();
                pagerLayout.setLayoutParams(params);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(selected);
        if (tab != null) {
            int lineHeight = UIUtils.dip2px(2);
            // The underline covers the middle half of the tab and is 2 dp high at the strip's
            // bottom. For a 200 px tab, the inset is 50, so the line runs from left+50 to
            // right-50.
            int inset = tab.getWidth() / 4;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - lineHeight, tab.getRight() - inset, getHeight(), linePaint);
        }
    }
}
