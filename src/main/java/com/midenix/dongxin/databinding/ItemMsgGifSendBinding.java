/*
 * Exposes the item_msg_gif_send layout's views as typed public fields: a time label, an image, a
 * GifView, and a status area with read, sending and fail indicators. The inflate overloads end
 * either in DataBindingUtil or in bind, and bind checks the root's layout tag before running the
 * constructor. The constructor gathers all seven views in one walk of the tree and requests a
 * rebind. executeBindings writes nothing, so which status indicator shows is left to the code that
 * uses the fields.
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

public class ItemMsgGifSendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Insertion order sets the slots: the read, sending and fail views take 5, 6 and 7, after the
     * status layout in slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_image, 2);
        sViewsWithIds.put(R.id.chat_img, 3);
        sViewsWithIds.put(R.id.chat_list_item_msg_status_layout, 4);
        sViewsWithIds.put(R.id.chat_list_item_status_read, 5);
        sViewsWithIds.put(R.id.chat_list_item_status_sending, 6);
        sViewsWithIds.put(R.id.chat_list_item_status_fail, 7);
    }

    public final GifView chatImg;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    /**
     * The only TextView among the status views; the sending and fail views are ImageViews.
     */
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    /**
     * Nonzero while a rebind is pending. The constructor sets it to 1, and executeBindings sets it
     * to 0.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public ItemMsgGifSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 8: the root at 0 and seven ids. For example, chatListItemStatusFail reads slot 7
        // because its id was put seventh.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chatImg = (GifView) bindings[3];
        this.chatListItemImage = (ImageView) bindings[2];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[4];
        this.chatListItemStatusFail = (ImageView) bindings[7];
        this.chatListItemStatusRead = (TextView) bindings[5];
        this.chatListItemStatusSending = (ImageView) bindings[6];
        this.chatListItemTime = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // bind needs the layout tag, so after this the same root can't be bound a second time.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id falls to default, so nothing can be set on this binding.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static ItemMsgGifSendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgGifSendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses root for layout params and attaches the view only when attachToRoot is true.
        return ((ItemMsgGifSendBinding) DataBindingUtil.<ItemMsgGifSendBinding>inflate(inflater, com.midenix.dongxin.R.layout.item_msg_gif_send, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMsgGifSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none
        // was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgGifSendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.dongxin.R.layout.item_msg_gif_send, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMsgGifSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgGifSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from another layout, such as item_msg_gif_recv, carries a different tag
        // and throws here.
        if (!"layout/item_msg_gif_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgGifSendBinding(bindingComponent, view);
    }
}
