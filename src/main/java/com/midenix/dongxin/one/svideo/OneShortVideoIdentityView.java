/*
 * Callbacks the presenter uses to tell the activity how the upload and the certification request
 * ended.
 */
package com.midenix.dongxin.one.svideo;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneShortVideoIdentityView extends IBaseView {
	void uploadVideoFail();
	void uploadVideoSuccess(String referenceId);
	void videoCertiSuccess();
	void videoCertiFail();
}
