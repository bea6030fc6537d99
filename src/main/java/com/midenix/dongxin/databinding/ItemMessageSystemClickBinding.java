/*
 * Holds references to the views of the item_message_system_click layout: a time label, a clickable
 * LinearLayout and a content text. Every route to an instance ends in the constructor, either
 * through DataBindingUtil.inflate or through bind, which first checks the root's layout tag. The
 * constructor maps the three ids in one walk of the view tree, then marks itself dirty and
 * schedules a rebind. executeBindings only clears that mark, so click handling and text are left
 * to the code that uses the fields.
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

public class ItemMessageSystemClickBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_click is put second, so llClick reads slot 2 and contentTv reads slot 3, which is not the
     * order in which the fields are declared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.ll_click, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
    }

    public final TextView chatListItemTime;
    public final TextView contentTv;
    public final LinearLayout llClick;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; hasPendingBindings reads it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public ItemMessageSystemClickBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 4: the root at 0 plus the three ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chatListItemTime = (TextView) bindings[1];
        this.contentTv = (TextView) bindings[3];
        this.llClick = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // bind requires the layout tag, so once it is cleared here, a second bind on the same root
        // throws.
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
        // No variable ids exist for this layout, and false tells the caller the variable was not
        // set.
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
            // Nothing is computed here, so running it early or twice has no effect on the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMessageSystemClickBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemClickBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((ItemMessageSystemClickBinding) DataBindingUtil.<ItemMessageSystemClickBinding>inflate(inflater, com.midenix.dongxin.R.layout.item_message_system_click, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMessageSystemClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemClickBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // The detached root returned by the inflater goes straight to bind, so its layout tag is
        // still in place for the check.
        return bind(inflater.inflate(com.midenix.dongxin.R.layout.item_message_system_click, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageSystemClickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemClickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact string layout/item_message_system_click_0 passes. A view with no tag
        // fails without a NullPointerException, because equals is called on the constant.
        if (!"layout/item_message_system_click_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageSystemClickBinding(bindingComponent, view);
    }
}
