/*
 * Holds typed references to the views of the item_msg_hong_bao_send layout. These are the time
 * text, two images, and the status layout with its read, sending and fail views. A static id table
 * fixes each view's slot in the array mapBindings returns, and the constructor casts each slot
 * into its field. Callers reach an instance through bind on an inflated view or through the
 * inflate overloads. The dirty flag, guarded by the instance lock, is the only state that changes
 * after construction.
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

public class ItemMsgHongBaoSendBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView chatImg;
  public final ImageView chatListItemImage;
  public final RelativeLayout chatListItemMsgStatusLayout;
  public final ImageView chatListItemStatusFail;
  public final TextView chatListItemStatusRead;
  public final ImageView chatListItemStatusSending;
  public final TextView chatListItemTime;
  /**
   * The value -1 marks all bits dirty before the first invalidateAll, which sets it to 1.
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags;
  private final RelativeLayout mboundView0;

  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    // The local and the static field name the same SparseIntArray, so every put fills the one
    // table.
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.chat_list_item_time, 1);
    sViewsWithIds.put(R.id.chat_list_item_image, 2);
    sViewsWithIds.put(R.id.chat_img, 3);
    sViewsWithIds.put(R.id.chat_list_item_msg_status_layout, 4);
    sViewsWithIds.put(R.id.chat_list_item_status_read, 5);
    sViewsWithIds.put(R.id.chat_list_item_status_sending, 6);
    sViewsWithIds.put(R.id.chat_list_item_status_fail, 7);
  }

  public ItemMsgHongBaoSendBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    // 8 slots hold the root at 0 and the seven ids at 1 to 7. For example,
    // R.id.chat_list_item_status_read was put at 5, so bindings[5] becomes the TextView
    // chatListItemStatusRead.
    Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.chatImg = ((ImageView)bindings[3]);
    this.chatListItemImage = ((ImageView)bindings[2]);
    this.chatListItemMsgStatusLayout = ((RelativeLayout)bindings[4]);
    this.chatListItemStatusFail = ((ImageView)bindings[7]);
    this.chatListItemStatusRead = ((TextView)bindings[5]);
    this.chatListItemStatusSending = ((ImageView)bindings[6]);
    this.chatListItemTime = ((TextView)bindings[1]);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    // Drops the layout tag from the root. setRootTag then records this binding so it can be looked
    // up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ItemMsgHongBaoSendBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgHongBaoSendBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Only a view tagged with this exact layout string passes; any other tag, or none, throws with
    // the tag it found.
    if (!"layout/item_msg_hong_bao_send_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ItemMsgHongBaoSendBinding(bindingComponent, view);
  }

  public static ItemMsgHongBaoSendBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgHongBaoSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    // Inflated without a parent and not attached, then checked and wrapped by bind().
    return bind(inflater.inflate(R.layout.item_msg_hong_bao_send, null, false), bindingComponent);
  }

  public static ItemMsgHongBaoSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgHongBaoSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    // DataBindingUtil maps R.layout.item_msg_hong_bao_send to this binding class, so the returned
    // binding can be cast.
    return (ItemMsgHongBaoSendBinding)DataBindingUtil.inflate(inflater, R.layout.item_msg_hong_bao_send, root, attachToRoot, bindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // No expression updates a view, so the rebind just clears the flag.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending;
      // Any nonzero flag counts, including the initial -1, though invalidateAll replaces it during
      // construction.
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
      // Raised under the lock; requestRebind runs after the lock is released.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No field is observed, so no change ever needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Refuses every variable id, returning false so the caller knows nothing was set.
    return false;
  }
}
