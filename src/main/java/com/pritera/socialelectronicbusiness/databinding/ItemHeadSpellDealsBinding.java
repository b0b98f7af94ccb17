/*
 * Binds the header of a group-deal editing screen to a GroupGoods model and a
 * SpellDealsActivity.Presenter. The goods name, activity name, and the start, end and group times
 * flow from the model into text views. Taps on the add-goods text, the goods-selection row and the
 * three time rows are routed to presenter methods through small listener objects that are reused
 * between passes. Setters record dirty bits (0x1 presenter, 0x2 goods, 0x4 everything) and request
 * a rebind; executeBindings clears the mask under the lock and refreshes only the groups whose
 * bits are set. The constructor's invalidateAll makes the first pass cover both groups.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.GroupGoods;
import com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ItemHeadSpellDealsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only goodsIcon and lrtAddGoods are looked up by id, at slots 12 and 11; they receive no
     * values or listeners here and are exposed for callers to use directly.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrt_addGoods, 11);
        sViewsWithIds.put(R.id.goodsIcon, 12);
    }

    public final ImageView goodsIcon;
    public final LinearLayout llGroupTime;
    public final LinearLayout lltSelectGoods;
    public final RelativeLayout lrtAddGoods;
    public final EditText spellName;
    public final TextView tvEndTime;
    public final TextView tvGroupTime;
    public final TextView tvStartTime;
    // views
    private final LinearLayout rootLayout;
    private final TextView addGoodsText;
    public final TextView goodsName;
    private final LinearLayout startTimeLayout;
    private final LinearLayout endTimeLayout;
    // variables
    private SpellDealsActivity.Presenter mPresenter;
    private GroupGoods mGroupGoods;
    // listeners
    private OnClickListenerImpl mPresenterAddGoodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterGroupTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterEndTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterStartTimeAndroidViewViewOnClickListener;
    // status bit map id
    private long mDirtyFlags = -1L;

    public ItemHeadSpellDealsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots cover indices 0 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addGoodsText = (TextView) bindings[2];
        this.addGoodsText.setTag(null);
        this.goodsIcon = (ImageView) bindings[12];
        this.goodsName = (TextView) bindings[4];
        this.goodsName.setTag(null);
        this.llGroupTime = (LinearLayout) bindings[9];
        this.llGroupTime.setTag(null);
        this.lltSelectGoods = (LinearLayout) bindings[3];
        this.lltSelectGoods.setTag(null);
        this.lrtAddGoods = (RelativeLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spellName = (EditText) bindings[1];
        this.spellName.setTag(null);
        this.startTimeLayout = (LinearLayout) bindings[5];
        this.startTimeLayout.setTag(null);
        this.tvEndTime = (TextView) bindings[8];
        this.tvEndTime.setTag(null);
        this.tvGroupTime = (TextView) bindings[10];
        this.tvGroupTime.setTag(null);
        this.tvStartTime = (TextView) bindings[6];
        this.tvStartTime.setTag(null);
        this.endTimeLayout = (LinearLayout) bindings[7];
        this.endTimeLayout.setTag(null);
        setRootTag(root);
        // 0x4 matches both the presenter mask 0x5 and the goods mask 0x6, so the first
        // executeBindings sets all the texts and all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * Dispatches by variable id to the matching setter and returns false for ids this layout does
     * not declare; an object of the wrong type fails at the cast.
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

    /**
     * Bit 0x1 drives only the listener wiring; a presenter change alone does not refresh the text
     * views.
     */
    public void setPresenter(SpellDealsActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 0x2 refreshes the five text views; a null GroupGoods leaves every text value null.
     */
    public void setGroupGoods(GroupGoods GroupGoods) {
        this.mGroupGoods = GroupGoods;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields inside GroupGoods are observed, so edits made to a bound object appear only
        // after setGroupGoods is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity.Presenter presenter = mPresenter;
        java.lang.String groupGoodsStartDate = null;
        java.lang.String groupGoodsActivityName = null;
        android.view.View.OnClickListener presenterAddGoodsAndroidViewViewOnClickListener = null;
        java.lang.String groupGoodsGoodsName = null;
        android.view.View.OnClickListener presenterGroupTimeAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.data.model.GroupGoods groupGoods = mGroupGoods;
        java.lang.String groupGoodsEndDate = null;
        android.view.View.OnClickListener presenterEndTimeAndroidViewViewOnClickListener = null;
        java.lang.String groupGoodsGroupTime = null;
        android.view.View.OnClickListener presenterStartTimeAndroidViewViewOnClickListener = null;

        // Each listener object is created once per binding and reused, with setValue pointing it
        // at the current presenter; with a null presenter this block assigns nothing, so all five
        // views get null listeners below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                // read presenter::addGoods
                presenterAddGoodsAndroidViewViewOnClickListener = (((mPresenterAddGoodsAndroidViewViewOnClickListener == null) ? (mPresenterAddGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAddGoodsAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::groupTime
                presenterGroupTimeAndroidViewViewOnClickListener = (((mPresenterGroupTimeAndroidViewViewOnClickListener == null) ? (mPresenterGroupTimeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterGroupTimeAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::endTime
                presenterEndTimeAndroidViewViewOnClickListener = (((mPresenterEndTimeAndroidViewViewOnClickListener == null) ? (mPresenterEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterEndTimeAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::startTime
                presenterStartTimeAndroidViewViewOnClickListener = (((mPresenterStartTimeAndroidViewViewOnClickListener == null) ? (mPresenterStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterStartTimeAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        // All five strings are read into locals first and written to views afterwards, and this
        // happens only for a goods change or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            if (groupGoods != null) {
                // read groupGoods.startDate
                groupGoodsStartDate = groupGoods.startDate;
                // read groupGoods.activityName
                groupGoodsActivityName = groupGoods.activityName;
                // read groupGoods.goodsName
                groupGoodsGoodsName = groupGoods.goodsName;
                // read groupGoods.endDate
                groupGoodsEndDate = groupGoods.endDate;
                // read groupGoods.groupTime
                groupGoodsGroupTime = groupGoods.groupTime;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.goodsName, groupGoodsGoodsName);
            // The editable spellName field is filled from activityName, so each goods rebind
            // replaces its current text with the model's value.
            TextViewBindingAdapter.setText(this.spellName, groupGoodsActivityName);
            TextViewBindingAdapter.setText(this.tvEndTime, groupGoodsEndDate);
            TextViewBindingAdapter.setText(this.tvGroupTime, groupGoodsGroupTime);
            TextViewBindingAdapter.setText(this.tvStartTime, groupGoodsStartDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.addGoodsText.setOnClickListener(presenterAddGoodsAndroidViewViewOnClickListener);
            this.llGroupTime.setOnClickListener(presenterGroupTimeAndroidViewViewOnClickListener);
            // The goods-selection row and the add-goods text share one listener, so a tap on
            // either calls presenter.addGoods.
            this.lltSelectGoods.setOnClickListener(presenterAddGoodsAndroidViewViewOnClickListener);
            this.startTimeLayout.setOnClickListener(presenterStartTimeAndroidViewViewOnClickListener);
            this.endTimeLayout.setOnClickListener(presenterEndTimeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SpellDealsActivity.Presenter value;
        /**
         * Returns this so the result can go straight to setOnClickListener, or null when given
         * null so the view is left with no listener.
         */
        public OnClickListenerImpl setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to addGoods on whichever presenter the last setValue stored.
            this.value.addGoods(arg0); 
        }
    }

    /**
     * Same shape as OnClickListenerImpl, forwarding taps to groupTime.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SpellDealsActivity.Presenter value;
        public OnClickListenerImpl1 setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.groupTime(arg0); 
        }
    }

    /**
     * Same shape as OnClickListenerImpl, forwarding taps to endTime.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SpellDealsActivity.Presenter value;
        public OnClickListenerImpl2 setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.endTime(arg0); 
        }
    }

    /**
     * Same shape as OnClickListenerImpl, forwarding taps to startTime.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SpellDealsActivity.Presenter value;
        public OnClickListenerImpl3 setValue(SpellDealsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startTime(arg0); 
        }
    }

    public static ItemHeadSpellDealsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag does not name this layout, including a null tag, before
        // any view lookup.
        if (!"layout/item_head_spell_deals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeadSpellDealsBinding(bindingComponent, view);
    }
}
