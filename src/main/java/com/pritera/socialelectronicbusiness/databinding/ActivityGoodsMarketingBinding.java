/*
 * Connects seven clickable views of a screen layout to methods of a
 * GoodsMarketingActivity.Persenter, and exposes the layout's other views as typed fields for
 * callers. The constructor fills the fields from the layout's twenty view slots and requests a
 * first rebind. setPresenter or setVariable stores the presenter and sets a dirty bit.
 * executeBindings later takes and clears the dirty bits under the object lock and, if any relevant
 * bit is set, points each view's click listener at a cached adapter that forwards to the current
 * presenter. A null presenter leaves every listener null, so those seven views lose their click
 * handlers.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity;

public class ActivityGoodsMarketingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 through 19 of the bindings array. Slots 0 through 7 hold the views
     * not listed here, which the constructor reads by position only.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_proTitle, 8);
        sViewsWithIds.put(R.id.tv_startTime, 9);
        sViewsWithIds.put(R.id.tv_endTime, 10);
        sViewsWithIds.put(R.id.goodsRange, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.tv_selectTitle, 13);
        sViewsWithIds.put(R.id.recyclerView1, 14);
        sViewsWithIds.put(R.id.recyclerView2, 15);
        sViewsWithIds.put(R.id.tv_selectNum, 16);
        sViewsWithIds.put(R.id.rlt_addGoods, 17);
        sViewsWithIds.put(R.id.add_discountsWay, 18);
        sViewsWithIds.put(R.id.rlt_addOption, 19);
    }
    // views
    public final android.widget.LinearLayout addDiscountsWay;
    public final android.widget.TextView done;
    public final android.widget.EditText etProTitle;
    public final android.widget.TextView goodsRange;
    public final View line1;
    public final android.widget.LinearLayout lltSelect;
    public final android.widget.LinearLayout lltSelectType;
    /**
     * These three LinearLayouts stay private because the class only needs them to attach
     * listeners. mboundView1 gets the startTime listener and mboundView2 gets the endTime
     * listener.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    public final android.support.v7.widget.RecyclerView recyclerView1;
    public final android.support.v7.widget.RecyclerView recyclerView2;
    public final android.widget.RelativeLayout rltAddGoods;
    public final android.widget.RelativeLayout rltAddOption;
    public final android.widget.TextView tvAddCategory;
    public final android.widget.TextView tvAddGoods;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvSelectNum;
    public final android.widget.TextView tvSelectTitle;
    public final android.widget.TextView tvStartTime;
    // variables
    private GoodsMarketingActivity.Persenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterAddGoodsAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one adapter. The adapter is created on the first pass with a
     * non-null presenter and reused on later passes, where setValue only swaps its target.
     */
    private OnClickListenerImpl1 mPresenterGoodsCategoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterEndTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterSelectGoodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterStartTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterDoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterNextOptionAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full invalidation. The initial -1L
     * sets every bit, but invalidateAll overwrites it with 0x2 during construction, so the first
     * executeBindings always reaches the listener code.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsMarketingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots run from index 0 to 19. Each cast below depends on the index matching the type of
        // the view mapped at that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addDiscountsWay = (android.widget.LinearLayout) bindings[18];
        this.done = (android.widget.TextView) bindings[7];
        // Only views at slots 0 to 7, the ones absent from sViewsWithIds, have their tags reset
        // here. Views found by id keep their tags.
        this.done.setTag(null);
        this.etProTitle = (android.widget.EditText) bindings[8];
        this.goodsRange = (android.widget.TextView) bindings[11];
        this.line1 = (View) bindings[12];
        this.lltSelect = (android.widget.LinearLayout) bindings[4];
        this.lltSelect.setTag(null);
        this.lltSelectType = (android.widget.LinearLayout) bindings[3];
        this.lltSelectType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView1 = (android.support.v7.widget.RecyclerView) bindings[14];
        this.recyclerView2 = (android.support.v7.widget.RecyclerView) bindings[15];
        this.rltAddGoods = (android.widget.RelativeLayout) bindings[17];
        this.rltAddOption = (android.widget.RelativeLayout) bindings[19];
        this.tvAddCategory = (android.widget.TextView) bindings[6];
        this.tvAddCategory.setTag(null);
        this.tvAddGoods = (android.widget.TextView) bindings[5];
        this.tvAddGoods.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[10];
        this.tvSelectNum = (android.widget.TextView) bindings[16];
        this.tvSelectTitle = (android.widget.TextView) bindings[13];
        this.tvStartTime = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // invalidateAll comes last because the rebind it requests runs executeBindings, which
        // reads every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them. 0x2 alone passes the 0x3 test in
                // executeBindings, so every listener is reassigned even when the presenter is
                // unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the presenter bit or the invalidation bit, means a change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25 is the only id this binding accepts, and it is the same id setPresenter reports
        // through notifyPropertyChanged. Any other id returns false and changes nothing. A
        // non-null value of the wrong type throws ClassCastException at the cast.
        if (25 == variableId) {
            setPresenter((GoodsMarketingActivity.Persenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(GoodsMarketingActivity.Persenter Presenter) {
        // The field is written outside the lock. The views do not change here; they pick up the
        // presenter when executeBindings next runs.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setPresenter arriving after this point
        // sets 0x1 again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterAddGoodsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterGoodsCategoryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEndTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSelectGoodsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterStartTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDoneAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNextOptionAndroidViewViewOnClickListener = null;
        // The presenter is read once into a local, so all seven listeners in one pass target the
        // same instance.
        com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity.Persenter presenter = mPresenter;

        // Example: right after construction dirtyFlags is 0x2, and after setPresenter it is 0x1.
        // Both 0x2 & 0x3 and 0x1 & 0x3 are nonzero, so either path rebuilds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter this block is skipped and all seven locals stay null.
                if (presenter != null) {
                    // read presenter::addGoods
                    presenterAddGoodsAndroidViewViewOnClickListener = (((mPresenterAddGoodsAndroidViewViewOnClickListener == null) ? (mPresenterAddGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAddGoodsAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::goodsCategory
                    presenterGoodsCategoryAndroidViewViewOnClickListener = (((mPresenterGoodsCategoryAndroidViewViewOnClickListener == null) ? (mPresenterGoodsCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterGoodsCategoryAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::endTime
                    presenterEndTimeAndroidViewViewOnClickListener = (((mPresenterEndTimeAndroidViewViewOnClickListener == null) ? (mPresenterEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterEndTimeAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::selectGoods
                    presenterSelectGoodsAndroidViewViewOnClickListener = (((mPresenterSelectGoodsAndroidViewViewOnClickListener == null) ? (mPresenterSelectGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterSelectGoodsAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::startTime
                    presenterStartTimeAndroidViewViewOnClickListener = (((mPresenterStartTimeAndroidViewViewOnClickListener == null) ? (mPresenterStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterStartTimeAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::done
                    presenterDoneAndroidViewViewOnClickListener = (((mPresenterDoneAndroidViewViewOnClickListener == null) ? (mPresenterDoneAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterDoneAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::nextOption
                    presenterNextOptionAndroidViewViewOnClickListener = (((mPresenterNextOptionAndroidViewViewOnClickListener == null) ? (mPresenterNextOptionAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterNextOptionAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Same mask as above, so listeners are applied whenever they were recomputed. A null local
        // clears that view's click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.done.setOnClickListener(presenterDoneAndroidViewViewOnClickListener);
            this.lltSelect.setOnClickListener(presenterSelectGoodsAndroidViewViewOnClickListener);
            this.lltSelectType.setOnClickListener(presenterGoodsCategoryAndroidViewViewOnClickListener);
            // mboundView1 and mboundView2 have no public field, so these two lines are the only
            // place their clicks are set.
            this.mboundView1.setOnClickListener(presenterStartTimeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterEndTimeAndroidViewViewOnClickListener);
            this.tvAddCategory.setOnClickListener(presenterNextOptionAndroidViewViewOnClickListener);
            this.tvAddGoods.setOnClickListener(presenterAddGoodsAndroidViewViewOnClickListener);
        }
    }
    public static ActivityGoodsMarketingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root view must carry exactly this layout tag. Otherwise a RuntimeException quoting
        // the found tag is thrown before any view is cast.
        if (!"layout/activity_goods_marketing_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityGoodsMarketingBinding(bindingComponent, view);
    }
    /**
     * Each OnClickListenerImpl class passes the clicked view to one presenter method. This one
     * calls nextOption and is attached to tvAddCategory.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.Persenter value;
        /**
         * setValue returns null for a null presenter, so the caller gets no listener. For a
         * non-null presenter it returns this same instance, which is reused on every rebind.
         */
        public OnClickListenerImpl6 setValue(GoodsMarketingActivity.Persenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.nextOption(arg0); 
        }
    }
    /**
     * Calls done and is attached to the done TextView.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.Persenter value;
        public OnClickListenerImpl5 setValue(GoodsMarketingActivity.Persenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.done(arg0); 
        }
    }
    /**
     * Calls startTime and is attached to mboundView1.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.Persenter value;
        public OnClickListenerImpl4 setValue(GoodsMarketingActivity.Persenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.startTime(arg0); 
        }
    }
    /**
     * Calls selectGoods and is attached to lltSelect.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.Persenter value;
        public OnClickListenerImpl3 setValue(GoodsMarketingActivity.Persenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.selectGoods(arg0); 
        }
    }
    /**
     * Calls endTime and is attached to mboundView2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.Persenter value;
        public OnClickListenerImpl2 setValue(GoodsMarketingActivity.Persenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.endTime(arg0); 
        }
    }
    /**
     * Calls goodsCategory and is attached to lltSelectType.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.Persenter value;
        public OnClickListenerImpl1 setValue(GoodsMarketingActivity.Persenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.goodsCategory(arg0); 
        }
    }
    /**
     * Calls addGoods and is attached to tvAddGoods.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsMarketingActivity.Persenter value;
        public OnClickListenerImpl setValue(GoodsMarketingActivity.Persenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.addGoods(arg0); 
        }
    }
}
