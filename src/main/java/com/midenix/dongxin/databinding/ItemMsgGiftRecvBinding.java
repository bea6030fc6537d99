/*
 * Binds the item_msg_gift_recv layout to typed view references. The static table tells mapBindings
 * which array slot each view id fills, and the constructor casts those slots into the public
 * fields. The bind and inflate entry points check or create the layout before constructing the
 * binding. With no variables or observed fields, a rebind does nothing but clear the dirty flag
 * that invalidateAll sets.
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

public class ItemMsgGiftRecvBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array returned by mapBindings. Slot 0 holds the root,
	 * so the ids start at 1.
	 */
	private static final SparseIntArray sViewsWithIds;

	public final ImageView chatImg;

	public final ImageView chatListItemImage;

	public final RelativeLayout chatListItemImageLayout;

	public final TextView chatListItemTime;

	public final TextView chatName;

	public final TextView chatPoint;

	public final TextView chatWeek;

	private final RelativeLayout mboundView0;
	/**
	 * Nonzero means a rebind is pending. It starts at -1, with all bits set, and invalidateAll
	 * narrows it to 1 before the constructor returns.
	 */
	private long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.chat_list_item_time, 1);
		sViewsWithIds.put(R.id.chat_list_item_image_layout, 2);
		sViewsWithIds.put(R.id.chat_list_item_image, 3);
		sViewsWithIds.put(R.id.chat_img, 4);
		sViewsWithIds.put(R.id.chat_week, 5);
		sViewsWithIds.put(R.id.chat_name, 6);
		sViewsWithIds.put(R.id.chat_point, 7);
	}

	public ItemMsgGiftRecvBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// 8 slots are the root at 0 plus the seven ids above. For example, R.id.chat_img was put
		// at 4, so bindings[4] is cast to ImageView for chatImg.
		Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes,
				sViewsWithIds);
		this.chatImg = ((ImageView) bindings[4]);
		this.chatListItemImage = ((ImageView) bindings[3]);
		this.chatListItemImageLayout = ((RelativeLayout) bindings[2]);
		this.chatListItemTime = ((TextView) bindings[1]);
		this.chatName = ((TextView) bindings[6]);
		this.chatPoint = ((TextView) bindings[7]);
		this.chatWeek = ((TextView) bindings[5]);
		this.mboundView0 = ((RelativeLayout) bindings[0]);
		// Clears the layout tag string that bind() checked. setRootTag then records this binding
		// on the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public static ItemMsgGiftRecvBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemMsgGiftRecvBinding bind(View view,
                                              DataBindingComponent bindingComponent) {
		// Any view not inflated from this layout is rejected, including one whose tag is null,
		// because the casts assume that exact view tree. The message shows the tag actually found.
		if (!"layout/item_msg_gift_recv_0".equals(view.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}
		return new ItemMsgGiftRecvBinding(bindingComponent, view);
	}

	public static ItemMsgGiftRecvBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemMsgGiftRecvBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
		// Inflates without a parent and unattached, then routes the view through bind() so the tag
		// check still runs.
		return bind(inflater.inflate(R.layout.item_msg_gift_recv, null, false),
				bindingComponent);
	}

	public static ItemMsgGiftRecvBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ItemMsgGiftRecvBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout into root and chooses the binding class for this
		// layout id, which is what makes the cast hold.
		return (ItemMsgGiftRecvBinding) DataBindingUtil.inflate(inflater,
				R.layout.item_msg_gift_recv, root, attachToRoot,
				bindingComponent);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is bound, so a field change never requests a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No expression writes to a view, so marking the state clean is the whole rebind.
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is refused with false, telling the caller that nothing was set.
		return false;
	}
}
