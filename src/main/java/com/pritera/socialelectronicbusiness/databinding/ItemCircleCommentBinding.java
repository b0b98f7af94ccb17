/*
 * Connects item_circle_comment to one CircleComment. setComment stores the comment and marks bit
 * 0x1, and the next executeBindings pass writes its name, time and text into three text views and
 * a prefixed reply into a fourth. That fourth view is hidden when the reply is empty. The head
 * image, circle area, reply button and delete button are only looked up by id and exposed as
 * fields; nothing here sets them.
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
 * Binds item_circle_comment: one comment (head image, name, time, text), the shop's reply when there
 * is one, and the buttons to open the circle, reply and delete.
 */
public class ItemCircleCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 8 are found by view id; slots 1 to 4 carry binding tags in the layout because
        // their text comes from expressions.
        sViewsWithIds.put(R.id.headImage, 5);
        sViewsWithIds.put(R.id.circleLayout, 6);
        sViewsWithIds.put(R.id.replyButton, 7);
        sViewsWithIds.put(R.id.deleteButton, 8);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.ImageView headImage;
    public final android.widget.LinearLayout circleLayout;
    public final android.widget.TextView replyButton;
    public final android.widget.TextView deleteButton;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.CircleComment mComment;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCircleCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is one more than the highest slot, 8; mapBindings returns the views indexed by slot,
        // with the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.headImage = (android.widget.ImageView) bindings[5];
        this.circleLayout = (android.widget.LinearLayout) bindings[6];
        this.replyButton = (android.widget.TextView) bindings[7];
        this.deleteButton = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Schedules the first pass. With no comment set yet, that pass clears the name, time and
        // text and hides the reply view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit. Because 0x2 falls inside the 0x3
            // mask, the next pass rewrites every bound view.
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
        // Any id other than BR.comment returns false, telling the caller this layout has no such
        // variable.
        if (BR.comment == variableId) {
            setComment((com.pritera.socialelectronicbusiness.data.model.CircleComment) variable);
            return true;
        }
        return false;
    }

    public void setComment(com.pritera.socialelectronicbusiness.data.model.CircleComment comment) {
        // Written before the bit is set, so a pass that sees 0x1 reads this comment.
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change first; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.CircleComment getComment() {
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
            // Reading and clearing under the lock means a setComment during this pass sets its bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one comment even if the field changes
        // meanwhile.
        com.pritera.socialelectronicbusiness.data.model.CircleComment comment = mComment;
        if ((dirtyFlags & 0x3L) != 0) {
            String commentName = null;
            String commentDt = null;
            String commentText = null;
            String replyText = null;
            // A null comment leaves all four strings null: the first three texts are cleared and
            // the reply view is hidden.
            if (comment != null) {
                commentName = comment.commentName;
                commentDt = comment.commentDt;
                commentText = comment.commentText;
                replyText = comment.replyText;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commentText);
            // With replyText "ok" this shows "回复: ok". With null, concatenation gives "回复: null",
            // but the next line hides the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, "回复: " + replyText);
            // TextUtils.isEmpty is true for both null and "", so only a non-empty reply makes the
            // line visible.
            this.mboundView4.setVisibility(android.text.TextUtils.isEmpty(replyText) ? View.GONE : View.VISIBLE);
        }
    }

    public static ItemCircleCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_circle_comment, root, attachToRoot);
    }

    public static ItemCircleCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout's marker exactly. A null tag fails too, since equals is
        // called on the constant.
        if (!"layout/item_circle_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCircleCommentBinding(bindingComponent, view);
    }
}
