/*
 * Binds one row to a TextImage model. The row holds an editable text field, an image and two
 * clickable containers, and the model's content is copied into the EditText. setData or
 * setVariable stores the model, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock and writes the text. Only
 * contentEdt is bound; the image and the up and delete containers are just exposed as public
 * fields.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.TextImage;
import com.pritera.socialelectronicbusiness.BR;

public class ItemTextImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id through this map; slots 0 and 1 come from
     * binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText contentEdt;
    public final ImageView contentImg;
    public final LinearLayout delete;
    private final LinearLayout mboundView0;
    public final LinearLayout up;
    private TextImage mData;
    /**
     * Bit 0x1 marks a new data value and bit 0x2 a full invalidation. The initial -1 sets every
     * bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.contentImg, 2);
        sViewsWithIds.put(R.id.up, 3);
        sViewsWithIds.put(R.id.delete, 4);
    }

    public ItemTextImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, one per view of the row. The root and contentEdt are found by their binding
        // tags, which are then cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentEdt = (EditText) bindings[1];
        this.contentEdt.setTag(null);
        this.contentImg = (ImageView) bindings[2];
        this.delete = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.up = (LinearLayout) bindings[3];
        setRootTag(root);
        // Forces the first executeBindings to write contentEdt even if setData is never called;
        // the text is then set to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is consumed. Any other id leaves the binding unchanged and reports false.
        if (BR.data == variableId) {
            setData((TextImage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock, but the dirty bit is set inside it. executeBindings
     * clears the flags under the same lock, so its next run sees the change. A null data is
     * allowed.
     */
    public void setData(TextImage data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
        java.lang.String dataContent = null;
        TextImage data = mData;

        // Mask 0x3 covers both a new data value and a full invalidation; with neither set, the
        // text field keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.content
                dataContent = data.content;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // dataContent stays null when data is null, so binding a null model empties the edit
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdt, dataContent);
        }
    }

    public static ItemTextImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_text_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextImageBinding(bindingComponent, view);
    }
}
