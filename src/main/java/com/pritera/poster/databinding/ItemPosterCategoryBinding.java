/*
 * Renders one PosterCategory as a tab. The name goes into the text view, the isChecked flag picks
 * the text colour, and a marker view is shown or hidden. setCategory stores the category, marks
 * bit 0x1 and schedules a rebind; invalidateAll marks bit 0x2. executeBindings reads the name and
 * isChecked once per pass, so a later change to those fields appears only after another
 * setCategory or invalidateAll.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.poster.R;
import com.pritera.poster.data.model.PosterCategory;
import com.pritera.socialelectronicbusiness.BR;

/**
 * Binding for item_poster_category, one tab of a category strip: the name, and the underline and
 * highlight of the checked category. Dirty bits: 0x1 category, 0x2 everything.
 */
public class ItemPosterCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The map is empty because all three views are found by their binding tags, not by id.
        sViewsWithIds = new SparseIntArray();
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final View mboundView2;
    // variables
    private PosterCategory mCategory;
    // others
    private long mDirtyFlags = -1L;

    public ItemPosterCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, text 1 and marker 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        // Clears the binding tags of all three views after mapping.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial 0x2 makes the first pass draw even a null category, as an unchecked tab.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only the category id is accepted. Other ids return false and change nothing.
        if (BR.category == variableId) {
            setCategory((PosterCategory) variable);
            return true;
        }
        return false;
    }

    public void setCategory(PosterCategory Category) {
        // The same object passed again still sets the flag, so calling setCategory after mutating
        // isChecked redraws the tab.
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        // Schedules the deferred executeBindings that reads this category.
        super.requestRebind();
    }

    public PosterCategory getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PosterCategory category = mCategory;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null category yields a null name and checked false, so the tab shows the unchecked
            // colour and a hidden marker.
            String name = category == null ? null : category.name;
            boolean checked = category != null && category.isChecked;
            // Goes through the binding adapter rather than calling setText directly.
            TextViewBindingAdapter.setText(this.mboundView1, name);
            // Both colours are parsed again on every pass. Example: isChecked true gives the first
            // colour, and false gives the second.
            this.mboundView1.setTextColor(checked ? Color.parseColor("#ee2b2b") : Color.parseColor("#333333"));
            // INVISIBLE keeps the marker's space in the layout, so checking a tab does not change
            // the tab's height.
            this.mboundView2.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static ItemPosterCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only roots of item_poster_category have this tag. Any other view throws with its tag in
        // the message.
        if (!"layout/item_poster_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPosterCategoryBinding(bindingComponent, view);
    }
}
