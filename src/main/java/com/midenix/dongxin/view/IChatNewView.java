/*
 * Contract a chat screen implements for opening gifts and reporting messages.
 */
package com.midenix.dongxin.view;

public abstract interface IChatNewView {

    void openGift();

    void messageReport();
}
