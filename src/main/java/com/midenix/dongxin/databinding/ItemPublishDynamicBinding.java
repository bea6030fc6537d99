/*
 * Wraps an inflated item_publish_dynamic view tree and exposes its root and eight inner views as
 * typed final fields, so callers never look views up by id. A static table gives each inner view
 * id a slot number. The constructor has the base class walk the tree into an array of those slots,
 * then casts each slot into its field. The layout has no bound variables, so the dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears a flag. Instances come
 * from the inflate and bind factories, and bind refuses any view that is not the layout's tagged
 * root.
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

import com.midenix.dongxin.R;

public class ItemPublishDynamicBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    /**
     * Slot numbers for the inner view ids. Slot 0 belongs to the root, so ids start at 1, and the
     * highest slot, 8, has to fit in the 9-entry array built in the constructor.
     */
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.dynamic_publish_hidden_top, 1);
        viewIdToIndex.put(R.id.img_publish_layout, 2);
        viewIdToIndex.put(R.id.publish_photo, 3);
        viewIdToIndex.put(R.id.video_publish_layout, 4);
        viewIdToIndex.put(R.id.publish_video, 5);
        viewIdToIndex.put(R.id.voice_publish_layout, 6);
        viewIdToIndex.put(R.id.publish_voice, 7);
        viewIdToIndex.put(R.id.dynamic_publish_hidden_close, 8);
    }
    /**
     * -1 sets every bit, so a new binding reports pending work. invalidateAll narrows this to the
     * single bit 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout dynamicPublishHidden;
    public final ImageView dynamicPublishHiddenClose;
    public final RelativeLayout dynamicPublishHiddenTop;
    public final LinearLayout imgPublishLayout;
    public final ImageView publishPhoto;
    public final ImageView publishVideo;
    public final ImageView publishVoice;
    public final LinearLayout videoPublishLayout;
    public final LinearLayout voicePublishLayout;

    public ItemPublishDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 = the root at slot 0 plus the eight mapped ids. Fields are cast from slot numbers, not
        // in declaration order, so if a slot holds a view of another type, construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex);
        this.dynamicPublishHidden = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind checks for. Passing this same root to bind again
        // therefore throws instead of wrapping the view a second time.
        this.dynamicPublishHidden.setTag(null);
        this.dynamicPublishHiddenClose = (android.widget.ImageView) bindings[8];
        this.dynamicPublishHiddenTop = (android.widget.RelativeLayout) bindings[1];
        this.imgPublishLayout = (android.widget.LinearLayout) bindings[2];
        this.publishPhoto = (android.widget.ImageView) bindings[3];
        this.publishVideo = (android.widget.ImageView) bindings[5];
        this.publishVoice = (android.widget.ImageView) bindings[7];
        this.videoPublishLayout = (android.widget.LinearLayout) bindings[4];
        this.voicePublishLayout = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        // Starts the binding dirty and schedules its first rebind through invalidateAll below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under this object's monitor, the same lock hasPendingBindings and
        // executeBindings take, so a set and a clear cannot interleave.
        synchronized(this) {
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
        // No variables are declared for this layout, so every id falls through. Returning false
        // tells the caller the variable was not accepted.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no change notification ever marks
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to copy into views, so running the bindings only resets the flag, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemPublishDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the matching
        // binding.
        return DataBindingUtil.<ItemPublishDynamicBinding>inflate(inflater, R.layout.item_publish_dynamic, root, attachToRoot, bindingComponent);
    }
    public static ItemPublishDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root gets no layout params from a container. The
        // new view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_publish_dynamic, null, false), bindingComponent);
    }
    public static ItemPublishDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals, so only an unbound root of item_publish_dynamic
        // passes. An untagged view gives the message "view tag isn't correct on view:null".
        if (!"layout/item_publish_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishDynamicBinding(bindingComponent, view);
    }
}
