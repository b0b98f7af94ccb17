/*
 * Connects the item_search_question_category layout to one Question and shows its title in the
 * row's text view. setQuestion, or setVariable with BR.question, keeps the question, raises dirty
 * bit 0x1 and requests a rebind. executeBindings then claims and clears the flags under the lock,
 * and sets the text if 0x1 or the full-rebind bit 0x2 was raised. Callers obtain a binding by
 * inflate, or by bind on a root that carries the layout's tag.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds item_search_question_category: one matching question's title.
 */
public class SearchQuestionItemBinding extends ViewDataBinding {
    /**
     * Both views of this row carry binding tags, so neither an include table nor an id table is
     * used.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Question mQuestion;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SearchQuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the LinearLayout root and slot 1 is the title TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag served only to locate the view, so it is cleared once the field is set.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A full rebind is queued so that the first pass writes the title even without a question.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces any earlier bits; the 0x3 mask makes it cover the
            // question bit too.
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
        // An unknown id returns false, so the caller can tell this layout does not declare it.
        if (BR.question == variableId) {
            setQuestion((com.pritera.socialelectronicbusiness.data.model.Question) variable);
            return true;
        }
        return false;
    }

    public void setQuestion(com.pritera.socialelectronicbusiness.data.model.Question question) {
        // The question is stored before its bit is raised, so the rebind requested next sees it.
        this.mQuestion = question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.Question getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block keeps a concurrent setQuestion from
        // being cleared unseen; it gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.Question question = mQuestion;
        // Example: a fresh binding that is then given a question holds 0x2 | 0x1 = 0x3, and
        // masking with 0x3 leaves 0x3, so the title is set once.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null question sends null text and does not touch title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, question == null ? null : question.title);
        }
    }

    public static SearchQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_question_category, root, attachToRoot);
    }

    public static SearchQuestionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from "layout/item_search_question_category_0" throws a
        // RuntimeException.
        if (!"layout/item_search_question_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchQuestionItemBinding(bindingComponent, view);
    }
}
