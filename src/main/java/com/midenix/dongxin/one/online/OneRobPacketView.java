/*
 * Callbacks the presenter uses to deliver a red-packet list or report a failure.
 */
package com.midenix.dongxin.one.online;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneRobPacketView extends IBaseView {
  void setRedPacketList(OneRobPacketResponse response);
  void setRedPacketListFailure();
}
