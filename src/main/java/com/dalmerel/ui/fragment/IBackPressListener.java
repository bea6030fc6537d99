/*
 * Lets a fragment report whether it handled a back press itself.
 */
package com.dalmerel.ui.fragment;

/**
 * 用作碎片回退拦截
 */
public interface IBackPressListener {

    boolean onBackPress();

}
