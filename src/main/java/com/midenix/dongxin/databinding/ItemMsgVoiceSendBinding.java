/*
 * Holds typed references to the ten identified views of the item_msg_voice_send layout: the voice
 * image and its duration, the content area, and the send-status group with read, sending and fail
 * indicators and a readedStatus label. Static inflate and bind methods create it. The constructor
 * maps the tree into an eleven-slot array, casts each slot into its field and marks the binding
 * dirty. With no variables or observed fields, the rebind only resets the flag, so callers control
 * every view.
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

public class ItemMsgVoiceSendBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 10, with slot 0 left for the root. chat_list_item_status_fail takes slot
     * 10, the highest, which sets the minimum array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    public final ImageView chatRecvVoice;
    public final TextView chatRecvVoiceTime;
    /**
     * readedStatus and chatListItemStatusRead are separate TextViews, in slots 6 and 8.
     */
    public final TextView readedStatus;
    /**
     * -1 marks the binding as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_image, 2);
        sViewsWithIds.put(R.id.chat_list_item_content_layout, 3);
        sViewsWithIds.put(R.id.chat_recv_voice, 4);
        sViewsWithIds.put(R.id.chat_recv_voice_time, 5);
        sViewsWithIds.put(R.id.readed_status, 6);
        sViewsWithIds.put(R.id.chat_list_item_msg_status_layout, 7);
        sViewsWithIds.put(R.id.chat_list_item_status_read, 8);
        sViewsWithIds.put(R.id.chat_list_item_status_sending, 9);
        sViewsWithIds.put(R.id.chat_list_item_status_fail, 10);
    }

    public ItemMsgVoiceSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 11 is one more than the highest slot, which is 10. Any new id with a higher
        // slot needs this raised.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.chatListItemContentLayout = (RelativeLayout) bindings[3];
        this.chatListItemImage = (ImageView) bindings[2];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[7];
        // Reads slot 10, the last index the eleven-slot array allows.
        this.chatListItemStatusFail = (ImageView) bindings[10];
        this.chatListItemStatusRead = (TextView) bindings[8];
        this.chatListItemStatusSending = (ImageView) bindings[9];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatRecvVoice = (ImageView) bindings[4];
        this.chatRecvVoiceTime = (TextView) bindings[5];
        this.mRootView = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind() matched. setRootTag then ties this binding to the root
        // view.
        this.mRootView.setTag(null);
        this.readedStatus = (TextView) bindings[6];
        setRootTag(root);
        // Queues the initial rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole binding.
            this.mDirtyFlags = 1;
        }
        // Lets the base class schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending for both -1 and 1, until executeBindings writes 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observed fields were passed to super, so this never has a change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because no views are updated here.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil builds this class for item_msg_voice_send.
        return (ItemMsgVoiceSendBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_voice_send, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then passes the root to bind() for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_msg_voice_send, null, false), bindingComponent);
    }

    public static ItemMsgVoiceSendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceSendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. A null or other tag throws a RuntimeException that
        // reports what was found.
        if ("layout/item_msg_voice_send_0".equals(view.getTag())) {
            return new ItemMsgVoiceSendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
