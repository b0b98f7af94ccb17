/*
 * Connects two clicks on the goods library screen to a WireAddGoodsActivity.Presenter: the back
 * button goes to its back method and the add button to addGoods. setPresenter stores the
 * presenter, marks 0x1 and requests a rebind. executeBindings then reuses or creates one listener
 * object per button, points it at the presenter and installs it, or installs null when there is no
 * presenter. The listener objects hold the presenter reference, so a tap reaches whichever
 * presenter was current at the last bind.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.WireAddGoodsActivity;

/**
 * Binds the goods library screen. The back button and the add button call the presenter; the
 * search box and the fragment container are exposed by id.
 */
public class ActivityWireAddGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The search box and the fragment container have no binding tag and are found by id into slots
     * 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are the root, the back button and the add button, located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_searchContent, 3);
        sViewsWithIds.put(R.id.flt_layout, 4);
    }
    // views
    public final TextView etSearchContent;
    public final FrameLayout fltLayout;
    private final LinearLayout mboundView0;
    private final ImageButton mboundView1;
    private final Button mboundView2;
    // variables
    private WireAddGoodsActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;
    /**
     * Both listeners are created on the first bind with a presenter and reused afterwards; each
     * rebind only swaps the presenter they forward to.
     */
    private OnClickListenerImpl1 mPresenterAddGoodsAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new presenter and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityWireAddGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearchContent = (TextView) bindings[3];
        this.fltLayout = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask below, so a full rebind reinstalls both
                // listeners from the current presenter.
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
        // Only the presenter id is taken; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((WireAddGoodsActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(WireAddGoodsActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public WireAddGoodsActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        View.OnClickListener presenterBack = null;
        View.OnClickListener presenterAddGoods = null;
        WireAddGoodsActivity.Presenter presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter both locals stay null, which removes the buttons'
                // listeners; the cached listener objects keep their old presenter but are no
                // longer attached.
                if (presenter != null) {
                    // Uses the cached listener if there is one; setValue stores the presenter and
                    // returns the listener itself.
                    presenterBack = (((mPresenterBackAndroidViewViewOnClickListener == null) ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBackAndroidViewViewOnClickListener).setValue(presenter));
                    presenterAddGoods = (((mPresenterAddGoodsAndroidViewViewOnClickListener == null) ? (mPresenterAddGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterAddGoodsAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // A null presenter still reaches setOnClickListener here, which is what detaches the old
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterBack);
            this.mboundView2.setOnClickListener(presenterAddGoods);
        }
    }

    public static ActivityWireAddGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_wire_add_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWireAddGoodsBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private WireAddGoodsActivity.Presenter value;
        public OnClickListenerImpl setValue(WireAddGoodsActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener and no listener with a null target is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to back; this listener is installed only while value is
            // non-null.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private WireAddGoodsActivity.Presenter value;
        public OnClickListenerImpl1 setValue(WireAddGoodsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to addGoods, under the same non-null rule as the back
            // listener.
            this.value.addGoods(arg0);
        }
    }
}
