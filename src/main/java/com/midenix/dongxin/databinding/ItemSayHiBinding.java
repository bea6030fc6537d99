/*
 * Gives typed access to the views of an inflated item_say_hi tree: its RelativeLayout root plus
 * eleven inner views, among them a Button and a WrapContentHeightViewPager. Construction is a
 * single pass. The base class maps the tree into a 12-slot array using the static id table, and
 * each slot is cast into a final field. Nothing is data-bound, so the rebind cycle only toggles
 * the dirty flag read by hasPendingBindings. Callers build instances through inflate, which ends
 * in bind or DataBindingUtil, or through bind on a view that still carries this layout's root tag.
 */
package com.midenix.dongxin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.view.widget.WrapContentHeightViewPager;

public class ItemSayHiBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Ids are numbered from 1 because slot 0 is the root. The eleven entries end at 11, so the
        // array needs 12 slots.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.send_layout, 1);
        viewIdToIndex.put(R.id.text_alert, 2);
        viewIdToIndex.put(R.id.retu_img_boy, 3);
        viewIdToIndex.put(R.id.vip_layout, 4);
        viewIdToIndex.put(R.id.vip_btn, 5);
        viewIdToIndex.put(R.id.retu_desc, 6);
        viewIdToIndex.put(R.id.viewpager, 7);
        viewIdToIndex.put(R.id.dot_layout, 8);
        viewIdToIndex.put(R.id.cheng_yi_jin_text, 9);
        viewIdToIndex.put(R.id.send, 10);
        viewIdToIndex.put(R.id.money, 11);
    }
    /**
     * All bits set at first, so the binding counts as pending until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;
    public final TextView chengYiJinText;
    public final LinearLayout dotLayout;
    public final TextView money;
    public final TextView retuDesc;
    public final ImageView retuImgBoy;
    public final RelativeLayout sayHiMain;
    public final TextView send;
    public final LinearLayout sendLayout;
    public final TextView textAlert;
    public final WrapContentHeightViewPager viewpager;
    public final Button vipBtn;
    public final LinearLayout vipLayout;

    public ItemSayHiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots = root + 11 ids. For example, slot 7 holds the view with id viewpager, and a
        // plain ViewPager there would make the cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex);
        this.chengYiJinText = (android.widget.TextView) bindings[9];
        this.dotLayout = (android.widget.LinearLayout) bindings[8];
        this.money = (android.widget.TextView) bindings[11];
        this.retuDesc = (android.widget.TextView) bindings[6];
        this.retuImgBoy = (android.widget.ImageView) bindings[3];
        this.sayHiMain = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag after mapping. A later bind on this same view fails the
        // tag check and throws, so one view cannot get two bindings.
        this.sayHiMain.setTag(null);
        this.send = (android.widget.TextView) bindings[10];
        this.sendLayout = (android.widget.LinearLayout) bindings[1];
        this.textAlert = (android.widget.TextView) bindings[2];
        this.viewpager = (com.midenix.dongxin.view.widget.WrapContentHeightViewPager) bindings[7];
        this.vipBtn = (android.widget.Button) bindings[5];
        this.vipLayout = (android.widget.LinearLayout) bindings[4];
        // Associates this binding with the root view; this runs only after the plain tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets exactly one dirty bit under the lock before asking the base class to schedule the
        // rebind that ends in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so false comes back for every id and nothing is
        // stored.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to assign to views. Resetting the flag is the only effect, and it ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemSayHiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSayHiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_say_hi under the given parent, attaching only if asked, and lets
        // DataBindingUtil create the binding.
        return DataBindingUtil.<ItemSayHiBinding>inflate(inflater, R.layout.item_say_hi, root, attachToRoot, bindingComponent);
    }
    public static ItemSayHiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSayHiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout attributes get no container to form layout
        // params. The fresh root still carries its tag, so bind accepts it.
        return bind(inflater.inflate(R.layout.item_say_hi, null, false), bindingComponent);
    }
    public static ItemSayHiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSayHiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views without this layout's root tag, including a null tag and a root already
        // bound once.
        if (!"layout/item_say_hi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSayHiBinding(bindingComponent, view);
    }
}
