/*
 * Holds typed references into an inflated item_sound_ready tree: a private RelativeLayout root
 * plus a FrameLayout, image views for portrait, play, re-record and save, and two TextViews. A
 * static table assigns slots 1 to 7 to the inner ids. The constructor turns the view tree into an
 * 8-slot array and casts each slot to its field. No variables are bound, so the binding cycle just
 * moves the dirty flag from -1 to 1 to 0. Use inflate for a new tree, or bind on an existing view
 * that still has the layout's root tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemSoundReadyBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Slot per inner id, starting at 1 since slot 0 is the root and ending at 7.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.fl_player, 1);
        viewIdToIndex.put(R.id.portrait, 2);
        viewIdToIndex.put(R.id.play, 3);
        viewIdToIndex.put(R.id.timer, 4);
        viewIdToIndex.put(R.id.re_record, 5);
        viewIdToIndex.put(R.id.save, 6);
        viewIdToIndex.put(R.id.tv_player_tips, 7);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true before any rebind.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout flPlayer;
    private final RelativeLayout rootLayout;
    public final ImageView play;
    public final ImageView portrait;
    public final ImageView reRecord;
    public final ImageView save;
    public final TextView timer;
    public final TextView tvPlayerTips;

    public ItemSoundReadyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: root plus seven ids. A field is read by slot number, for example timer from
        // slot 4, so renumbering the table without changing these casts would put the wrong view
        // in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex);
        this.flPlayer = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag so that bind, which requires that tag, cannot be run on this root a
        // second time.
        this.rootLayout.setTag(null);
        this.play = (android.widget.ImageView) bindings[3];
        this.portrait = (android.widget.ImageView) bindings[2];
        this.reRecord = (android.widget.ImageView) bindings[5];
        this.save = (android.widget.ImageView) bindings[6];
        this.timer = (android.widget.TextView) bindings[4];
        this.tvPlayerTips = (android.widget.TextView) bindings[7];
        // Associates the binding with its root; the plain tag is already cleared by then.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowing to one bit under the lock keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id gets false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect of a rebind here is clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemSoundReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate item_sound_ready under the given parent and build the
        // binding.
        return DataBindingUtil.<ItemSoundReadyBinding>inflate(inflater, R.layout.item_sound_ready, root, attachToRoot, bindingComponent);
    }
    public static ItemSoundReadyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundReadyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means no container-supplied layout params for the root. The result then
        // passes through the tag check.
        return bind(inflater.inflate(R.layout.item_sound_ready, null, false), bindingComponent);
    }
    public static ItemSoundReadyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundReadyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; anything else, including a null
        // tag, throws.
        if (!"layout/item_sound_ready_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSoundReadyBinding(bindingComponent, view);
    }
}
