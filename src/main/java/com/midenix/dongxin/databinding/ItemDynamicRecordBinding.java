/*
 * Maps the views of item_dynamic_record to typed fields: a top view, a progress layout with its
 * bar, a wave image, a voice time label and a topic container with cancel and guide texts. Eight
 * ids in a static table each get an array slot. The data binding base class fills that array from
 * the tree, and the constructor casts each entry. Callers get an instance from inflate, which for
 * detached views runs through bind and its tag check. No variables or observed fields are
 * declared, so the dirty flags only record whether the empty executeBindings has run.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemDynamicRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 8 cover the non-root views, and index 0 belongs to the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout dynamicTopicContainer;
    public final ImageView imgVoiceRecordWave;
    public final ProgressBar pbTop;
    public final RelativeLayout topProgrssLayout;
    public final View topView;
    public final TextView tvDynamicTopicCancel;
    public final TextView tvDynamicTopicGuide;
    public final TextView tvVoiceTime;
    /**
     * All bits are set at the start, so hasPendingBindings is true before any pass.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.top_progrss_layout, 2);
        sViewsWithIds.put(R.id.pb_top, 3);
        sViewsWithIds.put(R.id.img_voice_record_wave, 4);
        sViewsWithIds.put(R.id.tv_voice_time, 5);
        sViewsWithIds.put(R.id.dynamic_topic_container, 6);
        sViewsWithIds.put(R.id.tv_dynamic_topic_cancel, 7);
        sViewsWithIds.put(R.id.tv_dynamic_topic_guide, 8);
    }

    public ItemDynamicRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, the root plus eight ids. For example, R.id.pb_top is slot 3, so bindings[3]
        // is cast to ProgressBar, and top_view at slot 1 is kept as a plain View.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dynamicTopicContainer = (RelativeLayout) bindings[6];
        this.imgVoiceRecordWave = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the tag bind matched on; a second bind on this root fails.
        this.rootLayout.setTag(null);
        this.pbTop = (ProgressBar) bindings[3];
        this.topProgrssLayout = (RelativeLayout) bindings[2];
        this.topView = (View) bindings[1];
        this.tvDynamicTopicCancel = (TextView) bindings[7];
        this.tvDynamicTopicGuide = (TextView) bindings[8];
        this.tvVoiceTime = (TextView) bindings[5];
        setRootTag(root);
        // Starts dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Writes the flag inside the lock and then calls requestRebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings zeroes the flag.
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
     * Refuses every variable id with false, since none are defined.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change leads to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to evaluate, so it just marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is used for layout params; attachToRoot controls whether the view is added to it.
     */
    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDynamicRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_record, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and relies on bind to verify the tag.
     */
    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dynamic_record, null, false), bindingComponent);
    }

    public static ItemDynamicRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A missing or foreign tag throws RuntimeException that reports the tag.
     */
    public static ItemDynamicRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_dynamic_record_0".equals(view.getTag())) {
            return new ItemDynamicRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
