/*
 * Exposes the views of item_dynamic_detail_image, a FrameLayout root holding a ViewPager and a
 * TextView, as typed fields. The static table assigns the two non-root views slots 1 and 2. The
 * data binding base class fills an array from the inflated tree, and the constructor casts it.
 * Unlike a layout with a private root, the root here is the public container field itself. The
 * class has no variables, so its rebind cycle only moves the dirty flag from set to zero.
 */
package com.midenix.dongxin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemDynamicDetailImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ViewPager goes to slot 1 and the TextView to slot 2; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final TextView no;
    public final ViewPager viewpager;
    /**
     * Non-zero means a rebind is pending; -1 holds until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.no, 2);
    }

    public ItemDynamicDetailImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, viewpager and no.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind refuses this view if called on it
        // again.
        this.container.setTag(null);
        this.no = (TextView) bindings[2];
        this.viewpager = (ViewPager) bindings[1];
        setRootTag(root);
        // Flags the new binding as dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings write it under.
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
     * No variables exist, so false is returned for every id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view is touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDynamicDetailImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_detail_image, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then goes through bind for the tag check.
     */
    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dynamic_detail_image, null, false), bindingComponent);
    }

    public static ItemDynamicDetailImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException, naming the tag it found, whenever the tag isn't this layout's.
     */
    public static ItemDynamicDetailImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_dynamic_detail_image_0".equals(view.getTag())) {
            return new ItemDynamicDetailImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
