/*
 * Keeps the eight text fields of a job form in step, both ways, with the eight string fields of an
 * AddJobViewModel, using one long of dirty bits. Setting the model, or a change in any observed
 * field, marks bits and requests a rebind. executeBindings then takes and clears the flags,
 * re-registers the observers and pushes the model's text into the matching edits. Typing flows the
 * other way through the per-index listeners, which write into whatever model is current at that
 * moment. One index from 0 to 7 ties together the edits array, the listeners, fieldOf, the
 * observer ids and the low dirty bits, so all of them must keep the same order.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.website.AddJobActivity;

/**
 * Binds the job form (activity_add_job) to an AddJobActivity.AddJobViewModel: the eight fields
 * (name, sort index, pay, type, years, place, duty, requirements) are two-way, each on the model
 * field of the same name. The two character counters are found by id and set by the screen.
 * Dirty bits: 0x1 to 0x80 the fields in that order, 0x100 viewModel, 0x200 everything.
 */
public class ActivityAddJobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Also the number of observer slots passed to the superclass, one for each model field.
     */
    private static final int FIELD_COUNT = 8;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 come after the root (0) and the eight tagged edits (1 to 8), so
        // mapBindings is asked for eleven.
        sViewsWithIds.put(R.id.dutyCountText, 9);
        sViewsWithIds.put(R.id.sortIndexCountText, 10);
    }

    public final EditText addressEdit;
    public final EditText dutyEdit;
    public final TextView dutyCountText;
    public final EditText jobLifeEdit;
    public final EditText jobNameEdit;
    public final EditText jobPayEdit;
    public final EditText jobTypeEdit;
    private final ScrollView mboundView0;
    public final EditText requiresEdit;
    public final EditText sortIndexEdit;
    public final TextView sortIndexCountText;
    /** The edit fields in the order of the dirty bits and the observed fields. */
    private final EditText[] edits;
    /** Writes each field's edited text back into the model field of the same index. */
    private final InverseBindingListener[] textChanged = new InverseBindingListener[FIELD_COUNT];
    // variables
    private AddJobActivity.AddJobViewModel mViewModel;
    /**
     * Replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, FIELD_COUNT);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.jobNameEdit = (EditText) bindings[1];
        this.sortIndexEdit = (EditText) bindings[2];
        this.jobPayEdit = (EditText) bindings[3];
        this.jobTypeEdit = (EditText) bindings[4];
        this.jobLifeEdit = (EditText) bindings[5];
        this.addressEdit = (EditText) bindings[6];
        this.dutyEdit = (EditText) bindings[7];
        this.requiresEdit = (EditText) bindings[8];
        this.dutyCountText = (TextView) bindings[9];
        this.sortIndexCountText = (TextView) bindings[10];
        // Built only after the fields are assigned. The order here must match the switch in
        // fieldOf; for example, index 2 is jobPayEdit paired with jobPay.
        edits = new EditText[]{jobNameEdit, sortIndexEdit, jobPayEdit, jobTypeEdit, jobLifeEdit, addressEdit, dutyEdit, requiresEdit};
        for (int i = 0; i < FIELD_COUNT; i++) {
            // Clears the binding tag that mapBindings used to find each edit.
            edits[i].setTag(null);
            // Copied into a final local so that each listener keeps its own index rather than the
            // loop variable.
            final int index = i;
            textChanged[i] = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // mViewModel is read when the user types, so an edit goes to the model set at
                    // that time; with no model, the text stays only in the view.
                    ObservableField<String> field = fieldOf(mViewModel, index);
                    if (field != null) {
                        field.set(TextViewBindingAdapter.getTextString(edits[index]));
                    }
                }
            };
        }
        setRootTag(root);
        invalidateAll();
    }

    /** The model field shown by edits[index]; null without a model. */
    private static ObservableField<String> fieldOf(AddJobActivity.AddJobViewModel viewModel, int index) {
        if (viewModel == null) {
            return null;
        }
        // Index 7 and any index outside 0 to 6 fall through to requires; the callers here only
        // pass 0 to 7.
        switch (index) {
            case 0:
                return viewModel.jobName;
            case 1:
                return viewModel.sortIndex;
            case 2:
                return viewModel.jobPay;
            case 3:
                return viewModel.jobType;
            case 4:
                return viewModel.jobLife;
            case 5:
                return viewModel.address;
            case 6:
                return viewModel.duty;
            default:
                return viewModel.requires;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the everything bit is set; executeBindings treats it as covering all eight
            // fields and also attaches the listeners.
            mDirtyFlags = 0x200L;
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
        if (BR.viewModel == variableId) {
            setViewModel((AddJobActivity.AddJobViewModel) variable);
            return true;
        }
        // An unknown id gives false, so a caller can tell that the layout has no such variable.
        return false;
    }

    public void setViewModel(AddJobActivity.AddJobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 is in every field's mask, so the next pass refreshes all eight edits from the
            // new model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AddJobActivity.AddJobViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-value change (fieldId 0) marks a field dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= FIELD_COUNT) {
            return false;
        }
        synchronized (this) {
            // Local id i maps straight to bit 1 << i; for example, sortIndex (id 1) sets 0x2, so
            // only sortIndexEdit is refreshed.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddJobActivity.AddJobViewModel viewModel = mViewModel;
        for (int i = 0; i < FIELD_COUNT; i++) {
            // 0x300 is the model bit plus the everything bit. For i = 2 the mask is 0x304, so a
            // new model, a full invalidate or a jobPay change each reach jobPayEdit.
            if ((dirtyFlags & (0x300L | (1L << i))) != 0) {
                ObservableField<String> field = fieldOf(viewModel, i);
                // Re-registering moves the observer to the current model's field.
                updateRegistration(i, field);
                // Without a model, the edit is given null text.
                TextViewBindingAdapter.setText(edits[i], field != null ? field.get() : null);
            }
        }
        // The two-way listeners read mViewModel when an edit happens, so they are attached once.
        if ((dirtyFlags & 0x200L) != 0) {
            for (int i = 0; i < FIELD_COUNT; i++) {
                TextViewBindingAdapter.setTextWatcher(edits[i], (TextViewBindingAdapter.BeforeTextChanged) null,
                        (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textChanged[i]);
            }
        }
    }

    /**
     * Rejects any view that does not carry the tag of this layout's first variant.
     */
    public static ActivityAddJobBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddJobBinding(bindingComponent, view);
    }
}
