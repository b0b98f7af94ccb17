/*
 * Binds one member order row in a ConstraintLayout, copying a SpellGroupItemBean's buyer name,
 * phone and address into three TextViews. It also exposes ten other views, found by id, as public
 * fields for other code to fill. setData stores the bean, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the instance lock and then writes all three
 * texts together.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ItemSpellGroupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 13 hold views with ids but no expressions; only slots 1 to 3 receive bound
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 4);
        sViewsWithIds.put(R.id.item_circleIv, 5);
        sViewsWithIds.put(R.id.item_iv_pingMain, 6);
        sViewsWithIds.put(R.id.item_layout_top, 7);
        sViewsWithIds.put(R.id.item_iv_payState, 8);
        sViewsWithIds.put(R.id.item_btn_map, 9);
        sViewsWithIds.put(R.id.item_btn_phone, 10);
        sViewsWithIds.put(R.id.item_tv_goodsInfo, 11);
        sViewsWithIds.put(R.id.item_tv_orderTime, 12);
        sViewsWithIds.put(R.id.item_btn_manageOrder, 13);
    }

    // views
    public final android.widget.Button itemBtnManageOrder;
    public final android.widget.ImageView itemBtnMap;
    public final android.widget.ImageView itemBtnPhone;
    /**
     * Found by id only, so nothing in this class sets its image.
     */
    public final com.pritera.socialelectronicbusiness.view.CircleImageView itemCircleIv;
    public final android.widget.ImageView itemIvPayState;
    public final android.widget.ImageView itemIvPingMain;
    public final android.support.constraint.ConstraintLayout itemLayout;
    public final android.widget.LinearLayout itemLayoutTop;
    public final android.widget.TextView itemTvAddress;
    public final android.widget.TextView itemTvGoodsInfo;
    public final android.widget.TextView itemTvOrderTime;
    public final android.widget.TextView itemTvPhone;
    public final android.widget.TextView itemUserName;
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.SpellGroupInfo.MemberOrdersBean.SpellGroupItemBean mData;
    /**
     * Bit 0x1 means data changed and 0x2 asks for a full rebind. The constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public ItemSpellGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: 0 is the root, 1 to 3 are the name, address and phone TextViews, and 4
        // to 13 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.itemBtnManageOrder = (android.widget.Button) bindings[13];
        this.itemBtnMap = (android.widget.ImageView) bindings[9];
        this.itemBtnPhone = (android.widget.ImageView) bindings[10];
        this.itemCircleIv = (com.pritera.socialelectronicbusiness.view.CircleImageView) bindings[5];
        this.itemIvPayState = (android.widget.ImageView) bindings[8];
        this.itemIvPingMain = (android.widget.ImageView) bindings[6];
        this.itemLayout = (android.support.constraint.ConstraintLayout) bindings[4];
        this.itemLayoutTop = (android.widget.LinearLayout) bindings[7];
        this.itemTvAddress = (android.widget.TextView) bindings[2];
        // Only the tag-found views have their lookup tag cleared; the id-found views keep whatever
        // tag they had.
        this.itemTvAddress.setTag(null);
        this.itemTvGoodsInfo = (android.widget.TextView) bindings[11];
        this.itemTvOrderTime = (android.widget.TextView) bindings[12];
        this.itemTvPhone = (android.widget.TextView) bindings[3];
        this.itemTvPhone.setTag(null);
        this.itemUserName = (android.widget.TextView) bindings[1];
        this.itemUserName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSpellGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, including none, throws instead of binding a mismatched layout.
        if (!"layout/item_spell_group_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemSpellGroupBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with the full-rebind bit; the 0x3 mask below matches
                // either bit.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted. Other ids return false and change nothing.
        if (BR.data == variableId) {
            setData((com.pritera.socialelectronicbusiness.data.model.SpellGroupInfo.MemberOrdersBean.SpellGroupItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(com.pritera.socialelectronicbusiness.data.model.SpellGroupInfo.MemberOrdersBean.SpellGroupItemBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, edits made inside the bean after setData are not
        // shown until setData or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock ensures a setData that arrives mid-pass is
            // not lost.
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.SpellGroupInfo.MemberOrdersBean.SpellGroupItemBean data = mData;
        java.lang.String dataBuyerName = null;
        java.lang.String dataAddress = null;
        java.lang.String dataPhone = null;

        // Example: setData(bean) sets 0x1, and 0x1 & 0x3 = 0x1, so all three fields are read and
        // written, even if only one of them changed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, so every text view is given null.
                if (data != null) {
                    // read data.buyerName
                    dataBuyerName = data.buyerName;
                    // read data.phone
                    dataPhone = data.phone;
                    // read data.address
                    dataAddress = data.address;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Always written as a group, so the three views stay consistent with the same bean.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvAddress, dataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvPhone, dataPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemUserName, dataBuyerName);
        }
    }
    // flag mapping
        //         flag 0 (0x1L): data
        //         flag 1 (0x2L): null
}
