/*
 * Binds the personal-qualification layout, which has no variables and no observable fields. The
 * constructor looks up the root and six views by id and exposes the six as public fields for the
 * owning code to fill in. Because nothing is bound, executeBindings only clears the dirty flags,
 * setVariable rejects every id and onFieldChange always returns false.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class FragmentPersonalQualificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 1–6 of the array from mapBindings; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changeHintDes, 1);
        sViewsWithIds.put(R.id.idCardName, 2);
        sViewsWithIds.put(R.id.idCardCode, 3);
        sViewsWithIds.put(R.id.idCardPic1, 4);
        sViewsWithIds.put(R.id.idCardPic2, 5);
        sViewsWithIds.put(R.id.idCardPic3, 6);
    }

    /**
     * Starts with every bit set; from the constructor on, only bit 0x1 (full rebind pending) is
     * used, set by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView changeHintDes;
    public final android.widget.TextView idCardCode;
    public final android.widget.TextView idCardName;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idCardPic1;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idCardPic2;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idCardPic3;

    public FragmentPersonalQualificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observable slots, which is why onFieldChange never has a field
        // to handle.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.changeHintDes = (android.widget.TextView) bindings[1];
        this.idCardCode = (android.widget.TextView) bindings[3];
        this.idCardName = (android.widget.TextView) bindings[2];
        this.idCardPic1 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[4];
        this.idCardPic2 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[5];
        this.idCardPic3 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pass as pending even though that pass has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout declares no variables.
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no view to update, so the pass only consumes the flags, after which
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Accepts only a root tagged with this layout's tag string; any other tag, including null,
     * throws RuntimeException.
     */
    public static FragmentPersonalQualificationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_personal_qualification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalQualificationBinding(bindingComponent, view);
    }
}
