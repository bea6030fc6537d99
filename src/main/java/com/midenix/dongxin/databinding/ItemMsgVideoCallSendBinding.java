/*
 * Holds typed references to the six identified views of the item_msg_video_call_send layout and
 * creates itself through static inflate and bind methods. The views have the same names and types
 * as in the receive variant, but their slot numbers in the mapped array differ. The constructor
 * maps the tree once, stores each view in its field and marks the binding dirty. Because no
 * variables are declared, a rebind only clears the dirty flag, and callers fill the views
 * themselves.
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

public class ItemMsgVideoCallSendBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapped array, with slot 0 kept for the root. The order
     * differs from the receive layout, for example chat_list_item_title is 3 here but 6 there.
     * Constructor lines copied between the two classes would therefore pick the wrong views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final ImageView videoCallLeft;
    /**
     * Set to -1 so a fresh binding reports pending work before its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_content_layout, 2);
        sViewsWithIds.put(R.id.chat_list_item_title, 3);
        sViewsWithIds.put(R.id.video_call_left, 4);
        sViewsWithIds.put(R.id.chat_list_item_image_layout, 5);
        sViewsWithIds.put(R.id.chat_list_item_image, 6);
    }

    public ItemMsgVideoCallSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is one more than the highest slot, which is 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatListItemContentLayout = (RelativeLayout) bindings[2];
        this.chatListItemImage = (ImageView) bindings[6];
        this.chatListItemImageLayout = (RelativeLayout) bindings[5];
        this.chatListItemTime = (TextView) bindings[1];
        // Slot 3 holds the title here, matching the static table above.
        this.chatListItemTitle = (TextView) bindings[3];
        this.mRootView = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() checked before setRootTag stores this binding on the
        // root.
        this.mRootView.setTag(null);
        this.videoCallLeft = (ImageView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and queues a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes one bit because there is nothing finer to track.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for both -1 and 1, so it stays true until executeBindings resets the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any id, since the binding has no variables to accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observed fields were passed to super, so there is nothing to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because no view values are computed here.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVideoCallSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoCallSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps item_msg_video_call_send to this class.
        return (ItemMsgVideoCallSendBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_video_call_send, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVideoCallSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoCallSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, then checks the root through
        // bind().
        return bind(inflater.inflate(R.layout.item_msg_video_call_send, null, false), bindingComponent);
    }

    public static ItemMsgVideoCallSendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoCallSendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, ends in a RuntimeException that
        // reports the tag found.
        if ("layout/item_msg_video_call_send_0".equals(view.getTag())) {
            return new ItemMsgVideoCallSendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
