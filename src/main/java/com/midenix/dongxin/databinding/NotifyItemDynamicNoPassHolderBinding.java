/*
 * Gives typed access to the views of the notify_item_dynamic_no_pass_holder layout. The
 * constructor maps the inflated hierarchy once through mapBindings, using the static id-to-slot
 * table, and casts each slot into a final field. Every inflate and bind factory ends in that
 * constructor, and bind rejects any view whose tag is not this layout's marker string. setVariable
 * accepts nothing and executeBindings writes no view property, so the rebind cycle (invalidateAll,
 * requestRebind, executeBindings) only sets and clears a dirty flag.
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
import android.widget.TextView;

import com.midenix.dongxin.R;

public class NotifyItemDynamicNoPassHolderBinding extends ViewDataBinding {
    /**
     * No included sub-layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root view, so these ids take slots 1 to 11 and the array needs 12 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_like_container, 1);
        sViewsWithIds.put(R.id.img_sys_notice_pic, 2);
        sViewsWithIds.put(R.id.img_unread, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.tv_sys_notice_content, 5);
        sViewsWithIds.put(R.id.tv_notice_time, 6);
        sViewsWithIds.put(R.id.dynamic_container, 7);
        sViewsWithIds.put(R.id.img_look_pic, 8);
        sViewsWithIds.put(R.id.ll_audio_video_overlay, 9);
        sViewsWithIds.put(R.id.img_type_icon, 10);
        sViewsWithIds.put(R.id.tv_dynamic_txt, 11);
    }

    /**
     * A nonzero value means a rebind is pending. Starting at -1L (all bits set) makes
     * hasPendingBindings report true even before the constructor's invalidateAll runs. Later reads
     * and writes happen under synchronized (this).
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout contentContainer;
    public final LinearLayout dynamicContainer;
    public final ImageView imgLookPic;
    public final ImageView imgSysNoticePic;
    public final ImageView imgTypeIcon;
    public final ImageView imgUnread;
    public final LinearLayout llAudioVideoOverlay;
    public final RelativeLayout rlLikeContainer;
    /**
     * Root of the layout, taken from slot 0 rather than from sViewsWithIds.
     */
    public final LinearLayout rootContainer;
    public final TextView tvDynamicTxt;
    public final TextView tvNoticeTime;
    public final TextView tvSysNoticeContent;

    public NotifyItemDynamicNoPassHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Walks the hierarchy under root once and fills 12 slots: the root at 0 plus the 11 ids
        // above. A slot stays null if its id is absent from the inflated view, and the matching
        // field is then null.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.contentContainer = (LinearLayout) bindings[4];
        this.dynamicContainer = (LinearLayout) bindings[7];
        this.imgLookPic = (ImageView) bindings[8];
        this.imgSysNoticePic = (ImageView) bindings[2];
        this.imgTypeIcon = (ImageView) bindings[10];
        this.imgUnread = (ImageView) bindings[3];
        this.llAudioVideoOverlay = (LinearLayout) bindings[9];
        this.rlLikeContainer = (RelativeLayout) bindings[1];
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so passing this same view to bind again
        // fails the tag test and throws.
        this.rootContainer.setTag(null);
        this.tvDynamicTxt = (TextView) bindings[11];
        this.tvNoticeTime = (TextView) bindings[6];
        this.tvSysNoticeContent = (TextView) bindings[5];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it from
        // the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, then asks the base class to schedule executeBindings. The write
     * is synchronized because hasPendingBindings and executeBindings also read or clear the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id because this binding holds no layout variables, so a caller
     * setting one gets false rather than an exception.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change callback ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag and writes no view property, so the views keep whatever values
     * code set on them directly.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates into the given parent using the default binding component.
     */
    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds the binding; when attachToRoot is false, the
     * parent only supplies layout parameters.
     */
    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NotifyItemDynamicNoPassHolderBinding)DataBindingUtil.<NotifyItemDynamicNoPassHolderBinding>inflate(inflater, R.layout.notify_item_dynamic_no_pass_holder, root, attachToRoot, bindingComponent);
    }
    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the root's layout_ attributes are not resolved against any
     * container, then binds the result.
     */
    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.notify_item_dynamic_no_pass_holder, null, false), bindingComponent);
    }
    public static NotifyItemDynamicNoPassHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Entry point for a view that already exists; the tag test rejects views from another layout
     * and views that are already bound.
     */
    public static NotifyItemDynamicNoPassHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string with the suffix _0.
        if (!"layout/notify_item_dynamic_no_pass_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotifyItemDynamicNoPassHolderBinding(bindingComponent, view);
    }
}
