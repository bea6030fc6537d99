/*
 * Holds typed references to the three identified views of the item_msg_video_recv layout: a time
 * label and two image views. Static inflate and bind methods create it. The constructor maps the
 * view tree into a four-slot array, stores the casts, clears the root's layout tag, attaches
 * itself and requests a rebind. Without variables or observed fields, the rebind only resets the
 * dirty flag, so the views are filled by calling code.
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

public class ItemMsgVideoRecvBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3. Slot 0 is the root, which has no public field here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView chatListItemImage;
    public final TextView chatListItemTime;
    public final ImageView chatListItemVideo;
    /**
     * -1 means pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_image, 2);
        sViewsWithIds.put(R.id.chat_list_item_video, 3);
    }

    public ItemMsgVideoRecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root slot plus the three mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chatListItemImage = (ImageView) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        // chatListItemVideo is typed as an ImageView, so it is cast as one, not as a video view.
        this.chatListItemVideo = (ImageView) bindings[3];
        this.mRootView = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() matched, then setRootTag attaches this binding to the
        // root.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Ensures a first executeBindings is scheduled after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit for the whole binding, since nothing finer is tracked.
            this.mDirtyFlags = 1;
        }
        // Asks the base class to run executeBindings later.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flag is -1 or 1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always false, because no variable ids belong to this binding.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so changes are never handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag, which is the only work a rebind does here.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVideoRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id. The cast assumes it is this
        // class.
        return (ItemMsgVideoRecvBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_video_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVideoRecvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoRecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind() for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_msg_video_recv, null, false), bindingComponent);
    }

    public static ItemMsgVideoRecvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoRecvBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag raises a RuntimeException that shows the tag it found.
        if ("layout/item_msg_video_recv_0".equals(view.getTag())) {
            return new ItemMsgVideoRecvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
