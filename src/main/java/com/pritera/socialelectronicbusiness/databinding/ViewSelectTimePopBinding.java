/*
 * Holds references to the views of a time picker pop-up: a title text, a finish text and five
 * WheelViews for year, month, day, hour and minute, under a LinearLayout root. The layout binds no
 * variables or observables, so setVariable and onFieldChange always return false and
 * executeBindings only resets the dirty flag. Callers configure and read the wheels and texts
 * through the public fields.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

public class ViewSelectTimePopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each resource id maps to the slot that the view fills in the bindings array. For
        // example, R.id.year lands at index 3 and is cast to WheelView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pop_title, 1);
        sViewsWithIds.put(R.id.finish, 2);
        sViewsWithIds.put(R.id.year, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.day, 5);
        sViewsWithIds.put(R.id.hour, 6);
        sViewsWithIds.put(R.id.minute, 7);
    }

    // views
    public final WheelView day;
    public final TextView finish;
    public final WheelView hour;
    public final WheelView minute;
    public final WheelView month;
    public final TextView tvPopTitle;
    public final WheelView year;
    private final LinearLayout mboundView0;
    // others
    private long mDirtyFlags = -1L;

    public ViewSelectTimePopBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // 8 slots: the root at index 0 plus the seven id-mapped views at indices 1 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.day = (WheelView) bindings[5];
        this.finish = (TextView) bindings[2];
        this.hour = (WheelView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here. The other seven views were matched by id through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.minute = (WheelView) bindings[7];
        this.month = (WheelView) bindings[4];
        this.tvPopTitle = (TextView) bindings[1];
        this.year = (WheelView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit only marks the binding pending. executeBindings has no views to
            // update.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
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
    }


    public static ViewSelectTimePopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag makes bind throw a RuntimeException.
        if (!"layout/view_select_time_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSelectTimePopBinding(bindingComponent, view);
    }
}
