/*
 * Binds one news row: the root and three text views are matched by their layout tags and filled
 * from the CompanyNews given to setNews or setVariable, while six more views are only looked up by
 * id and handed to the screen. Setting the news or calling invalidateAll marks a dirty bit and
 * asks for a rebind, and the data binding runtime later runs executeBindings, which copies title,
 * context and createTimeText into the texts. Changes made inside the CompanyNews object afterwards
 * are not watched, so the row refreshes only when setNews or invalidateAll is called again.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.CompanyNews;

/**
 * Binds one news row (item_news_message): title, summary and date from a CompanyNews; the picture
 * and the edit bar (top, delete, edit) are found by id and set by the screen.
 * Dirty bits: 0x1 news, 0x2 everything.
 */
public class ItemNewsMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers continue after the tag-bound slots 0 to 3, so each id view gets its own
        // index in the array mapBindings returns; they must stay below the count of 10 passed in
        // the constructor.
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.operationLayout, 5);
        sViewsWithIds.put(R.id.tvTop, 6);
        sViewsWithIds.put(R.id.topDivider, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
        sViewsWithIds.put(R.id.tvEdit, 9);
    }

    public final ImageView ivImage;
    private final LinearLayout mboundView0;
    public final LinearLayout operationLayout;
    public final View topDivider;
    public final TextView tvContext;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvTop;
    // variables
    private CompanyNews mNews;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true from the first moment;
     * the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns 10 slots: 0 to 3 are found by the binding tags
        // written into the layout, and 4 to 9 by the ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tag after lookup leaves the view's tag free for the app's own use.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContext = (TextView) bindings[2];
        this.tvContext.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.ivImage = (ImageView) bindings[4];
        this.operationLayout = (LinearLayout) bindings[5];
        this.tvTop = (TextView) bindings[6];
        this.topDivider = (View) bindings[7];
        this.tvDelete = (TextView) bindings[8];
        this.tvEdit = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. A pending 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 test in executeBindings, so all texts are rewritten anyway.
            mDirtyFlags = 0x2L;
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
        if (BR.news == variableId) {
            setNews((CompanyNews) variable);
            return true;
        }
        return false;
    }

    public void setNews(CompanyNews News) {
        this.mNews = News;
        synchronized (this) {
            // The bit is ORed so that a pending full refresh (0x2) survives; requestRebind then
            // schedules executeBindings instead of running it at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    public CompanyNews getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no field of the news object is
        // tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means that a setNews arriving during
            // this pass sets a fresh bit and causes another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        CompanyNews news = mNews;
        String tvTitleText = null;
        String tvContextText = null;
        String tvTimeText = null;
        // Mask 0x3 covers both bits, so a new news object and invalidateAll each rewrite all three
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // When news is null, the three texts stay null and the views are cleared, so a reused
            // row does not keep old text.
            if (news != null) {
                tvTitleText = news.title;
                tvContextText = news.context;
                tvTimeText = news.createTimeText;
            }
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
            TextViewBindingAdapter.setText(this.tvContext, tvContextText);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
        }
    }

    public static ItemNewsMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_news_message carries this tag; a view from any other
        // layout makes binding fail here with its actual tag in the message.
        if (!"layout/item_news_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsMessageBinding(bindingComponent, view);
    }
}
