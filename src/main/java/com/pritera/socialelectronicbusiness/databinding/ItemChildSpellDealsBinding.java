/*
 * Binds a SKU row that shows a GoodsSku2's name, its price formatted by MoneyUtils with a "￥ "
 * prefix, and an editable group price bound in both directions. setGoodsSku2 stores the item, sets
 * bit 0x1 and requests a rebind. executeBindings snapshots the flags under the lock, refreshes the
 * three texts when bit 0x1 or 0x2 is set, and installs the text listener only on a full
 * invalidation (0x2). Text typed into spellDealsPrice flows back through the inverse listener into
 * the current item's groupPrice2.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ItemChildSpellDealsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The divider is located by its R.id into slot 4 rather than by a binding tag, which is
        // why the constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    public final android.view.View line;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView price;
    public final android.widget.TextView skuName;
    public final android.widget.EditText spellDealsPrice;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.GoodsSku2 mGoodsSku2;
    // Writes the edited text back into mGoodsSku2.groupPrice2
    private android.databinding.InverseBindingListener spellDealsPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The item field is read afresh on each change, so the text lands in whichever item is
            // bound at that moment; with no item, the typed text is dropped.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(spellDealsPrice);
            // mGoodsSku2 != null
            boolean mGoodsSku2JavaLangObjectNull = false;
            // mGoodsSku2
            com.pritera.socialelectronicbusiness.data.model.GoodsSku2 mGoodsSku2 = ItemChildSpellDealsBinding.this.mGoodsSku2;

            mGoodsSku2JavaLangObjectNull = (mGoodsSku2) != (null);
            if (mGoodsSku2JavaLangObjectNull) {

                mGoodsSku2.groupPrice2 = callbackArg_0;
            }
        }
    };

    public ItemChildSpellDealsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 hold tagged views whose tags are cleared next; slot 4 holds the id-mapped
        // line.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price = (android.widget.TextView) bindings[2];
        this.price.setTag(null);
        this.skuName = (android.widget.TextView) bindings[1];
        this.skuName.setTag(null);
        this.spellDealsPrice = (android.widget.EditText) bindings[3];
        this.spellDealsPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Only BR.goodsSku2 is accepted; any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (BR.goodsSku2 == variableId) {
            setGoodsSku2((com.pritera.socialelectronicbusiness.data.model.GoodsSku2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoodsSku2(com.pritera.socialelectronicbusiness.data.model.GoodsSku2 goodsSku2) {
        // The reference is stored before the bit is set, so the queued rebind reads the new item;
        // bit 0x1 alone refreshes the texts but does not re-attach the listener.
        this.mGoodsSku2 = goodsSku2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double goodsSku2Price = 0;
        com.pritera.socialelectronicbusiness.data.model.GoodsSku2 goodsSku2 = mGoodsSku2;
        java.lang.String messageJavaLangStringPLjavaLangStringJavaLangStringPorJavaLangDoubleLongJavaLangStringGoodsSku2Price = null;
        java.lang.String goodsSku2GroupPrice2 = null;
        java.lang.String goodsSku2SkuName = null;
        java.lang.String messageJavaLangDoubleLongJavaLangStringGoodsSku2Price = null;

        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps changes marked mid-update for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, price stays 0 and getMoney still receives 0, so the price
                // label keeps its "￥ " prefix while the name and group-price fields are cleared.
                if (goodsSku2 != null) {
                    // read goodsSku2.price
                    goodsSku2Price = goodsSku2.price;
                    // read goodsSku2.groupPrice2
                    goodsSku2GroupPrice2 = goodsSku2.groupPrice2;
                    // read goodsSku2.skuName
                    goodsSku2SkuName = goodsSku2.skuName;
                }

                // read MoneyUtils.getMoney(goodsSku2.price)
                messageJavaLangDoubleLongJavaLangStringGoodsSku2Price = com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(goodsSku2Price);
                // read ("￥ ") + (MoneyUtils.getMoney(goodsSku2.price))
                messageJavaLangStringPLjavaLangStringJavaLangStringPorJavaLangDoubleLongJavaLangStringGoodsSku2Price = ("￥ ") + (messageJavaLangDoubleLongJavaLangStringGoodsSku2Price);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setGoodsSku2 the flags are 0x1; 0x1 & 0x3 is nonzero, so these
            // texts update, while 0x1 & 0x2 is zero, so the listener block below is skipped.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, messageJavaLangStringPLjavaLangStringJavaLangStringPorJavaLangDoubleLongJavaLangStringGoodsSku2Price);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuName, goodsSku2SkuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spellDealsPrice, goodsSku2GroupPrice2);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // On the first pass the text above is set before the listener is attached, so that
            // initial value is not passed back into groupPrice2 by this listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.spellDealsPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, spellDealsPriceandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemChildSpellDealsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker with a RuntimeException naming
        // the tag.
        if (!"layout/item_child_spell_deals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChildSpellDealsBinding(bindingComponent, view);
    }
}
