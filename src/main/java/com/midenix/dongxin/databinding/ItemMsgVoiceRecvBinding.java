/*
 * Holds typed references to the seven identified views of the item_msg_voice_recv layout,
 * including the voice image, its duration label and a second voice image. Static inflate and bind
 * methods create it. The constructor maps the tree into an eight-slot array, casts and stores each
 * view, swaps the root's layout tag for this binding and requests a rebind. No variables or
 * observed fields exist, so rebinding only clears the dirty flag and callers set the view
 * contents.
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

public class ItemMsgVoiceRecvBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 7, with slot 0 reserved for the root. For example,
     * chat_recv_voice_new maps to 7, which the constructor reads into chatRecvVoiceNew.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final ImageView chatRecvVoice;
    public final ImageView chatRecvVoiceNew;
    public final TextView chatRecvVoiceTime;
    /**
     * Begins at -1 so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_image_layout, 2);
        sViewsWithIds.put(R.id.chat_list_item_image, 3);
        sViewsWithIds.put(R.id.chat_list_item_content_layout, 4);
        sViewsWithIds.put(R.id.chat_recv_voice, 5);
        sViewsWithIds.put(R.id.chat_recv_voice_time, 6);
        sViewsWithIds.put(R.id.chat_recv_voice_new, 7);
    }

    public ItemMsgVoiceRecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the root slot plus seven mapped ids, and it must exceed the highest slot,
        // which is 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatRecvVoice = (ImageView) bindings[5];
        this.chatRecvVoiceNew = (ImageView) bindings[7];
        // Slot 6 is the duration label and slot 5 the voice image, matching the table above.
        this.chatRecvVoiceTime = (TextView) bindings[6];
        this.mRootView = (RelativeLayout) bindings[0];
        // Clears the tag string that bind() looked for, after which setRootTag attaches this
        // binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole binding, because it has no variables.
            this.mDirtyFlags = 1;
        }
        // Hands off to the base class, which runs executeBindings later.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the value 1 mean pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, since the binding has no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so a change is never handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Setting 0 is all a rebind does, and after it no bindings are pending.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps item_msg_voice_recv to this class.
        return (ItemMsgVoiceRecvBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_voice_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the root through bind().
        return bind(inflater.inflate(R.layout.item_msg_voice_recv, null, false), bindingComponent);
    }

    public static ItemMsgVoiceRecvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceRecvBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag causes a RuntimeException that includes that tag.
        if ("layout/item_msg_voice_recv_0".equals(view.getTag())) {
            return new ItemMsgVoiceRecvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
