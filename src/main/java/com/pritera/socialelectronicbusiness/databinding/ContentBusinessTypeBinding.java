/*
 * Drives a screen of eight selectable category frames, each paired with an image, plus a button.
 * It binds them to a presenter object and to an integer selection. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits under
 * the object's lock and touches only the views whose inputs changed. The selection number picks
 * the one frame that gets the selected background and a visible image, while the presenter is
 * reached through two reusable click listeners. A root view is accepted only after bind checks its
 * tag against this layout's name.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.BusinessTypeActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ContentBusinessTypeBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three view ids to slots 18, 19 and 20 of the bindings array, so mapBindings puts
     * the three text views at the indexes the constructor reads them from.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.baseInfo, 18);
        sViewsWithIds.put(R.id.imageInfo, 19);
        sViewsWithIds.put(R.id.quaInfo, 20);
    }
    // views
    public final android.widget.TextView baseInfo;
    public final android.widget.TextView imageInfo;
    public final android.widget.TextView quaInfo;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Frames sit at odd slots 1 to 15, and each frame's image sits at the next even slot. So frame
     * 1 pairs with image 2, frame 3 with image 4, and frame 15 with image 16; slot 17 is the
     * button.
     */
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.ImageView mboundView10;
    private final android.widget.FrameLayout mboundView11;
    private final android.widget.ImageView mboundView12;
    private final android.widget.FrameLayout mboundView13;
    private final android.widget.ImageView mboundView14;
    private final android.widget.FrameLayout mboundView15;
    private final android.widget.ImageView mboundView16;
    private final android.widget.Button mboundView17;
    private final android.widget.ImageView mboundView2;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.FrameLayout mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final android.widget.ImageView mboundView8;
    private final android.widget.FrameLayout mboundView9;
    // variables
    private BusinessTypeActivity.Presenter mPresenter;
    /**
     * Selection number. Only the values 1 to 8 match a frame. Any other value, such as 0, leaves
     * every frame with the unselected background and every image hidden.
     */
    private int mTag;
    // listeners
    private OnClickListenerImpl mNextStepListener;
    private OnClickListenerImpl1 mChooseCategoryListener;
    // 0x1: presenter changed, 0x2: tag changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    // binding methods
    public ContentBusinessTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Walks the root once and fills 21 slots, indexes 0 to 20, which the lines below cast to
        // their view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.baseInfo = (android.widget.TextView) bindings[18];
        this.imageInfo = (android.widget.TextView) bindings[19];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Each frame gets a string tag from "1" to "8", equal to the selection number that
        // highlights it. For example, the frame in slot 3 is tagged "2" and is selected when the
        // number is 2. The click handler receives the clicked frame, so that tag travels with it.
        this.mboundView1.setTag("1");
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag("6");
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag("7");
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag("8");
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag("2");
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag("3");
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag("4");
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag("5");
        this.quaInfo = (android.widget.TextView) bindings[20];
        // Associates this binding with its root view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs both the listener branch and
        // the selection branch.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 instead of OR-ing it in. That is enough because both masks
     * used in executeBindings, 0x5 and 0x6, include 0x4, so a full rebind redoes every view. The
     * rebind request is made outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll until executeBindings clears the flags at its
     * start.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the id of the variable. Ids that match neither variable return false and
     * change nothing. A tag value arrives boxed and is unboxed by the int cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((BusinessTypeActivity.Presenter) variable);
        }
        else if (BR.tag == variableId) {
            setTag((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken. Bit 0x1 affects only the listener step, so
     * backgrounds and visibilities are not recomputed when just the presenter changes.
     */
    public void setPresenter(BusinessTypeActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the background and visibility step; click listeners are left as they
     * are.
     */
    public void setTag(int Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Returns the selection number. This is an int getter on the binding and is separate from any
     * View tag.
     */
    public int getTag() {
        return mTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change ever needs a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them inside one lock. A setter that runs during this pass
        // then sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when a branch is skipped: visibility 0 equals View.VISIBLE, and a null
        // drawable or listener is a placeholder for a value the branch would compute.
        int mboundView10Visibility = 0;
        int mboundView14Visibility = 0;
        android.graphics.drawable.Drawable mboundView9Background = null;
        android.graphics.drawable.Drawable mboundView1Background = null;
        android.view.View.OnClickListener mPresenterNextStepAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable mboundView3Background = null;
        int mboundView16Visibility = 0;
        android.view.View.OnClickListener mPresenterChooseCategoryAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable mboundView15Background = null;
        android.graphics.drawable.Drawable mboundView11Background = null;
        int mboundView6Visibility = 0;
        int mboundView2Visibility = 0;
        android.graphics.drawable.Drawable mboundView13Background = null;
        // Reads each field once, so the whole pass uses one consistent value even if a setter runs
        // meanwhile.
        BusinessTypeActivity.Presenter Presenter = mPresenter;
        int Tag = mTag;
        int mboundView12Visibility = 0;
        android.graphics.drawable.Drawable mboundView5Background = null;
        int mboundView4Visibility = 0;
        android.graphics.drawable.Drawable mboundView7Background = null;
        int mboundView8Visibility = 0;

        // Mask 0x5 is presenter-changed or full rebind. With a null presenter both listener locals
        // stay null, so the frames and the button lose their click listeners further down.
        if ((dirtyFlags & 0x5L) != 0) {
                if(Presenter != null) {
                    // read Presenter::nextStep(android.view.View)
                    if (mNextStepListener == null) {
                        mNextStepListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance each time for a non-null presenter. After
                    // the first bind the views keep the same listener object, which now calls the
                    // new presenter.
                    mPresenterNextStepAndroidViewViewOnClickListener = mNextStepListener.setValue(Presenter);
                    // read Presenter::chooseCategory(android.view.View)
                    if (mChooseCategoryListener == null) {
                        mChooseCategoryListener = new OnClickListenerImpl1();
                    }
                    mPresenterChooseCategoryAndroidViewViewOnClickListener = mChooseCategoryListener.setValue(Presenter);
                }
        }
        // Mask 0x6 is selection-changed or full rebind. Each of the eight comparisons is true for
        // at most one value, so at most one frame is highlighted.
        if ((dirtyFlags & 0x6L) != 0) {

                final boolean Tag6 = Tag == 6;
                final boolean Tag1 = Tag == 1;
                final boolean Tag8 = Tag == 8;
                final boolean Tag3 = Tag == 3;
                final boolean Tag2 = Tag == 2;
                final boolean Tag5 = Tag == 5;
                final boolean Tag4 = Tag == 4;
                final boolean Tag7 = Tag == 7;
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag6) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag1) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag8) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag3) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag2) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag5) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag4) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(Tag7) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
            // Worked example with selection 3: frame 5 (tag "3") gets layer_list_select_category
            // and image 6 becomes VISIBLE. The other seven frames get layer_list_select_category_1
            // and their images become GONE.
            if(Tag6) {
                mboundView11Background = getDrawableFromResource(mboundView11, R.drawable.layer_list_select_category);
            } else {
                mboundView11Background = getDrawableFromResource(mboundView11, R.drawable.layer_list_select_category_1);
            }
            // GONE rather than INVISIBLE, so a hidden image takes no layout space.
            mboundView12Visibility = Tag6 ? View.VISIBLE : View.GONE;
            if(Tag1) {
                mboundView1Background = getDrawableFromResource(mboundView1, R.drawable.layer_list_select_category);
            } else {
                mboundView1Background = getDrawableFromResource(mboundView1, R.drawable.layer_list_select_category_1);
            }
            mboundView2Visibility = Tag1 ? View.VISIBLE : View.GONE;
            mboundView16Visibility = Tag8 ? View.VISIBLE : View.GONE;
            if(Tag8) {
                mboundView15Background = getDrawableFromResource(mboundView15, R.drawable.layer_list_select_category);
            } else {
                mboundView15Background = getDrawableFromResource(mboundView15, R.drawable.layer_list_select_category_1);
            }
            if(Tag3) {
                mboundView5Background = getDrawableFromResource(mboundView5, R.drawable.layer_list_select_category);
            } else {
                mboundView5Background = getDrawableFromResource(mboundView5, R.drawable.layer_list_select_category_1);
            }
            mboundView6Visibility = Tag3 ? View.VISIBLE : View.GONE;
            mboundView4Visibility = Tag2 ? View.VISIBLE : View.GONE;
            if(Tag2) {
                mboundView3Background = getDrawableFromResource(mboundView3, R.drawable.layer_list_select_category);
            } else {
                mboundView3Background = getDrawableFromResource(mboundView3, R.drawable.layer_list_select_category_1);
            }
            if(Tag5) {
                mboundView9Background = getDrawableFromResource(mboundView9, R.drawable.layer_list_select_category);
            } else {
                mboundView9Background = getDrawableFromResource(mboundView9, R.drawable.layer_list_select_category_1);
            }
            mboundView10Visibility = Tag5 ? View.VISIBLE : View.GONE;
            mboundView8Visibility = Tag4 ? View.VISIBLE : View.GONE;
            if(Tag4) {
                mboundView7Background = getDrawableFromResource(mboundView7, R.drawable.layer_list_select_category);
            } else {
                mboundView7Background = getDrawableFromResource(mboundView7, R.drawable.layer_list_select_category_1);
            }
            if(Tag7) {
                mboundView13Background = getDrawableFromResource(mboundView13, R.drawable.layer_list_select_category);
            } else {
                mboundView13Background = getDrawableFromResource(mboundView13, R.drawable.layer_list_select_category_1);
            }
            mboundView14Visibility = Tag7 ? View.VISIBLE : View.GONE;
        }
        // Applies the values computed above in one step. When only the presenter changed, this is
        // skipped and the current backgrounds and visibilities stay.
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
                this.mboundView10.setVisibility(mboundView10Visibility);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, mboundView11Background);
                this.mboundView12.setVisibility(mboundView12Visibility);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, mboundView13Background);
                this.mboundView14.setVisibility(mboundView14Visibility);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, mboundView15Background);
                this.mboundView16.setVisibility(mboundView16Visibility);
                this.mboundView2.setVisibility(mboundView2Visibility);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
                this.mboundView4.setVisibility(mboundView4Visibility);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
                this.mboundView6.setVisibility(mboundView6Visibility);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, mboundView7Background);
                this.mboundView8.setVisibility(mboundView8Visibility);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, mboundView9Background);
        }
        // All eight frames share the chooseCategory listener, which tells them apart only by the
        // view passed in. The button in slot 17 alone gets nextStep.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView1.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
                this.mboundView11.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
                this.mboundView13.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
                this.mboundView15.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
                this.mboundView17.setOnClickListener(mPresenterNextStepAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
                this.mboundView5.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
                this.mboundView7.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
                this.mboundView9.setOnClickListener(mPresenterChooseCategoryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BusinessTypeActivity.Presenter value;
        public OnClickListenerImpl setValue(BusinessTypeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextStep(arg0); 
        }
    }
    /**
     * Same pattern as the class above, but forwards the click to chooseCategory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BusinessTypeActivity.Presenter value;
        public OnClickListenerImpl1 setValue(BusinessTypeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseCategory(arg0); 
        }
    }

    /**
     * Accepts only a root whose tag is this layout's marker string. Any other tag, including null,
     * throws a RuntimeException naming the tag found. Without this check, mapBindings could fill
     * the slots with views of other types and the casts would fail.
     */
    public static ContentBusinessTypeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_business_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentBusinessTypeBinding(bindingComponent, view);
    }
}
