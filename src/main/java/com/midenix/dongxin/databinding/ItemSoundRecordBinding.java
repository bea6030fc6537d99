/*
 * Exposes the views of an inflated item_sound_record tree as fields, including the
 * RecordActionView, RoundProgressBar and WaveView classes alongside standard layouts and text
 * views. The static id table gives the eight inner ids slots 1 to 8. The constructor has the base
 * class fill a 9-slot array from the tree and casts every slot into its field, with the
 * RelativeLayout root kept private. Having no variables or observables, the binding only tracks a
 * dirty flag through invalidateAll, executeBindings and hasPendingBindings. Factories build it
 * from a fresh inflate or from bind on a tagged root view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.function.soundrecorder.RecordActionView;
import com.midenix.dongxin.view.custome.WaveView;
import com.midenix.dongxin.view.widget.RoundProgressBar;

public class ItemSoundRecordBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Slot 0 is the root, so the ids fill 1 through 8.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.wave, 1);
        viewIdToIndex.put(R.id.ll_record_qa_container, 2);
        viewIdToIndex.put(R.id.record_qa_tips, 3);
        viewIdToIndex.put(R.id.record_qa_content, 4);
        viewIdToIndex.put(R.id.timer, 5);
        viewIdToIndex.put(R.id.fl_record, 6);
        viewIdToIndex.put(R.id.action, 7);
        viewIdToIndex.put(R.id.progress, 8);
    }
    /**
     * -1 leaves the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final RecordActionView action;
    public final FrameLayout flRecord;
    public final LinearLayout llRecordQaContainer;
    private final RelativeLayout rootLayout;
    public final RoundProgressBar progress;
    public final TextView recordQaContent;
    public final TextView recordQaTips;
    public final TextView timer;
    public final WaveView wave;

    public ItemSoundRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots = root + 8 ids. The casts to RecordActionView, RoundProgressBar and WaveView
        // require the layout to declare those exact classes at slots 7, 8 and 1, or construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex);
        this.action = (com.midenix.dongxin.function.soundrecorder.RecordActionView) bindings[7];
        this.flRecord = (android.widget.FrameLayout) bindings[6];
        this.llRecordQaContainer = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag makes a repeated bind on this view throw rather than create a
        // second binding.
        this.rootLayout.setTag(null);
        this.progress = (com.midenix.dongxin.view.widget.RoundProgressBar) bindings[8];
        this.recordQaContent = (android.widget.TextView) bindings[4];
        this.recordQaTips = (android.widget.TextView) bindings[3];
        this.timer = (android.widget.TextView) bindings[5];
        this.wave = (com.midenix.dongxin.view.custome.WaveView) bindings[1];
        setRootTag(root);
        // Queues the first rebind with one dirty bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is shared with hasPendingBindings and executeBindings, so the flag is
                // never read half-way through an update.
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
        // Nothing is bindable by variable id, so false is returned in every case.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a reason to rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated; clearing the flag is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemSoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent, optionally attaching, and gets the binding from
        // DataBindingUtil.
        return DataBindingUtil.<ItemSoundRecordBinding>inflate(inflater, R.layout.item_sound_record, root, attachToRoot, bindingComponent);
    }
    public static ItemSoundRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the new root through bind.
        return bind(inflater.inflate(R.layout.item_sound_record, null, false), bindingComponent);
    }
    public static ItemSoundRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root tag exactly. A null tag, another layout's tag or
        // an already bound root fails and throws.
        if (!"layout/item_sound_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSoundRecordBinding(bindingComponent, view);
    }
}
