/*
 * Gives typed access to the item_msg_image_send layout's views. These are the time text, two
 * images, the readedStatus text, and the status layout with its read, sending and fail views. A
 * static id table fixes each view's slot for mapBindings, and the constructor casts the slots into
 * public fields before clearing the root's layout tag and recording the binding. bind verifies the
 * layout tag, and the inflate overloads produce such a view. After construction only the dirty
 * flag changes, under the instance lock.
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

public class ItemMsgImageSendBinding extends ViewDataBinding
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
   * Starts at -1 with all bits set; invalidateAll sets 1 and executeBindings sets 0. Any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags;
  private final RelativeLayout mboundView0;
  public final TextView readedStatus;

  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    // Both names refer to one SparseIntArray, so every put fills the same table.
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.chat_list_item_time, 1);
    sViewsWithIds.put(R.id.chat_list_item_image, 2);
    sViewsWithIds.put(R.id.chat_img, 3);
    sViewsWithIds.put(R.id.readed_status, 4);
    sViewsWithIds.put(R.id.chat_list_item_msg_status_layout, 5);
    sViewsWithIds.put(R.id.chat_list_item_status_read, 6);
    sViewsWithIds.put(R.id.chat_list_item_status_sending, 7);
    sViewsWithIds.put(R.id.chat_list_item_status_fail, 8);
  }

  public ItemMsgImageSendBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    // 9 slots are the root at 0 and the eight ids at 1 to 8. For example, R.id.readed_status was
    // put at 4, so bindings[4] becomes the TextView readedStatus.
    Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.chatImg = ((ImageView)bindings[3]);
    this.chatListItemImage = ((ImageView)bindings[2]);
    this.chatListItemMsgStatusLayout = ((RelativeLayout)bindings[5]);
    this.chatListItemStatusFail = ((ImageView)bindings[8]);
    this.chatListItemStatusRead = ((TextView)bindings[6]);
    this.chatListItemStatusSending = ((ImageView)bindings[7]);
    this.chatListItemTime = ((TextView)bindings[1]);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    // Removes the layout tag now that bind() has checked it. setRootTag, two lines down, then
    // stores this binding on the root.
    this.mboundView0.setTag(null);
    this.readedStatus = ((TextView)bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  public static ItemMsgImageSendBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgImageSendBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Throws for any view whose tag is not this exact string, null included, and reports the tag
    // it found.
    if (!"layout/item_msg_image_send_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ItemMsgImageSendBinding(bindingComponent, view);
  }

  public static ItemMsgImageSendBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgImageSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    // Inflated without a parent and unattached, then passed through bind() for the tag check.
    return bind(inflater.inflate(R.layout.item_msg_image_send, null, false), bindingComponent);
  }

  public static ItemMsgImageSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgImageSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    // DataBindingUtil resolves R.layout.item_msg_image_send to this binding class, which is why
    // the cast holds.
    return (ItemMsgImageSendBinding)DataBindingUtil.inflate(inflater, R.layout.item_msg_image_send, root, attachToRoot, bindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // No view is written, so clearing the flag completes the rebind.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending;
      // Reads under the lock shared with invalidateAll and executeBindings, so it sees their last
      // write.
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
      // Sets the flag before requestRebind, which runs outside the lock.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No field is observed, so no change causes a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns false for every id, since this layout takes no variables.
    return false;
  }
}
