/*
 * Connects item_customer_comment to one Comment. setComment stores the comment and sets dirty bit
 * 0x1. executeBindings then copies the buyer name, time and text into three text views, and a
 * prefixed shop reply into a fourth that is shown only when the reply is non-empty. The buyer
 * icon, comment view, picture row, goods list, reply view and divider are only located by id and
 * exposed as fields for callers to fill; the binding writes nothing to them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One customer comment: buyer, score, time, text, up to three pictures, the goods lines and the
 * shop's reply. The reply line is shown only once the shop has replied.
 */
public class ItemCustomerCommentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are located by id; slots 1 to 4 are the expression-bound text views that
        // carry layout tags.
        sViewsWithIds.put(R.id.buyer_icon, 5);
        sViewsWithIds.put(R.id.commentView, 6);
        sViewsWithIds.put(R.id.llt_image, 7);
        sViewsWithIds.put(R.id.item_recycler_view, 8);
        sViewsWithIds.put(R.id.reply, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    public final com.pritera.socialelectronicbusiness.view.CircleImageView buyerIcon;
    public final com.pritera.socialelectronicbusiness.view.CommentView commentView;
    public final android.support.v7.widget.RecyclerView itemRecyclerView;
    public final android.view.View line;
    public final android.widget.LinearLayout lltImage;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.TextView reply;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Comment mComment;
    /**
     * One bit per variable in declaration order, then 0x2 for a full rebind. Starting at -1L
     * marks every bit, so hasPendingBindings is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCustomerCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is one more than the highest slot used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buyerIcon = (com.pritera.socialelectronicbusiness.view.CircleImageView) bindings[5];
        this.commentView = (com.pritera.socialelectronicbusiness.view.CommentView) bindings[6];
        this.itemRecyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.line = (android.view.View) bindings[10];
        this.lltImage = (android.widget.LinearLayout) bindings[7];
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
        this.reply = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // The first pass runs with no comment, so the buyer, time and text start empty and the
        // reply line starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 alone. The pass tests 0x3, so this still
                // rebinds every text.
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
        // Only BR.comment is accepted. Any other id leaves variableSet false, so the caller learns
        // the layout lacks that variable.
        if (BR.comment == variableId) {
            setComment((com.pritera.socialelectronicbusiness.data.model.Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(com.pritera.socialelectronicbusiness.data.model.Comment Comment) {
        // Stored before the bit is set, so a pass that sees 0x1 always reads this value.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear first; requestRebind then schedules executeBindings instead of binding at
        // once.
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.Comment getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs mid-pass re-mark its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String commentBuyerName = null;
        java.lang.String commentCreateDt = null;
        java.lang.String commentCommentText = null;
        java.lang.String commentShopReply = null;
        java.lang.String shopReplyText = null;
        // Only read inside the 0x3 blocks, where it is always assigned first.
        int shopReplyVisibility = 0;
        // Taken once so both blocks below use the same comment.
        com.pritera.socialelectronicbusiness.data.model.Comment comment = mComment;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null comment leaves the four strings null: the first three texts are cleared
                // and the reply line is hidden.
                if (comment != null) {
                    // read comment.buyerName
                    commentBuyerName = comment.buyerName;
                    // read comment.createDt
                    commentCreateDt = comment.createDt;
                    // read comment.commentText
                    commentCommentText = comment.commentText;
                    // read comment.shopReply
                    commentShopReply = comment.shopReply;
                }
                // read ("商家回复: ") + (comment.shopReply)
                shopReplyText = ("商家回复: ") + (commentShopReply);
                // read TextUtils.isEmpty(comment.shopReply) ? View.GONE : View.VISIBLE
                shopReplyVisibility = android.text.TextUtils.isEmpty(commentShopReply) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Values are computed first and applied here under the same 0x3 test, so a pass with no
        // dirty bit touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentBuyerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentCreateDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commentCommentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shopReplyText);
            this.mboundView4.setVisibility(shopReplyVisibility);
        }
    }

    public static ItemCustomerCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly. A null tag also fails, since equals is
        // called on the constant.
        if (!"layout/item_customer_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomerCommentBinding(bindingComponent, view);
    }
}
