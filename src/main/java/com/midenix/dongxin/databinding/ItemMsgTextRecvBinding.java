/*
 * Exposes the views of the item_msg_text_recv layout as public typed fields; the layout has no
 * variables, so no values flow from data into these views. At class load, a static table assigns
 * each view id a slot. The constructor has the data binding library fill a slot array from the
 * inflated tree, and each slot is then cast into its field. The inflate overloads either go
 * through DataBindingUtil or inflate the layout directly and pass the result to bind. bind rejects
 * any view whose root tag does not name this layout.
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

public class ItemMsgTextRecvBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot. Five ids use slots 1 to 5 and the root takes slot 0, which is
     * why mapBindings is asked for 6 entries.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 (every bit set); invalidateAll replaces this with 0x1 before any rebind can
     * run.
     */
    private long dirtyFlags = -1;

    static {
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_list_item_image_layout, 2);
        viewIndexById.put(R.id.chat_list_item_image, 3);
        viewIndexById.put(R.id.chat_list_item_content_layout, 4);
        viewIndexById.put(R.id.chat_list_item_title, 5);
    }

    public ItemMsgTextRecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills the slots by walking the inflated tree. The casts below must match the view types
        // the layout uses for those ids, or a ClassCastException is thrown during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexById);
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Root tag is cleared after mapping; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings use.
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

    public static ItemMsgTextRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and attaches the tree to it only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemMsgTextRecvBinding>inflate(inflater, R.layout.item_msg_text_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgTextRecvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextRecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and hands the result to bind, so the tag check applies here.
        return bind(inflater.inflate(R.layout.item_msg_text_recv, null, false), bindingComponent);
    }

    public static ItemMsgTextRecvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgTextRecvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the actual tag when the view was not inflated from
        // item_msg_text_recv.
        if (!"layout/item_msg_text_recv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgTextRecvBinding(bindingComponent, view);
    }
}
