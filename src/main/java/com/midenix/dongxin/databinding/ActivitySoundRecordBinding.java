/*
 * Binds the views of the activity_sound_record layout: a NavigationBar and three FrameLayouts
 * under a RelativeLayout root. The constructor maps them once through mapBindings into final
 * fields. The layout binds no variables, so executeBindings only resets the dirty flag. Instances
 * come from the static inflate overloads or from bind, which checks the root tag first.
 */
package com.midenix.dongxin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.midenix.dongxin.R;
import com.midenix.dongxin.view.widget.NavigationBar;

@SuppressWarnings("unchecked")
public class ActivitySoundRecordBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Slot 0 is the root; the four ids take slots 1 to 4, which is why mapBindings is asked for 5
   * entries.
   */
  private static final SparseIntArray viewIdToIndex;

  static {
    includedLayouts = null;
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.navigation, 1);
    viewIdToIndex.put(R.id.header, 2);
    viewIdToIndex.put(R.id.bottom, 3);
    viewIdToIndex.put(R.id.content, 4);
  }

  // views
  public final FrameLayout bottom;
  public final FrameLayout content;
  public final FrameLayout header;
  public final NavigationBar navigation;
  /**
   * Unlike the other views the root is kept private, so callers reach it through getRoot instead.
   */
  private final RelativeLayout rootLayout;
  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 1; 0 means nothing is
   * pending.
   */
  private long dirtyFlags = -1L;

  public ActivitySoundRecordBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // numBindings 5

    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts,
        viewIdToIndex);

    this.bottom = ((FrameLayout) bindings[3]);
    this.content = ((FrameLayout) bindings[4]);
    this.header = ((FrameLayout) bindings[2]);
    this.rootLayout = ((RelativeLayout) bindings[0]);
    // Clearing the root's tag happens before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    this.navigation = ((NavigationBar) bindings[1]);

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
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Any variable id is refused because this layout declares none.
   */
  @Override public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  public static ActivitySoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivitySoundRecordBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_sound_record, root, attachToRoot, bindingComponent);
  }

  public static ActivitySoundRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySoundRecordBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, then passed through bind so the tag check runs.
    return bind(inflater.inflate(R.layout.activity_sound_record, null, false),
        bindingComponent);
  }

  public static ActivitySoundRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySoundRecordBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // Only a view tagged layout/activity_sound_record_0 is accepted; a null or different tag
    // throws RuntimeException naming the tag.
    if (!"layout/activity_sound_record_0".equals(view.getTag())) {
      throw new RuntimeException(
          "view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySoundRecordBinding(bindingComponent, view);
  }

}
