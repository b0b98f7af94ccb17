package com.garvario.sr;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Drives a RecyclerView whose rows are data binding layouts, for lists that arrive whole (no
 * paging): reLoadData asks the IFLoadData for data, and render shows it.
 * <pre>
 * RecyclerViewDelegate.with(loadData, adapter).recyclerView(recyclerView).build().reLoadData();
 * </pre>
 */
public class RecyclerViewDelegate<T> extends BaseRecyclerViewDelegate<T> {

    RecyclerViewDelegate(Builder builder) {
        super(builder.mLoadData, builder.mAdapter, builder.mRecyclerView, builder.mLayoutManager,
                builder.mStateFulLisenter, builder.mHeaderView, builder.mFooterView);
    }

    /**
     * loadData may be null when the list is only filled through render.
     */
    public static Builder with(RecyclerViewContract.IFLoadData loadData, RecyclerViewContract.IFAdapter adapter) {
        return new Builder(loadData, adapter);
    }

    /**
     * Asks the IFLoadData for the data again; it answers through render.
     */
    public void reLoadData() {
        if (mLoadData != null) {
            mLoadData.loadData();
        }
    }

    /**
     * Shows list in place of the items shown so far.
     */
    public void render(List<?> list) {
        setItems(list);
        mBindingAdapter.notifyDataSetChanged();
        updateState();
    }

    public static class Builder {
        private final RecyclerViewContract.IFLoadData mLoadData;
        private final RecyclerViewContract.IFAdapter mAdapter;
        private RecyclerView mRecyclerView;
        private RecyclerView.LayoutManager mLayoutManager;
        private StateFulLisenter mStateFulLisenter;
        private View mHeaderView;
        private View mFooterView;

        Builder(RecyclerViewContract.IFLoadData loadData, RecyclerViewContract.IFAdapter adapter) {
            mLoadData = loadData;
            mAdapter = adapter;
        }

        /**
         * A vertical list, unless the RecyclerView already has a layout manager.
         */
        public Builder recyclerView(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            mLayoutManager = recyclerView.getLayoutManager() == null
                    ? new LinearLayoutManager(recyclerView.getContext()) : null;
            return this;
        }

        /**
         * A grid of spanCount columns.
         */
        public Builder recyclerView(RecyclerView recyclerView, int spanCount) {
            mRecyclerView = recyclerView;
            mLayoutManager = new GridLayoutManager(recyclerView.getContext(), Math.max(1, spanCount));
            return this;
        }

        /**
         * A vertical list whose empty / content state is reported to stateFulLisenter.
         */
        public Builder recyclerView(RecyclerView recyclerView, StateFulLisenter stateFulLisenter) {
            recyclerView(recyclerView);
            mStateFulLisenter = stateFulLisenter;
            return this;
        }

        /**
         * A horizontal list.
         */
        public Builder recyclerViewHorizontal(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            mLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            return this;
        }

        /**
         * A view shown above the items.
         */
        public Builder headerView(View headerView) {
            mHeaderView = headerView;
            return this;
        }

        /**
         * A view shown below the items.
         */
        public Builder footerView(View footerView) {
            mFooterView = footerView;
            return this;
        }

        public RecyclerViewDelegate build() {
            if (mRecyclerView == null) {
                throw new IllegalStateException("recyclerView must be set before build()");
            }
            return new RecyclerViewDelegate(this);
        }
    }
}
