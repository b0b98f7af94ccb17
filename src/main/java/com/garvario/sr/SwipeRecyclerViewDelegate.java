package com.garvario.sr;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Drives a paged list in a RecyclerView inside a SwipeRefreshLayout. Pages are counted from 1.
 * <ul>
 * <li>reLoadData starts again from the first page; pulling down does the same;</li>
 * <li>scrolling to the last row loads the next page while the last page was a full one;</li>
 * <li>the IFLoadData requests page nextPage() of getPageSize() items and answers with render
 * (or onError);</li>
 * <li>after a page, the StateFulLisenter (if given) shows the empty view when there is no item,
 * otherwise the content.</li>
 * </ul>
 * <pre>
 * SwipeRecyclerViewDelegate.with(loadData, adapter).recyclerView(swipeRefreshLayout, recyclerView).build().reLoadData();
 * </pre>
 */
public class SwipeRecyclerViewDelegate<T> extends BaseRecyclerViewDelegate<T> {
    private static final int PAGE_SIZE = 10;

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final boolean mLoadMoreEnable;
    /** pages rendered since the last reload */
    private int mPage;
    /** the load on its way asks for a later page (loadMore) */
    private boolean mLoadingMore;
    private boolean mLoading;
    private boolean mHasMore = true;

    SwipeRecyclerViewDelegate(Builder builder) {
        super(builder.mLoadData, builder.mAdapter, builder.mRecyclerView,
                builder.mRecyclerView.getLayoutManager() == null ? new LinearLayoutManager(builder.mRecyclerView.getContext()) : null,
                builder.mStateFulLisenter, builder.mHeaderView, null);
        mSwipeRefreshLayout = builder.mSwipeRefreshLayout;
        mLoadMoreEnable = builder.mLoadMoreEnable;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(builder.mRefreshEnable);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reLoadData();
                }
            });
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    loadMore();
                }
            }
        });
    }

    public static Builder with(RecyclerViewContract.IFLoadData loadData, RecyclerViewContract.IFAdapter adapter) {
        return new Builder(loadData, adapter);
    }

    /**
     * Starts again from the first page. The items shown stay until the first page is rendered.
     */
    public void reLoadData() {
        mPage = 0;
        mHasMore = true;
        mLoading = true;
        if (mLoadData != null) {
            mLoadData.loadData();
        }
    }

    /**
     * Shows one page: the first page replaces the items, later pages are appended. A page with
     * fewer than getPageSize() items is the last one.
     */
    public void render(List<?> list) {
        if (mPage == 0 || !mLoadingMore) {
            setItems(list);
            mPage = 0;
        } else {
            addItems(list);
        }
        mLoadingMore = false;
        mPage++;
        mHasMore = list != null && list.size() >= PAGE_SIZE;
        finishLoading();
        mBindingAdapter.notifyDataSetChanged();
        updateState();
    }

    /**
     * Ends a load that failed; the page count stays, so the same page is asked for next time.
     */
    public void onError() {
        finishLoading();
        updateState();
    }

    /**
     * Removes all items and starts the page count again.
     */
    public void clearData() {
        mDataList.clear();
        mPage = 0;
        mBindingAdapter.notifyDataSetChanged();
        updateState();
    }

    /**
     * The page to request next (the first page is 1).
     */
    public int nextPage() {
        return mPage + 1;
    }

    /**
     * Number of pages rendered since the last reload.
     */
    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    private void loadMore() {
        if (!mLoadMoreEnable || mLoading || !mHasMore || mPage == 0 || mLoadData == null) {
            return;
        }
        mLoading = true;
        mLoadingMore = true;
        mLoadData.loadData();
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return last != RecyclerView.NO_POSITION && last >= mBindingAdapter.getItemCount() - 1;
    }

    private void finishLoading() {
        mLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public static class Builder {
        private final RecyclerViewContract.IFLoadData mLoadData;
        private final RecyclerViewContract.IFAdapter mAdapter;
        private SwipeRefreshLayout mSwipeRefreshLayout;
        private RecyclerView mRecyclerView;
        private StateFulLisenter mStateFulLisenter;
        private View mHeaderView;
        private boolean mRefreshEnable = true;
        private boolean mLoadMoreEnable = true;

        Builder(RecyclerViewContract.IFLoadData loadData, RecyclerViewContract.IFAdapter adapter) {
            mLoadData = loadData;
            mAdapter = adapter;
        }

        public Builder recyclerView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
            mSwipeRefreshLayout = swipeRefreshLayout;
            mRecyclerView = recyclerView;
            return this;
        }

        /**
         * Also reports the empty / content state to stateFulLisenter after each page.
         */
        public Builder recyclerView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView,
                                    StateFulLisenter stateFulLisenter) {
            mStateFulLisenter = stateFulLisenter;
            return recyclerView(swipeRefreshLayout, recyclerView);
        }

        /**
         * Whether pulling down reloads (refresh) and whether reaching the end loads the next page
         * (loadMore). Both are on by default.
         */
        public Builder cancelRefresh(boolean refresh, boolean loadMore) {
            mRefreshEnable = refresh;
            mLoadMoreEnable = loadMore;
            return this;
        }

        /**
         * A view shown above the items.
         */
        public Builder setHeaderView(View headerView) {
            mHeaderView = headerView;
            return this;
        }

        public SwipeRecyclerViewDelegate build() {
            if (mRecyclerView == null) {
                throw new IllegalStateException("recyclerView must be set before build()");
            }
            return new SwipeRecyclerViewDelegate(this);
        }
    }
}
