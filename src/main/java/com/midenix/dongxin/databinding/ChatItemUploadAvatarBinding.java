/*
 * Gives callers typed references to the views of the chat_item_upload_avatar layout, so the views
 * are found once instead of by repeated lookups. A static table gives each view with an id a slot
 * number. The constructor has the Android data binding base class walk the inflated tree into an
 * array by that table, then casts each slot to its field. Every static inflate and bind path ends
 * in the constructor, and that happens only after bind has checked the root's tag. Dirty flags
 * track whether a rebind is pending, but the class has no variables, so a rebind only clears them.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ChatItemUploadAvatarBinding extends ViewDataBinding {
    /**
     * No included layout carries its own binding, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the array that mapBindings returns; index 0 is the root,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView chatListItemTime;
    public final ImageView imgTypeIcon;
    public final LinearLayout playLayout;
    public final TextView title;
    public final TextView topicContent;
    public final ImageView videoFisrtFrame;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.play_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.topic_content, 4);
        sViewsWithIds.put(R.id.video_fisrtFrame, 5);
        sViewsWithIds.put(R.id.img_type_icon, 6);
    }

    public ChatItemUploadAvatarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the array size: the root plus the six ids in the table. For example, R.id.title
        // maps to slot 3, which is why bindings[3] is cast to TextView; a cast that doesn't match
        // the layout's view type throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatListItemTime = (TextView) bindings[1];
        this.imgTypeIcon = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that bind checked, so a later bind on this same view fails its tag test
        // and throws.
        this.rootLayout.setTag(null);
        this.playLayout = (LinearLayout) bindings[2];
        this.title = (TextView) bindings[3];
        this.topicContent = (TextView) bindings[4];
        this.videoFisrtFrame = (ImageView) bindings[5];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty again and asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because only that method sets the flags
     * to zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The binding holds no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so running the bindings only marks the state clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChatItemUploadAvatarBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_upload_avatar, root, attachToRoot, bindingComponent);
    }

    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_item_upload_avatar, null, false), bindingComponent);
    }

    public static ChatItemUploadAvatarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged for this layout; any other tag, null included, raises
     * RuntimeException with the tag in the message.
     */
    public static ChatItemUploadAvatarBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/chat_item_upload_avatar_0".equals(view.getTag())) {
            return new ChatItemUploadAvatarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
