/*
 * Binds the personal-shop data layout to a PersonalShopDataActivity.Presenter, routing taps on the
 * ID-type view, three ID-card picture views, their three delete images, the store-info view and
 * the next-step button to presenter methods. The three picture views share one choosePic wrapper,
 * and the three delete images share one deletePic wrapper. Each click hands over the tapped view,
 * so that view is the only thing that tells the presenter which slot was touched. Setting the
 * presenter raises a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under a lock, reuses cached wrappers pointed at the current presenter, and attaches them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.PersonalShopDataActivity;
import com.pritera.socialelectronicbusiness.BR;

@SuppressWarnings("unchecked")
public class ContentPersonalShopDataBinding extends ViewDataBinding {
    /**
     * No included layouts are passed to mapBindings, so only this layout's own views are
     * collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 15 are found by view id. The remaining slots, 0 to 9, are the views whose
        // tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shopkeeperInfo, 10);
        sViewsWithIds.put(R.id.artificialPerson, 11);
        sViewsWithIds.put(R.id.idcard, 12);
        sViewsWithIds.put(R.id.idcardPic1Tip, 13);
        sViewsWithIds.put(R.id.idcardPic2Tip, 14);
        sViewsWithIds.put(R.id.idcardPic3Tip, 15);
    }
    // views
    public final android.widget.TextView IDType;
    public final android.widget.EditText artificialPerson;
    public final android.widget.EditText idcard;
    public final android.widget.ImageView idcardPic1;
    public final android.widget.TextView idcardPic1Tip;
    public final android.widget.ImageView idcardPic2;
    public final android.widget.TextView idcardPic2Tip;
    public final android.widget.ImageView idcardPic3;
    public final android.widget.TextView idcardPic3Tip;
    /**
     * The root scroll view, the delete images and the next-step button are private, so callers
     * reach them only through the click wiring done here.
     */
    private final android.widget.ScrollView rootScrollView;
    private final android.widget.ImageView deleteImg1;
    private final android.widget.ImageView deleteImg2;
    private final android.widget.ImageView deleteImg3;
    private final android.widget.Button nextStepButton;
    public final android.widget.TextView shopkeeperInfo;
    public final android.widget.TextView storeInfo;
    // variables
    private PersonalShopDataActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterNextStepAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterStoreInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterDeletePicAndroidViewViewOnClickListener;
    /**
     * Each wrapper field is null until the first executeBindings pass with a non-null presenter,
     * and is then reused with the presenter replaced.
     */
    private OnClickListenerImpl4 mPresenterSelectCardTypeAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The all-ones initial value of mDirtyFlags is overwritten to 0x2 by invalidateAll at the end
     * of the constructor, so the first pass wires every listener.
     */
    public ContentPersonalShopDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots, indexes 0 to 15; a layout change that moves a view to another slot or type
        // breaks the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.IDType = ((android.widget.TextView) bindings[2]);
        this.IDType.setTag(null);
        this.artificialPerson = ((android.widget.EditText) bindings[11]);
        this.idcard = ((android.widget.EditText) bindings[12]);
        this.idcardPic1 = ((android.widget.ImageView) bindings[3]);
        this.idcardPic1.setTag(null);
        this.idcardPic1Tip = ((android.widget.TextView) bindings[13]);
        this.idcardPic2 = ((android.widget.ImageView) bindings[5]);
        this.idcardPic2.setTag(null);
        this.idcardPic2Tip = ((android.widget.TextView) bindings[14]);
        this.idcardPic3 = ((android.widget.ImageView) bindings[7]);
        this.idcardPic3.setTag(null);
        this.idcardPic3Tip = ((android.widget.TextView) bindings[15]);
        this.rootScrollView = ((android.widget.ScrollView) bindings[0]);
        this.rootScrollView.setTag(null);
        this.deleteImg1 = ((android.widget.ImageView) bindings[4]);
        this.deleteImg1.setTag(null);
        this.deleteImg2 = ((android.widget.ImageView) bindings[6]);
        this.deleteImg2.setTag(null);
        this.deleteImg3 = ((android.widget.ImageView) bindings[8]);
        this.deleteImg3.setTag(null);
        this.nextStepButton = ((android.widget.Button) bindings[9]);
        this.nextStepButton.setTag(null);
        this.shopkeeperInfo = ((android.widget.TextView) bindings[10]);
        this.storeInfo = ((android.widget.TextView) bindings[1]);
        this.storeInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1 bit, but both bits fall inside the 0x3
                // mask that executeBindings checks, so the rewire still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has taken the flags and set them back to zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and does nothing for any id other than the presenter's. A presenter of the
     * wrong class throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((PersonalShopDataActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised, so the requested rebind sees this presenter.
     * Passing null strips all nine click listeners on the next pass.
     */
    public void setPresenter(PersonalShopDataActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the setters' lock means a presenter set while bindings run
            // raises a fresh bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        PersonalShopDataActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterNextStepAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterStoreInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSelectCardTypeAndroidViewViewOnClickListener = null;

        // For example, dirtyFlags 0x1 after setPresenter, or 0x2 after invalidateAll, both pass
        // this test and refresh every wrapper.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter skips the wrappers entirely: the locals stay null, and the cached
            // wrappers still point at the previous presenter.
            if (presenter != null) {
                // listener objects are created once and reused with the new presenter
                presenterChoosePicAndroidViewViewOnClickListener = ((this.mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (this.mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter);
                presenterNextStepAndroidViewViewOnClickListener = ((this.mPresenterNextStepAndroidViewViewOnClickListener == null) ? (this.mPresenterNextStepAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mPresenterNextStepAndroidViewViewOnClickListener).setValue(presenter);
                presenterStoreInfoAndroidViewViewOnClickListener = ((this.mPresenterStoreInfoAndroidViewViewOnClickListener == null) ? (this.mPresenterStoreInfoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mPresenterStoreInfoAndroidViewViewOnClickListener).setValue(presenter);
                presenterDeletePicAndroidViewViewOnClickListener = ((this.mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (this.mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : this.mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter);
                presenterSelectCardTypeAndroidViewViewOnClickListener = ((this.mPresenterSelectCardTypeAndroidViewViewOnClickListener == null) ? (this.mPresenterSelectCardTypeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : this.mPresenterSelectCardTypeAndroidViewViewOnClickListener).setValue(presenter);
            }
        }
        // Null listeners are set too, so after a null presenter none of these nine views has a
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.IDType.setOnClickListener(presenterSelectCardTypeAndroidViewViewOnClickListener);
            // One choosePic wrapper serves all three picture views, and one deletePic wrapper
            // serves all three delete images below; the presenter receives the tapped view to tell
            // them apart.
            this.idcardPic1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.idcardPic2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.idcardPic3.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.deleteImg1.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg2.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg3.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.nextStepButton.setOnClickListener(presenterNextStepAndroidViewViewOnClickListener);
            this.storeInfo.setOnClickListener(presenterStoreInfoAndroidViewViewOnClickListener);
        }
    }

    /**
     * The root must carry this layout's marker tag; anything else, including no tag, throws
     * RuntimeException and no binding is built.
     */
    public static ContentPersonalShopDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_personal_shop_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentPersonalShopDataBinding(bindingComponent, view);
    }

    /**
     * Sends a click on any of the three picture views to choosePic, passing the tapped view.
     * setValue yields this for a non-null presenter and null otherwise, matching what
     * setOnClickListener should receive.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalShopDataActivity.Presenter value;
        public OnClickListenerImpl setValue(PersonalShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, because executeBindings attaches this wrapper only in its
            // non-null-presenter branch.
            this.value.choosePic(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on nextStepButton to nextStep.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonalShopDataActivity.Presenter value;
        public OnClickListenerImpl1 setValue(PersonalShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextStep(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on storeInfo to the presenter's storeInfo method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PersonalShopDataActivity.Presenter value;
        public OnClickListenerImpl2 setValue(PersonalShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.storeInfo(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on any of the three delete images to deletePic with the tapped
     * image.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PersonalShopDataActivity.Presenter value;
        public OnClickListenerImpl3 setValue(PersonalShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePic(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on IDType to selectCardType.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private PersonalShopDataActivity.Presenter value;
        public OnClickListenerImpl4 setValue(PersonalShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectCardType(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
