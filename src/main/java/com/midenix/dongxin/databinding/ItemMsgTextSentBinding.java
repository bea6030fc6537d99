/*
 * Gives typed access to the views of the item_msg_text_sent layout, which includes several views
 * named for message status, such as read, sending and fail. The layout has no variables, so the
 * binding only holds references and never writes values into the views. A static table assigns
 * view ids to slots. The constructor has the data binding library fill a slot array from the
 * inflated tree, then casts each slot into its public field. The inflate overloads create the
 * tree; bind verifies the root tag and then constructs the binding, which finishes by marking
 * itself dirty and requesting a rebind that only resets the flags.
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

public class ItemMsgTextSentBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Ten view ids occupy slots 1 to 10 and the root uses slot 0, so mapBindings is given 11
     * entries.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    public final RelativeLayout chatLayout;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    private final RelativeLayout rootLayout;
    public final TextView readedStatus;
    /**
     * Starts with every bit set (-1); invalidateAll narrows it to 0x1, and executeBindings returns
     * it to zero.
     */
    private long dirtyFlags = -1;

    static {
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_layout, 2);
        viewIndexById.put(R.id.chat_list_item_image, 3);
        viewIndexById.put(R.id.chat_list_item_content_layout, 4);
        viewIndexById.put(R.id.chat_list_item_title, 5);
        viewIndexById.put(R.id.readed_status, 6);
        viewIndexById.put(R.id.chat_list_item_msg_status_layout, 7);
        viewIndexById.put(R.id.chat_list_item_status_read, 8);
        viewIndexById.put(R.id.chat_list_item_status_sending, 9);
        viewIndexById.put(R.id.chat_list_item_status_fail, 10);
    }

    public ItemMsgTextSentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and fills the slots. A slot stays null when its id is missing
        // from the layout, leaving that field null.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexById);
        // Each cast must use the same slot number the static table gives that id; for example,
        // chat_list_item_status_fail is slot 10, so it reads bindings[10].
        this.chatLayout = (RelativeLayout) bindings[2];
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[7];
        this.chatListItemStatusFail = (ImageView) bindings[10];
        this.chatListItemStatusRead = (TextView) bindings[8];
        this.chatListItemStatusSending = (ImageView) bindings[9];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.readedStatus = (TextView) bindings[6];
        setRootTag(root);
        // Leaves the binding dirty so that one rebind is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to bit 0 under the lock that hasPendingBindings and
            // executeBindings also take.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the initial -1.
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

    public static ItemMsgTextSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and attaches the tree only if attachToRoot is true.
        return DataBindingUtil.<ItemMsgTextSentBinding>inflate(inflater, R.layout.item_msg_text_sent, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgTextSentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextSentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.item_msg_text_sent, null, false), bindingComponent);
    }

    public static ItemMsgTextSentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextSentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not the one for item_msg_text_sent causes a RuntimeException that
        // shows the actual tag.
        if (!"layout/item_msg_text_sent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgTextSentBinding(bindingComponent, view);
    }
}
