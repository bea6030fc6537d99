/*
 * Binds an inflated item_sign_record tree, whose LinearLayout root is held privately and whose
 * single TextView is exposed as topic. The constructor maps the tree into two slots, casts them
 * and then clears the root's tag so the view cannot be bound again. With no variables or observed
 * fields, the dirty flag is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it. Instances come from the inflate overloads or from bind, which
 * checks the root tag first.
 */
package com.midenix.dongxin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemSignRecordBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // The one inner id takes slot 1, after the root's slot 0.
        viewIdToIndex.put(R.id.topic, 1);
    }
    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    public final TextView topic;

    public ItemSignRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and topic at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag means a second bind on this root finds no matching tag and throws.
        this.rootLayout.setTag(null);
        this.topic = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Triggers the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, the flag drops from -1 to 1, a single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every call is refused with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change reaches this method with a known id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Running the bindings has no view work, so it only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemSignRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSignRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSignRecordBinding>inflate(inflater, R.layout.item_sign_record, root, attachToRoot, bindingComponent);
    }
    public static ItemSignRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSignRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_sign_record, null, false), bindingComponent);
    }
    public static ItemSignRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSignRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing, null or already cleared tag does not equal the expected root tag, and the
        // call throws.
        if (!"layout/item_sign_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSignRecordBinding(bindingComponent, view);
    }
}
