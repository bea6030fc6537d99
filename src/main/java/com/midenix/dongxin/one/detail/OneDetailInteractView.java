/*
 * Callback through which the presenter delivers the fetched interaction list to the screen.
 */
package com.midenix.dongxin.one.detail;

import com.midenix.dongxin.basemvp.IBaseView;

import java.util.List;

public interface OneDetailInteractView extends IBaseView {
    void setInteractions(List<OneInteractView> interactComposites);
}
