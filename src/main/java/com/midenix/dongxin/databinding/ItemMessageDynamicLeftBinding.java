/*
 * Gives typed access to the views of the item_message_dynamic_left layout. The static inflate
 * overloads either delegate to DataBindingUtil or inflate the layout themselves and pass the root
 * to bind, which checks the root's layout tag before running the constructor. The constructor
 * finds all seven listed views in one walk of the tree and stores them in public fields. Nothing
 * is bound to data, so the only state is the dirty flag, which is set on construction and cleared
 * by executeBindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemMessageDynamicLeftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the array mapBindings returns. Slot 0 is the root, so the ids
     * take slots 1 to 7, and the constructor's casts must use the same numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_image_layout, 2);
        sViewsWithIds.put(R.id.chat_list_item_image, 3);
        sViewsWithIds.put(R.id.ll_with_dynamic_container, 4);
        sViewsWithIds.put(R.id.img_look_pic, 5);
        sViewsWithIds.put(R.id.ll_audio_video_overlay, 6);
        sViewsWithIds.put(R.id.img_type_icon, 7);
    }

    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final ImageView imgLookPic;
    public final ImageView imgTypeIcon;
    public final LinearLayout llAudioVideoOverlay;
    public final LinearLayout llWithDynamicContainer;
    private final RelativeLayout mboundView0;
    /**
     * Any nonzero value means a rebind is pending. The constructor turns the initial -1 into 1,
     * and only executeBindings brings it back to 0.
     */
    private long mDirtyFlags = -1;

    public ItemMessageDynamicLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length 8 is the seven mapped ids plus the root. Reordering sViewsWithIds
        // without changing these indexes would hand the wrong view to a field or throw a
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.imgLookPic = (ImageView) bindings[5];
        this.imgTypeIcon = (ImageView) bindings[7];
        this.llAudioVideoOverlay = (LinearLayout) bindings[6];
        this.llWithDynamicContainer = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the marker that bind checked, so passing this same
        // view to bind again throws.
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
        // The layout declares no variables, so every id is rejected with false.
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
            // Only clears the pending flag. No view property is written, so view contents stay
            // whatever callers set through the fields.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMessageDynamicLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageDynamicLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((ItemMessageDynamicLeftBinding) DataBindingUtil.<ItemMessageDynamicLeftBinding>inflate(inflater, com.midenix.dongxin.R.layout.item_message_dynamic_left, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMessageDynamicLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageDynamicLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.dongxin.R.layout.item_message_dynamic_left, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageDynamicLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageDynamicLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout such as layout/item_message_system_0, fails
        // here, and the message shows the tag that was found.
        if (!"layout/item_message_dynamic_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageDynamicLeftBinding(bindingComponent, view);
    }
}
