/*
 * Connects the questions_category layout to a QuestionsCategoryActivity.ServiceActions object.
 * Three LinearLayout rows are wired to its callService, openOnlineChat and openOnlineMessage
 * methods, while the RecyclerView is exposed for the screen to fill. setActions or setVariable
 * stores the object, raises bit 0x1 and requests a rebind. executeBindings then replaces all three
 * click listeners whenever bit 0x1 or the full-rebind bit 0x2 is set, so a new actions object
 * takes effect only after that pass runs.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds questions_category: the customer-service centre (call, online chat, leave a message) over
 * the list of question categories. Variable actions: the screen's click handlers.
 */
public class QuestionsCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the RecyclerView is found by id. It takes slot 4, after the root and the three
        // tagged rows at 0 to 3.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.pritera.socialelectronicbusiness.ui.manage.customer.QuestionsCategoryActivity.ServiceActions mActions;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public QuestionsCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the three clickable rows, then the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // This view was found through sViewsWithIds rather than by a binding tag, so no
        // setTag(null) follows.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask used in executeBindings, so a full rebind also rewires
            // the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.actions is the only id this layout knows; every other id returns false.
        if (BR.actions == variableId) {
            setActions((com.pritera.socialelectronicbusiness.ui.manage.customer.QuestionsCategoryActivity.ServiceActions) variable);
            return true;
        }
        return false;
    }

    public void setActions(com.pritera.socialelectronicbusiness.ui.manage.customer.QuestionsCategoryActivity.ServiceActions actions) {
        // The object is stored before the bit and the rebind request, so the pass that follows
        // wires listeners to this instance.
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.ui.manage.customer.QuestionsCategoryActivity.ServiceActions getActions() {
        return mActions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so an actions change made
            // during the pass sets a new bit rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.manage.customer.QuestionsCategoryActivity.ServiceActions actions = mActions;
        // Example: setActions on a bound view sets flags to 0x1, and 0x1 & 0x3 = 0x1, so all three
        // listeners are rebuilt together, never one alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each method reference is bound to the actions instance read above. A later
            // setActions therefore needs a rebind before clicks reach the new object, and a null
            // actions clears all three listeners.
            this.mboundView1.setOnClickListener(actions == null ? null : actions::callService);
            this.mboundView2.setOnClickListener(actions == null ? null : actions::openOnlineChat);
            this.mboundView3.setOnClickListener(actions == null ? null : actions::openOnlineMessage);
        }
    }

    public static QuestionsCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.questions_category, root, attachToRoot);
    }

    public static QuestionsCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tagged root of questions_category passes; any other view throws.
        if (!"layout/questions_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionsCategoryBinding(bindingComponent, view);
    }
}
