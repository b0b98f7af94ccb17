package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.ShopInfoActivity;

/**
 * Binds content_shop_info: title bar with back button and a slot for the right button, and the
 * tabs with their pager. The back click goes to the presenter. Dirty bits: 0x1 presenter, 0x2 full
 * rebind.
 */
public class ContentShopInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final LinearLayout addView;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    public final TabLayout tabLayout;
    public final TextView title;
    public final ViewPager viewPager;
    // variables
    private ShopInfoActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views looked up only by id take slots 2 to 5, after the root and the tagged views.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.addView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ContentShopInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addView = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.title = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L alone is part of every mask in executeBindings, so it redoes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((ShopInfoActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(ShopInfoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public ShopInfoActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopInfoActivity.Presenter presenter = mPresenter;
        View.OnClickListener presenterBackListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves every listener null, so the views get none.
            if (presenter != null) {
                // read presenter::back
                presenterBackListener = ((mPresenterBackAndroidViewViewOnClickListener == null) ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBackAndroidViewViewOnClickListener).setValue(presenter);
            }
            this.mboundView1.setOnClickListener(presenterBackListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ShopInfoActivity.Presenter value;

        public OnClickListenerImpl setValue(ShopInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.back(arg0);
        }
    }

    public static ContentShopInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from content_shop_info carries this tag.
        if (!"layout/content_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentShopInfoBinding(bindingComponent, view);
    }
}
