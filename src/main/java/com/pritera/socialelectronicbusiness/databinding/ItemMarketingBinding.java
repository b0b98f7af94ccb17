/*
 * Binds one marketing promotion row from a Marketing object. The name, abbreviation and date texts
 * are set from it, while the name and content colors, the dash line background and the content's
 * visibility depend on promotionStatus. setMarketing stores the object, raises its dirty bit and
 * requests a rebind. executeBindings derives the tests status == 1, 2 and 3, turns the status == 1
 * test into extra local bits, and uses those bits to read only the date fields the chosen text
 * needs. Views without binding expressions are located by id and exposed as public fields.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Marketing;
import com.pritera.socialelectronicbusiness.BR;

public class ItemMarketingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views with no binding expressions to slots 6 through 10, after the root at
        // slot 0 and the tagged views at slots 1 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_head, 6);
        sViewsWithIds.put(R.id.image_icon, 7);
        sViewsWithIds.put(R.id.rl_one, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.image_hint, 10);
    }

    public final ImageView imageHead;
    public final ImageView imageHint;
    public final ImageView imageIcon;
    public final LinearLayout llBottom;
    public final LinearLayout rlOne;
    public final TextView tvContent;
    private final LinearLayout rootLayout;
    private final TextView tvPromotionName;
    private final TextView tvAbbr;
    private final View viewDashLine;
    private final TextView tvDate;
    private Marketing mMarketing;
    // bit 1: marketing, bit 2: full rebind; higher bits select the branches of executeBindings
    private long mDirtyFlags = -1L;

    /**
     * Fills the eleven slots; only the root and the tagged views at slots 1 through 5 get their
     * tags cleared. invalidateAll then queues a first full pass.
     */
    public ItemMarketingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imageHead = (ImageView) bindings[6];
        this.imageHint = (ImageView) bindings[10];
        this.imageIcon = (ImageView) bindings[7];
        this.llBottom = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPromotionName = (TextView) bindings[1];
        this.tvPromotionName.setTag(null);
        this.tvAbbr = (TextView) bindings[3];
        this.tvAbbr.setTag(null);
        this.viewDashLine = (View) bindings[4];
        this.viewDashLine.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.rlOne = (LinearLayout) bindings[8];
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x4, which passes the 0x6 mask, so every bound view is
     * recomputed.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, until executeBindings clears them.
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
     * Only the marketing id is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.marketing == variableId) {
            setMarketing((Marketing) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the object before raising bit 0x2 so the requested rebind sees it. A null value is
     * accepted and is treated as status 0 in executeBindings.
     */
    public void setMarketing(Marketing Marketing) {
        this.mMarketing = Marketing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns false because no observable field is registered, so field changes never trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // binding schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvPromotionNameAndroidColorTextColor999999tvPromotionNameAndroidColorColor333333 = 0;
        boolean marketingPromotionStatusInt3 = false;
        int tvDateAndroidInvisible4int0 = 0;
        int tvContentColorColor999999TvContentColorColorAA3290E1 = 0;
        java.lang.String marketingEndDt = null;
        int marketingPromotionStatus = 0;
        java.lang.String tvDateInterpolation00interpolation10 = null;
        Drawable viewDashLineAndroidDrawableDashLineTvDateChars0nullviewDashLineAndroidDrawableDashLine = null;
        boolean marketingPromotionStatusInt1 = false;
        java.lang.String tvPromotionNaneInMarket = null;
        java.lang.String marketingAbbrContent = null;
        java.lang.String tvDateDate = null;
        java.lang.String marketingNu = null;
        java.lang.String marketingNul = null;
        boolean marketingPromotionStatusInt2 = false;
        com.pritera.socialelectronicbusiness.data.model.Marketing marketing = mMarketing;
        java.lang.String marketingStartDt = null;

        // Runs for the marketing bit 0x2 or a full rebind 0x4. A null marketing leaves status at
        // 0, so all three status tests are false.
        if ((dirtyFlags & 0x6L) != 0) {


                if (marketing != null) {
                    // read marketing.abbrContent
                    marketingAbbrContent = marketing.abbrContent;
                    // read marketing.promotionName
                    tvPromotionNaneInMarket = marketing.promotionName;
                    // read marketing.promotionStatus
                    marketingPromotionStatus = marketing.promotionStatus;
                }


                // read marketing.promotionStatus == 3
                marketingPromotionStatusInt3 = (marketingPromotionStatus) == (3);
                // read marketing.promotionStatus == 1
                marketingPromotionStatusInt1 = (marketingPromotionStatus) == (1);
                // read marketing.promotionStatus == 2
                marketingPromotionStatusInt2 = (marketingPromotionStatus) == (2);
            // Status 3 sets local bit 0x1000 and any other status sets 0x800. These bits live only
            // in the local copy of the flags.
            if((dirtyFlags & 0x6L) != 0) {
                if(marketingPromotionStatusInt3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Status 1 sets 0x10, 0x100 and 0x400, and any other status sets 0x8, 0x80 and 0x200.
            // Of these, the later steps test only 0x8 and 0x10, so exactly one of the two date
            // reads below runs.
            if((dirtyFlags & 0x6L) != 0) {
                if(marketingPromotionStatusInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // Status 2 sets 0x40 and any other status sets 0x20.
            if((dirtyFlags & 0x6L) != 0) {
                if(marketingPromotionStatusInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read marketing.promotionStatus == 3 ? @color/text_color_999999 : @color/color_333333
                tvPromotionNameAndroidColorTextColor999999tvPromotionNameAndroidColorColor333333 = marketingPromotionStatusInt3 ? getColorFromResource(tvPromotionName, R.color.text_color_999999) : getColorFromResource(tvPromotionName, R.color.color_333333);
                // read marketing.promotionStatus == 1 ? null : @drawable/dash_line
                viewDashLineAndroidDrawableDashLineTvDateChars0nullviewDashLineAndroidDrawableDashLine = marketingPromotionStatusInt1 ? null : getDrawableFromResource(viewDashLine, R.drawable.dash_line);
                // read marketing.promotionStatus == 1 ? View.INVISIBLE : View.VISIBLE
                tvDateAndroidInvisible4int0 = marketingPromotionStatusInt1 ? 4 : 0;
                // read marketing.promotionStatus == 2 ? @color/color_AA3290E1 : @color/text_color_999999
                tvContentColorColor999999TvContentColorColorAA3290E1 = marketingPromotionStatusInt2 ? getColorFromResource(tvContent, R.color.color_AA3290E1) : getColorFromResource(tvContent, R.color.text_color_999999);
        }
        // Reached only when status is not 1. Start date, nu and end date are joined in that order;
        // for example "A", "-", "B" gives "A-B". String concatenation writes any null part as the
        // text null.
        if ((dirtyFlags & 0x8L) != 0) {


                if (marketing != null) {
                    // read marketing.startDt
                    marketingStartDt = marketing.startDt;
                    // read marketing.endDt
                    marketingEndDt = marketing.endDt;
                    // read marketing.nu
                    marketingNu = marketing.nu;
                }


                // read marketing.startDt + marketing.nu + marketing.endDt
                tvDateInterpolation00interpolation10 = (marketingStartDt + marketingNu + marketingEndDt);
        }
        // Reached only when status is 1, and reads just the nul field.
        if ((dirtyFlags & 0x10L) != 0) {


                if(marketing != null) {
                    // read marketing.nul
                    marketingNul = marketing.nul;
                }
        }
        // Picks nul for status 1 and the joined dates otherwise. The branch not taken above left
        // its value null, and that null is never chosen.
        if ((dirtyFlags & 0x6L) != 0) {


                // read marketing.promotionStatus == 1 ? marketing.nul : marketing.startDt + marketing.nu + marketing.endDt
                tvDateDate = marketingPromotionStatusInt1 ? marketingNul : tvDateInterpolation00interpolation10;
        }
        // Example: for status 1 the name uses color_333333, the dash line loses its background,
        // tvContent is hidden as View.INVISIBLE (4) and the date shows nul. For status 2 tvContent
        // turns color_AA3290E1. For status 3 the name turns text_color_999999 and the date shows
        // the joined dates.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvPromotionName, tvPromotionNaneInMarket);
            this.tvPromotionName.setTextColor(tvPromotionNameAndroidColorTextColor999999tvPromotionNameAndroidColorColor333333);
            TextViewBindingAdapter.setText(this.tvAbbr, marketingAbbrContent);
            ViewBindingAdapter.setBackground(this.viewDashLine, viewDashLineAndroidDrawableDashLineTvDateChars0nullviewDashLineAndroidDrawableDashLine);
            TextViewBindingAdapter.setText(this.tvDate, tvDateDate);
            this.tvContent.setVisibility(tvDateAndroidInvisible4int0);
            this.tvContent.setTextColor(tvContentColorColor999999TvContentColorColorAA3290E1);
        }
    }
    /**
     * Accepts only a root tagged with this layout's marker string and throws for any other tag.
     */
    public static ItemMarketingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_marketing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarketingBinding(bindingComponent, view);
    }
}
