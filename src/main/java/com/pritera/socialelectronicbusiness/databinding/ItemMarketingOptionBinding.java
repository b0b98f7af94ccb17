/*
 * Binds a marketing-option row whose only variable, GoodsMarketingActivity.ItemPresenter, controls
 * the click handler on the delete area. The constructor captures six views and invalidates
 * everything. setItemPresenter sets dirty bit 0x2 and schedules a rebind. When bit 0x2 or 0x4 is
 * set, executeBindings clears the bits and attaches a reused listener that forwards clicks to
 * deleteItem. The edit and text views are found by ID only and are never written here.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ItemMarketingOptionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs of the views without binding expressions, mapped to slots 2 to 5 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.totalMoney, 3);
        sViewsWithIds.put(R.id.tv_style, 4);
        sViewsWithIds.put(R.id.subtract, 5);
    }
    // views
    public final android.view.View line;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout deleteLayout;
    /**
     * The values entered in subtract and totalMoney are never read or written by this class; the
     * code that holds the binding manages them.
     */
    public final android.widget.EditText subtract;
    public final android.widget.EditText totalMoney;
    public final android.widget.TextView tvStyle;
    // variables
    private GoodsMarketingActivity.ItemPresenter mItemPresenter;
    // listeners
    private OnClickListenerImpl mDeleteItemListener;

    public ItemMarketingOptionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and the delete layout at 0 and 1 are found by tag, and the rest are
        // found by ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteLayout = (android.widget.RelativeLayout) bindings[1];
        this.deleteLayout.setTag(null);
        this.subtract = (android.widget.EditText) bindings[5];
        this.totalMoney = (android.widget.EditText) bindings[3];
        this.tvStyle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the first pass after construction installs the
                // delete listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only itemPresenter is accepted; any other BR id returns false, so the caller can tell the
     * variable is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.itemPresenter == variableId) {
            setItemPresenter((GoodsMarketingActivity.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemPresenter(GoodsMarketingActivity.ItemPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.ItemPresenter itemPresenter = mItemPresenter;
        android.view.View.OnClickListener itemPresenterDeleteItemAndroidWidgetRelativeLayoutComSibuSocialelectronicbusinessDatabindingItemMarketingOptionBindingDeleteItemListener = null;


        // A null presenter leaves the listener local null, and passing that to setOnClickListener
        // removes any earlier click handler from deleteLayout.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemPresenter != null) {
                    // read itemPresenter::deleteItem(android.view.View)
                    itemPresenterDeleteItemAndroidWidgetRelativeLayoutComSibuSocialelectronicbusinessDatabindingItemMarketingOptionBindingDeleteItemListener = (((mDeleteItemListener == null) ? (mDeleteItemListener = new OnClickListenerImpl()) : mDeleteItemListener).setValue(itemPresenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteLayout.setOnClickListener(itemPresenterDeleteItemAndroidWidgetRelativeLayoutComSibuSocialelectronicbusinessDatabindingItemMarketingOptionBindingDeleteItemListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.ItemPresenter value;
        /**
         * Returns null for a null presenter, so a stub is only ever installed with a presenter
         * that onClick can call.
         */
        public OnClickListenerImpl setValue(GoodsMarketingActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteItem(arg0);
        }
    }

    /**
     * Rejects any root whose tag is not this layout's marker by throwing a RuntimeException.
     */
    public static ItemMarketingOptionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_marketing_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarketingOptionBinding(bindingComponent, view);
    }
    /**
     * Replaced with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
