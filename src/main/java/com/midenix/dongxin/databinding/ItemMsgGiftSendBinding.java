/*
 * Gives typed access to the views of the item_msg_gift_send layout. That includes the read,
 * sending and fail status views beside the name and price text. A static id table sets each view's
 * slot for mapBindings, and the constructor casts those slots into public fields. Instances come
 * from bind on an already inflated view or from the inflate overloads. With no variables, the
 * dirty-flag methods only track whether a pending rebind has yet run.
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

public class ItemMsgGiftSendBinding extends ViewDataBinding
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
  public final TextView chatName;
  public final TextView chatPrice;
  public final TextView chatWeek;
  /**
   * Starts at -1, with all bits set, and is set to 1 by invalidateAll and to 0 by executeBindings.
   * hasPendingBindings is true for any nonzero value.
   */
  private long mDirtyFlags;
  public final RelativeLayout mainLayout;
  private final RelativeLayout mboundView0;

  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    // The field and the local name the same array, so puts through either fill the one table.
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.chat_list_item_time, 1);
    sViewsWithIds.put(R.id.chat_list_item_image, 2);
    sViewsWithIds.put(R.id.main_layout, 3);
    sViewsWithIds.put(R.id.chat_img, 4);
    sViewsWithIds.put(R.id.chat_week, 5);
    sViewsWithIds.put(R.id.chat_name, 6);
    sViewsWithIds.put(R.id.chat_price, 7);
    sViewsWithIds.put(R.id.chat_list_item_msg_status_layout, 8);
    sViewsWithIds.put(R.id.chat_list_item_status_read, 9);
    sViewsWithIds.put(R.id.chat_list_item_status_sending, 10);
    sViewsWithIds.put(R.id.chat_list_item_status_fail, 11);
  }

  public ItemMsgGiftSendBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    // 12 slots cover the root at index 0 and the eleven ids from 1 to 11. For example,
    // R.id.chat_list_item_status_fail was put at 11, so bindings[11] becomes
    // chatListItemStatusFail.
    Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.chatImg = ((ImageView)bindings[4]);
    this.chatListItemImage = ((ImageView)bindings[2]);
    this.chatListItemMsgStatusLayout = ((RelativeLayout)bindings[8]);
    this.chatListItemStatusFail = ((ImageView)bindings[11]);
    this.chatListItemStatusRead = ((TextView)bindings[9]);
    this.chatListItemStatusSending = ((ImageView)bindings[10]);
    this.chatListItemTime = ((TextView)bindings[1]);
    this.chatName = ((TextView)bindings[6]);
    this.chatPrice = ((TextView)bindings[7]);
    this.chatWeek = ((TextView)bindings[5]);
    this.mainLayout = ((RelativeLayout)bindings[3]);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    // Removes the layout tag string from the root. setRootTag then lets the binding be found again
    // from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ItemMsgGiftSendBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgGiftSendBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // The tag must equal this exact string. A null tag or another layout's tag fails the equals
    // test and throws, naming the tag it saw.
    if (!"layout/item_msg_gift_send_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ItemMsgGiftSendBinding(bindingComponent, view);
  }

  public static ItemMsgGiftSendBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgGiftSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    // A null parent with attachToRoot false returns the layout's own root, which bind() then
    // checks and wraps.
    return bind(inflater.inflate(R.layout.item_msg_gift_send, null, false), bindingComponent);
  }

  public static ItemMsgGiftSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgGiftSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    // DataBindingUtil picks the binding class registered for R.layout.item_msg_gift_send, so the
    // cast matches that layout.
    return (ItemMsgGiftSendBinding)DataBindingUtil.inflate(inflater, R.layout.item_msg_gift_send, root, attachToRoot, bindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound into the views, so clearing the flag is all the work.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending;
      // Reads under the same lock that invalidateAll and executeBindings use to write, so it sees
      // their latest value.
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
      // Sets only the single bit; requestRebind, outside the lock, schedules executeBindings.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // No variable exists for this layout, so any id returns false and the value is ignored.
    return false;
  }
}
