/*
 * Binds one Comment to a review row: shopName goes into the first text and content into the
 * second, with the shop icon, date and score view left as fields for the caller. setComment or
 * setVariable stores the comment, raises bit 0x1 and requests a rebind; executeBindings swaps the
 * flags to zero under the lock, then writes both texts from one local copy. invalidateAll forces
 * the same writes through bit 0x2.
 */
package com.pritera.store.college.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.store.college.R;

/**
 * Binds item_course_evaluate: the reviewing shop's name and the text (the screen sets icon,
 * date and grade).
 */
public class ItemCourseEvaluateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shopIconView, 3);
        sViewsWithIds.put(R.id.createTimeView, 4);
        sViewsWithIds.put(R.id.courseScoreView, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.ImageView shopIconView;
    public final android.widget.TextView createTimeView;
    /**
     * A CommentView from the app's view package; the binding only holds it and never writes to it.
     */
    public final com.pritera.socialelectronicbusiness.view.CommentView courseScoreView;
    // variables
    private com.pritera.store.college.model.Comment mComment;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, shop name text and content text at 0 to 2, then the icon, date and
        // score at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.shopIconView = (android.widget.ImageView) bindings[3];
        this.createTimeView = (android.widget.TextView) bindings[4];
        this.courseScoreView = (com.pritera.socialelectronicbusiness.view.CommentView) bindings[5];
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
        // Only the comment id is taken; other ids return false, and a value of another type throws
        // ClassCastException.
        if (BR.comment == variableId) {
            setComment((com.pritera.store.college.model.Comment) variable);
            return true;
        }
        return false;
    }

    public void setComment(com.pritera.store.college.model.Comment comment) {
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks for BR.comment are notified before the rebind is scheduled, so
        // listeners hear of the change before the views are updated.
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    public com.pritera.store.college.model.Comment getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mComment once after the lock keeps both texts on the same comment even if
        // setComment runs meanwhile; that call raises 0x1 again for the next pass.
        com.pritera.store.college.model.Comment comment = mComment;
        // Example: after setComment the flags are 0x1, or 0x3 if the first pass is still pending;
        // either way the mask is non-zero and both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            String shopName = null;
            String content = null;
            if (comment != null) {
                shopName = comment.shopName;
                content = comment.content;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shopName);
            // A null comment sets both texts to null and empties them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, content);
        }
    }

    public static ItemCourseEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_course_evaluate, root, attachToRoot);
    }

    public static ItemCourseEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_course_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseEvaluateBinding(bindingComponent, view);
    }
}
