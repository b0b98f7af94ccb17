package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.setting.FeedbackActivity;

/**
 * Binds content_feedback to a FeedbackActivity.ViewModel. The feedback text and the phone are
 * two-way; the model's textWatcher is added to the feedback field, the commit button's enabled
 * state follows btnEnabled and its click goes to commit. Dirty bits: 0x1 text, 0x2 phone,
 * 0x4 btnEnabled, 0x8 viewModel, 0x10 full rebind.
 */
public class ContentFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    private final Button mboundView3;
    public final TextView textSum;
    // variables
    private FeedbackActivity.ViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelCommitAndroidViewViewOnClickListener;
    /**
     * The text watcher last added to the feedback field, so a new model replaces it instead of
     * adding a second one.
     */
    private TextWatcher mAddedTextWatcher;
    /**
     * Writes the edited feedback text back into viewModel.text; does nothing without a model.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            FeedbackActivity.ViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.text != null) {
                viewModel.text.set(text);
            }
        }
    };
    /**
     * Writes the edited phone back into viewModel.phone; does nothing without a model.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(mboundView2);
            FeedbackActivity.ViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.set(phone);
            }
        }
    };
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The character counter is looked up by id and takes slot 4, after the tagged views.
        sViewsWithIds.put(R.id.textSum, 4);
    }

    public ContentFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observed fields: local ids 0 text, 1 phone, 2 btnEnabled.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.textSum = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings and also attaches the two-way listeners.
            mDirtyFlags = 0x10L;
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
            setViewModel((FeedbackActivity.ViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FeedbackActivity.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public FeedbackActivity.ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-value change (fieldId 0) marks a field dirty.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackActivity.ViewModel viewModel = mViewModel;
        ObservableField<String> viewModelText = null;
        String viewModelTextGet = null;
        ObservableField<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        ObservableBoolean viewModelBtnEnabled = null;
        boolean viewModelBtnEnabledGet = false;
        TextWatcher viewModelTextWatcher = null;
        View.OnClickListener viewModelCommitListener = null;

        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelText = viewModel.text;
            }
            // Re-registering moves the observer to the current model's field.
            updateRegistration(0, viewModelText);
            if (viewModelText != null) {
                viewModelTextGet = viewModelText.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.phone;
            }
            updateRegistration(1, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelBtnEnabled = viewModel.btnEnabled;
            }
            updateRegistration(2, viewModelBtnEnabled);
            if (viewModelBtnEnabled != null) {
                viewModelBtnEnabledGet = viewModelBtnEnabled.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.textWatcher and viewModel::commit
                viewModelTextWatcher = viewModel.textWatcher;
                viewModelCommitListener = ((mViewModelCommitAndroidViewViewOnClickListener == null) ? (mViewModelCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCommitAndroidViewViewOnClickListener).setValue(viewModel);
            }
            if (mAddedTextWatcher != viewModelTextWatcher) {
                if (mAddedTextWatcher != null) {
                    this.mboundView1.removeTextChangedListener(mAddedTextWatcher);
                }
                if (viewModelTextWatcher != null) {
                    this.mboundView1.addTextChangedListener(viewModelTextWatcher);
                }
                mAddedTextWatcher = viewModelTextWatcher;
            }
            this.mboundView3.setOnClickListener(viewModelCommitListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView3.setEnabled(viewModelBtnEnabledGet);
        }
        // The two-way listeners read mViewModel when an edit happens, so they are attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private FeedbackActivity.ViewModel value;

        public OnClickListenerImpl setValue(FeedbackActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.commit(arg0);
        }
    }

    public static ContentFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from content_feedback carries this tag.
        if (!"layout/content_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentFeedbackBinding(bindingComponent, view);
    }
}
