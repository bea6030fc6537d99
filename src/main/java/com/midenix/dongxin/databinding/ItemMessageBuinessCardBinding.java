/*
 * Binds the views of item_message_buiness_card to typed fields: a time label, an info block, an
 * image with its layout, and a content layout holding card avatar, name, content, a line, info
 * text and a content TextView. A static table assigns the eleven ids slots 1 to 11. The data
 * binding base class fills an array of twelve from the inflated tree, and the constructor casts
 * each entry. bind admits only views tagged for this layout, and the inflate overloads route
 * through it or through DataBindingUtil. No variables exist, so the dirty-flag cycle performs no
 * view updates.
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

public class ItemMessageBuinessCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot order here fixes which array index each field is cast from; changing it means
     * changing the casts too.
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
     * -1 marks the binding pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.chat_list_item_info, 2);
        sViewsWithIds.put(R.id.chat_list_item_image_layout, 3);
        sViewsWithIds.put(R.id.chat_list_item_image, 4);
        sViewsWithIds.put(R.id.chat_list_item_content_layout, 5);
        sViewsWithIds.put(R.id.card_avatar, 6);
        sViewsWithIds.put(R.id.card_name, 7);
        sViewsWithIds.put(R.id.card_content, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.card_info, 10);
        sViewsWithIds.put(R.id.content_tv, 11);
    }

    public ItemMessageBuinessCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, the root at 0 plus eleven ids. For example, card_avatar is slot 6, so
        // bindings[6] must be an ImageView, and line at slot 9 is taken as a plain View.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardAvatar = (ImageView) bindings[6];
        this.cardContent = (TextView) bindings[8];
        this.cardInfo = (TextView) bindings[10];
        this.cardName = (TextView) bindings[7];
        this.chatListItemContentLayout = (RelativeLayout) bindings[5];
        this.chatListItemImage = (ImageView) bindings[4];
        this.chatListItemImageLayout = (RelativeLayout) bindings[3];
        this.chatListItemInfo = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.contentTv = (TextView) bindings[11];
        this.line = (View) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that was just read; after this, bind on the same view throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks every binding dirty and schedules the first execution.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock so hasPendingBindings sees it, then schedules the pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while the flag is non-zero, that is, before executeBindings runs.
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
     * Any variable id is refused with false, because this binding defines none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flag; there is nothing to bind.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent gives the root its layout params; attachToRoot decides whether it is
     * added as a child.
     */
    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMessageBuinessCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_buiness_card, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A detached inflate with a null parent, checked by bind afterwards.
     */
    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message_buiness_card, null, false), bindingComponent);
    }

    public static ItemMessageBuinessCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must name this layout; otherwise, including a null tag, a RuntimeException reports
     * the tag found.
     */
    public static ItemMessageBuinessCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_message_buiness_card_0".equals(view.getTag())) {
            return new ItemMessageBuinessCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
