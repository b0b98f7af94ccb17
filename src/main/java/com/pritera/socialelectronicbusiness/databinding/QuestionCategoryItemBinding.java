/*
 * Connects the question_category_item layout to one QuestinonCategory and shows its name field in
 * the row's text view. Calling setCategory or setVariable stores the category, raises bit 0x1 in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags under the
 * object's lock, and rewrites the text when bit 0x1 or the full-rebind bit 0x2 is set. Instances
 * come from inflate, or from bind on a root that already carries this layout's tag.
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
 * Binds question_category_item: one question category's name.
 */
public class QuestionCategoryItemBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds both views through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.QuestinonCategory mCategory;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public QuestionCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the LinearLayout root and slot 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the view sits in its slot, the binding tag used to find it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A full rebind starts out pending, so the text is written on the first pass even if no
        // category is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x2 already falls inside the 0x3 mask and so
            // stands for every variable.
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
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.category == variableId) {
            setCategory((com.pritera.socialelectronicbusiness.data.model.QuestinonCategory) variable);
            return true;
        }
        return false;
    }

    public void setCategory(com.pritera.socialelectronicbusiness.data.model.QuestinonCategory category) {
        // The category is stored before the bit is raised and the rebind requested, so the pass
        // that the request triggers reads the new value.
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.QuestinonCategory getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setCategory that arrives during this
        // pass raises a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.QuestinonCategory category = mCategory;
        // Example: a fresh binding given a category has flags 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
        // non-zero, so the name is written. With flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null category passes null text and never reads name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, category == null ? null : category.name);
        }
    }

    public static QuestionCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_category_item, root, attachToRoot);
    }

    public static QuestionCategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view that is not the tagged root of question_category_item throws before any slots
        // are mapped.
        if (!"layout/question_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionCategoryItemBinding(bindingComponent, view);
    }
}
