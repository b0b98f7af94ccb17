/*
 * Binds one group-deal row. The EditText groupNum shows and edits a GroupMembersListBean's
 * groupMembers, and three ImageViews forward clicks to an ItemPresenter's minusDiscount,
 * addDiscount and deleteOption. Each setter stores its model, sets its own dirty bit and requests
 * a rebind. executeBindings then reapplies only the parts whose bits are set. Edits typed into
 * groupNum flow back through groupNumAttrChanged into whichever bean is current. The three click
 * listeners are created lazily and reused, with the presenter swapped in through setValue.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ItemSpellDealsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 hold views that have ids but no expressions; they are exposed as public
        // fields for other code to fill.
        sViewsWithIds.put(R.id.llt_spellGroup, 5);
        sViewsWithIds.put(R.id.skuName, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.spellDealsPrice, 8);
        sViewsWithIds.put(R.id.childRecyclerView, 9);
        sViewsWithIds.put(R.id.line, 10);
    }

    // views
    public final android.support.v7.widget.RecyclerView childRecyclerView;
    /**
     * Bound both ways: text comes from groupListBean.groupMembers, and user edits are written back
     * by groupNumAttrChanged.
     */
    public final android.widget.EditText groupNum;
    public final android.view.View line;
    public final android.widget.LinearLayout lltSpellGroup;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    public final android.widget.TextView price;
    public final android.widget.TextView skuName;
    public final android.widget.TextView spellDealsPrice;
    // variables
    private com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter mItemPresenter;
    /**
     * The bean that groupNumAttrChanged writes into. Once it is replaced, later edits go to the
     * new bean.
     */
    private com.pritera.socialelectronicbusiness.data.model.GroupGoods.GroupMembersListBean mGroupListBean;
    // runtime
    private OnClickListenerImpl mMinusDiscountListener;
    private OnClickListenerImpl1 mAddDiscountListener;
    private OnClickListenerImpl2 mDeleteOptionListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener groupNumAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into groupListBean.groupMembers
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(groupNum);
            com.pritera.socialelectronicbusiness.data.model.GroupGoods.GroupMembersListBean groupListBean = mGroupListBean;
            boolean groupListBeanJavaLangObjectNull = false;



            // Without a bean the edited text is simply dropped.
            groupListBeanJavaLangObjectNull = (groupListBean) != (null);
            if (groupListBeanJavaLangObjectNull) {




                // Writes the field directly and sets no dirty bit, so this write does not cause
                // groupNum to be rebound.
                groupListBean.groupMembers = callbackArg_0;
            }
        }
    };
    /**
     * Bit 0x1 means groupListBean changed, 0x2 means itemPresenter changed and 0x4 asks for a full
     * rebind. The constructor's invalidateAll replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public ItemSpellDealsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, 1 to 4 are the tagged views that have expressions, and 5 to
        // 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.childRecyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.groupNum = (android.widget.EditText) bindings[2];
        // Clearing the lookup tags on views found by tag leaves their tags free for other uses.
        this.groupNum.setTag(null);
        this.line = (android.view.View) bindings[10];
        this.lltSpellGroup = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.price = (android.widget.TextView) bindings[7];
        this.skuName = (android.widget.TextView) bindings[6];
        this.spellDealsPrice = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSpellDealsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/item_spell_deals_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemSpellDealsBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher, so the watcher is attached
                // only after invalidateAll.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.itemPresenter == variableId) {
            setItemPresenter((com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter) variable);
        }
        else if (BR.groupListBean == variableId) {
            setGroupListBean((com.pritera.socialelectronicbusiness.data.model.GroupGoods.GroupMembersListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemPresenter(com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Sets only the presenter bit, so the next pass touches only the click listeners and
            // leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setGroupListBean(com.pritera.socialelectronicbusiness.data.model.GroupGoods.GroupMembersListBean GroupListBean) {
        this.mGroupListBean = GroupListBean;
        synchronized(this) {
            // Sets only the bean bit, so the next pass refreshes the text but does not rewire the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
        // Fields are copied to locals once, so every step of this pass sees the same bean and
        // presenter.
        com.pritera.socialelectronicbusiness.data.model.GroupGoods.GroupMembersListBean groupListBean = mGroupListBean;
        java.lang.String groupListBeanGroupMembers = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMItemPresenterMinusDiscountAndroidViewViewOnClickListenerMMinusDiscountListenerJavaLangObjectNullMMinusDiscountListener = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMItemPresenterAddDiscountAndroidViewViewOnClickListenerMAddDiscountListenerJavaLangObjectNullMAddDiscountListener = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMItemPresenterDeleteOptionAndroidViewViewOnClickListenerMDeleteOptionListenerJavaLangObjectNullMDeleteOptionListener = null;
        com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter itemPresenter = mItemPresenter;

        // Example: after setGroupListBean only 0x1 is set. 0x1 & 0x5 = 0x1, so the text is
        // refreshed; 0x1 & 0x6 = 0, so the listeners stay; 0x1 & 0x4 = 0, so the watcher is not
        // reinstalled.
        if ((dirtyFlags & 0x5L) != 0) {



                if (groupListBean != null) {
                    // read groupListBean.groupMembers
                    groupListBeanGroupMembers = groupListBean.groupMembers;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null presenter the three listener locals stay null, and the views below
                // end up with no click listener.
                if (itemPresenter != null) {
                    // read itemPresenter::minusDiscount
                    androidViewViewOnClickListenerMItemPresenterMinusDiscountAndroidViewViewOnClickListenerMMinusDiscountListenerJavaLangObjectNullMMinusDiscountListener = (((mMinusDiscountListener == null) ? (mMinusDiscountListener = new OnClickListenerImpl()) : mMinusDiscountListener).setValue(itemPresenter));
                    // read itemPresenter::addDiscount
                    androidViewViewOnClickListenerMItemPresenterAddDiscountAndroidViewViewOnClickListenerMAddDiscountListenerJavaLangObjectNullMAddDiscountListener = (((mAddDiscountListener == null) ? (mAddDiscountListener = new OnClickListenerImpl1()) : mAddDiscountListener).setValue(itemPresenter));
                    // read itemPresenter::deleteOption
                    androidViewViewOnClickListenerMItemPresenterDeleteOptionAndroidViewViewOnClickListenerMDeleteOptionListenerJavaLangObjectNullMDeleteOptionListener = (((mDeleteOptionListener == null) ? (mDeleteOptionListener = new OnClickListenerImpl2()) : mDeleteOptionListener).setValue(itemPresenter));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null bean or a null groupMembers passes null text to the EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNum, groupListBeanGroupMembers);
        }
        // This runs after setText in the same pass, so on a full rebind the initial fill happens
        // before the watcher is attached and isn't written back.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.groupNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, groupNumAttrChanged);
        }
        // Taken when the presenter changed or on a full rebind. All three views are rewired
        // together from the locals set above.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(androidViewViewOnClickListenerMItemPresenterMinusDiscountAndroidViewViewOnClickListenerMMinusDiscountListenerJavaLangObjectNullMMinusDiscountListener);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListenerMItemPresenterAddDiscountAndroidViewViewOnClickListenerMAddDiscountListenerJavaLangObjectNullMAddDiscountListener);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListenerMItemPresenterDeleteOptionAndroidViewViewOnClickListenerMDeleteOptionListenerJavaLangObjectNullMDeleteOptionListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter value;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear it. The field keeps whatever was passed.
         */
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's minusDiscount.
            this.value.minusDiscount(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's addDiscount.
            this.value.addDiscount(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's deleteOption.
            this.value.deleteOption(arg0); 
        }
    }
    // flag mapping
        //         flag 0 (0x1L): groupListBean
        //         flag 1 (0x2L): itemPresenter
        //         flag 2 (0x4L): null
}
