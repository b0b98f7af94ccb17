/*
 * Turns an inflated fragment_company_qualification tree into one object that holds typed
 * references to its eleven views, so the qualification screen can reach them without repeated
 * lookups. The constructor gathers the views once through mapBindings, stores this binding on the
 * root and schedules a first pass. bind is the checked entry point for a root that is already
 * inflated. The dirty flag is the only mutable state; invalidateAll, hasPendingBindings and
 * executeBindings share it under the binding's own lock.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.AddPicImageView;

/**
 * Binds fragment_company_qualification: legal person, ID card, business licence and permit with
 * their dates, and the grid of extra licences. No variables.
 */
public class FragmentCompanyQualificationBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that the layout has no include tags, so it builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The static block below
     * fills it, so the table is complete before any constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final TextView businessDate;
    public final TextView businessLicenseDate;
    public final AddPicImageView businessLicensePic;
    public final AddPicImageView businessPic;
    public final TextView idCardCode;
    public final TextView idCardName;
    public final AddPicImageView idCardPic1;
    public final AddPicImageView idCardPic2;
    private final ScrollView mboundView0;
    public final LinearLayout otherPic;
    public final RecyclerView recyclerView;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views looked up only by id take slots 1 to 10, after the root.
        sViewsWithIds.put(R.id.idCardName, 1);
        sViewsWithIds.put(R.id.idCardCode, 2);
        sViewsWithIds.put(R.id.idCardPic1, 3);
        sViewsWithIds.put(R.id.idCardPic2, 4);
        sViewsWithIds.put(R.id.businessPic, 5);
        sViewsWithIds.put(R.id.businessDate, 6);
        sViewsWithIds.put(R.id.businessLicensePic, 7);
        sViewsWithIds.put(R.id.businessLicenseDate, 8);
        sViewsWithIds.put(R.id.otherPic, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    public FragmentCompanyQualificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 11 is the array size: slot 0 for the root plus slots 1 to 10 from the id table. A
        // new id entry needs this count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast takes the view from the slot its id was given. A view whose type in the layout
        // differs from the field type fails here with ClassCastException.
        this.businessDate = (TextView) bindings[6];
        this.businessLicenseDate = (TextView) bindings[8];
        this.businessLicensePic = (AddPicImageView) bindings[7];
        this.businessPic = (AddPicImageView) bindings[5];
        this.idCardCode = (TextView) bindings[2];
        this.idCardName = (TextView) bindings[1];
        this.idCardPic1 = (AddPicImageView) bindings[3];
        this.idCardPic2 = (AddPicImageView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag that bind checked and mapBindings read; it is not needed once the
        // slots are filled.
        this.mboundView0.setTag(null);
        this.otherPic = (LinearLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        // Stores this binding on the root view, so library lookups such as
        // DataBindingUtil.getBinding can find it from the view later.
        setRootTag(root);
        // Sets the flag and asks for a rebind, so the first pass runs once even though there is
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long is read and written under this lock because Java does not guarantee atomic
        // writes of a non-volatile long across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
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
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to the superclass, so no change notice can
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag makes hasPendingBindings report false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

    public static FragmentCompanyQualificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_company_qualification carries this tag.
        if (!"layout/fragment_company_qualification_0".equals(view.getTag())) {
            // A root with no tag gives getTag() null, which fails the check and ends the message
            // in "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompanyQualificationBinding(bindingComponent, view);
    }
}
