/*
 * Binds the views of the item_msg_text_recv_with_system layout to public typed fields, so callers
 * can reach them directly; there are no layout variables, so the binding never sets view values
 * itself. A static table maps view ids to slots. The constructor lets the data binding library
 * fill an array from the inflated tree using that table, and then casts each slot into its field.
 * The inflate overloads create the view tree, and bind accepts only a root tagged for this layout
 * before constructing the binding. Construction ends by marking the binding dirty, and the
 * resulting rebind only resets that state.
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

public class ItemMsgTextRecvWithSystemBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot table for the seven mapped views. Slot 0 is the root, so the array size is the highest
     * slot plus one: 7 + 1 = 8.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final TextView contentTv;
    public final RelativeLayout rlContent;
    private final RelativeLayout rootLayout;
    /**
     * Pending-change bits. Any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1;

    static {
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.rl_content, 2);
        viewIndexById.put(R.id.chat_list_item_image_layout, 3);
        viewIndexById.put(R.id.chat_list_item_image, 4);
        viewIndexById.put(R.id.chat_list_item_content_layout, 5);
        viewIndexById.put(R.id.chat_list_item_title, 6);
        viewIndexById.put(R.id.content_tv, 7);
    }

    public ItemMsgTextRecvWithSystemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds the slot array: index 0 is the root layout and indices 1 to 7 follow the static
        // table. An id not found in the tree leaves its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexById);
        // The slot numbers used in these casts must stay equal to the ones put into the static
        // table, or fields receive the wrong views or a ClassCastException is thrown.
        this.chatListItemContentLayout = (RelativeLayout) bindings[5];
        this.chatListItemImage = (ImageView) bindings[4];
        this.chatListItemImageLayout = (RelativeLayout) bindings[3];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[6];
        this.contentTv = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done; setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Forces an initial dirty state and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Collapses the flags to bit 0 under the lock shared with hasPendingBindings and
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public static ItemMsgTextRecvWithSystemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextRecvWithSystemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into root, attaching only when attachToRoot is true.
        return DataBindingUtil.<ItemMsgTextRecvWithSystemBinding>inflate(inflater, R.layout.item_msg_text_recv_with_system, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgTextRecvWithSystemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextRecvWithSystemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation passes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_msg_text_recv_with_system, null, false), bindingComponent);
    }

    public static ItemMsgTextRecvWithSystemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextRecvWithSystemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from item_msg_text_recv_with_system is rejected, and its actual
        // tag is included in the exception message.
        if (!"layout/item_msg_text_recv_with_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgTextRecvWithSystemBinding(bindingComponent, view);
    }
}
