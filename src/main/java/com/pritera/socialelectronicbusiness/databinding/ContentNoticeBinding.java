/*
 * Binds a notice-entry screen to a NoticeActivity.ViewModel. The description EditText and the
 * commit Button follow the model, and text typed into the EditText flows back into viewModel.text.
 * Observable changes set bits in mDirtyFlags through onFieldChange, and executeBindings turns
 * those bits into widget updates, with the flag state guarded by the instance lock. The model's
 * commit method is reached through one reused OnClickListenerImpl, and the model's own TextWatcher
 * is added to the EditText beside the two-way watcher installed on a full refresh.
 */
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

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.NoticeActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ContentNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCommit;
    public final EditText description;
    public final TextView textSum;
    /**
     * Root LinearLayout, found by its binding tag at slot 0 and kept here so its tag can be
     * cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * Created on first need and reused across passes; setValue repoints it at the current model.
     */
    private OnClickListenerImpl mViewModelCommitAndroidViewViewOnClickListener;
    private NoticeActivity.ViewModel mViewModel;
    /**
     * Copies the description text into viewModel.text, and a null model or field drops the input.
     * The set fires onFieldChange with slot 1 (flag 0x2), and the rebind that follows passes the
     * same text to setText, which leaves the view alone.
     */
    private InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionandroidTextget = TextViewBindingAdapter.getTextString(description);
            NoticeActivity.ViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull1 = false;
            ObservableField viewModelText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.text;

                viewModelJavaLangObjectNull1 = (viewModelText) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelText.set(((String) (descriptionandroidTextget)));
                }
            }
        }
    };
    /**
     * Pending-change bits, as given in the mapping at the end; bit 0x4 plays no part here.
     */
    private long mDirtyFlags = -1;

    static {
        // Only textSum is looked up by id, at slot 3; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.textSum, 3);
    }

    public ContentNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: btnEnabled at 0 and text at 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCommit = (Button) bindings[2];
        this.btnCommit.setTag(null);
        this.description = (EditText) bindings[1];
        this.description.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSum = (TextView) bindings[3];
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Full-refresh bit; every mask in executeBindings includes 0x10, so each value is
                // read and applied.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NoticeActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NoticeActivity.ViewModel ViewModel) {


        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in the 0x19, 0x1a and 0x18 masks, so a new model causes both observables to
            // be reread and also rebinds the click listener and the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration slots; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBtnEnabled(ObservableBoolean ViewModelBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        ObservableBoolean viewModelBtnEnabled = null;
        ObservableField<String> viewModelText = null;
        boolean viewModelBtnEnabled_1 = false;
        View.OnClickListener viewModelCommitAndroidViewViewOnClickListener1 = null;
        NoticeActivity.ViewModel viewModel = mViewModel;
        TextWatcher viewModelTextWatcher = null;
        java.lang.String viewModelTextviewModelText = null;

        // 0x1b = 0x10 | 0x8 | 0x2 | 0x1, which is every flag this binding sets.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 covers a refresh, a model swap or a btnEnabled change; a text change alone
            // (0x2) skips this read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEnabled
                        viewModelBtnEnabled = viewModel.btnEnabled;
                    }
                    updateRegistration(0, viewModelBtnEnabled);


                    if (viewModelBtnEnabled != null) {
                        // read viewModel.btnEnabled.get()
                        viewModelBtnEnabled_1 = viewModelBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    updateRegistration(1, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextviewModelText = viewModelText.get();
                    }
            }
            // The listener and the watcher depend only on the model reference, so field changes
            // (0x1, 0x2) never rerun this block.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::commit
                        viewModelCommitAndroidViewViewOnClickListener1 = (((mViewModelCommitAndroidViewViewOnClickListener == null) ? (mViewModelCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCommitAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnCommit.setEnabled(viewModelBtnEnabled_1);
        }
        // With a null model, the listener and watcher read above stay null, so the button gets a
        // null click listener.
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnCommit.setOnClickListener(viewModelCommitAndroidViewViewOnClickListener1);
            this.description.addTextChangedListener(viewModelTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.description, viewModelTextviewModelText);
        }
        // The two-way watcher is installed only on a full refresh and reads mViewModel when it
        // fires, so it follows later model swaps.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.description, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private NoticeActivity.ViewModel value;
        /**
         * Returns null for a null model, so a missing model leaves the button with no listener
         * instead of one with nothing to call.
         */
        public OnClickListenerImpl setValue(NoticeActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the commit method of whichever model setValue last
            // stored.
            this.value.commit(arg0);
        }
    }

    public static ContentNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this layout's marker, throwing rather than binding the
        // wrong view tree.
        if (!"layout/content_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentNoticeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.btnEnabled
        flag 1 (0x2L): viewModel.text
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
