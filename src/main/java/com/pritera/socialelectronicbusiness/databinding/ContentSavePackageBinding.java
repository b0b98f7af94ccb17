/*
 * Keeps the views of a package-saving form in step with three bound values: a
 * SavePackageActivity.Presenter and the int selectors isAgent and selectedPkg. Each setter stores
 * its value, raises one bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * the changed values. The presenter is wrapped by five small click-listener classes that forward
 * taps on five views to its methods. isAgent decides which of two option tiles looks selected and
 * which blocks show, and selectedPkg does the same for a second pair of tiles.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.SavePackageActivity;
import com.pritera.socialelectronicbusiness.BR;

/**
 * Holds direct references to the 27 views of the content_save_package layout, found once in the
 * constructor, together with the bound variables and their dirty bits.
 */
public class ContentSavePackageBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array; only slots 17 to 26 are reached by id,
     * and slots 0 to 16 have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each put pairs an R.id with the array index the constructor later reads, so the two must
        // match: R.id.email is stored at 21 and becomes the email field through bindings[21].
        sViewsWithIds.put(R.id.operName, 17);
        sViewsWithIds.put(R.id.mobile, 18);
        sViewsWithIds.put(R.id.wechat, 19);
        sViewsWithIds.put(R.id.qq, 20);
        sViewsWithIds.put(R.id.email, 21);
        sViewsWithIds.put(R.id.orderCode1, 22);
        sViewsWithIds.put(R.id.wesaleMobile, 23);
        sViewsWithIds.put(R.id.realName, 24);
        sViewsWithIds.put(R.id.llt_orderCode, 25);
        sViewsWithIds.put(R.id.orderCode, 26);
    }

    // views
    public final android.widget.EditText email;
    /**
     * The public fields are the views that have ids, exposed to callers; executeBindings never
     * writes to any of them.
     */
    public final android.widget.LinearLayout lltOrderCode;
    public final android.widget.EditText mobile;
    /**
     * The mboundView fields are the slots 0 to 16 without ids; executeBindings updates them or
     * gives them listeners, except mboundView0, which is only captured and has its tag cleared.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.FrameLayout mboundView10;
    private final android.widget.CheckedTextView mboundView11;
    private final android.widget.ImageView mboundView12;
    private final android.view.View mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.Button mboundView16;
    private final android.widget.CheckedTextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.FrameLayout mboundView4;
    private final android.widget.CheckedTextView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final android.widget.CheckedTextView mboundView8;
    private final android.widget.ImageView mboundView9;
    public final android.widget.EditText operName;
    public final android.widget.EditText orderCode;
    public final android.widget.EditText orderCode1;
    public final android.widget.EditText qq;
    public final android.widget.EditText realName;
    public final android.widget.EditText wechat;
    public final android.widget.EditText wesaleMobile;
    // variables
    private SavePackageActivity.Presenter mPresenter;
    /**
     * Selector for the first tile pair; only the values 1 and 0 are matched, and any other value
     * leaves both tiles unselected and both dependent view groups hidden.
     */
    private int mIsAgent;
    /**
     * Selector for the second pair: 0 highlights mboundView8 and shows mboundView9, 1 highlights
     * mboundView11 and shows mboundView12, and any other value highlights and shows neither.
     */
    private int mSelectedPkg;
    /**
     * The five listener fields are created on the first binding pass that has a non-null
     * presenter, and after that they are reused and only retargeted through setValue.
     */
    private com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl mSelectedPkg0Listener;
    private com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl1 mNextStepListener;
    private com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl2 mIsAgentListener;
    private com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl3 mIsNotAgentListener;
    private com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl4 mSelectedPkg1Listener;
    /**
     * Bit 0x1 marks the presenter, 0x2 isAgent, 0x4 selectedPkg and 0x8 a full refresh; after
     * initialization the field is only read and written inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves all views once, then marks everything dirty so that the first executeBindings fills
     * every bound attribute.
     */
    public ContentSavePackageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 27 is the size of the slot array and covers indices 0 through 26 used below; mapBindings
        // walks the root and fills each slot from the id map or, for views without an id entry,
        // from their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.email = (android.widget.EditText) bindings[21];
        this.lltOrderCode = (android.widget.LinearLayout) bindings[25];
        this.mobile = (android.widget.EditText) bindings[18];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each captured view without an id has its tag reset to null once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckedTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.CheckedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckedTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.operName = (android.widget.EditText) bindings[17];
        this.orderCode = (android.widget.EditText) bindings[26];
        this.orderCode1 = (android.widget.EditText) bindings[22];
        this.qq = (android.widget.EditText) bindings[20];
        this.realName = (android.widget.EditText) bindings[24];
        this.wechat = (android.widget.EditText) bindings[19];
        this.wesaleMobile = (android.widget.EditText) bindings[23];
        // Stores this binding as the root view's tag, so the binding can be found again from the
        // root.
        setRootTag(root);
        // Replaces the initial -1L with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing a setter or executeBindings while it takes the
        // flags.
        synchronized (this) {
                // A plain assignment is enough here because 0x8 lies inside every mask that
                // executeBindings checks (0x9, 0xa, 0xc), so every group is refreshed.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now; bits set before that pass
        // accumulate and are handled together.
        requestRebind();
    }

    /**
     * Reports true from construction until the first pass clears the flags, and again after any
     * setter until the next pass.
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

    /**
     * Routes a variable by its BR id to the matching setter; for any id this layout does not bind
     * it returns false and leaves the state unchanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((SavePackageActivity.Presenter) variable);
        }
        else if (BR.isAgent == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws here before any
            // state changes.
            setIsAgent((int) variable);
        }
        else if (BR.selectedPkg == variableId) {
            setSelectedPkg((int) variable);
        }
        else {
            // Unknown ids fall through to here.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Changing the presenter rebinds only the five click listeners, because bit 0x1 falls only
     * within mask 0x9.
     */
    public void setPresenter(SavePackageActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // As in the other setters, the field is written outside the lock and the dirty bit inside
        // it, and the rebind request comes after both.
        super.requestRebind();
    }
    /**
     * Setting isAgent to 1 yields flag 0x2; 0x2 & 0xa is non-zero while 0x2 & 0x9 and 0x2 & 0xc
     * are zero, so only the first tile pair and the views that depend on it are redrawn.
     */
    public void setIsAgent(int isAgent) {
        this.mIsAgent = isAgent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public int getIsAgent() {
        return mIsAgent;
    }
    /**
     * selectedPkg uses bit 0x4, which only mask 0xc covers, so only mboundView8, mboundView9,
     * mboundView11 and mboundView12 change.
     */
    public void setSelectedPkg(int selectedPkg) {
        this.mSelectedPkg = selectedPkg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public int getSelectedPkg() {
        return mSelectedPkg;
    }

    /**
     * Returns false because no observable fields are registered: the constructor passed 0 as the
     * local field count, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Updates each dirty group in two steps, first computing its new values and then applying them
     * to the views, with both steps guarded by the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later pass, instead of that change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at defaults; when a group's mask misses, its locals stay unused
        // because the matching apply block is skipped by the same mask.
        int isAgentZeroMboundView5TextColorColor3290e1MboundView5TextColorColor999999 = 0;
        int isAgentOneAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        // The fields are copied into locals once, so every computation in this pass uses one
        // consistent snapshot even if a setter changes a field meanwhile.
        com.pritera.socialelectronicbusiness.ui.entrance.SavePackageActivity.Presenter presenter = mPresenter;
        int selectedPkgOneAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        android.graphics.drawable.Drawable selectedPkgOneMboundView11AndroidDrawableLayerListSelectPackageRightCkeckedMboundView11AndroidDrawableLayerListSelectPackageRightGray = null;
        android.graphics.drawable.Drawable isAgentOneMboundView2AndroidDrawableLayerListSelectPackageLeftCkeckedMboundView2AndroidDrawableLayerListSelectPackageLeftGray = null;
        android.view.View.OnClickListener nextStepMPresenter = null;
        int selectedPkgZeroMboundView8TextColorColor3290e1MboundView8TextColorColor999999 = 0;
        int isAgent = mIsAgent;
        int selectedPkg = mSelectedPkg;
        android.view.View.OnClickListener isAgentMPresenter = null;
        int isAgentZeroAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        android.view.View.OnClickListener isNotAgentMPresenter = null;
        int selectedPkgZeroAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        android.view.View.OnClickListener selectedPkg1MPresenter = null;
        int selectedPkgOneMboundView11TextColorColor3290e1MboundView11TextColorColor999999 = 0;
        int isAgentOneMboundView2TextColorColor3290e1MboundView2TextColorColor999999 = 0;
        android.graphics.drawable.Drawable isAgentZeroMboundView5AndroidDrawableLayerListSelectPackageRightCkeckedMboundView5AndroidDrawableLayerListSelectPackageRightGray = null;
        android.graphics.drawable.Drawable selectedPkgZeroMboundView8AndroidDrawableLayerListSelectPackageLeftCkeckedMboundView8AndroidDrawableLayerListSelectPackageLeftGray = null;
        android.view.View.OnClickListener selectedPkg0MPresenter = null;

        // Mask 0x9 combines the presenter bit with the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null presenter these locals stay null, and the apply step below then sets
                // null listeners, so the five views stop reacting to taps.
                if (presenter != null) {
                    // read selectedPkg0MPresenter
                    selectedPkg0MPresenter = (((mSelectedPkg0Listener == null) ? (mSelectedPkg0Listener = new com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl()) : mSelectedPkg0Listener).setValue(presenter));
                    // read selectedPkg1MPresenter
                    selectedPkg1MPresenter = (((mSelectedPkg1Listener == null) ? (mSelectedPkg1Listener = new com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl4()) : mSelectedPkg1Listener).setValue(presenter));
                    // read isNotAgentMPresenter
                    isNotAgentMPresenter = (((mIsNotAgentListener == null) ? (mIsNotAgentListener = new com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl3()) : mIsNotAgentListener).setValue(presenter));
                    // read isAgentMPresenter
                    isAgentMPresenter = (((mIsAgentListener == null) ? (mIsAgentListener = new com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl2()) : mIsAgentListener).setValue(presenter));
                    // read nextStepMPresenter
                    nextStepMPresenter = (((mNextStepListener == null) ? (mNextStepListener = new com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.OnClickListenerImpl1()) : mNextStepListener).setValue(presenter));
                }
        }
        // Mask 0xa combines isAgent with the full-refresh bit; both equality tests are computed
        // because 0 and 1 each control a different set of views.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isAgent == 1
                boolean isAgentOne = (isAgent) == (1);
            // read isAgent == 0
            boolean isAgentZero = (isAgent) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(isAgentOne) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isAgentZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read isAgent == 1 ? 0 : 8
                isAgentOneAndroidVisibilityVISIBLEAndroidVisibilityGONE = (isAgentOne) ? (0) : (8);
                // read isAgent == 1 ? @drawable/layer_list_select_package_left_ckecked : @drawable/layer_list_select_package_left_gray
                isAgentOneMboundView2AndroidDrawableLayerListSelectPackageLeftCkeckedMboundView2AndroidDrawableLayerListSelectPackageLeftGray = (isAgentOne) ? (getDrawableFromResource(mboundView2, R.drawable.layer_list_select_package_left_ckecked)) : (getDrawableFromResource(mboundView2, R.drawable.layer_list_select_package_left_gray));
                // read isAgent == 1 ? @color/color_3290E1 : @color/color_999999
                isAgentOneMboundView2TextColorColor3290e1MboundView2TextColorColor999999 = (isAgentOne) ? (getColorFromResource(mboundView2, R.color.color_3290E1)) : (getColorFromResource(mboundView2, R.color.color_999999));
                // read isAgent == 0 ? @color/color_3290E1 : @color/color_999999
                isAgentZeroMboundView5TextColorColor3290e1MboundView5TextColorColor999999 = (isAgentZero) ? (getColorFromResource(mboundView5, R.color.color_3290E1)) : (getColorFromResource(mboundView5, R.color.color_999999));
                // read isAgent == 0 ? 0 : 8
                isAgentZeroAndroidVisibilityVISIBLEAndroidVisibilityGONE = (isAgentZero) ? (0) : (8);
                // read isAgent == 0 ? @drawable/layer_list_select_package_right_ckecked : @drawable/layer_list_select_package_right_gray
                isAgentZeroMboundView5AndroidDrawableLayerListSelectPackageRightCkeckedMboundView5AndroidDrawableLayerListSelectPackageRightGray = (isAgentZero) ? (getDrawableFromResource(mboundView5, R.drawable.layer_list_select_package_right_ckecked)) : (getDrawableFromResource(mboundView5, R.drawable.layer_list_select_package_right_gray));
        }
        // Mask 0xc combines selectedPkg with the full-refresh bit. For selectedPkg 1,
        // selectedPkgZero is false and selectedPkgOne is true, so mboundView11 gets the right
        // ckecked drawable and color_3290E1 and mboundView12 gets 0, while mboundView8 gets the
        // left gray drawable and color_999999 and mboundView9 gets 8.
        if ((dirtyFlags & 0xcL) != 0) {

                // read selectedPkg == 0
                boolean selectedPkgZero = (selectedPkg) == (0);
            // read selectedPkg == 1
            boolean selectedPkgOne = (selectedPkg) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedPkgZero) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedPkgOne) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read selectedPkg == 0 ? @color/color_3290E1 : @color/color_999999
                selectedPkgZeroMboundView8TextColorColor3290e1MboundView8TextColorColor999999 = (selectedPkgZero) ? (getColorFromResource(mboundView8, R.color.color_3290E1)) : (getColorFromResource(mboundView8, R.color.color_999999));
                // read selectedPkg == 0 ? 0 : 8
                selectedPkgZeroAndroidVisibilityVISIBLEAndroidVisibilityGONE = (selectedPkgZero) ? (0) : (8);
                // read selectedPkg == 1 ? @drawable/layer_list_select_package_right_ckecked : @drawable/layer_list_select_package_right_gray
                selectedPkgOneMboundView11AndroidDrawableLayerListSelectPackageRightCkeckedMboundView11AndroidDrawableLayerListSelectPackageRightGray = (selectedPkgOne) ? (getDrawableFromResource(mboundView11, R.drawable.layer_list_select_package_right_ckecked)) : (getDrawableFromResource(mboundView11, R.drawable.layer_list_select_package_right_gray));
                // read selectedPkg == 0 ? @drawable/layer_list_select_package_left_ckecked : @drawable/layer_list_select_package_left_gray
                selectedPkgZeroMboundView8AndroidDrawableLayerListSelectPackageLeftCkeckedMboundView8AndroidDrawableLayerListSelectPackageLeftGray = (selectedPkgZero) ? (getDrawableFromResource(mboundView8, R.drawable.layer_list_select_package_left_ckecked)) : (getDrawableFromResource(mboundView8, R.drawable.layer_list_select_package_left_gray));
                // read selectedPkg == 1 ? 0 : 8
                selectedPkgOneAndroidVisibilityVISIBLEAndroidVisibilityGONE = (selectedPkgOne) ? (0) : (8);
                // read selectedPkg == 1 ? @color/color_3290E1 : @color/color_999999
                selectedPkgOneMboundView11TextColorColor3290e1MboundView11TextColorColor999999 = (selectedPkgOne) ? (getColorFromResource(mboundView11, R.color.color_3290E1)) : (getColorFromResource(mboundView11, R.color.color_999999));
        }
        // Applied under the same mask that computed the listeners, so a null listener is written
        // only when the presenter changed or on a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            // mboundView1 calls isAgent on the presenter and mboundView4 calls isNotAgent;
            // mboundView7 and mboundView10 call selectedPkg0 and selectedPkg1, and mboundView16
            // calls nextStep.
            this.mboundView1.setOnClickListener(isAgentMPresenter);
            this.mboundView10.setOnClickListener(selectedPkg1MPresenter);
            this.mboundView16.setOnClickListener(nextStepMPresenter);
            this.mboundView4.setOnClickListener(isNotAgentMPresenter);
            this.mboundView7.setOnClickListener(selectedPkg0MPresenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Background, text color and image visibility are set together, so each tile and its
            // image always reflect the same selectedPkg value; 0 is View.VISIBLE and 8 is
            // View.GONE.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, selectedPkgOneMboundView11AndroidDrawableLayerListSelectPackageRightCkeckedMboundView11AndroidDrawableLayerListSelectPackageRightGray);
            this.mboundView11.setTextColor(selectedPkgOneMboundView11TextColorColor3290e1MboundView11TextColorColor999999);
            this.mboundView12.setVisibility(selectedPkgOneAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, selectedPkgZeroMboundView8AndroidDrawableLayerListSelectPackageLeftCkeckedMboundView8AndroidDrawableLayerListSelectPackageLeftGray);
            this.mboundView8.setTextColor(selectedPkgZeroMboundView8TextColorColor3290e1MboundView8TextColorColor999999);
            this.mboundView9.setVisibility(selectedPkgZeroAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        // For isAgent 1, mboundView13, mboundView14 and mboundView3 get 0 and mboundView15 and
        // mboundView6 get 8, while mboundView2 takes the left ckecked drawable with color_3290E1
        // and mboundView5 the right gray one with color_999999; isAgent 0 flips every one of
        // these.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView13.setVisibility(isAgentOneAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.mboundView14.setVisibility(isAgentOneAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            // mboundView15 follows isAgent == 0 while mboundView13 and mboundView14 follow isAgent
            // == 1, so for 0 or 1 exactly one of the two groups is shown.
            this.mboundView15.setVisibility(isAgentZeroAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, isAgentOneMboundView2AndroidDrawableLayerListSelectPackageLeftCkeckedMboundView2AndroidDrawableLayerListSelectPackageLeftGray);
            this.mboundView2.setTextColor(isAgentOneMboundView2TextColorColor3290e1MboundView2TextColorColor999999);
            this.mboundView3.setVisibility(isAgentOneAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, isAgentZeroMboundView5AndroidDrawableLayerListSelectPackageRightCkeckedMboundView5AndroidDrawableLayerListSelectPackageRightGray);
            this.mboundView5.setTextColor(isAgentZeroMboundView5TextColorColor3290e1MboundView5TextColorColor999999);
            this.mboundView6.setVisibility(isAgentZeroAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }

    /**
     * Builds a binding over an already inflated view and accepts only a root whose tag marks it as
     * this layout.
     */
    public static ContentSavePackageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws, with the tag in the message, before the constructor
        // casts any child view.
        if (!"layout/content_save_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSavePackageBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that taps are forwarded to; it is replaced on each binding pass whose
         * flags meet mask 0x9 and whose presenter is non-null.
         */
        private SavePackageActivity.Presenter value;
        /**
         * Returns this listener only for a non-null presenter; for null it returns null, so the
         * caller installs no listener at all on the view.
         */
        public OnClickListenerImpl setValue(SavePackageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is installed on a view, because setValue
            // returns null otherwise and executeBindings only calls it with a non-null presenter.
            this.value.selectedPkg0(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps on mboundView16 to nextStep.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SavePackageActivity.Presenter value;
        public OnClickListenerImpl1 setValue(SavePackageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextStep(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on mboundView1 to isAgent.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SavePackageActivity.Presenter value;
        public OnClickListenerImpl2 setValue(SavePackageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.isAgent(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on mboundView4 to isNotAgent.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SavePackageActivity.Presenter value;
        public OnClickListenerImpl3 setValue(SavePackageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.isNotAgent(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on mboundView10 to selectedPkg1.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SavePackageActivity.Presenter value;
        public OnClickListenerImpl4 setValue(SavePackageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectedPkg1(arg0); 
        }
    }
}
