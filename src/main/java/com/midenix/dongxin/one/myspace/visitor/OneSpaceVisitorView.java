/*
 * Callbacks the visitor presenter uses to report a failed load or to deliver the visitor list,
 * which may be null.
 */
package com.midenix.dongxin.one.myspace.visitor;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.model.bean.UserVisitorBean;

import java.util.List;

public interface OneSpaceVisitorView extends IBaseView {
    void getVisitorFail();

    void showVisitor(List<UserVisitorBean> visitors);
}
