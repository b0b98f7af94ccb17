package com.garvario.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a list of data binding rows in a RecyclerView, optionally inside a SwipeRefreshLayout,
 * page by page. Pages are numbered from 1.
 * <ul>
 * <li>refresh (or pulling down) starts again from page 1 and asks the OnEmptyListener for data;
 * the items shown stay until that page arrives;</li>
 * <li>the screen requests page getPage() of getPageSize() items and hands the items back with
 * setData (or one of its other names), or reports a failure with onError;</li>
 * <li>the first page replaces the items, later pages are appended; a page with fewer than
 * getPageSize() items is the last one, and scrolling to the last row asks for the next page
 * while there is one;</li>
 * <li>after each load the Refreshable (if given) is told whether the list is empty.</li>
 * </ul>
 * The OnLoadListener creates and fills the rows; an optional header and footer view stand above
 * and below the items. A controller without paging (the BindingAdapter family) replaces its items
 * on every load and never asks for a next page.
 * <pre>
 * controller = ListController.create(loader, rowBinder).bind(refreshLayout, recyclerView, refreshable).build();
 * controller.refresh();
 * </pre>
 * The method names differ only by the screens that call them: each group of aliases does one thing.
 */
public class ListController<T> {
    private static final int PAGE_SIZE = 10;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    private final OnEmptyListener mLoader;
    private final OnLoadListener mBinder;
    private final boolean mPaging;
    private final RecyclerView mRecyclerView;
    private final SwipeRefreshLayout mRefreshLayout;
    private final Refreshable mRefreshable;
    private final View mHeaderView;
    private final View mFooterView;
    private final boolean mLoadMoreEnabled;
    private final List<Object> mItems = new ArrayList<>();
    private final ItemsAdapter mAdapter = new ItemsAdapter();
    /** pages received since the last refresh */
    private int mLoadedPages;
    /** the load on its way asks for a later page (loadMore) */
    private boolean mLoadingMore;
    private boolean mLoading;
    private boolean mHasMore = true;

