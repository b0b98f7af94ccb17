/*
 * Holds the views of one negotiation step and binds no data. The constructor maps the root by its
 * layout tag and seven child views by id, then calls invalidateAll. That sets the single dirty bit
 * and requests a pass. The pass only clears the bit, so the list fills the line, icon, texts,
 * content container and image list itself.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One negotiation step (item_negotiation_history): time line, icon, operator, date and time, the
 * content lines and the pictures, all set by the list. No variables.
 */
public class ItemNegotiationHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are found by id; slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_operator, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.rv_images, 7);
    }

    // views
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout llContent;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The image list uses the support-library RecyclerView, so the layout must use that same class
     * or the cast in the constructor fails.
     */
    public final android.support.v7.widget.RecyclerView rvImages;
    public final android.view.View topLine;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvOperator;
    public final android.widget.TextView tvTime;
    private long mDirtyFlags = -1L;

    public ItemNegotiationHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7. Only the root's tag is cleared, because the other views are found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.llContent = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvImages = (android.support.v7.widget.RecyclerView) bindings[7];
        this.topLine = (android.view.View) bindings[1];
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvOperator = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single bit because there is no variable.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because the layout declares no variables.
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
            // No expressions exist, so a pass only clears the mask so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    public static ItemNegotiationHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflating through data binding tags the root so that bind accepts it.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_negotiation_history, root, attachToRoot);
    }

    public static ItemNegotiationHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's before any view is cast.
        if (!"layout/item_negotiation_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNegotiationHistoryBinding(bindingComponent, view);
    }
}
