/*
 * Binds one marketing-option list row to a Goods object and a
 * GoodsMarketingActivity.ItemPresenter. The constructor captures the row's fourteen views.
 * setGoods and setItemPresenter each store their value, set a dirty bit and schedule a rebind.
 * executeBindings later copies and clears those bits under the object lock and refreshes only the
 * views whose inputs changed. Goods drives the name, the image and two formatted price texts,
 * while the presenter is wrapped in five reusable click listeners for the delete, discount and
 * quantity buttons. Instances come from bind, which first checks the root view's tag.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ItemMarketingOption3Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array; these four views are found by ID and take
     * slots 10 to 13, after the tagged views in slots 0 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.discountValue, 12);
        sViewsWithIds.put(R.id.quotaNum, 13);
    }
    // views
    public final android.widget.TextView discountPrice;
    /**
     * The two EditText fields discountValue and quotaNum are never written by executeBindings, so
     * their content is left entirely to the code that holds this binding.
     */
    public final android.widget.EditText discountValue;
    public final android.widget.TextView goodsName;
    public final android.view.View line;
    public final android.view.View line1;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView goodsImage;
    private final android.widget.ImageView deleteImage;
    private final android.widget.ImageView minusDiscountImage;
    private final android.widget.ImageView addDiscountImage;
    private final android.widget.ImageView minusNumImage;
    private final android.widget.ImageView addNumImage;
    public final android.widget.TextView originalPrice;
    public final android.widget.EditText quotaNum;
    // variables
    private Goods mGoods;
    /**
     * Null until setItemPresenter is called; while it is null, no click listener is installed on
     * any of the five buttons.
     */
    private GoodsMarketingActivity.ItemPresenter mItemPresenter;
    // listeners
    private OnClickListenerImpl mAddNumListener;
    private OnClickListenerImpl1 mDeleteItemListener;
    private OnClickListenerImpl2 mMinusDiscountListener;
    private OnClickListenerImpl3 mAddDiscountListener;
    private OnClickListenerImpl4 mMinusNumListener;

    public ItemMarketingOption3Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The array size of 14 must exceed the highest slot used, 13, so that every index read
        // below exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.discountPrice = (android.widget.TextView) bindings[5];
        // Views found by tag have that tag cleared once they are captured; views found by ID, such
        // as discountValue, keep their tag.
        this.discountPrice.setTag(null);
        this.discountValue = (android.widget.EditText) bindings[12];
        this.goodsName = (android.widget.TextView) bindings[2];
        this.goodsName.setTag(null);
        this.line = (android.view.View) bindings[10];
        this.line1 = (android.view.View) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.deleteImage = (android.widget.ImageView) bindings[3];
        this.deleteImage.setTag(null);
        this.minusDiscountImage = (android.widget.ImageView) bindings[6];
        this.minusDiscountImage.setTag(null);
        this.addDiscountImage = (android.widget.ImageView) bindings[7];
        this.addDiscountImage.setTag(null);
        this.minusNumImage = (android.widget.ImageView) bindings[8];
        this.minusNumImage.setTag(null);
        this.addNumImage = (android.widget.ImageView) bindings[9];
        this.addNumImage.setTag(null);
        this.originalPrice = (android.widget.TextView) bindings[4];
        this.originalPrice.setTag(null);
        this.quotaNum = (android.widget.EditText) bindings[13];
        // Attaches this binding to the root view; invalidateAll then marks everything dirty so the
        // first executeBindings pass fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh: both masks tested in executeBindings, 0x5 and 0x6,
                // include it, so goods-driven and presenter-driven views are all rewritten. It
                // replaces the other bits because it already covers their work.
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
     * Routes a value by its BR id and returns false for ids this layout does not declare; a value
     * of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.goods == variableId) {
            setGoods((Goods) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((GoodsMarketingActivity.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which only the mask 0x5 tests, so a new goods refreshes the name, image and
     * prices but leaves the listeners untouched.
     */
    public void setGoods(Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Goods getGoods() {
        return mGoods;
    }
    /**
     * Sets bit 0x2, which only the mask 0x6 tests, so changing the presenter rebuilds the
     * listeners without reformatting the prices.
     */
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
            // Copies and clears the bits in one locked step, so a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsDiscountPrice = null;
        com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.ItemPresenter itemPresenter = mItemPresenter;
        java.lang.String goodsOrginalPriceJavaLangString = null;
        java.lang.String goodsGoodsDiscountPriceJavaLangString = null;
        android.view.View.OnClickListener itemPresenterAddNumAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingAddNumListener = null;
        com.pritera.socialelectronicbusiness.data.model.Goods goods = mGoods;
        java.lang.String goodsOrginalPrice = null;
        java.lang.String goodsGoodsName = null;
        android.view.View.OnClickListener itemPresenterDeleteItemAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingDeleteItemListener = null;
        double goodsPrice = 0;
        double goodsDiscountPrice = 0;
        android.view.View.OnClickListener itemPresenterMinusDiscountAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingMinusDiscountListener = null;
        java.lang.String goodsImageUrl = null;
        android.view.View.OnClickListener itemPresenterAddDiscountAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingAddDiscountListener = null;
        android.view.View.OnClickListener itemPresenterMinusNumAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingMinusNumListener = null;


        // Runs for bits 0x2 or 0x4. With a null presenter the listener locals stay null, so the
        // setOnClickListener calls further down remove any earlier click handling.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemPresenter != null) {
                    // read itemPresenter::addNum(android.view.View)
                    itemPresenterAddNumAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingAddNumListener = (((mAddNumListener == null) ? (mAddNumListener = new OnClickListenerImpl()) : mAddNumListener).setValue(itemPresenter));
                    // read itemPresenter::deleteItem(android.view.View)
                    itemPresenterDeleteItemAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingDeleteItemListener = (((mDeleteItemListener == null) ? (mDeleteItemListener = new OnClickListenerImpl1()) : mDeleteItemListener).setValue(itemPresenter));
                    // read itemPresenter::minusDiscount(android.view.View)
                    itemPresenterMinusDiscountAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingMinusDiscountListener = (((mMinusDiscountListener == null) ? (mMinusDiscountListener = new OnClickListenerImpl2()) : mMinusDiscountListener).setValue(itemPresenter));
                    // read itemPresenter::addDiscount(android.view.View)
                    itemPresenterAddDiscountAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingAddDiscountListener = (((mAddDiscountListener == null) ? (mAddDiscountListener = new OnClickListenerImpl3()) : mAddDiscountListener).setValue(itemPresenter));
                    // read itemPresenter::minusNum(android.view.View)
                    itemPresenterMinusNumAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingMinusNumListener = (((mMinusNumListener == null) ? (mMinusNumListener = new OnClickListenerImpl4()) : mMinusNumListener).setValue(itemPresenter));
                }
        }
        // Runs for bits 0x1 or 0x4. With a null goods both prices stay 0 and the name and image
        // URL stay null, yet both price texts are still formatted, so the row shows the rmb_s
        // pattern around getMoney(0) rather than empty price fields.
        if ((dirtyFlags & 0x5L) != 0) {

                if (goods != null) {
                    // read goods.discountPrice
                    goodsDiscountPrice = goods.discountPrice;
                    // read goods.goodsName
                    goodsGoodsName = goods.goodsName;
                    // read goods.price
                    goodsPrice = goods.price;
                    // read goods.imageUrl
                    goodsImageUrl = goods.imageUrl;
                }


                // read goods.discountPrice
                goodsGoodsDiscountPriceJavaLangString = com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(goodsDiscountPrice);
                // read goods.price
                goodsOrginalPriceJavaLangString = com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(goodsPrice);


                // read @string/rmb_s
                goodsGoodsDiscountPrice = discountPrice.getResources().getString(R.string.rmb_s, goodsGoodsDiscountPriceJavaLangString);
                // read @string/rmb_s
                goodsOrginalPrice = originalPrice.getResources().getString(R.string.rmb_s, goodsOrginalPriceJavaLangString);
        }
        // Uses the same mask as the block above, so views are written only when their values were
        // just recomputed; the image URL, null included, goes to AppBindingAdapter.showImage.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountPrice, goodsGoodsDiscountPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodsGoodsName);
            com.pritera.socialelectronicbusiness.AppBindingAdapter.showImage(this.goodsImage, goodsImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, goodsOrginalPrice);
        }
        // Each button gets its own stub, but one presenter object receives all five kinds of
        // click.
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteImage.setOnClickListener(itemPresenterDeleteItemAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingDeleteItemListener);
            this.minusDiscountImage.setOnClickListener(itemPresenterMinusDiscountAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingMinusDiscountListener);
            this.addDiscountImage.setOnClickListener(itemPresenterAddDiscountAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingAddDiscountListener);
            this.minusNumImage.setOnClickListener(itemPresenterMinusNumAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingMinusNumListener);
            this.addNumImage.setOnClickListener(itemPresenterAddNumAndroidWidgetImageViewComSibuSocialelectronicbusinessDatabindingItemMarketingOption3BindingAddNumListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.ItemPresenter value;
        /**
         * Returning null for a null presenter lets executeBindings install no listener at all,
         * rather than one whose onClick would call a method on null.
         */
        public OnClickListenerImpl setValue(GoodsMarketingActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addNum(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to deleteItem.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.ItemPresenter value;
        public OnClickListenerImpl1 setValue(GoodsMarketingActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteItem(arg0);
        }
    }
    /**
     * Same pattern, forwarding to minusDiscount.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.ItemPresenter value;
        public OnClickListenerImpl2 setValue(GoodsMarketingActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.minusDiscount(arg0);
        }
    }
    /**
     * Same pattern, forwarding to addDiscount.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.ItemPresenter value;
        public OnClickListenerImpl3 setValue(GoodsMarketingActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addDiscount(arg0);
        }
    }
    /**
     * Same pattern, forwarding to minusNum.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.ItemPresenter value;
        public OnClickListenerImpl4 setValue(GoodsMarketingActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.minusNum(arg0);
        }
    }

    /**
     * Accepts only a root view whose tag equals this layout's marker string; any other tag, null
     * included, throws a RuntimeException that names the tag it found.
     */
    public static ItemMarketingOption3Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_marketing_option3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarketingOption3Binding(bindingComponent, view);
    }
    /**
     * Starts with every bit set, but field initializers run right after super() returns, so the
     * constructor's invalidateAll replaces this with 0x4 before the binding is used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
