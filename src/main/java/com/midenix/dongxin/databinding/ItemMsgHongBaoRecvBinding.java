/*
 * Wraps the item_msg_hong_bao_recv layout and exposes its time text, image layout, two images and
 * hongBaoDesc text as typed fields. The static block assigns each view id a slot number, and
 * mapBindings fills an array in that order for the constructor to cast. The bind and inflate
 * overloads get a view of this layout and construct the binding from it. With no variables or
 * observers, only the dirty flag changes between invalidateAll and executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemMsgHongBaoRecvBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView chatImg;
  public final ImageView chatListItemImage;
  public final RelativeLayout chatListItemImageLayout;
  public final TextView chatListItemTime;
  public final TextView hongBaoDesc;
  /**
   * Nonzero while a rebind is pending. The constructor's -1 is replaced by 1 when invalidateAll
   * runs at its end.
   */
  private long mDirtyFlags;
  private final RelativeLayout mboundView0;

  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    // One array under two names; all five puts land in sViewsWithIds.
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.chat_list_item_time, 1);
    sViewsWithIds.put(R.id.chat_list_item_image_layout, 2);
    sViewsWithIds.put(R.id.chat_list_item_image, 3);
    sViewsWithIds.put(R.id.chat_img, 4);
    sViewsWithIds.put(R.id.hong_bao_desc, 5);
  }

  public ItemMsgHongBaoRecvBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    // 6 slots are the root at 0 and the ids at 1 to 5. For example, R.id.hong_bao_desc was put at
    // 5, so bindings[5] is cast to TextView for hongBaoDesc.
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.chatImg = ((ImageView)bindings[4]);
    this.chatListItemImage = ((ImageView)bindings[3]);
    this.chatListItemImageLayout = ((RelativeLayout)bindings[2]);
    this.chatListItemTime = ((TextView)bindings[1]);
    this.hongBaoDesc = ((TextView)bindings[5]);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    // Takes the layout tag off the root once it has been checked, then stores this binding on the
    // root through setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ItemMsgHongBaoRecvBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgHongBaoRecvBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Guards against views from any other layout, whose trees would not match the casts below. A
    // null tag also throws.
    if (!"layout/item_msg_hong_bao_recv_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ItemMsgHongBaoRecvBinding(bindingComponent, view);
  }

  public static ItemMsgHongBaoRecvBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgHongBaoRecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    // Inflates detached with no parent and checks the result through bind().
    return bind(inflater.inflate(R.layout.item_msg_hong_bao_recv, null, false), bindingComponent);
  }

  public static ItemMsgHongBaoRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgHongBaoRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    // Inflation goes through DataBindingUtil, which chooses this class for
    // R.layout.item_msg_hong_bao_recv, so the cast holds.
    return (ItemMsgHongBaoRecvBinding)DataBindingUtil.inflate(inflater, R.layout.item_msg_hong_bao_recv, root, attachToRoot, bindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // There are no bound expressions, so a rebind only marks the state clean.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending;
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (this.mDirtyFlags != 0L)
        pending = true;
      else
        pending = false;
      return pending;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Marked under the lock before requestRebind, so a rebind that runs next already sees the
      // flag set.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is observed, so this reports that no change needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Refuses every variable id by returning false.
    return false;
  }
}
