/*
 * Binds the footer of the group-deal screen: it shows a goods item's robot scale as a percentage
 * and wires four clickable views to a presenter. The presenter setter and the goods setter each
 * raise their own dirty bit and request a rebind. executeBindings snapshots and clears the bits,
 * recomputes only what the set bits cover, and then applies it to the views. Each click target has
 * its own cached listener class. Each listener forwards to a different presenter method:
 * addSpellPrice, affirm, addDiscount or minusDiscount.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.GroupGoods;
import com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity;
import com.pritera.socialelectronicbusiness.view.ItemSwitchLayout;
import com.pritera.socialelectronicbusiness.BR;

public class ItemFootSpellDealsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of four views that carry no binding expression to slots 6 to 9, so
     * mapBindings finds them by id; slots 0 to 5 are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ItemSwitchLayout ISLSpellSet;
    public final LinearLayout lltSelectGoods;
    public final RelativeLayout lrtAddGoods;
    public final TextView scaleValue;
    public final RelativeLayout spellScale;
    private final LinearLayout rootLayout;
    private final TextView addSpellPriceView;
    private final ImageView minusDiscountView;
    private final ImageView addDiscountView;
    private final TextView affirmView;
    private SpellDealsActivity.Presenter mPresenter;
    private GroupGoods mGroupGoods;
    /**
     * Dirty bits: 0x1 means the presenter changed, 0x2 the goods, 0x4 a full rebind. The starting
     * -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1;
    /**
     * The four listeners are each created on the first pass with a presenter and then reused; a
     * pass only repoints them at the current presenter.
     */
    private OnClickListenerImpl mPresenterAddSpellPriceAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterAffirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterAddDiscountAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterMinusDiscountAndroidViewViewOnClickListener;

    static {
        sViewsWithIds.put(R.id.lrt_addGoods, 6);
        sViewsWithIds.put(R.id.llt_selectGoods, 7);
        sViewsWithIds.put(R.id.ISL_spellSet, 8);
        sViewsWithIds.put(R.id.spellScale, 9);
    }

    public ItemFootSpellDealsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 5 come from tags, 6 to 9 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The id-found views get no setTag(null) call, unlike the tagged views below, because they
        // were not located through a binding tag.
        this.ISLSpellSet = (ItemSwitchLayout) bindings[8];
        this.lltSelectGoods = (LinearLayout) bindings[7];
        this.lrtAddGoods = (RelativeLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addSpellPriceView = (TextView) bindings[1];
        this.addSpellPriceView.setTag(null);
        this.minusDiscountView = (ImageView) bindings[2];
        this.minusDiscountView.setTag(null);
        this.addDiscountView = (ImageView) bindings[4];
        this.addDiscountView.setTag(null);
        this.affirmView = (TextView) bindings[5];
        this.affirmView.setTag(null);
        this.scaleValue = (TextView) bindings[3];
        this.scaleValue.setTag(null);
        this.spellScale = (RelativeLayout) bindings[9];
        setRootTag(root);
        // Marks everything dirty so the first pass fills the scale text and attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment suffices because both masks used in executeBindings include 0x4.
            mDirtyFlags = 0x4L;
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
     * Returns false for any id other than presenter or groupGoods, telling the caller the value
     * was not taken.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((SpellDealsActivity.Presenter) variable);
        }
        else if (BR.groupGoods == variableId) {
            setGroupGoods((GroupGoods) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(SpellDealsActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under this variable's fixed id before the rebind is
        // scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setGroupGoods(GroupGoods GroupGoods) {
        this.mGroupGoods = GroupGoods;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Same pattern as setPresenter, but raises 0x2 so only the scale text is recomputed.
        notifyPropertyChanged(19);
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
        // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpellDealsActivity.Presenter presenter = mPresenter;
        com.pritera.socialelectronicbusiness.data.model.GroupGoods groupGoods = mGroupGoods;
        String groupGoodsRobotScaleText = null;
        java.lang.Integer groupGoodsRobotScale = null;
        OnClickListenerImpl3 presenterMinusDiscountAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterAddDiscountAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterAffirmAndroidViewViewOnClickListener = null;
        OnClickListenerImpl presenterAddSpellPriceAndroidViewViewOnClickListener = null;

        // 0x5 is the presenter bit plus the full-rebind bit; goods changes alone skip the listener
        // work.
        if ((dirtyFlags & 0x5L) != 0) {


                // When the presenter is null all four locals stay null, and the views below lose
                // their click handlers.
                if (presenter != null) {
                    // read presenter::addSpellPrice
                    if (mPresenterAddSpellPriceAndroidViewViewOnClickListener == null) {
                        mPresenterAddSpellPriceAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance itself because the presenter here is
                    // non-null.
                    presenterAddSpellPriceAndroidViewViewOnClickListener = mPresenterAddSpellPriceAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::affirm
                    if (mPresenterAffirmAndroidViewViewOnClickListener == null) {
                        mPresenterAffirmAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterAffirmAndroidViewViewOnClickListener = mPresenterAffirmAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::addDiscount
                    if (mPresenterAddDiscountAndroidViewViewOnClickListener == null) {
                        mPresenterAddDiscountAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    presenterAddDiscountAndroidViewViewOnClickListener = mPresenterAddDiscountAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::minusDiscount
                    if (mPresenterMinusDiscountAndroidViewViewOnClickListener == null) {
                        mPresenterMinusDiscountAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    presenterMinusDiscountAndroidViewViewOnClickListener = mPresenterMinusDiscountAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // 0x6 is the goods bit plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null goods item leaves robotScale null, which the concatenation below still
                // turns into text.
                if (groupGoods != null) {
                    // read groupGoods.robotScale
                    groupGoodsRobotScale = groupGoods.robotScale;
                }
            // Example: robotScale 30 gives "30%"; a null goods item or null robotScale gives
            // "null%", since string concatenation prints null as "null".
            groupGoodsRobotScaleText = (groupGoodsRobotScale) + ("%");
        }
        // Listeners are applied only after every value has been computed, under the same mask that
        // computed them.
        if ((dirtyFlags & 0x5L) != 0) {

            this.addSpellPriceView.setOnClickListener(presenterAddSpellPriceAndroidViewViewOnClickListener);
            this.minusDiscountView.setOnClickListener(presenterMinusDiscountAndroidViewViewOnClickListener);
            this.addDiscountView.setOnClickListener(presenterAddDiscountAndroidViewViewOnClickListener);
            this.affirmView.setOnClickListener(presenterAffirmAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // scaleValue is the one view here that is both public and bound.
            TextViewBindingAdapter.setText(this.scaleValue, groupGoodsRobotScaleText);
        }
    }

    public static ItemFootSpellDealsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, throwing before a binding is built.
        if (!"layout/item_foot_spell_deals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFootSpellDealsBinding(bindingComponent, view);
    }

    /**
     * Each of the four listener classes holds one presenter and calls one fixed presenter method,
     * so one cached instance can serve a view across rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SpellDealsActivity.Presenter value;

        public OnClickListenerImpl setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter so the view's handler is cleared instead of
            // pointing at nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.addSpellPrice(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private SpellDealsActivity.Presenter value;

        public OnClickListenerImpl1 setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.affirm(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private SpellDealsActivity.Presenter value;

        public OnClickListenerImpl2 setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.addDiscount(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private SpellDealsActivity.Presenter value;

        public OnClickListenerImpl3 setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.minusDiscount(arg0);
        }
    }
}
