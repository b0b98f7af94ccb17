/*
 * Holds the views of one job row and copies five text fields of a Job into them. setJob and
 * invalidateAll set bits in a shared dirty mask and request a pass. executeBindings snapshots and
 * clears the mask under the lock and rewrites all five texts when either bit is set. A null job
 * sets all five to null. The edit bar views are only exposed.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Job;

/**
 * Binds one job row (item_job): name, pay, type, years and place from a Job; the edit bar (edit,
 * delete) is found by id and set by the screen.
 * Dirty bits: 0x1 job, 0x2 everything.
 */
public class ItemJobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are found by id; the root and slots 1 to 5 are found by their binding tags.
        sViewsWithIds.put(R.id.operationLayout, 6);
        sViewsWithIds.put(R.id.tvEdit, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    private final LinearLayout mboundView0;
    public final LinearLayout operationLayout;
    public final TextView tvAddress;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvJobLife;
    public final TextView tvJobName;
    public final TextView tvJobPay;
    public final TextView tvJobType;
    // variables
    private Job mJob;
    /**
     * All bits set until the constructor's invalidateAll sets 0x2, so the first pass always writes
     * the texts.
     */
    private long mDirtyFlags = -1L;

    public ItemJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8. Only the tagged views have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJobName = (TextView) bindings[1];
        this.tvJobName.setTag(null);
        this.tvJobPay = (TextView) bindings[2];
        this.tvJobPay.setTag(null);
        this.tvJobType = (TextView) bindings[3];
        this.tvJobType.setTag(null);
        this.tvJobLife = (TextView) bindings[4];
        this.tvJobLife.setTag(null);
        this.tvAddress = (TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.operationLayout = (LinearLayout) bindings[6];
        this.tvEdit = (TextView) bindings[7];
        this.tvDelete = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false, which tells a generic caller that this layout has no such
        // variable.
        if (BR.job == variableId) {
            setJob((Job) variable);
            return true;
        }
        return false;
    }

    public void setJob(Job Job) {
        this.mJob = Job;
        synchronized (this) {
            // OR keeps a pending 0x2, so 0x2 | 0x1 = 0x3 still rewrites everything in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    public Job getJob() {
        return mJob;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside a Job is observed, so editing its fields after binding needs another
        // setJob call before the row updates.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // A setJob that arrives after the snapshot sets new bits and triggers another pass instead
        // of being cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Job job = mJob;
        // These start as null, so a null job blanks all five views rather than leaving the
        // previous row's texts in a reused item.
        String tvJobNameText = null;
        String tvJobPayText = null;
        String tvJobTypeText = null;
        String tvJobLifeText = null;
        String tvAddressText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (job != null) {
                tvJobNameText = job.jobName;
                tvJobPayText = job.jobPay;
                tvJobTypeText = job.jobType;
                tvJobLifeText = job.jobLife;
                tvAddressText = job.address;
            }
            TextViewBindingAdapter.setText(this.tvJobName, tvJobNameText);
            TextViewBindingAdapter.setText(this.tvJobPay, tvJobPayText);
            TextViewBindingAdapter.setText(this.tvJobType, tvJobTypeText);
            TextViewBindingAdapter.setText(this.tvJobLife, tvJobLifeText);
            TextViewBindingAdapter.setText(this.tvAddress, tvAddressText);
        }
    }

    /**
     * The root must carry the tag that data-binding inflation sets; anything else throws here.
     */
    public static ItemJobBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJobBinding(bindingComponent, view);
    }
}
