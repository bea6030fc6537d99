/*
 * Binds the six id-bearing views of the chat_item_dynamic_break layout and its RelativeLayout
 * root. mapBindings fills a seven-slot array once in the constructor, and each view is kept in a
 * final field. With no bound variables, executeBindings just clears the dirty flag and setVariable
 * refuses every id. The static inflate overloads and bind create instances, and bind first checks
 * the root's layout tag.
 */
package com.midenix.dongxin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

@SuppressWarnings("unchecked")
public class ChatItemDynamicBreakBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Ids map to slots 1 to 6; slot 0 is kept for the root, giving the 7 entries requested from
   * mapBindings.
   */
  private static final SparseIntArray viewIdToIndex;

  static {
    includedLayouts = null;
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.chat_list_item_time, 1);
    viewIdToIndex.put(R.id.play_layout, 2);
    viewIdToIndex.put(R.id.title, 3);
    viewIdToIndex.put(R.id.topic_content, 4);
    viewIdToIndex.put(R.id.video_fisrtFrame, 5);
    viewIdToIndex.put(R.id.img_type_icon, 6);
  }

  // views
  public final TextView chatListItemTime;
  public final ImageView imgTypeIcon;
  /**
   * The root is private here; callers reach it through getRoot.
   */
  private final RelativeLayout rootLayout;
  public final LinearLayout playLayout;
  public final TextView title;
  public final TextView topicContent;
  public final ImageView videoFisrtFrame;
  /**
   * All bits are set at first; the constructor's invalidateAll sets 1, and executeBindings clears
   * it to 0 under the same lock.
   */
  private long dirtyFlags = -1L;

  public ChatItemDynamicBreakBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // numBindings 7

    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts,
        viewIdToIndex);

    this.chatListItemTime = ((TextView) bindings[1]);
    this.imgTypeIcon = ((ImageView) bindings[6]);
    this.rootLayout = ((RelativeLayout) bindings[0]);
    // The root's tag is cleared before setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    this.playLayout = ((LinearLayout) bindings[2]);
    this.title = ((TextView) bindings[3]);
    this.topicContent = ((TextView) bindings[4]);
    this.videoFisrtFrame = ((ImageView) bindings[5]);

    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    // True from construction until the first executeBindings call resets the flag.
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable fields are tracked, so no field change ever triggers a rebind.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  public static ChatItemDynamicBreakBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to DataBindingUtil with the caller's parent and attach choice; the result is cast to
   * this class.
   */
  public static ChatItemDynamicBreakBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ChatItemDynamicBreakBinding) DataBindingUtil.inflate(inflater,
        R.layout.chat_item_dynamic_break, root, attachToRoot, bindingComponent);
  }

  public static ChatItemDynamicBreakBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChatItemDynamicBreakBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflated without a parent, then passed to bind, so the tag check runs.
    return bind(inflater.inflate(R.layout.chat_item_dynamic_break, null, false),
        bindingComponent);
  }

  public static ChatItemDynamicBreakBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatItemDynamicBreakBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // A view whose tag is not layout/chat_item_dynamic_break_0, including one with no tag, makes
    // bind throw RuntimeException.
    if (!"layout/chat_item_dynamic_break_0".equals(view.getTag())) {
      throw new RuntimeException(
          "view tag isn't correct on view:" + view.getTag());
    }
    return new ChatItemDynamicBreakBinding(bindingComponent, view);
  }

}
