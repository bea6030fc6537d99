/*
 * Callback the photo detail presenter uses to report a completed photo deletion.
 */
package com.midenix.dongxin.one.myspace.album;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneSpacePhotoDetailView extends IBaseView {
    void deleteSuccess();
}
