/*
 * Gives typed access to the views of the item_msg_secret_left_holder layout through public fields,
 * so callers can reach them without looking up ids. The layout declares no variables, so no data
 * is ever pushed into these views. A static table maps each view id to an array slot. The
 * constructor asks the data binding library to walk the inflated tree and fill an array using that
 * table, then casts each slot into its field. The static inflate and bind overloads are the entry
 * points; the bind path checks the root tag before building a binding.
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

public class ItemMsgSecretLeftHolderBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers for each view id. Slot 0 is kept for the root, so mapBindings needs one more
     * entry than the highest slot here: 4 + 1 = 5.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    public final ImageView chatImg;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    private final RelativeLayout rootLayout;
    /**
     * Bit set of pending changes. It starts as all ones (-1), and invalidateAll narrows it to bit
     * 0, so hasPendingBindings reports true until executeBindings sets it to zero.
     */
    private long dirtyFlags = -1;

    static {
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_list_item_image_layout, 2);
        viewIndexById.put(R.id.chat_list_item_image, 3);
        viewIndexById.put(R.id.chat_img, 4);
    }

    public ItemMsgSecretLeftHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the root layout and slots 1 to 4 receive the views in the static table.
        // A slot whose id is absent from the inflated tree stays null, and its field is then null
        // too.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexById);
        this.chatImg = (ImageView) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once the binding has been built from it; setRootTag
        // then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, whose only effect here is to reset the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public static ItemMsgSecretLeftHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgSecretLeftHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMsgSecretLeftHolderBinding>inflate(inflater, R.layout.item_msg_secret_left_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgSecretLeftHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgSecretLeftHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below also guards
        // this path.
        return bind(inflater.inflate(R.layout.item_msg_secret_left_holder, null, false), bindingComponent);
    }

    public static ItemMsgSecretLeftHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgSecretLeftHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this exact layout carries this tag. Any other view fails here,
        // with its actual tag in the message.
        if (!"layout/item_msg_secret_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgSecretLeftHolderBinding(bindingComponent, view);
    }
}
