/*
 * Binds the views of one screen layout to a presenter and a title string, using the Android data
 * binding base class. Each setter records a dirty bit and asks for a rebind. executeBindings then
 * takes a snapshot of the bits and clears them. It attaches click listeners that forward to the
 * presenter's company, personal, back and logout methods, and it sets the text of one TextView.
 * Four small listener classes each hold the current presenter and are cached per binding, so later
 * rebinds reuse them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.EnterActivity;
import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.view.CheckableTextView;

public class ContentEnterBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings resolves only views inside this layout.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // views
    public final CheckableTextView companyAuthStatus;
    /**
     * Views at slots 0 to 5 are located by their binding tags rather than by ids.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final CheckableTextView personalAuthStatus;
    // variables
    private EnterActivity.Presenter mPresenter;
    /**
     * May be null; a null title is still handed to the text adapter whenever bit 0x4 or 0x2 is
     * set.
     */
    private String mTitle;
    // values
    private OnClickListenerImpl1 mCompanyClickListener;
    private OnClickListenerImpl mPersonalClickListener;
    private OnClickListenerImpl2 mBackClickListener;
    private OnClickListenerImpl3 mLogoutClickListener;

    static {
        // The two status labels are looked up by id in slots 6 and 7, after the tagged views.
        viewsWithIds.put(R.id.companyAuthStatus, 6);
        viewsWithIds.put(R.id.personalAuthStatus, 7);
    }

    /**
     * Passes 0 observable fields to the superclass, which is why onFieldChange never has anything
     * to react to.
     */
    public ContentEnterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots: the six tagged views plus the two id lookups registered in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.companyAuthStatus = (CheckableTextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.personalAuthStatus = (CheckableTextView) bindings[7];
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first pass so the listeners and title are applied right after
        // construction.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier pending bits are replaced; bit 0x2 still satisfies
     * every mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 is not tied to any variable, but it lies inside the 0x3 and 0x6 masks, so
            // the listeners and the title are reapplied even if no variable was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @android.annotation.SuppressLint("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than presenter or title, which tells the caller that this
     * binding does not take that variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((EnterActivity.Presenter) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null presenter is accepted; on the next pass all four listeners resolve to null and the
     * four clickable views lose their handlers.
     */
    public void setPresenter(EnterActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Marks only bit 0x4, so a title change leaves the click listeners alone.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnterActivity.Presenter presenter = mPresenter;
        View.OnClickListener presenterPersonalOnClickListener = null;
        View.OnClickListener presenterCompanyOnClickListener = null;
        View.OnClickListener presenterBackOnClickListener = null;
        View.OnClickListener presenterLogoutOnClickListener = null;
        String title = mTitle;

        // Example: after only setTitle, the flags are 0x4; 0x4 & 0x3 is 0, so this block is
        // skipped, while 0x4 & 0x6 is 4, so the text is updated.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // reuse the cached listener instances, bound to the current presenter
                    presenterPersonalOnClickListener = (((mPersonalClickListener == null) ? (mPersonalClickListener = new OnClickListenerImpl()) : mPersonalClickListener).setValue(presenter));
                    // setValue returns the listener itself because the presenter here is non-null.
                    presenterCompanyOnClickListener = (((mCompanyClickListener == null) ? (mCompanyClickListener = new OnClickListenerImpl1()) : mCompanyClickListener).setValue(presenter));
                    presenterBackOnClickListener = (((mBackClickListener == null) ? (mBackClickListener = new OnClickListenerImpl2()) : mBackClickListener).setValue(presenter));
                    presenterLogoutOnClickListener = (((mLogoutClickListener == null) ? (mLogoutClickListener = new OnClickListenerImpl3()) : mLogoutClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping: view 1 goes to company, view 2 to personal, view 3 (the image) to back, and
            // view 5 to logout.
            this.mboundView1.setOnClickListener(presenterCompanyOnClickListener);
            this.mboundView2.setOnClickListener(presenterPersonalOnClickListener);
            this.mboundView3.setOnClickListener(presenterBackOnClickListener);
            this.mboundView5.setOnClickListener(presenterLogoutOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only mboundView4 shows the title; the two CheckableTextViews are exposed as public
            // fields for outside code to drive.
            TextViewBindingAdapter.setText(this.mboundView4, title);
        }
    }

    /**
     * Rejects any view whose tag does not match this layout, throwing RuntimeException with the
     * actual tag.
     */
    public static ContentEnterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/content_enter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentEnterBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the presenter that receives clicks; onClick dereferences it without a null check.
         */
        private EnterActivity.Presenter value;
        public OnClickListenerImpl setValue(EnterActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the view's listener
            // instead of attaching one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's personal method.
            this.value.personal(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private EnterActivity.Presenter value;
        public OnClickListenerImpl1 setValue(EnterActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's company method.
            this.value.company(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private EnterActivity.Presenter value;
        public OnClickListenerImpl2 setValue(EnterActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's back method.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private EnterActivity.Presenter value;
        public OnClickListenerImpl3 setValue(EnterActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's logout method.
            this.value.logout(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
        flag 2 (0x4L): title
    flag mapping end*/
}
