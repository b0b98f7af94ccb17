/*
 * Binds one row of a goods marketing form in which only the click handlers come from data. An
 * ItemPresenter routes taps on the select-goods area and the delete area to its selectGoods and
 * deleteItem methods. setItemPresenter sets bit 0x1 and requests a rebind, and executeBindings
 * then builds or reuses one listener per area and installs it. The amount field, the style and
 * selected-goods texts and the divider line are found by id and exposed for outside code to fill.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ItemMarketingOption2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views without binding expressions to slots 3 through 6, after the root at
        // slot 0 and the two clickable areas at slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.totalMoney, 4);
        sViewsWithIds.put(R.id.tv_style, 5);
        sViewsWithIds.put(R.id.tv_selectGoods, 6);
    }

    public final View line;
    public final EditText totalMoney;
    public final TextView tvSelectGoods;
    public final TextView tvStyle;
    private final LinearLayout rootLayout;
    private final RelativeLayout selectGoodsView;
    private final RelativeLayout deleteItemView;
    private GoodsMarketingActivity.ItemPresenter mItemPresenter;
    private ItemMarketingOption2Binding.OnClickListenerImpl1 mDeleteItemListener;
    private ItemMarketingOption2Binding.OnClickListenerImpl mSelectGoodsListener;
    // bit 0: itemPresenter, bit 1: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Fills the seven slots and clears the tags of the root and the two clickable areas only.
     * invalidateAll then queues the first pass.
     */
    public ItemMarketingOption2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.line = (View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectGoodsView = (RelativeLayout) bindings[1];
        this.selectGoodsView.setTag(null);
        this.deleteItemView = (RelativeLayout) bindings[2];
        this.deleteItemView.setTag(null);
        this.totalMoney = (EditText) bindings[4];
        this.tvSelectGoods = (TextView) bindings[6];
        this.tvStyle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Full-rebind bit 0x2 passes the 0x3 mask, so listeners are reapplied even before a presenter
     * is set, which leaves them null.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, until executeBindings clears them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the itemPresenter id is accepted; any other id returns false.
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

    /**
     * Stores the presenter before raising bit 0x1 so the requested rebind reads it. A null
     * presenter leaves both areas without listeners on the next pass.
     */
    public void setItemPresenter(GoodsMarketingActivity.ItemPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Returns false because no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setter running during
        // binding triggers a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener selectGoodsViewandroidViewViewOnClickListener = null;
        android.view.View.OnClickListener deleteItemViewandroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.ItemPresenter itemPresenter = mItemPresenter;

        // Runs for the presenter bit 0x1 or the full-rebind bit 0x2. The cached listeners are
        // re-pointed at the current presenter rather than recreated.
        if ((dirtyFlags & 0x3L) != 0) {


                if (itemPresenter != null) {
                    // read ItemPresenter::selectGoods
                    selectGoodsViewandroidViewViewOnClickListener = (((mSelectGoodsListener == null) ? (mSelectGoodsListener = new ItemMarketingOption2Binding.OnClickListenerImpl()) : mSelectGoodsListener).setValue(itemPresenter));
                    // read ItemPresenter::deleteItem
                    deleteItemViewandroidViewViewOnClickListener = (((mDeleteItemListener == null) ? (mDeleteItemListener = new ItemMarketingOption2Binding.OnClickListenerImpl1()) : mDeleteItemListener).setValue(itemPresenter));
                }
        }
        // Null listeners are applied too, which clears any earlier handler on either area.
        if ((dirtyFlags & 0x3L) != 0) {

            this.selectGoodsView.setOnClickListener(selectGoodsViewandroidViewViewOnClickListener);
            this.deleteItemView.setOnClickListener(deleteItemViewandroidViewViewOnClickListener);
        }
    }
    /**
     * Accepts only a root tagged with this layout's marker string and throws otherwise.
     */
    public static ItemMarketingOption2Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_marketing_option2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarketingOption2Binding(bindingComponent, view);
    }
/**
 * Forwards a click on the delete area to deleteItem. setValue returns null for a null presenter,
 * so no listener that would dereference null is installed.
 */
public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    private com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.ItemPresenter value;
    public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.ItemPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.deleteItem(arg0);
    }
}public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    /**
     * Forwards a click on the select-goods area to selectGoods, with the same null-returning
     * setValue.
     */
    private com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.ItemPresenter value;
    public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.ItemPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.selectGoods(arg0);
    }
}}
