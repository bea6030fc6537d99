/*
 * Exposes the item_message_system_action layout's time label, main container, content text and
 * button as public fields. A binding is built either by the inflate overloads, which end in
 * DataBindingUtil or in bind, or by calling bind on an already inflated root whose tag names this
 * layout. The constructor collects the four views in one pass and then requests a rebind. That
 * rebind has nothing to write, because the layout has no variables or observed fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemMessageSystemActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order in which the ids are put here, starting at 1 because
     * mapBindings reserves slot 0 for the root; button ends up in slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.layout_main, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public final TextView button;

    public final TextView chatListItemTime;
    public final TextView contentTv;
    public final LinearLayout layoutMain;
    /**
     * Nonzero means bindings are pending. It stays at 1 from the constructor until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public ItemMessageSystemActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root plus the four ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (TextView) bindings[4];
        this.chatListItemTime = (TextView) bindings[1];
        this.contentTv = (TextView) bindings[3];
        this.layoutMain = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After this the root's plain tag is null, so the tag check in bind would reject this view
        // a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning the flag rather than or-ing it in is enough, since 0x1 is the only bit
            // ever set.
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
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch is empty, and no change ever triggers a rebind.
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
    public static ItemMessageSystemActionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemActionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root's layout params size the new view, and the view is added to root only when
        // attachToRoot is true.
        return ((ItemMessageSystemActionBinding) DataBindingUtil.<ItemMessageSystemActionBinding>inflate(inflater, com.midenix.dongxin.R.layout.item_message_system_action, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMessageSystemActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemActionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.dongxin.R.layout.item_message_system_action, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageSystemActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag ends in _0, the first variant of this layout. Any other tag, including
        // null, throws a RuntimeException instead of returning a partial binding.
        if (!"layout/item_message_system_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageSystemActionBinding(bindingComponent, view);
    }
}
