/*
 * Links the item_msg_image_recv layout's time text, image layout and two images to typed fields.
 * The static table tells mapBindings which array slot each view id fills, and the constructor
 * casts the slots. bind checks that a view came from this layout before wrapping it, and the
 * inflate overloads create the view first. With no variables, a rebind only clears the dirty flag
 * set by invalidateAll.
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

public class ItemMsgImageRecvBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView chatImg;
  public final ImageView chatListItemImage;
  public final RelativeLayout chatListItemImageLayout;
  public final TextView chatListItemTime;
  /**
   * Nonzero while a rebind is pending. It starts at -1 and becomes 1 once invalidateAll runs at
   * the end of the constructor.
   */
  private long mDirtyFlags;
  private final RelativeLayout mboundView0;

  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    // The local and static names share one array, so all four puts fill sViewsWithIds.
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.chat_list_item_time, 1);
    sViewsWithIds.put(R.id.chat_list_item_image_layout, 2);
    sViewsWithIds.put(R.id.chat_list_item_image, 3);
    sViewsWithIds.put(R.id.chat_img, 4);
  }

  public ItemMsgImageRecvBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    // 5 slots are the root at 0 plus four ids. For example, R.id.chat_list_item_image_layout was
    // put at 2, so bindings[2] is cast to RelativeLayout.
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.chatImg = ((ImageView)bindings[4]);
    this.chatListItemImage = ((ImageView)bindings[3]);
    this.chatListItemImageLayout = ((RelativeLayout)bindings[2]);
    this.chatListItemTime = ((TextView)bindings[1]);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    // Clears the checked layout tag; setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ItemMsgImageRecvBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgImageRecvBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // A view with a null tag or another layout's tag throws here, before any cast can fail on a
    // mismatched tree.
    if (!"layout/item_msg_image_recv_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ItemMsgImageRecvBinding(bindingComponent, view);
  }

  public static ItemMsgImageRecvBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgImageRecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and unattached, and lets bind() verify the tag.
    return bind(inflater.inflate(R.layout.item_msg_image_recv, null, false), bindingComponent);
  }

  public static ItemMsgImageRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgImageRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    // DataBindingUtil picks the binding class for R.layout.item_msg_image_recv, which is this one,
    // so the cast holds.
    return (ItemMsgImageRecvBinding)DataBindingUtil.inflate(inflater, R.layout.item_msg_image_recv, root, attachToRoot, bindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so the rebind only marks the state clean.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending;
      // True until executeBindings clears the flag set by invalidateAll.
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
      // Set under the lock so hasPendingBindings sees it before the scheduled rebind runs.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returns false because no field is observed.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Every variable id is refused.
    return false;
  }
}
