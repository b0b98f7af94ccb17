/*
 * Shows one year entry: a TextView inside a FrameLayout whose label and colors depend on an int
 * date and a boolean checked flag. executeBindings takes and clears the dirty flags under the
 * object lock, derives the label from date and both colors from checked, then applies only the
 * parts whose inputs are dirty. Bit 0x1 stands for date, 0x2 for checked and 0x4 for a full
 * invalidation, so masks 0x5 and 0x6 select the date-driven and checked-driven work. setVariable
 * accepts no variable id and returns false for every one.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

public class ItemYearBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is looked up by id; both views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private boolean mChecked;
    private int mDate;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemYearBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root FrameLayout at 0 and the TextView at 1, both with their binding tags
        // cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int date = mDate;
        boolean checked = mChecked;
        boolean dateEqualsZero = false;
        int textColor = 0;
        int textColorJavaLangObjectMboundView0AndroidColorBlackBooleanTrueBooleanFalse = 0;
        java.lang.String dateJavaLangObjectNull = null;
        java.lang.String dateJavaLangObjectIntegerToStringDateAnd年 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // True when date changed or everything was invalidated. The higher bit set here
            // records which branch of the zero test was taken, and 0x80 is read below to build the
            // year string only when it is needed.
            if ((dirtyFlags & 0x5L) != 0) {
                // read date == 0
                dateEqualsZero = (date) == (0);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (dateEqualsZero) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The checked flag picks one of two text color resources, resolved against
            // mboundView1.
            if (checked) {
                textColor = getColorFromResource(mboundView1, R.color.text_color_3290E1);
            } else {
                textColor = getColorFromResource(mboundView1, R.color.text_color_333333);
            }
            // The background uses the same flag: white when checked, item_date_bg otherwise,
            // resolved against mboundView0.
            if (checked) {
                textColorJavaLangObjectMboundView0AndroidColorBlackBooleanTrueBooleanFalse = getColorFromResource(mboundView0, R.color.white);
            } else {
                textColorJavaLangObjectMboundView0AndroidColorBlackBooleanTrueBooleanFalse = getColorFromResource(mboundView0, R.color.item_date_bg);
            }
        }
        // Bit 0x80 is set only for a nonzero date, so the concatenation is skipped when date is 0.
        if ((dirtyFlags & 0x80L) != 0) {

            // read (date) + (" 年")
            dateJavaLangObjectIntegerToStringDateAnd年 = (date) + (" 年");
        }
        // Example: date 2019 sets 0x80 and yields "2019 年". Date 0 sets 0x100 and yields the fixed
        // label, and the concatenated string stays null and unused.
        if ((dirtyFlags & 0x5L) != 0) {

            // read date == 0 ? "全部" : (date) + (" 年")
            dateJavaLangObjectNull = (dateEqualsZero) ? ("全部") : (dateJavaLangObjectIntegerToStringDateAnd年);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The color int is wrapped in a drawable because setBackground takes a Drawable.
            // Background and text color are updated together whenever checked changed or a full
            // invalidation is pending.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(textColorJavaLangObjectMboundView0AndroidColorBlackBooleanTrueBooleanFalse));
            this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The label is rewritten only when date changed or everything was invalidated, so a
            // change to checked alone leaves the text untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateJavaLangObjectNull);
        }
    }

    public static ItemYearBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the item_year layout tag. Any other tag, including none, throws
        // instead of binding a mismatched view.
        if (!"layout/item_year_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemYearBinding(bindingComponent, view);
    }
}
