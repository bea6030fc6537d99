/*
 * Gives typed access to the views of the tab4_msgbox_list_item layout, including a GifView and two
 * plain View fields. The constructor maps the inflated hierarchy once with mapBindings and casts
 * each of the 18 slots into a field. The root FrameLayout is kept private, while the 17 child
 * views are public. All inflate and bind overloads end in that constructor, and bind refuses views
 * lacking this layout's marker tag. No variables or expressions are bound, so invalidateAll,
 * requestRebind and executeBindings only set and clear a dirty flag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.view.widget.GifView;

public class Tab4MsgboxListItemBinding extends ViewDataBinding {
    /**
     * Null because the layout maps no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to a slot in the mapBindings array. Slot 0 holds the root, so ids
     * use 1 to 17 and the array is sized 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.msg_list_item_icon, 2);
        sViewsWithIds.put(R.id.user_icon_vip, 3);
        sViewsWithIds.put(R.id.user_icon_alipay, 4);
        sViewsWithIds.put(R.id.online_status, 5);
        sViewsWithIds.put(R.id.msg_list_item_time, 6);
        sViewsWithIds.put(R.id.msg_list_relative, 7);
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.msg_list_item_nickname, 9);
        sViewsWithIds.put(R.id.msg_list_item_icon_like, 10);
        sViewsWithIds.put(R.id.msg_list_item_like_text, 11);
        sViewsWithIds.put(R.id.msg_list_item_content_icon, 12);
        sViewsWithIds.put(R.id.style_icon, 13);
        sViewsWithIds.put(R.id.tag, 14);
        sViewsWithIds.put(R.id.msg_list_item_content, 15);
        sViewsWithIds.put(R.id.msg_list_unread_msg_num, 16);
        sViewsWithIds.put(R.id.line_verticle, 17);
    }

    /**
     * A nonzero value means bindings are pending. -1L sets every bit, so hasPendingBindings is
     * already true before invalidateAll runs in the constructor. Later accesses hold the lock on
     * this.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout left;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    public final View lineVerticle;
    public final TextView msgListItemContent;
    public final GifView msgListItemContentIcon;
    public final ImageView msgListItemIcon;
    public final ImageView msgListItemIconLike;
    public final TextView msgListItemLikeText;
    public final TextView msgListItemNickname;
    public final TextView msgListItemTime;
    public final RelativeLayout msgListRelative;
    public final TextView msgListUnreadMsgNum;
    public final TextView onlineStatus;
    public final ImageView styleIcon;
    /**
     * A child view from slot 14; it is unrelated to the View tag that bind reads through getTag.
     */
    public final View tag;
    public final LinearLayout top;
    public final ImageView userIconAlipay;
    public final ImageView userIconVip;
    /**
     * The root view from slot 0, held privately; callers reach the root through the base class
     * rather than a public field.
     */
    private final FrameLayout rootFrame;

    public Tab4MsgboxListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Scans the view tree under root once and returns 18 slots: the root plus the 17 ids in
        // sViewsWithIds. An id missing from the inflated tree leaves its slot, and therefore its
        // field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.left = (RelativeLayout) bindings[1];
        this.lineVerticle = (View) bindings[17];
        this.rootFrame = (FrameLayout) bindings[0];
        // Removes the layout marker tag from the root. A later bind on the same view therefore
        // sees a null tag and throws.
        this.rootFrame.setTag(null);
        this.msgListItemContent = (TextView) bindings[15];
        // Cast to the custom GifView, so the view at this id must be that type or the constructor
        // fails with ClassCastException.
        this.msgListItemContentIcon = (GifView) bindings[12];
        this.msgListItemIcon = (ImageView) bindings[2];
        this.msgListItemIconLike = (ImageView) bindings[10];
        this.msgListItemLikeText = (TextView) bindings[11];
        this.msgListItemNickname = (TextView) bindings[9];
        this.msgListItemTime = (TextView) bindings[6];
        this.msgListRelative = (RelativeLayout) bindings[7];
        this.msgListUnreadMsgNum = (TextView) bindings[16];
        this.onlineStatus = (TextView) bindings[5];
        this.styleIcon = (ImageView) bindings[13];
        this.tag = (View) bindings[14];
        this.top = (LinearLayout) bindings[8];
        this.userIconAlipay = (ImageView) bindings[4];
        this.userIconVip = (ImageView) bindings[3];
        // Attaches this binding to the root so that DataBindingUtil.getBinding can return it for
        // the view.
        setRootTag(root);
        // Flags the binding dirty and requests the first pass of executeBindings.
        invalidateAll();
    }

    /**
     * Writes the one dirty bit under the lock, then calls requestRebind, which schedules
     * executeBindings instead of running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings resets the flag to zero.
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
     * Rejects every variable id with false, since the binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because no observable field is tracked, so outside changes never trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears pending state only; no view is updated, so any view content comes from code that uses
     * the public fields.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates with a parent, using the default binding component.
     */
    public static Tab4MsgboxListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates this layout and constructs the binding; attachToRoot decides
     * whether the new root is added to the parent.
     */
    public static Tab4MsgboxListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Tab4MsgboxListItemBinding)DataBindingUtil.<Tab4MsgboxListItemBinding>inflate(inflater, R.layout.tab4_msgbox_list_item, root, attachToRoot, bindingComponent);
    }
    public static Tab4MsgboxListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against a
     * container, then checks the tag and binds.
     */
    public static Tab4MsgboxListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tab4_msgbox_list_item, null, false), bindingComponent);
    }
    public static Tab4MsgboxListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated; the tag test throws for a view from another layout
     * or one this class has already bound.
     */
    public static Tab4MsgboxListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact marker string for this layout with the suffix _0 passes.
        if (!"layout/tab4_msgbox_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Tab4MsgboxListItemBinding(bindingComponent, view);
    }
}
