/*
 * Shows two evaluations of one booking, a server section and a package section, from a single
 * comment object. setComment stores the comment and marks bit 0x1. On the next rebind,
 * executeBindings first works out every value, then writes section visibility, texts and reply
 * state for both sections. The two sections follow the same rules side by side, each with its own
 * id, texts, date and shop reply. The fourteen views found by id (pictures, scores and image
 * strips) are never written here and are left to the screen.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * The buyer's evaluations of a booking order (activity_booking_order_evaluate). From the comment:
 * a section shows only when its comment exists; names, texts and dates; the shop's reply shows
 * when there is one, and the reply button only while there is none. Pictures and scores are set
 * by the screen.
 * Dirty bits: 0x1L comment, 0x2L everything.
 */
public class BookingOrderEvaluateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 15 to 28 hold the views found by id; the tagged views take 1 to 14 and the root
        // takes 0, so mapBindings is asked for 29 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.server_image, 15);
        sViewsWithIds.put(R.id.server_buyer_avatar, 16);
        sViewsWithIds.put(R.id.server_score, 17);
        sViewsWithIds.put(R.id.server_comment_images, 18);
        sViewsWithIds.put(R.id.server_comment_image1, 19);
        sViewsWithIds.put(R.id.server_comment_image2, 20);
        sViewsWithIds.put(R.id.server_comment_image3, 21);
        sViewsWithIds.put(R.id.package_image, 22);
        sViewsWithIds.put(R.id.package_buyer_avatar, 23);
        sViewsWithIds.put(R.id.package_score, 24);
        sViewsWithIds.put(R.id.package_comment_images, 25);
        sViewsWithIds.put(R.id.package_comment_image1, 26);
        sViewsWithIds.put(R.id.package_comment_image2, 27);
        sViewsWithIds.put(R.id.package_comment_image3, 28);
    }

    // views
    private final android.widget.ScrollView mboundView0;
    public final android.widget.ImageView packageBuyerAvatar;
    public final android.widget.TextView packageBuyerName;
    public final android.widget.TextView packageCommentDt;
    public final android.widget.ImageView packageCommentImage1;
    public final android.widget.ImageView packageCommentImage2;
    public final android.widget.ImageView packageCommentImage3;
    public final android.widget.LinearLayout packageCommentImages;
    public final android.widget.TextView packageCommentText;
    public final android.widget.ImageView packageImage;
    public final android.widget.TextView packageName;
    public final android.widget.TextView packageReply;
    public final com.pritera.socialelectronicbusiness.view.CommentView packageScore;
    public final android.widget.LinearLayout packageSection;
    public final android.widget.TextView packageShopReply;
    public final android.widget.ImageView serverBuyerAvatar;
    public final android.widget.TextView serverBuyerName;
    public final android.widget.TextView serverCommentDt;
    public final android.widget.ImageView serverCommentImage1;
    public final android.widget.ImageView serverCommentImage2;
    public final android.widget.ImageView serverCommentImage3;
    public final android.widget.LinearLayout serverCommentImages;
    public final android.widget.TextView serverCommentText;
    public final android.widget.ImageView serverImage;
    public final android.widget.TextView serverName;
    public final android.widget.TextView serverReply;
    public final com.pritera.socialelectronicbusiness.view.CommentView serverScore;
    public final android.widget.LinearLayout serverSection;
    public final android.widget.TextView serverShopReply;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.BeautyComment mComment;
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x2, the everything bit,
     * so the first pass hides both sections when no comment is set yet.
     */
    private long mDirtyFlags = -1L;

    public BookingOrderEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Views reached by id keep their tags; setTag(null) clears the layout tag only on the
        // tagged views.
        this.packageBuyerAvatar = (android.widget.ImageView) bindings[23];
        this.packageBuyerName = (android.widget.TextView) bindings[8];
        this.packageBuyerName.setTag(null);
        this.packageCommentDt = (android.widget.TextView) bindings[10];
        this.packageCommentDt.setTag(null);
        this.packageCommentImage1 = (android.widget.ImageView) bindings[26];
        this.packageCommentImage2 = (android.widget.ImageView) bindings[27];
        this.packageCommentImage3 = (android.widget.ImageView) bindings[28];
        this.packageCommentImages = (android.widget.LinearLayout) bindings[25];
        this.packageCommentText = (android.widget.TextView) bindings[9];
        this.packageCommentText.setTag(null);
        this.packageImage = (android.widget.ImageView) bindings[22];
        this.packageName = (android.widget.TextView) bindings[7];
        this.packageName.setTag(null);
        this.packageReply = (android.widget.TextView) bindings[12];
        this.packageReply.setTag(null);
        this.packageScore = (com.pritera.socialelectronicbusiness.view.CommentView) bindings[24];
        this.packageSection = (android.widget.LinearLayout) bindings[14];
        this.packageSection.setTag(null);
        this.packageShopReply = (android.widget.TextView) bindings[11];
        this.packageShopReply.setTag(null);
        this.serverBuyerAvatar = (android.widget.ImageView) bindings[16];
        this.serverBuyerName = (android.widget.TextView) bindings[2];
        this.serverBuyerName.setTag(null);
        this.serverCommentDt = (android.widget.TextView) bindings[4];
        this.serverCommentDt.setTag(null);
        this.serverCommentImage1 = (android.widget.ImageView) bindings[19];
        this.serverCommentImage2 = (android.widget.ImageView) bindings[20];
        this.serverCommentImage3 = (android.widget.ImageView) bindings[21];
        this.serverCommentImages = (android.widget.LinearLayout) bindings[18];
        this.serverCommentText = (android.widget.TextView) bindings[3];
        this.serverCommentText.setTag(null);
        this.serverImage = (android.widget.ImageView) bindings[15];
        this.serverName = (android.widget.TextView) bindings[1];
        this.serverName.setTag(null);
        this.serverReply = (android.widget.TextView) bindings[6];
        this.serverReply.setTag(null);
        this.serverScore = (com.pritera.socialelectronicbusiness.view.CommentView) bindings[17];
        this.serverSection = (android.widget.LinearLayout) bindings[13];
        this.serverSection.setTag(null);
        this.serverShopReply = (android.widget.TextView) bindings[5];
        this.serverShopReply.setTag(null);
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

    /**
     * Any bit left counts as pending, including the initial -1 and the 0x2 set by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.comment == variableId) {
            // A value of another type passed under BR.comment fails this cast; any other id is
            // refused with false.
            setComment((com.pritera.socialelectronicbusiness.data.model.BeautyComment) variable);
            return true;
        }
        return false;
    }

    public void setComment(com.pritera.socialelectronicbusiness.data.model.BeautyComment Comment) {
        this.mComment = Comment;
        synchronized (this) {
            // The bit is set before requestRebind so that the scheduled pass sees the new comment;
            // the 0x3 test in executeBindings reads this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.BeautyComment getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock: a setComment that arrives while this pass runs sets
            // the bit again and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same comment
        // reference.
        com.pritera.socialelectronicbusiness.data.model.BeautyComment comment = mComment;
        if ((dirtyFlags & 0x3L) != 0) {
            // These defaults mean a null comment hides both sections and passes null to every
            // text, which clears them.
            int serverVisible = android.view.View.GONE;
            int packageVisible = android.view.View.GONE;
            String serverName = null;
            String serverBuyer = null;
            String serverText = null;
            String serverDt = null;
            String serverReply = null;
            String packageName = null;
            String packageBuyer = null;
            String packageText = null;
            String packageDt = null;
            String packageReply = null;
            if (comment != null) {
                // An id above zero marks that evaluation as present, and zero or a negative id
                // hides its section; for example, serverCommentId 0 with packageCommentId 12 shows
                // only the package section.
                serverVisible = comment.serverCommentId > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                packageVisible = comment.packageCommentId > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // Only the server name gets a label, and a null name gives the label alone; the
                // other texts go in unchanged and may be null.
                serverName = "技师：" + (comment.serverName == null ? "" : comment.serverName);
                // Both sections show the same buyerName field.
                serverBuyer = comment.buyerName;
                serverText = comment.serverCommentText;
                serverDt = comment.createServerDt;
                serverReply = comment.shopReplyServer;
                packageName = comment.packageName;
                packageBuyer = comment.buyerName;
                packageText = comment.packageCommentText;
                packageDt = comment.createPackageDt;
                packageReply = comment.shopReplyPackage;
            }
            // Locals such as serverName and serverReply share names with view fields, so this. is
            // what selects the view. All values were worked out above, so the writes run in the
            // same order whatever the comment holds, and texts are written even into hidden
            // sections.
            this.serverSection.setVisibility(serverVisible);
            this.packageSection.setVisibility(packageVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serverName, serverName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serverBuyerName, serverBuyer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serverCommentText, serverText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serverCommentDt, serverDt);
            // TextUtils.isEmpty treats null and the empty string alike, so either one leaves the
            // shop reply blank and hidden; a reply ok shows as the label followed by ok.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serverShopReply, android.text.TextUtils.isEmpty(serverReply) ? null : "商家回复：" + serverReply);
            // Visibility uses the same isEmpty test as the text, and the text is set to null when
            // empty, so a hidden reply never keeps the text of an earlier comment.
            this.serverShopReply.setVisibility(android.text.TextUtils.isEmpty(serverReply) ? android.view.View.GONE : android.view.View.VISIBLE);
            // The serverReply view is the opposite of serverShopReply: it shows only while no
            // reply exists, so exactly one of the two is set visible after each pass.
            this.serverReply.setVisibility(android.text.TextUtils.isEmpty(serverReply) ? android.view.View.VISIBLE : android.view.View.GONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageName, packageName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageBuyerName, packageBuyer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageCommentText, packageText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageCommentDt, packageDt);
            // Same rules as the server section: the label appears only when packageReply is
            // non-empty, and the two package reply views swap visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageShopReply, android.text.TextUtils.isEmpty(packageReply) ? null : "商家回复：" + packageReply);
            this.packageShopReply.setVisibility(android.text.TextUtils.isEmpty(packageReply) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.packageReply.setVisibility(android.text.TextUtils.isEmpty(packageReply) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public static BookingOrderEvaluateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns this binding for the new root;
        // attachToRoot decides whether the tree is added to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_booking_order_evaluate, root, attachToRoot);
    }

    public static BookingOrderEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with a null tag, throws here instead of binding
        // views that do not match these slots.
        if (!"layout/activity_booking_order_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookingOrderEvaluateBinding(bindingComponent, view);
    }
}
