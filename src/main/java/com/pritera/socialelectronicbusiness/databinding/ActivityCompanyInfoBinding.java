/*
 * Holds typed references to every field of the company profile form under a scroll view root.
 * These are eleven text inputs, the picture-grid list, and the introduction image with its delete
 * badge. Nothing is bound from data, so the screen writes and reads these views directly, and a
 * rebind pass only clears the dirty flag. bind checks the layout tag, then the constructor maps
 * all fifteen slots and schedules that pass.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the company profile form (activity_company_info): names, contacts, online hours, the
 * carousel picture grid, the introduction picture (with its delete badge) and text; the screen fills
 * and reads the views itself.
 */
public class ActivityCompanyInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its field is read from in the constructor, 1 to 14, leaving
        // slot 0 for the root.
        sViewsWithIds.put(R.id.etCompTitleCn, 1);
        sViewsWithIds.put(R.id.etCompTitleEng, 2);
        sViewsWithIds.put(R.id.etEnglishName, 3);
        sViewsWithIds.put(R.id.etTelePhone, 4);
        sViewsWithIds.put(R.id.etFax, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.etZipCode, 7);
        sViewsWithIds.put(R.id.etOnlineBegin, 8);
        sViewsWithIds.put(R.id.etOnlineEnd, 9);
        sViewsWithIds.put(R.id.etOnlineText, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.ivIntroduce, 12);
        sViewsWithIds.put(R.id.ivIntroduceDelete, 13);
        sViewsWithIds.put(R.id.etIntroduceText, 14);
    }

    public final EditText etCompTitleCn;
    public final EditText etCompTitleEng;
    public final EditText etEmail;
    public final EditText etEnglishName;
    public final EditText etFax;
    public final EditText etIntroduceText;
    public final EditText etOnlineBegin;
    public final EditText etOnlineEnd;
    public final EditText etOnlineText;
    public final EditText etTelePhone;
    public final EditText etZipCode;
    public final ImageView ivIntroduce;
    public final ImageView ivIntroduceDelete;
    private final ScrollView mboundView0;
    public final RecyclerView recyclerView;
    /**
     * -1L has every bit set, so hasPendingBindings is true from construction. invalidateAll
     * narrows it to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompanyInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots hold the root at 0 plus the 14 id-mapped views; the count must exceed the
        // largest index, 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag after mapBindings has used it; setRootTag below then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.etCompTitleCn = (EditText) bindings[1];
        this.etCompTitleEng = (EditText) bindings[2];
        this.etEnglishName = (EditText) bindings[3];
        this.etTelePhone = (EditText) bindings[4];
        this.etFax = (EditText) bindings[5];
        this.etEmail = (EditText) bindings[6];
        this.etZipCode = (EditText) bindings[7];
        this.etOnlineBegin = (EditText) bindings[8];
        this.etOnlineEnd = (EditText) bindings[9];
        this.etOnlineText = (EditText) bindings[10];
        this.recyclerView = (RecyclerView) bindings[11];
        this.ivIntroduce = (ImageView) bindings[12];
        this.ivIntroduceDelete = (ImageView) bindings[13];
        // Each cast follows the slot table above. If the layout had another view type at an id,
        // the cast would fail here with ClassCastException.
        this.etIntroduceText = (EditText) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use and stands for a full rebind, since there are no
            // variables.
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
        // No variable id is accepted, so any caller setting one gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset happen together under the lock. No view depends on the copied
            // value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCompanyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_company_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyInfoBinding(bindingComponent, view);
    }
}
