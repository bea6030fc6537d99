/*
 * Holds typed references to the nine identified views of the item_msg_video_sent layout and
 * creates itself through static inflate and bind methods. Besides the time, image and video views,
 * it exposes a status layout with read, sending and fail indicators and a separate readedStatus
 * label. The constructor maps the tree once into a ten-slot array, casts each slot to its declared
 * type, including one FrameLayout, and marks itself dirty. The rebind has no expressions, so it
 * only clears the flag, and callers drive all visibility and text.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemMsgVideoSentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 9 in layout order, for example chat_list_item_status_fail maps to 9. Slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    public final ImageView chatListItemVideo;
    public final FrameLayout chatListItemVideoLayout;
    public final TextView readedStatus;
    /**
     * Starts as -1, so the binding reports pending work before its first rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_image, 2);
        sViewsWithIds.put(R.id.chat_list_item_video_layout, 3);
        sViewsWithIds.put(R.id.chat_list_item_video, 4);
        sViewsWithIds.put(R.id.readed_status, 5);
        sViewsWithIds.put(R.id.chat_list_item_msg_status_layout, 6);
        sViewsWithIds.put(R.id.chat_list_item_status_read, 7);
        sViewsWithIds.put(R.id.chat_list_item_status_sending, 8);
        sViewsWithIds.put(R.id.chat_list_item_status_fail, 9);
    }

    public ItemMsgVideoSentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 10 must exceed the highest slot, which is 9. A new id at slot 10 would need
        // this raised.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.chatListItemImage = (ImageView) bindings[2];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[6];
        this.chatListItemStatusFail = (ImageView) bindings[9];
        this.chatListItemStatusRead = (TextView) bindings[7];
        this.chatListItemStatusSending = (ImageView) bindings[8];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemVideo = (ImageView) bindings[4];
        // The video container is a FrameLayout, unlike the RelativeLayout containers used
        // elsewhere in this layout.
        this.chatListItemVideoLayout = (FrameLayout) bindings[3];
        this.mRootView = (RelativeLayout) bindings[0];
        // Clears the tag string checked in bind(). setRootTag then stores this binding on the
        // root.
        this.mRootView.setTag(null);
        this.readedStatus = (TextView) bindings[5];
        setRootTag(root);
        // Queues the first rebind and leaves the binding pending until it runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, since nothing more specific is tracked.
            this.mDirtyFlags = 1;
        }
        // Defers executeBindings to the base class scheduling.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // -1 and 1 both count as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rejects every variable id, because the binding declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observed fields were registered in the constructor, so this never handles a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The only effect of a rebind is resetting the flag to 0.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil producing this class for item_msg_video_sent.
        return (ItemMsgVideoSentBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_video_sent, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind().
        return bind(inflater.inflate(R.layout.item_msg_video_sent, null, false), bindingComponent);
    }

    public static ItemMsgVideoSentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoSentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, leads to a RuntimeException that carries the tag value.
        if ("layout/item_msg_video_sent_0".equals(view.getTag())) {
            return new ItemMsgVideoSentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
