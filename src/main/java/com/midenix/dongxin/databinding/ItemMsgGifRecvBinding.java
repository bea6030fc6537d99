/*
 * Binds the item_msg_gif_recv layout, whose named views are a time label, an image inside a
 * RelativeLayout and a GifView. Construction goes through inflate, which ends in DataBindingUtil
 * or bind, or through bind on an existing root tagged for this layout. The constructor finds the
 * four views in one walk and casts each to its declared type, so the layout and these casts must
 * agree. The binding keeps no data of its own beyond a dirty flag that executeBindings clears.
 */
package com.midenix.dongxin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.view.widget.GifView;

public class ItemMsgGifRecvBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * chat_img is mapped to slot 4, which the constructor casts to GifView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_image_layout, 2);
        sViewsWithIds.put(R.id.chat_list_item_image, 3);
        sViewsWithIds.put(R.id.chat_img, 4);
    }

    public final GifView chatImg;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    /**
     * Pending-rebind flag: 1 after construction, 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public ItemMsgGifRecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots for the root and four ids. If the view with id chat_img is not a GifView, the
        // cast below throws a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chatImg = (GifView) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the root tag cleared, this root cannot be passed to bind again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Reading under the lock pairs with the synchronized writes in invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reaches the empty switch, and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMsgGifRecvBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgGifRecvBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((ItemMsgGifRecvBinding) DataBindingUtil.<ItemMsgGifRecvBinding>inflate(inflater, com.midenix.dongxin.R.layout.item_msg_gif_recv, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMsgGifRecvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgGifRecvBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The same tag check as bind(View) applies, since the freshly inflated root goes through
        // it.
        return bind(inflater.inflate(com.midenix.dongxin.R.layout.item_msg_gif_recv, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMsgGifRecvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgGifRecvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root tagged layout/item_msg_gif_send_0 is rejected here even though it
        // has views with the same ids.
        if (!"layout/item_msg_gif_recv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgGifRecvBinding(bindingComponent, view);
    }
}
