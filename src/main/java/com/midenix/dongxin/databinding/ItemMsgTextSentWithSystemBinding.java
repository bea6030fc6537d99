/*
 * Exposes the views of the item_msg_text_sent_with_system layout as public typed fields, including
 * status views and a separate content area with its own text view. The layout declares no
 * variables, so the binding never writes values into these views itself. A static table gives each
 * view id a slot. The constructor asks the data binding library to fill a slot array from the
 * inflated tree, then casts each slot into its field. The inflate overloads produce the view tree
 * and bind checks that the root carries this layout's tag. A new binding marks itself dirty, and
 * its rebind only clears that state.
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

public class ItemMsgTextSentWithSystemBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot assignment for ten view ids, numbered 1 to 10. Slot 0 belongs to the root, giving an
     * array size of 10 + 1 = 11.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final TextView contentTv;
    public final RelativeLayout rlContent;
    private final RelativeLayout rootLayout;
    /**
     * Bit set of pending changes. It begins at -1 and is narrowed to 0x1 by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;

    static {
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.rl_content, 2);
        viewIndexById.put(R.id.chat_list_item_image, 3);
        viewIndexById.put(R.id.chat_list_item_content_layout, 4);
        viewIndexById.put(R.id.chat_list_item_title, 5);
        viewIndexById.put(R.id.chat_list_item_msg_status_layout, 6);
        viewIndexById.put(R.id.chat_list_item_status_read, 7);
        viewIndexById.put(R.id.chat_list_item_status_sending, 8);
        viewIndexById.put(R.id.chat_list_item_status_fail, 9);
        viewIndexById.put(R.id.content_tv, 10);
    }

    public ItemMsgTextSentWithSystemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills the slots from the inflated tree. An id not present in the layout leaves its slot
        // null, and the matching field is then null as well.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexById);
        // Slot numbers in these casts mirror the static table; content_tv is slot 10, so contentTv
        // reads bindings[10]. A mismatch with the layout's view types throws a ClassCastException
        // during construction.
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[6];
        this.chatListItemStatusFail = (ImageView) bindings[9];
        this.chatListItemStatusRead = (TextView) bindings[7];
        this.chatListItemStatusSending = (ImageView) bindings[8];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[5];
        this.contentTv = (TextView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Starts the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, under the same lock that hasPendingBindings and executeBindings
            // take.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work for any nonzero value, including the starting -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static ItemMsgTextSentWithSystemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextSentWithSystemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and attaches it only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemMsgTextSentWithSystemBinding>inflate(inflater, R.layout.item_msg_text_sent_with_system, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgTextSentWithSystemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextSentWithSystemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation is routed through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_msg_text_sent_with_system, null, false), bindingComponent);
    }

    public static ItemMsgTextSentWithSystemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextSentWithSystemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views that were not inflated from item_msg_text_sent_with_system fail here with a
        // RuntimeException that includes their actual tag.
        if (!"layout/item_msg_text_sent_with_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgTextSentWithSystemBinding(bindingComponent, view);
    }
}
