/*
 * Connects the goods footer's three clickable rows and its upload button to a
 * GoodsActivity.Presenter. setPresenter registers the presenter as an observed field, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then loads one cached listener per target with
 * the presenter and attaches the listeners to the four tagged views. A whole-object change
 * notification from the presenter re-runs the same pass through onFieldChange. The category name
 * view is found by id and exposed, not bound.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsActivity;

/**
 * Binds the goods footer: the spec, details and category rows and the upload button call the
 * presenter; the chosen category's name is exposed as categoryName for the activity to set.
 */
public class FooterGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 are the root, the three rows and the upload button, located by tag.
        sViewsWithIds = new SparseIntArray();
        // categoryName takes slot 5 and keeps its tag, since only the tagged views are cleared in
        // the constructor.
        sViewsWithIds.put(R.id.categoryName, 5);
    }
    // views
    public final TextView categoryName;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final Button mboundView4;
    // variables
    private GoodsActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterAddAttrsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterGoodsDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterCategoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterUploadAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a presenter change and 0x2 a full rebind; the 0x3 mask below tests either.
     */
    private long mDirtyFlags = -1L;

    public FooterGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The presenter is observable and occupies local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.categoryName = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets 0x2 rather than the presenter bit, but the 0x3 mask in
                // executeBindings treats both alike.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-Presenter object for BR.presenter throws
        // ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((GoodsActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(GoodsActivity.Presenter Presenter) {
        // updateRegistration drops the observer on any previous presenter and, for a non-null one,
        // observes it under local field 0. Property changes on the presenter then reach
        // onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone is enough, because executeBindings rewrites all four listeners
            // whenever either bit is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public GoodsActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((GoodsActivity.Presenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(GoodsActivity.Presenter Presenter, int fieldId) {
        // Only a whole-object notification marks the binding dirty; no bound expression reads a
        // single property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding is dirty, so it schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener presenterAddAttrs = null;
        View.OnClickListener presenterGoodsDetail = null;
        View.OnClickListener presenterCategory = null;
        View.OnClickListener presenterUpload = null;
        // The field is read once, so the whole pass uses one presenter for every listener.
        GoodsActivity.Presenter presenter = mPresenter;

        // With a null presenter all four listeners stay null, and the views below lose their click
        // handlers. For example, setPresenter(null) sets 0x1 and the next pass clears every
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // The listener objects are created on the first pass that has a presenter and
                    // are kept in fields afterwards. setValue swaps in the current presenter, so a
                    // listener already attached calls the new presenter even before it is set
                    // again below.
                    presenterAddAttrs = (((mPresenterAddAttrsAndroidViewViewOnClickListener == null) ? (mPresenterAddAttrsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAddAttrsAndroidViewViewOnClickListener).setValue(presenter));
                    presenterGoodsDetail = (((mPresenterGoodsDetailAndroidViewViewOnClickListener == null) ? (mPresenterGoodsDetailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterGoodsDetailAndroidViewViewOnClickListener).setValue(presenter));
                    presenterCategory = (((mPresenterCategoryAndroidViewViewOnClickListener == null) ? (mPresenterCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterCategoryAndroidViewViewOnClickListener).setValue(presenter));
                    presenterUpload = (((mPresenterUploadAndroidViewViewOnClickListener == null) ? (mPresenterUploadAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterUploadAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // The listeners are assigned even when null, which removes any earlier ones from the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterAddAttrs);
            this.mboundView2.setOnClickListener(presenterGoodsDetail);
            this.mboundView3.setOnClickListener(presenterCategory);
            this.mboundView4.setOnClickListener(presenterUpload);
        }
    }

    public static FooterGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root not inflated from footer_goods, or one without a tag, before any view
        // is cast.
        if (!"layout/footer_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterGoodsBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks on the first row to the presenter's addAttrs, passing the clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private GoodsActivity.Presenter value;
        public OnClickListenerImpl setValue(GoodsActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings use the result directly as
            // "no listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.addAttrs(arg0);
        }
    }
    /**
     * Forwards clicks on the second row to goodsDetail, with the same null rule in setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private GoodsActivity.Presenter value;
        public OnClickListenerImpl1 setValue(GoodsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.goodsDetail(arg0);
        }
    }
    /**
     * Forwards clicks on the third row to category, with the same null rule in setValue.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private GoodsActivity.Presenter value;
        public OnClickListenerImpl2 setValue(GoodsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.category(arg0);
        }
    }
    /**
     * Forwards clicks on the upload button to upload, with the same null rule in setValue.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private GoodsActivity.Presenter value;
        public OnClickListenerImpl3 setValue(GoodsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.upload(arg0);
        }
    }
}
