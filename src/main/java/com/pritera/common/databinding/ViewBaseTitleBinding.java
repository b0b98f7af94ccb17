package com.pritera.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.common.R;

/**
 * Binding for view_base_title: the title bar of BaseActivity2 screens (back button, title, and a
 * row on the right for the screen's own actions). It has no variables.
 * <p>
 * The right-hand row goes by several names in the screens (rightLayout, rightContainer,
 * layoutRight, actionContainer); all of them are the same view.
 */
public class ViewBaseTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.rightLayout, 3);
    }

    // views
    private final RelativeLayout mboundView0;
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout rightLayout;
    public final LinearLayout rightContainer;
    public final LinearLayout layoutRight;
    public final LinearLayout actionContainer;
    // others
    private long mDirtyFlags = -1L;

    public ViewBaseTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.rightLayout = (LinearLayout) bindings[3];
        this.rightContainer = this.rightLayout;
        this.layoutRight = this.rightLayout;
        this.actionContainer = this.rightLayout;

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the text shown as the title.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the title bar into parent (added as its child).
     */
    public static ViewBaseTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_base_title, parent, false);
        parent.addView(root);
        return bind(root, null);
    }

    public static ViewBaseTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws RuntimeException.
        if (!"layout/view_base_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBaseTitleBinding(bindingComponent, view);
    }
}
