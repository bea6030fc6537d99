/*
 * Wraps the item_message_system layout, which has only two named views, a time label and a content
 * text, under a root RelativeLayout. Callers get an instance through inflate, which ends in
 * DataBindingUtil or bind, or through bind on an existing view that carries this layout's tag.
 * Binding holds no data, so after construction the instance only holds view references, and its
 * dirty flag drops to zero on the first executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemMessageSystemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two ids are mapped, to slots 1 and 2, with the root taking slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.content_tv, 2);
    }

    public final TextView chatListItemTime;
    public final TextView contentTv;
    /**
     * Every method that touches this flag guards it with the instance lock. The constructor
     * replaces the initial -1 with 1.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public ItemMessageSystemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, time label and content text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chatListItemTime = (TextView) bindings[1];
        this.contentTv = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag was only needed by bind, so after it is nulled, bind(view) on this root
        // fails.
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
            // Reports true from construction until executeBindings has run once, because nothing
            // else resets the flag.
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
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set through DataBindingUtil, which is
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((ItemMessageSystemBinding) DataBindingUtil.<ItemMessageSystemBinding>inflate(inflater, com.midenix.dongxin.R.layout.item_message_system, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the view gets no parent layout params, so they must be
        // supplied when the view is added somewhere.
        return bind(inflater.inflate(com.midenix.dongxin.R.layout.item_message_system, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageSystemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from item_message_system_click carries
        // layout/item_message_system_click_0 and is rejected.
        if (!"layout/item_message_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageSystemBinding(bindingComponent, view);
    }
}
