/*
 * Gives callers typed references to the views of item_chat_interview_qa: a time label, a question
 * text, a LinearLayout and two buttons. Static slot numbers tell the data binding base class where
 * to put each view it finds, and the constructor casts the resulting array into the public fields.
 * The inflate overloads either pass a parent to DataBindingUtil or inflate without one and go
 * through bind. bind refuses any view whose tag doesn't name this layout. The class declares no
 * variables, so the dirty-flag cycle of invalidate, schedule, execute and clear does no binding
 * work.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class ItemChatInterviewQaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots; the root sits at slot 0, outside the table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout bottom;
    public final Button btnNo;
    public final Button btnYes;
    public final TextView chatListItemTime;
    public final TextView question;
    /**
     * -1 leaves the binding marked pending from the start, until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.btn_no, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
    }

    public ItemChatInterviewQaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, the root plus five ids. btn_yes is registered as slot 5, so bindings[5] must
        // be a Button or the cast throws.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[3];
        this.btnNo = (Button) bindings[4];
        this.btnYes = (Button) bindings[5];
        this.chatListItemTime = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping has used it; after this, bind on this
        // view no longer matches.
        this.rootLayout.setTag(null);
        this.question = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag before requestRebind ensures hasPendingBindings reports true until the
     * scheduled pass runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any variable id is refused, because none are declared here.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change can request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent lets the inflated root pick up layout params from it; attachToRoot
     * decides whether it is also added.
     */
    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemChatInterviewQaBinding) DataBindingUtil.inflate(inflater, R.layout.item_chat_interview_qa, root, attachToRoot, bindingComponent);
    }

    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attach false gives a detached view, which bind then checks and wraps.
     */
    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_chat_interview_qa, null, false), bindingComponent);
    }

    public static ItemChatInterviewQaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check is the only guard; a view from another layout, or one already bound, throws
     * RuntimeException.
     */
    public static ItemChatInterviewQaBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_chat_interview_qa_0".equals(view.getTag())) {
            return new ItemChatInterviewQaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
