/*
 * Holds the splice editor's views: three splice surfaces in one RelativeLayout and four nested
 * bindings for the included top bar, bottom bar, template list and border list. It binds no
 * variables; its part in each rebind is to fan out to the nested bindings. invalidateAll,
 * hasPendingBindings and executeBindings each visit them in the same order: tab bar, bottom bar,
 * template bar, border bar. The nested bindings must be assigned in the constructor before
 * invalidateAll, which calls into them.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pritera.poster.R;
import com.pritera.poster.ui.widget.TemplateLayout;
import com.pritera.poster.ui.widget.poster.PosterSpliceView;
import com.xinlan.imageeditlibrary.editimage.view.FreeDomView;

/**
 * Binding for activity_poster_splice: the top bar, the three splice views (template layout, free
 * layout on a background, strip with borders), the bottom bar and the template and border bars.
 */
public class ActivitySpliceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots; the include table places the four layouts included by the root in slots 1,
        // 5, 6 and 7, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_splice", "include_splice_bottom_layout", "include_splice_layout_one_list", "include_splice_layout_two_list"},
                new int[]{1, 5, 6, 7},
                new int[]{R.layout.include_toolbar_splice, R.layout.include_splice_bottom_layout, R.layout.include_splice_layout_one_list, R.layout.include_splice_layout_two_list});
        sViewsWithIds = new SparseIntArray();
        // The three splice views sit between the includes, in slots 2 to 4.
        sViewsWithIds.put(R.id.formatView, 2);
        sViewsWithIds.put(R.id.backgroundView, 3);
        sViewsWithIds.put(R.id.borderView, 4);
    }

    // views
    private final RelativeLayout mboundView0;
    public final IncludeToolbarSpliceBinding tabBar;
    public final TemplateLayout formatView;
    public final FreeDomView backgroundView;
    public final PosterSpliceView borderView;
    public final IncludeSpliceBottomLayoutBinding bottomBar;
    public final IncludeSpliceLayoutOneListBinding templateBar;
    public final IncludeSpliceLayoutTwoListBinding borderBar;
    // others
    private long mDirtyFlags = -1L;

    public ActivitySpliceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, slot 5 receives the bottom bar's binding because
        // include_splice_bottom_layout was given index 5, and slot 3 receives the FreeDomView
        // because R.id.backgroundView was given index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabBar = (IncludeToolbarSpliceBinding) bindings[1];
        this.formatView = (TemplateLayout) bindings[2];
        this.backgroundView = (FreeDomView) bindings[3];
        this.borderView = (PosterSpliceView) bindings[4];
        this.bottomBar = (IncludeSpliceBottomLayoutBinding) bindings[5];
        this.templateBar = (IncludeSpliceLayoutOneListBinding) bindings[6];
        this.borderBar = (IncludeSpliceLayoutTwoListBinding) bindings[7];
        setRootTag(root);
        // invalidateAll reaches into all four nested bindings, so it has to follow their
        // assignment or it would dereference null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        tabBar.invalidateAll();
        bottomBar.invalidateAll();
        templateBar.invalidateAll();
        borderBar.invalidateAll();
        // Requested after the children are invalidated, so the pass finds them all dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any one of the four nested bindings with pending work makes the whole screen report
        // pending; the checks stop at the first that has some.
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (templateBar.hasPendingBindings()) {
            return true;
        }
        if (borderBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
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
        // Each nested binding runs its own pending bindings within this pass, in the same order as
        // invalidation.
        executeBindingsOn(tabBar);
        executeBindingsOn(bottomBar);
        executeBindingsOn(templateBar);
        executeBindingsOn(borderBar);
    }

    public static ActivitySpliceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names activity_poster_splice, the layout this binding wraps; any other
        // tag, null included, throws.
        if (!"layout/activity_poster_splice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpliceBinding(bindingComponent, view);
    }
}
