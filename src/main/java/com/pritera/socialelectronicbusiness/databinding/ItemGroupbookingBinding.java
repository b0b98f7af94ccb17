/*
 * Binds one group-booking list row to a GroupBooking model. On rebind it copies the model's
 * activity name and goods name into two text views and shows or hides three action areas depending
 * on the booking's status. Callers pass the model through setGroupBooking or the generic
 * setVariable. Each setter marks a dirty bit and requests a rebind, and executeBindings later
 * reads and clears that mask under the object's lock before touching any view. The constructor
 * ends with invalidateAll so the first pass binds everything, and bind accepts only a root view
 * that carries this layout's tag.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.BR;

public class ItemGroupbookingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 11 of the array that mapBindings returns, which is how the
     * constructor reaches views that get no bound value; slots 0 to 5 are the root and the views
     * whose text or visibility executeBindings sets.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.booking_im, 6);
        sViewsWithIds.put(R.id.ll_one, 7);
        sViewsWithIds.put(R.id.ll_two, 8);
        sViewsWithIds.put(R.id.ll_three, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.ll_view, 11);
    }

    public final ImageView bookingIm;
    public final LinearLayout llOne;
    public final LinearLayout llThree;
    public final LinearLayout llTwo;
    public final View llView;
    public final RelativeLayout rlCompile;
    public final RelativeLayout rlDelete;
    public final RelativeLayout rlList;
    public final TextView time;
    // views
    private final LinearLayout rootLayout;
    private final TextView activityNameText;
    private final TextView goodsNameText;
    // variables
    private GroupBooking mGroupBooking;
    // status bit map id
    private long mDirtyFlags = -1L;

    public ItemGroupbookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the size of the slot array, one slot for each index from 0 to 11 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bookingIm = (ImageView) bindings[6];
        this.llOne = (LinearLayout) bindings[7];
        this.llThree = (LinearLayout) bindings[9];
        this.llTwo = (LinearLayout) bindings[8];
        this.llView = (View) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the views taken from slots 0 to 5 have their tags reset to null; the views from
        // sViewsWithIds keep their tags.
        this.rootLayout.setTag(null);
        this.activityNameText = (TextView) bindings[1];
        this.activityNameText.setTag(null);
        this.goodsNameText = (TextView) bindings[2];
        this.goodsNameText.setTag(null);
        this.rlCompile = (RelativeLayout) bindings[4];
        this.rlCompile.setTag(null);
        this.rlDelete = (RelativeLayout) bindings[5];
        this.rlDelete.setTag(null);
        this.rlList = (RelativeLayout) bindings[3];
        this.rlList.setTag(null);
        this.time = (TextView) bindings[10];
        setRootTag(root);
        // Without this call nothing would be shown until a variable was set; 0x4 falls inside both
        // masks that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x4 alone already selects every update; the rebind
            // is requested outside the lock.
            mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any id other than groupBooking, so a caller can tell that this layout does
     * not declare that variable; a non-GroupBooking object fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.groupBooking == variableId) {
            setGroupBooking((GroupBooking) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x2 is set, so the pass that bit triggers reads the new
     * value; passing null clears both texts and gives the status-0 layout.
     */
    public void setGroupBooking(GroupBooking GroupBooking) {
        this.mGroupBooking = GroupBooking;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields inside GroupBooking are observed, so a change to a model already bound appears
        // only after setGroupBooking or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setter that runs while the views
        // are updating sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupBookingActivityName = null;
        int groupBookingStatus = 0;
        int groupBookingStatusInt0ViewGONEViewVISIBLE = 0;
        java.lang.String groupBookingGoodsName = null;
        int groupBookingStatusInt0ViewVISIBLEViewGONE = 0;
        boolean groupBookingStatusInt0 = false;
        com.pritera.socialelectronicbusiness.data.model.GroupBooking groupBooking = mGroupBooking;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model, status stays 0 and both names stay null.
                if (groupBooking != null) {
                    // read groupBooking.activityName
                    groupBookingActivityName = groupBooking.activityName;
                    // read groupBooking.status
                    groupBookingStatus = groupBooking.status;
                    // read groupBooking.goodsName
                    groupBookingGoodsName = groupBooking.goodsName;
                }


                // read groupBooking.status == 0
                groupBookingStatusInt0 = (groupBookingStatus) == (0);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (groupBookingStatusInt0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // read groupBooking.status == 0 ? View.GONE : View.VISIBLE
                groupBookingStatusInt0ViewGONEViewVISIBLE = ((groupBookingStatusInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read groupBooking.status == 0 ? View.VISIBLE : View.GONE
                groupBookingStatusInt0ViewVISIBLEViewGONE = ((groupBookingStatusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs for bit 0x2 or 0x4, which means either a new model or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.activityNameText, groupBookingActivityName);
            TextViewBindingAdapter.setText(this.goodsNameText, groupBookingGoodsName);
            this.rlCompile.setVisibility(groupBookingStatusInt0ViewVISIBLEViewGONE);
            this.rlDelete.setVisibility(groupBookingStatusInt0ViewVISIBLEViewGONE);
            this.rlList.setVisibility(groupBookingStatusInt0ViewGONEViewVISIBLE);
        }
    }

    public static ItemGroupbookingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout before any lookup; a null tag also fails,
        // and the message then ends in null.
        if (!"layout/item_groupbooking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupbookingBinding(bindingComponent, view);
    }
}
