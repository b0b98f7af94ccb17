/*
 * Fills a group-activity row from an OpenGroup: its activity name, a members text made of
 * groupMembers followed by str, and a status text chosen from groupStatus. setOpenGroup marks bit
 * 0x2 and schedules a rebind. executeBindings copies and clears the bits and reads the model once.
 * It then picks the status text using extra local bits, 0x8 to 0x40, that record which comparison
 * branch was taken. The delete button and the two other text views are found by ID and left
 * untouched.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.OpenGroup;
import com.pritera.socialelectronicbusiness.BR;

public class ItemOpenGroupBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 hold the views found by ID; slots 0 to 3 are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.open_delete, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView activityName;
    private final android.widget.TextView membersView;
    public final android.widget.Button openDelete;
    public final android.widget.TextView tv;
    public final android.widget.TextView tvKi;
    public final android.widget.TextView tvTime;
    // variables
    private OpenGroup mOpenGroup;

    public ItemOpenGroupBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots, one more than the highest index used, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activityName = (android.widget.TextView) bindings[2];
        this.activityName.setTag(null);
        this.membersView = (android.widget.TextView) bindings[3];
        this.membersView.setTag(null);
        this.openDelete = (android.widget.Button) bindings[6];
        this.tv = (android.widget.TextView) bindings[4];
        this.tvKi = (android.widget.TextView) bindings[1];
        this.tvKi.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full refresh recomputes all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.openGroup == variableId) {
            setOpenGroup((OpenGroup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is the only variable bit, so passing any OpenGroup, even the same instance again,
     * recomputes all three texts.
     */
    public void setOpenGroup(OpenGroup OpenGroup) {
        this.mOpenGroup = OpenGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String openGroupActivityName = null;
        com.pritera.socialelectronicbusiness.data.model.OpenGroup openGroup = mOpenGroup;
        java.lang.Short openGroupGroupMembers = null;
        java.lang.String openGroupStr = null;
        int openGroupGroupStatusInt = 0;
        java.lang.Byte openGroupGroupStatus = null;
        boolean openGroupGroupStatusInt3 = false;
        java.lang.String openGroupGroupMembersOpenGroupStr = null;
        java.lang.String statusText = null;
        java.lang.String pendingOrFailedText = null;


        // A null openGroup leaves every read null: activityName is then cleared, and the status
        // unboxes to 0 and ends up with the text for "neither 3 nor 2".
        if ((dirtyFlags & 0x6L) != 0) {

                if (openGroup != null) {
                    // read openGroup.activityName
                    openGroupActivityName = openGroup.activityName;
                    // read openGroup.str
                    openGroupStr = openGroup.str;
                    // read openGroup.groupStatus
                    openGroupGroupStatus = openGroup.groupStatus;
                    // read openGroup.groupMembers
                    openGroupGroupMembers = openGroup.groupMembers;
                }


                // unbox openGroup.groupStatus, a missing status counts as 0
                openGroupGroupStatusInt = android.databinding.DynamicUtil.safeUnbox(openGroupGroupStatus);
                // Joins the two parts with no separator: groupMembers 5 and str "x" give "5x".
                openGroupGroupMembersOpenGroupStr = new StringBuilder().append(openGroupGroupMembers).append(openGroupStr).toString();
                // read (openGroup.groupStatus) == (3)
                openGroupGroupStatusInt3 = ((openGroupGroupStatusInt) == (3));
            // The branch bit goes only into the local copy: 0x40 when the status is 3, 0x20
            // otherwise. Only 0x20 lets the second comparison below run.
            if((dirtyFlags & 0x6L) != 0) {
                if(openGroupGroupStatusInt3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read (openGroup.groupStatus) == (2)
                boolean openGroupGroupStatusInt2 = ((openGroupGroupStatusInt) == (2));
            // 0x10 marks status 2 and 0x8 any other value; like 0x20, these bits exist only in
            // this local copy.
            if((dirtyFlags & 0x20L) != 0) {
                if(openGroupGroupStatusInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Status 2 picks the first literal, and any other status that is not 3 picks the
                // second. For example, status 0 reaches here through bit 0x20, takes the second
                // literal, and statusText then uses it.
                pendingOrFailedText = ((openGroupGroupStatusInt2) ? ("\u62fc\u56e2\u5931\u8d25") : ("\u5f85\u62fc\u56e2"));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Status 3 takes its own literal; pendingOrFailedText is still null in that case
                // because the 0x20 block did not run.
                statusText = ((openGroupGroupStatusInt3) ? ("\u62fc\u56e2\u6210\u529f") : (pendingOrFailedText));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three texts are written together under the same mask they were computed with.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityName, openGroupActivityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.membersView, openGroupGroupMembersOpenGroupStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKi, statusText);
        }
    }

    /**
     * Throws a RuntimeException unless the root tag matches this layout's marker.
     */
    public static ItemOpenGroupBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_open_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOpenGroupBinding(bindingComponent, view);
    }
    /**
     * Replaced with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
