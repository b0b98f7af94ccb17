/*
 * Exposes the online message form to its screen as typed fields: text inputs, two radio groups, a
 * picture list and the reply-time row. The constructor collects all eleven views in one
 * mapBindings pass, using the ids registered below. It then tags the root and schedules a binding
 * pass. No data flows through this class, so that pass only resets the dirty flag. The screen
 * reads the form and toggles the reply-time row itself. Instances come from inflate, or from bind
 * on a root already inflated from this layout.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds activity_online_message: the message form (name, sex, contact, question type, the question,
 * pictures) and whether and when to be called back. No variables.
 */
public class ActivityOnlineMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 10. The constructor reads the same slot for each
        // field, so the two lists must change together.
        sViewsWithIds.put(R.id.nameEdit, 1);
        sViewsWithIds.put(R.id.sexGroup, 2);
        sViewsWithIds.put(R.id.contactEdit, 3);
        sViewsWithIds.put(R.id.typeText, 4);
        sViewsWithIds.put(R.id.detailEdit, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.callbackGroup, 7);
        sViewsWithIds.put(R.id.replyTimeDivider, 8);
        sViewsWithIds.put(R.id.replyTimeLayout, 9);
        sViewsWithIds.put(R.id.replyTimeText, 10);
    }

    // views
    private final android.widget.ScrollView mboundView0;
    public final android.widget.EditText nameEdit;
    public final android.widget.RadioGroup sexGroup;
    public final android.widget.EditText contactEdit;
    public final android.widget.TextView typeText;
    public final android.widget.EditText detailEdit;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RadioGroup callbackGroup;
    public final android.view.View replyTimeDivider;
    public final android.widget.LinearLayout replyTimeLayout;
    public final android.widget.TextView replyTimeText;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnlineMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is one more than the highest slot (10). Slot 0 is the ScrollView root.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The marker tag used during mapping is cleared from the root, which has no bound
        // expressions.
        this.mboundView0.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.sexGroup = (android.widget.RadioGroup) bindings[2];
        this.contactEdit = (android.widget.EditText) bindings[3];
        this.typeText = (android.widget.TextView) bindings[4];
        this.detailEdit = (android.widget.EditText) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.callbackGroup = (android.widget.RadioGroup) bindings[7];
        this.replyTimeDivider = (android.view.View) bindings[8];
        this.replyTimeLayout = (android.widget.LinearLayout) bindings[9];
        this.replyTimeText = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Leaves one pending pass; before this call mDirtyFlags is -1L.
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
            // Stays true from construction until the first executeBindings, then false until
            // invalidateAll is called again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a concurrent invalidateAll is not lost
        // between the read and the reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityOnlineMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil, which inflates R.layout.activity_online_message and
        // returns this binding. When attachToRoot is true the view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_online_message, root, attachToRoot);
    }

    public static ActivityOnlineMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from activity_online_message, by
        // throwing a RuntimeException that names the actual tag.
        if (!"layout/activity_online_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnlineMessageBinding(bindingComponent, view);
    }
}
