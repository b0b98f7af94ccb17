/*
 * Gives typed access to the activity_search_questions views: a back ImageView, a search EditText,
 * a result RecyclerView and a StateView, all inside a LinearLayout root. No values are bound, so
 * screen code works through the four public fields. The binding's own state is only the dirty
 * flags, set by invalidateAll and cleared by executeBindings.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds activity_search_questions: the search bar (back, input) over the list of matching questions
 * and its state view. No variables.
 */
public class SearchQuestionsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All four child views are looked up by id and take slots 1 to 4, after the root at 0.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.stateView, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView back;
    public final android.widget.EditText searchInput;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.pritera.common.widget.StateView stateView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public SearchQuestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots in all; only slot 0 comes from a binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.mboundView0.setTag(null);
        this.back = (android.widget.ImageView) bindings[1];
        this.searchInput = (android.widget.EditText) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.stateView = (com.pritera.common.widget.StateView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single bit in use here, since there are no variables.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views. Clearing the flags just makes hasPendingBindings report
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SearchQuestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search_questions, root, attachToRoot);
    }

    public static SearchQuestionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated as the activity_search_questions root fails this check and throws.
        if (!"layout/activity_search_questions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchQuestionsBinding(bindingComponent, view);
    }
}
