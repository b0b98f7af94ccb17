/*
 * Wires the college home layout to one click handler. The constructor fills a six-slot view array,
 * clears the binding tags, stores itself on the root and marks a full rebind. setHandler, or
 * setVariable with BR.handler, stores the handler, sets its dirty bit and asks for a rebind.
 * executeBindings then takes and clears the flags under the object lock, and when either bit is
 * set it attaches the three click listeners, or removes them if the handler is null. recyclerView
 * and fltLayout are only exposed as fields and receive no bindings.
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
 * Binds activity_college_home: the back, search and 在学课程 buttons (to the handler) and the
 * category list.
 */
public class ActivityCollegeHomeBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for views found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 come after the root at 0 and the bound views 1 to 3, so the array built in
        // the constructor needs six slots.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.flt_layout, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 3 receive the click listeners; mapBindings finds them by their binding tags,
     * since they are not in sViewsWithIds.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout fltLayout;
    // variables
    private com.pritera.store.college.ui.CollegeHomeActivity.ClickHandler mHandler;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root inflated from activity_college_home; bind checks the root's tag before it
     * calls this.
     */
    public ActivityCollegeHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root plus five views. The casts below fix each slot's type, so
        // a layout whose views don't match throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.fltLayout = (android.widget.FrameLayout) bindings[5];
        // Stores this binding on the root view, so looking up the binding from that view returns
        // this object.
        setRootTag(root);
        // Runs last, after every field is set, so the first bind pass sees a complete object;
        // listeners stay null if no handler is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because the 0x3 mask in executeBindings covers
            // it as well as the handler bit.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means some bits set since the last executeBindings are still waiting.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler variable is handled; any other id returns false, telling the caller the
        // value was not taken.
        if (BR.handler == variableId) {
            setHandler((com.pritera.store.college.ui.CollegeHomeActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(com.pritera.store.college.ui.CollegeHomeActivity.ClickHandler handler) {
        // Setting the same handler again still sets the dirty bit and triggers a rebind.
        this.mHandler = handler;
        synchronized (this) {
            // Bit 0x1 belongs to the handler.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding learn that the handler changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public com.pritera.store.college.ui.CollegeHomeActivity.ClickHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setHandler that runs during the pass
            // sets fresh bits for a later pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three listeners come from the same handler.
        com.pritera.store.college.ui.CollegeHomeActivity.ClickHandler handler = mHandler;
        // 0x3 is the handler bit 0x1 together with the full-rebind bit 0x2. After setHandler alone
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners are set again.
        if ((dirtyFlags & 0x3L) != 0) {
            View.OnClickListener backListener = null;
            View.OnClickListener searchListener = null;
            View.OnClickListener underwayListener = null;
            // With a null handler all three listeners stay null, and setting a null listener
            // replaces any earlier one with none.
            if (handler != null) {
                // Each method reference captures the handler read above, so a click goes to that
                // handler even if another one is set later.
                backListener = handler::back;
                searchListener = handler::openSearch;
                underwayListener = handler::openUnderway;
            }
            this.mboundView1.setOnClickListener(backListener);
            this.mboundView2.setOnClickListener(searchListener);
            this.mboundView3.setOnClickListener(underwayListener);
        }
    }

    public static ActivityCollegeHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters, and the returned
        // binding's root is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_college_home, root, attachToRoot);
    }

    public static ActivityCollegeHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view also fails this check, because equals on a null tag returns false.
        if (!"layout/activity_college_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Passes the component through unchanged; the constructor does all of the mapping.
        return new ActivityCollegeHomeBinding(bindingComponent, view);
    }
}
