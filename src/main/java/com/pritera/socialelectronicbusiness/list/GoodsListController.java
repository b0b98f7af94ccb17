package com.pritera.socialelectronicbusiness.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garvario.databinding.Refreshable;
import com.pritera.socialelectronicbusiness.list.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a paged list in a RecyclerView inside a SwipeRefreshLayout. Pages are counted from 1:
 * refresh (or pulling down) asks the RefreshCallback for page 1, scrolling to the last row asks
 * for the next page while the last one was full. The screen answers with onDataLoaded or onError;
 * after each page the Refreshable is told whether the list is empty.
 */
public class GoodsListController<T> {
    private static final int PAGE_SIZE = 10;

    private final GoodsItemCallback<T> itemCallback;
    private final RefreshCallback refreshCallback;
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final Refreshable refreshable;
    private final List<T> data = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    /** The page asked for by the load in progress, or by the next one. */
    private int pageIndex = 1;
    private boolean loading;
    private boolean hasMore = true;
    /** Answers still owed for next-page loads that a refresh has overtaken. */
    private int staleAnswers;

    private GoodsListController(GoodsListControllerBuilder<T> builder) {
        itemCallback = builder.itemCallback;
        refreshCallback = builder.refreshCallback;
        refreshLayout = builder.refreshLayout;
        recyclerView = builder.recyclerView;
        refreshable = builder.refreshable;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    loadMore();
                }
            }
        });
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
    }

    /**
     * Loads page 1 again; the rows shown stay until it arrives.
     */
    public void refresh() {
        if (loading && pageIndex != 1) {
            staleAnswers++;
        }
        pageIndex = 1;
        hasMore = true;
        loading = true;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        refreshCallback.onLoadData();
    }

    /**
     * Shows a page: page 1 replaces the rows, later pages are appended. A page shorter than
     * getPageSize() is the last one.
     */
    public void onDataLoaded(List<T> list) {
        if (staleAnswers > 0) {
            staleAnswers--;
            return;
        }
        if (pageIndex == 1) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        hasMore = list != null && list.size() >= PAGE_SIZE;
        pageIndex++;
        finishLoading();
        adapter.notifyDataSetChanged();
        if (refreshable != null) {
            if (data.isEmpty()) {
                refreshable.onEmpty();
            } else {
                refreshable.onNotEmpty();
            }
        }
    }

    /**
     * Ends a failed load; the same page is asked for next time.
     */
    public void onError() {
        if (staleAnswers > 0) {
            staleAnswers--;
            return;
        }
        finishLoading();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * The live list of rows; changes to it show after the adapter is notified.
     */
    public List<T> getData() {
        return data;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    private void loadMore() {
        if (loading || !hasMore || pageIndex == 1) {
            return;
        }
        loading = true;
        refreshCallback.onLoadData();
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return last != RecyclerView.NO_POSITION && last >= adapter.getItemCount() - 1;
    }

    private void finishLoading() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<BindingViewHolder> {
        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingViewHolder(itemCallback.onCreateItemBinding(parent, viewType));
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            itemCallback.onBindItem(data.get(position), holder, position);
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    public static class GoodsListControllerBuilder<T> {
        private final GoodsItemCallback<T> itemCallback;
        private final RefreshCallback refreshCallback;
        private SwipeRefreshLayout refreshLayout;
        private RecyclerView recyclerView;
        private Refreshable refreshable;

        public GoodsListControllerBuilder(GoodsItemCallback<T> itemCallback, RefreshCallback refreshCallback) {
            this.itemCallback = itemCallback;
            this.refreshCallback = refreshCallback;
        }

        /**
         * refreshable (may be null) hears after each page whether the list is empty.
         */
        public GoodsListControllerBuilder<T> setViews(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
                                                      Refreshable refreshable) {
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
            this.refreshable = refreshable;
            return this;
        }

        public GoodsListController<T> build() {
            if (recyclerView == null) {
                throw new IllegalStateException("setViews must be called before build()");
            }
            return new GoodsListController<>(this);
        }
    }
}
