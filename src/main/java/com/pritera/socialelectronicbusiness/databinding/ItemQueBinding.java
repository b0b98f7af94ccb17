/*
 * Shows a Question's title, prefixed with "Q：", in a TextView inside a LinearLayout row that also
 * holds an ItemRecyclerView. setQuestion stores the model, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the instance lock and writes the
 * text. The dirty bits are the only state the setter and the binding pass share.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ItemQueBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an id but no expression, so it is looked up by id into slot 2
        // instead of by a binding tag.
        sViewsWithIds.put(R.id.item_recyclerView, 2);
    }

    // views
    public final com.pritera.socialelectronicbusiness.view.ItemRecyclerView itemRecyclerView;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Question mQuestion;
    /**
     * Bit 0x1 means the question changed and 0x2 asks for a full rebind. The all-ones start value
     * is replaced with 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public ItemQueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the title TextView and 2 the recycler view from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemRecyclerView = (com.pritera.socialelectronicbusiness.view.ItemRecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemQueBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a view tagged with this layout's name is accepted; any other tag, null included,
        // throws.
        if (!"layout/item_que_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemQueBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending question bit is dropped, but the 0x3 mask
                // in executeBindings matches 0x2 as well, so the title is still rebuilt.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout does not use that
        // variable.
        if (BR.question == variableId) {
            setQuestion((com.pritera.socialelectronicbusiness.data.model.Question) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestion(com.pritera.socialelectronicbusiness.data.model.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock, so a setter that runs during this pass sets
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionTitle = null;
        com.pritera.socialelectronicbusiness.data.model.Question question = mQuestion;
        java.lang.String javaLangStringQuestionTitle = null;

        // Example: after setQuestion only 0x1 is set, and 0x1 & 0x3 = 0x1, so the text is rebuilt.
        // A null question or null title leaves questionTitle null, and string concatenation then
        // gives "Q：null".
        if ((dirtyFlags & 0x3L) != 0) {



                if (question != null) {
                    // read question.title
                    questionTitle = question.title;
                }


                // read Q：questionTitle
                javaLangStringQuestionTitle = "Q：" + questionTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringQuestionTitle);
        }
    }
    // flag mapping
        //         flag 0 (0x1L): question
        //         flag 1 (0x2L): null
}
