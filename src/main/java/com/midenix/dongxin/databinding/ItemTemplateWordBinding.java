/*
 * Binds an inflated item_template_word tree: a private FrameLayout root and one public TextView,
 * content. The base class maps the tree into two slots, and the constructor casts them and clears
 * the root tag so the view is bound only once. The only state is a dirty flag, set by
 * invalidateAll and cleared by executeBindings, which has no views to update. Factories inflate
 * the layout or bind an existing root after checking its tag.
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
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemTemplateWordBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // content takes slot 1; slot 0 is kept for the root.
        viewIdToIndex.put(R.id.content, 1);
    }
    /**
     * All bits set, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    public final TextView content;
    private final FrameLayout rootLayout;

    public ItemTemplateWordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the FrameLayout root and the content TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex);
        this.content = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // With the tag cleared, calling bind on this root again fails the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the rebind that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is refused.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind does no view work and only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemTemplateWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTemplateWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTemplateWordBinding>inflate(inflater, R.layout.item_template_word, root, attachToRoot, bindingComponent);
    }
    public static ItemTemplateWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTemplateWordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent or attach, then runs bind's tag check on the new root.
        return bind(inflater.inflate(R.layout.item_template_word, null, false), bindingComponent);
    }
    public static ItemTemplateWordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTemplateWordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, including a null tag.
        if (!"layout/item_template_word_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateWordBinding(bindingComponent, view);
    }
}
