/*
 * Binds one editable goods SKU row and keeps it in sync with a GoodsSku in both directions. A pass
 * fills the attribute text, goods code, price and stock fields from the SKU's fields. Three
 * InverseBindingListeners write each edited EditText's text back into the matching field of
 * whichever SKU is bound at that moment. setData raises a dirty bit and requests a rebind. The
 * text watchers that drive the write-back are attached only on passes with the full-rebind bit.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.GoodsSku;
import com.pritera.socialelectronicbusiness.BR;

public class ItemGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of seven views with no binding expressions to slots 5 to 11; slots 0 to 4 are
     * found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView attrValues;
    public final EditText etGoodsCode;
    public final LinearLayout itemDelete;
    public final EditText itemPrice;
    public final LinearLayout itemPriceLayout;
    public final EditText itemSkuStock;
    public final View line;
    public final LinearLayout linearLayout;
    public final LinearLayout lltGoodsCode;
    public final ImageView scanCode;
    public final TextView textView13;
    private final LinearLayout rootLayout;
    private GoodsSku mData;
    /**
     * Dirty bits: 0x1 means the SKU changed, 0x2 a full rebind. The starting -1 is replaced by 0x2
     * in the constructor.
     */
    private long mDirtyFlags = -1;
    /**
     * Runs on each text change of the goods-code field and copies the current text into the bound
     * SKU.
     */
    private InverseBindingListener etGoodsCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.goodsCode
            String goodsCodeAndroi = TextViewBindingAdapter.getTextString(etGoodsCode);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            GoodsSku data = mData;


            // Reads mData at change time, so edits always go to the SKU bound now, not the one
            // bound when the watcher was attached.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                        // With no SKU bound the edit stays only in the view and is not stored
                        // anywhere.
                        data.goodsCode = goodsCodeAndroi;
            }
        }
    };
    /**
     * Same write-back as above for the price field, storing the raw text in priceText without
     * parsing.
     */
    private InverseBindingListener itemPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.priceText
            String priceTextAndroid = TextViewBindingAdapter.getTextString(itemPrice);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            GoodsSku data = mData;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                        data.priceText = priceTextAndroid;
            }
        }
    };
    /**
     * Same write-back for the stock field into skuStockText, again as unparsed text.
     */
    private InverseBindingListener itemSkuStockandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.skuStockText
            String skuStockTextAndro = TextViewBindingAdapter.getTextString(itemSkuStock);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            GoodsSku data = mData;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                        data.skuStockText = skuStockTextAndro;
            }
        }
    };

    static {
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.itemPriceLayout, 6);
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.itemDelete, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.llt_goodsCode, 10);
        sViewsWithIds.put(R.id.scanCode, 11);
    }

    public ItemGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 to 4 from tags, 5 to 11 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.attrValues = (TextView) bindings[1];
        this.attrValues.setTag(null);
        this.etGoodsCode = (EditText) bindings[4];
        this.etGoodsCode.setTag(null);
        this.itemDelete = (LinearLayout) bindings[8];
        this.itemPrice = (EditText) bindings[2];
        this.itemPrice.setTag(null);
        this.itemPriceLayout = (LinearLayout) bindings[6];
        this.itemSkuStock = (EditText) bindings[3];
        this.itemSkuStock.setTag(null);
        this.line = (View) bindings[9];
        this.linearLayout = (LinearLayout) bindings[5];
        this.lltGoodsCode = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanCode = (ImageView) bindings[11];
        this.textView13 = (TextView) bindings[7];
        setRootTag(root);
        // Starts a full pass so texts are filled and the three watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one variable exists, so 0x2 is the highest bit and both masks below include it.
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

    /**
     * Only the data id is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((GoodsSku) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(GoodsSku Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under this variable's fixed id before the rebind is
        // scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together keeps a bit raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSkuStockText = null;
        java.lang.String dataAttrNames = null;
        java.lang.String dataGoodsCode = null;
        GoodsSku data = mData;
        java.lang.String dataPriceText = null;

        // 0x3 covers both a new SKU and a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null SKU leaves all four strings null, which empties the four text views.
                if (data != null) {
                    // read data.skuStockText
                    dataSkuStockText = data.skuStockText;
                    // read data.attrNames
                    dataAttrNames = data.attrNames;
                    // read data.goodsCode
                    dataGoodsCode = data.goodsCode;
                    // read data.priceText
                    dataPriceText = data.priceText;
                }
        }
        // Writes the SKU's text into the fields; setText is used on the EditTexts too, so a new
        // SKU overwrites whatever the user had typed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.attrValues, dataAttrNames);
            TextViewBindingAdapter.setText(this.etGoodsCode, dataGoodsCode);
            TextViewBindingAdapter.setText(this.itemPrice, dataPriceText);
            TextViewBindingAdapter.setText(this.itemSkuStock, dataSkuStockText);
        }
        // Only the full-rebind bit attaches watchers; setData raises 0x1 alone, so the watchers
        // from the first pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // On the first pass the texts above are set before any watcher exists, so filling the
            // fields does not write values back into the SKU.
            TextViewBindingAdapter.setTextWatcher(this.etGoodsCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etGoodsCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemPrice, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, itemPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemSkuStock, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, itemSkuStockandroidTextAttrChanged);
        }
    }

    public static ItemGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, throwing before a binding is built.
        if (!"layout/item_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsBinding(bindingComponent, view);
    }
}