    protected ListController(Builder builder) {
        mLoader = builder.mLoader;
        mBinder = builder.mBinder;
        mPaging = builder.mPaging;
        mRecyclerView = builder.mRecyclerView;
        mRefreshLayout = builder.mRefreshLayout;
        mRefreshable = builder.mRefreshable;
        mHeaderView = builder.mHeaderView;
        mFooterView = builder.mFooterView;
        mLoadMoreEnabled = mPaging && builder.mLoadMoreEnabled;

        if (builder.mSpanCount > 1) {
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mRecyclerView.getContext(), builder.mSpanCount);
            // the header and the footer take a whole row of the grid
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mAdapter.getItemViewType(position) == TYPE_ITEM ? 1 : gridLayoutManager.getSpanCount();
                }
            });
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        }
        for (RecyclerView.ItemDecoration decoration : builder.mDecorations) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    loadMore();
                }
            }
        });
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(builder.mRefreshEnabled);
            // the list may sit deeper than the refresh layout's direct child, so a pull only
            // refreshes while the list itself is scrolled to its top
            mRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                    return mRecyclerView.canScrollVertically(-1);
                }
            });
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
    }

    public static Builder create(OnEmptyListener loader, OnLoadListener binder) {
        return new Builder(loader, binder, FACTORY, true);
    }

    public static Builder with(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }

    public static Builder builder(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }

    // ---- loading ----

    /**
     * Starts again from the first page and asks the OnEmptyListener for it.
     */
    public void refresh() {
        mLoadedPages = 0;
        mHasMore = true;
        mLoading = true;
        if (mRefreshLayout != null && mRefreshLayout.isEnabled()) {
            mRefreshLayout.setRefreshing(true);
        }
        if (mLoader != null) {
            mLoader.loadData();
        } else {
            finishLoading();
        }
    }

    public void load() {
        refresh();
    }

    public void loadFirstPage() {
        refresh();
    }

    public void start() {
        refresh();
    }

    public void init() {
        refresh();
    }

    /**
     * Hands over one loaded page: the answer to each refresh (every load, without paging)
     * replaces the items, later pages are appended.
     */
    public void setData(List<?> page) {
        finishLoading();
        if (!mPaging || mLoadedPages == 0 || !mLoadingMore) {
            mItems.clear();
            mLoadedPages = 0;
        }
        mLoadingMore = false;
        if (page != null) {
            mItems.addAll(page);
        }
        mLoadedPages++;
        mHasMore = mPaging && page != null && page.size() >= getPageSize();
        mAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void setItems(List<?> page) {
        setData(page);
    }

    public void addData(List<?> page) {
        setData(page);
    }

    public void addItems(List<?> page) {
        setData(page);
    }

    public void onDataLoaded(List<?> page) {
        setData(page);
    }

    public void onLoaded(List<?> page) {
        setData(page);
    }

    public void onSuccess(List<?> page) {
        setData(page);
    }

    /**
     * Ends a load that failed. The page count stays, so the same page is asked for next time.
     */
    public void onError() {
        finishLoading();
        updateEmptyState();
    }

    public void onLoadError() {
        onError();
    }

    public void onLoadFailed() {
        onError();
    }

    /**
     * Ends the loading state (and the refresh indicator) without new items.
     */
    public void finishLoading() {
        mLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void finishLoad() {
        finishLoading();
    }

    /**
     * Tells the Refreshable that there is nothing to show.
     */
    public void showEmpty() {
        if (mRefreshable != null) {
            mRefreshable.onEmpty();
        }
    }

    /**
     * Removes all items and starts the page count again.
     */
    public void clear() {
        mItems.clear();
        mLoadedPages = 0;
        mHasMore = true;
        mAdapter.notifyDataSetChanged();
    }

    public void reset() {
        clear();
    }

    // ---- paging ----

    /**
     * The page to request next: 1 after a refresh (always, without paging).
     */
    public int getPage() {
        return mPaging ? mLoadedPages + 1 : 1;
    }

    public int getPageNo() {
        return getPage();
    }

    public int getPageIndex() {
        return getPage();
    }

    public int getPageNum() {
        return getPage();
    }

    public int getNextPage() {
        return getPage();
    }

    /**
     * Number of pages received since the last refresh (0 while the first one is loading).
     */
    public int getCurrentPage() {
        return mLoadedPages;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    // ---- items ----

    /**
     * The live list of items shown. Changes made to it appear after a notify call.
     */
    @SuppressWarnings("unchecked")
    public List<T> getData() {
        return (List<T>) mItems;
    }

    public List<T> getItems() {
        return getData();
    }

    public int getCount() {
        return mItems.size();
    }

    public int indexOf(Object item) {
        return mItems.indexOf(item);
    }

    public void addItem(Object item) {
        mItems.add(item);
        mAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void insert(int position, Object item) {
        mItems.add(position, item);
        mAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Removes the item at position (an index in the list of items).
     */
    public void removeItem(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
            // every row is rebound, so the positions rows captured stay right
            mAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    public void removeItem(Object item) {
        removeItem(mItems.indexOf(item));
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebinds the row of the item at position (an index in the list of items).
     */
    public void notifyItemChanged(int position) {
        if (position >= 0 && position < mItems.size()) {
            mAdapter.notifyItemChanged(position + headerCount());
        }
    }

    /**
     * Rebinds the row of item; nothing happens when it is not in the list.
     */
    public void notifyItemChanged(Object item) {
        notifyItemChanged(mItems.indexOf(item));
    }

    public void updateItem(Object item) {
        notifyItemChanged(item);
    }

    public void refreshItem(Object item) {
        notifyItemChanged(item);
    }

    // ---- internals ----

    private void loadMore() {
        if (!mLoadMoreEnabled || mLoading || !mHasMore || mLoadedPages == 0 || mLoader == null) {
            return;
        }
        mLoading = true;
        mLoadingMore = true;
        mLoader.loadData();
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return last != RecyclerView.NO_POSITION && last >= mAdapter.getItemCount() - 1;
    }

    private void updateEmptyState() {
        if (mRefreshable == null) {
            return;
        }
        if (mItems.isEmpty()) {
            mRefreshable.onEmpty();
        } else {
            mRefreshable.onNotEmpty();
        }
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    private class ItemsAdapter extends RecyclerView.Adapter<BindingHolder> {

        @Override
        public int getItemViewType(int position) {
            if (mHeaderView != null && position == 0) {
                return TYPE_HEADER;
            }
            if (mFooterView != null && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new BindingHolder(mHeaderView, null);
            }
            if (viewType == TYPE_FOOTER) {
                return new BindingHolder(mFooterView, null);
            }
            ViewDataBinding binding = mBinder.onCreateBinding(parent, viewType);
            return new BindingHolder(binding.getRoot(), binding);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(BindingHolder holder, int position) {
            if (holder.binding == null) {
                return;
            }
            int index = position - headerCount();
            mBinder.onBind(mItems.get(index), holder.binding, index);
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return headerCount() + mItems.size() + (mFooterView == null ? 0 : 1);
        }
    }

    /**
     * Makes the controller class a Builder's static entry point stands for.
     */
    protected interface Factory {
        ListController create(Builder builder);
    }

    private static final Factory FACTORY = new Factory() {
        @Override
        public ListController create(Builder builder) {
            return new ListController(builder);
        }
    };

    /**
     * Collects the views and options; build() makes the controller. The setters differ only by the
     * screens that call them.
     */
    public static class Builder {
        private final OnEmptyListener mLoader;
        private final OnLoadListener mBinder;
        private final Factory mFactory;
        private final boolean mPaging;
        private SwipeRefreshLayout mRefreshLayout;
        private RecyclerView mRecyclerView;
        private Refreshable mRefreshable;
        private View mHeaderView;
        private View mFooterView;
        private int mSpanCount;
        private final List<RecyclerView.ItemDecoration> mDecorations = new ArrayList<>();
        private boolean mRefreshEnabled = true;
        private boolean mLoadMoreEnabled = true;

        protected Builder(OnEmptyListener loader, OnLoadListener binder, Factory factory, boolean paging) {
            mLoader = loader;
            mBinder = binder;
            mFactory = factory;
            mPaging = paging;
        }

        // a RecyclerView alone

        public Builder attachTo(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            return this;
        }

        public Builder into(RecyclerView recyclerView) {
            return attachTo(recyclerView);
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            return attachTo(recyclerView);
        }

        public Builder bind(RecyclerView recyclerView) {
            return attachTo(recyclerView);
        }

        public Builder bind(RecyclerView recyclerView, Refreshable refreshable) {
            mRefreshable = refreshable;
            return attachTo(recyclerView);
        }

        public Builder attach(RecyclerView recyclerView, Refreshable refreshable) {
            return bind(recyclerView, refreshable);
        }

        /**
         * Lays the items out in a grid of spanCount columns.
         */
        public Builder grid(RecyclerView recyclerView, int spanCount) {
            mSpanCount = spanCount;
            return attachTo(recyclerView);
        }

        public Builder setGridRecyclerView(RecyclerView recyclerView, int spanCount) {
            return grid(recyclerView, spanCount);
        }

        public Builder attachGrid(RecyclerView recyclerView, int spanCount) {
            return grid(recyclerView, spanCount);
        }

        // a RecyclerView inside a SwipeRefreshLayout

        public Builder bind(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
            mRefreshLayout = refreshLayout;
            return attachTo(recyclerView);
        }

        /**
         * refreshable (may be null) is told after each load whether the list is empty.
         */
        public Builder bind(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Refreshable refreshable) {
            mRefreshable = refreshable;
            return bind(refreshLayout, recyclerView);
        }

        public Builder bindViews(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Refreshable refreshable) {
            return bind(refreshLayout, recyclerView, refreshable);
        }

        public Builder attach(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
            return bind(refreshLayout, recyclerView);
        }

        public Builder attach(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Refreshable refreshable) {
            return bind(refreshLayout, recyclerView, refreshable);
        }

        public Builder attachWithListener(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Refreshable refreshable) {
            return bind(refreshLayout, recyclerView, refreshable);
        }

        public Builder setViews(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
            return bind(refreshLayout, recyclerView);
        }

        public Builder setViews(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Refreshable refreshable) {
            return bind(refreshLayout, recyclerView, refreshable);
        }

        public Builder setStyle(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
            return bind(refreshLayout, recyclerView);
        }

        public Builder setStyleWithRefresh(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Refreshable refreshable) {
            return bind(refreshLayout, recyclerView, refreshable);
        }

        public Builder into(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Refreshable refreshable) {
            return bind(refreshLayout, recyclerView, refreshable);
        }

        /**
         * A grid of spanCount columns inside a SwipeRefreshLayout.
         */
        public Builder configure(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int spanCount) {
            mSpanCount = spanCount;
            return bind(refreshLayout, recyclerView);
        }

        // extras

        public Builder addHeader(View headerView) {
            mHeaderView = headerView;
            return this;
        }

        public Builder setHeaderView(View headerView) {
            return addHeader(headerView);
        }

        public Builder setFooterView(View footerView) {
            mFooterView = footerView;
            return this;
        }

        public Builder addDecoration(RecyclerView.ItemDecoration decoration) {
            mDecorations.add(decoration);
            return this;
        }

        /**
         * Whether pulling down refreshes and whether reaching the end loads the next page. Both
         * are on by default.
         */
        public Builder setEnabled(boolean refresh, boolean loadMore) {
            mRefreshEnabled = refresh;
            mLoadMoreEnabled = loadMore;
            return this;
        }

        public Builder enableRefreshAndLoadMore(boolean refresh, boolean loadMore) {
            return setEnabled(refresh, loadMore);
        }

        public Builder setPaging(boolean refresh, boolean loadMore) {
            return setEnabled(refresh, loadMore);
        }

        /**
         * Makes the controller; its type is the one the static entry point stood for.
         */
        @SuppressWarnings("unchecked")
        public <C extends ListController> C build() {
            if (mRecyclerView == null) {
                throw new IllegalStateException("a RecyclerView must be set before build()");
            }
            return (C) mFactory.create(this);
        }
    }
}
