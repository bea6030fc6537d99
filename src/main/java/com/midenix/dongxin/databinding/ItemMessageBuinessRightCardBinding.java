/*
 * Binds the views of item_message_buiness_right_card to typed fields: a time label, an info block,
 * a content layout with card avatar, name, content, line and info, an image inside its own layout,
 * and a content TextView. Eleven ids take slots 1 to 11 in a static table. The data binding base
 * class fills a twelve-entry array by that table, and the constructor casts each entry by its
 * slot. Instances come from inflate or bind, and bind checks the root's tag first. The class has
 * no variables, so invalidating and executing only toggle the dirty flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemMessageBuinessRightCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots follow this table, not the field order; chat_list_item_image is slot 10 and its
     * layout is slot 9.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView cardAvatar;
    public final TextView cardContent;
    public final TextView cardInfo;
    public final TextView cardName;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final RelativeLayout chatListItemInfo;
    public final TextView chatListItemTime;
    public final TextView contentTv;
    public final View line;
    /**
     * Begins at -1 so a rebind counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_info, 2);
        sViewsWithIds.put(R.id.chat_list_item_content_layout, 3);
        sViewsWithIds.put(R.id.card_avatar, 4);
        sViewsWithIds.put(R.id.card_name, 5);
        sViewsWithIds.put(R.id.card_content, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.card_info, 8);
        sViewsWithIds.put(R.id.chat_list_item_image_layout, 9);
        sViewsWithIds.put(R.id.chat_list_item_image, 10);
        sViewsWithIds.put(R.id.content_tv, 11);
    }

    public ItemMessageBuinessRightCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve entries: the root plus eleven ids. For example, card_info is slot 8, so
        // bindings[8] is cast to TextView; reordering the table without updating these indices
        // would cast the wrong views.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardAvatar = (ImageView) bindings[4];
        this.cardContent = (TextView) bindings[6];
        this.cardInfo = (TextView) bindings[8];
        this.cardName = (TextView) bindings[5];
        this.chatListItemContentLayout = (RelativeLayout) bindings[3];
        this.chatListItemImage = (ImageView) bindings[10];
        this.chatListItemImageLayout = (RelativeLayout) bindings[9];
        this.chatListItemInfo = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.contentTv = (TextView) bindings[11];
        this.line = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping has used it; bind on the same view
        // then fails.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Flag first, then requestRebind, so a pending check between the two already reports true.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings resets the flag.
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
     * With no variables declared, every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No field is observed, so the result is always false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to run and only clears the dirty flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMessageBuinessRightCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent supplies layout params; attachToRoot decides whether the view is
     * attached.
     */
    public static ItemMessageBuinessRightCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMessageBuinessRightCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_buiness_right_card, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageBuinessRightCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and passes the view to bind for its tag check.
     */
    public static ItemMessageBuinessRightCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message_buiness_right_card, null, false), bindingComponent);
    }

    public static ItemMessageBuinessRightCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException that reports the tag found whenever it isn't this layout's tag,
     * including null.
     */
    public static ItemMessageBuinessRightCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_message_buiness_right_card_0".equals(view.getTag())) {
            return new ItemMessageBuinessRightCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
