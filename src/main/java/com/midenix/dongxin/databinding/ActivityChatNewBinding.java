/*
 * Gives typed access to the views of the activity_chat_new layout through a binding with no
 * variables. A static table maps view ids to slots, and the constructor lets mapBindings walk the
 * inflated tree once, storing each view in a final field. Because nothing is bound, setVariable
 * refuses every id and executeBindings only clears the dirty flag. The static inflate overloads
 * and bind create instances, and bind refuses a view whose tag does not name this layout.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.util.view.OneTitleView;
import com.midenix.dongxin.view.custome.ResizeLayout;

@SuppressWarnings("unchecked")
public class ActivityChatNewBinding extends ViewDataBinding {

    /**
     * null tells mapBindings there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slot 0 is the root view, found without an id, so the ids use slots 1 to 13 and the bindings
     * array holds 14 entries.
     */
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.navigation, 1);
        viewIdToIndex.put(R.id.chat_head_right, 2);
        viewIdToIndex.put(R.id.attention, 3);
        viewIdToIndex.put(R.id.more, 4);
        viewIdToIndex.put(R.id.chat_listview, 5);
        viewIdToIndex.put(R.id.bottom, 6);
        viewIdToIndex.put(R.id.light_bottom, 7);
        viewIdToIndex.put(R.id.chat_guide, 8);
        viewIdToIndex.put(R.id.gift_icon, 9);
        viewIdToIndex.put(R.id.game_icon, 10);
        viewIdToIndex.put(R.id.guide_layout, 11);
        viewIdToIndex.put(R.id.game_guide_close, 12);
        viewIdToIndex.put(R.id.light_dmx_q_answer_w, 13);
    }

    // views
    public final TextView attention;
    public final RelativeLayout bottom;
    public final ImageView chatGuide;
    public final RelativeLayout chatHeadRight;
    public final ListView chatListview;
    public final ImageView gameGuideClose;
    public final ImageView gameIcon;
    public final ImageView giftIcon;
    public final RelativeLayout guideLayout;
    public final RelativeLayout lightBottom;
    public final RelativeLayout lightDmxQAnswerW;
    public final ImageView more;
    public final OneTitleView navigation;
    public final ResizeLayout root;
    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to 1, and
     * executeBindings brings it to 0. Reads and writes are guarded by this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ActivityChatNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields, since nothing here is observed.
        super(bindingComponent, root, 0);
        // numBindings 14

        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts,
                viewIdToIndex);

        this.attention = ((TextView) bindings[3]);
        this.bottom = ((RelativeLayout) bindings[6]);
        this.chatGuide = ((ImageView) bindings[8]);
        this.chatHeadRight = ((RelativeLayout) bindings[2]);
        this.chatListview = ((ListView) bindings[5]);
        this.gameGuideClose = ((ImageView) bindings[12]);
        this.gameIcon = ((ImageView) bindings[10]);
        this.giftIcon = ((ImageView) bindings[9]);
        this.guideLayout = ((RelativeLayout) bindings[11]);
        this.lightBottom = ((RelativeLayout) bindings[7]);
        this.lightDmxQAnswerW = ((RelativeLayout) bindings[13]);
        this.more = ((ImageView) bindings[4]);
        this.navigation = ((OneTitleView) bindings[1]);
        this.root = ((ResizeLayout) bindings[0]);
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.root.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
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

    public static ActivityChatNewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil
                .getDefaultComponent());

    }

    /**
     * Goes through DataBindingUtil with the given parent and attach choice; the cast assumes it
     * returns this binding type for activity_chat_new.
     */
    public static ActivityChatNewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, DataBindingComponent bindingComponent) {


        return (ActivityChatNewBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_chat_new, root, attachToRoot, bindingComponent);

    }

    public static ActivityChatNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    /**
     * Inflates without a parent and without attaching, then goes through bind, so the tag check
     * applies.
     */
    public static ActivityChatNewBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {


        return bind(inflater.inflate(R.layout.activity_chat_new,
                null, false), bindingComponent);

    }

    public static ActivityChatNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static ActivityChatNewBinding bind(View view,
                                              DataBindingComponent bindingComponent) {
        // Calling equals on the literal handles a null tag; any tag other than
        // layout/activity_chat_new_0, null included, throws RuntimeException.
        if (!"layout/activity_chat_new_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());

        }
        return new ActivityChatNewBinding(bindingComponent, view);

    }

}
