/*
 * Binds a one-picture layout to a presenter. The LinearLayout root holds an ImageView that calls
 * the presenter's choosePic when tapped and a second ImageView that calls its deletePic; a title
 * and a tip view are looked up but get no bindings. setPresenter and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and, if any
 * is set, attaches both click listeners. The two listener objects are created once, kept in fields
 * and pointed at the current presenter on each rebind.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class PicConvenienceStoreBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only views to their slots in the array mapBindings returns: title goes to slot 3
     * and goodsListPicTip to slot 4, while slots 0 to 2 hold the root and the two bound images.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.goodsListPicTip, 4);
    }
    // views
    public final android.widget.ImageView goodsListPic;
    public final android.widget.TextView goodsListPicTip;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    public final android.widget.TextView title;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter mPresenter;
    private com.pritera.socialelectronicbusiness.databinding.PicConvenienceStoreBinding.OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    private com.pritera.socialelectronicbusiness.databinding.PicConvenienceStoreBinding.OnClickListenerImpl1 mPresenterDeletePicAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PicConvenienceStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 is the array size, covering slots 0 to 4: the root, the two images and the two
        // id-mapped text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.goodsListPic = (android.widget.ImageView) bindings[1];
        this.goodsListPic.setTag(null);
        this.goodsListPicTip = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty so the first pass attaches listeners even if setPresenter is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces earlier bits; 0x2 still
                // passes the 0x3 test in executeBindings.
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

    /**
     * Accepts only variable id 25, whose value is cast to the presenter type, so a value of
     * another type throws ClassCastException. Any other id returns false so the caller knows this
     * layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 25 :
                setPresenter((com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPresenter(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (count 0), so this never asks for a rebind.
        // Only setPresenter and invalidateAll mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside one lock means a change made while this runs
            // sets new bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;

        // Example: invalidateAll followed by setPresenter leaves 0x2 | 0x1 = 0x3; 0x3 & 0x3 is
        // nonzero, so both listeners are rebuilt, and the flags are already back at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // If presenter is null, neither listener is built and both locals stay null, so
                // the views below lose any click handler they had.
                if (presenter != null) {
                    // read presenter::choosePic(android.view.View)
                    presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deletePic(android.view.View)
                    presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setters run on every dirty pass, even when the listener is null, so a null
            // presenter also clears an earlier listener.
            this.goodsListPic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
        }
    }

    public static PicConvenienceStoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag it found, for a root without this layout's tag,
        // so a view from another layout is never cast into these fields.
        if (!"layout/pic_convenience_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicConvenienceStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, which leaves the view with no listener; otherwise
            // it returns itself so the call can be chained.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the tapped view to the presenter; executeBindings only calls setValue when
            // the presenter is not null.
            this.value.deletePic(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the tapped view on so the presenter can tell which image was tapped.
            this.value.choosePic(arg0); 
        }
    }
}
