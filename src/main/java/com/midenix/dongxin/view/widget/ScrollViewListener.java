/*
 * Callback contract that reports an ObservableScrollView's new and previous scroll offsets.
 */
package com.midenix.dongxin.view.widget;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
