package com.garvario.sr;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of RecyclerViewDelegate and SwipeRecyclerViewDelegate: the data list, the adapter
 * with an optional header and footer view, item updates and the empty / content state.
 * The delegate keeps its own copy of the rendered items, so a caller's list is never changed by
 * it.
 */
abstract class BaseRecyclerViewDelegate<T> {
    static final int TYPE_ITEM = 0;
    static final int TYPE_HEADER = 1;
    static final int TYPE_FOOTER = 2;

    final RecyclerViewContract.IFLoadData mLoadData;
    final RecyclerViewContract.IFAdapter mAdapter;
    final List<T> mDataList = new ArrayList<>();
    final RecyclerView mRecyclerView;
    final StateFulLisenter mStateFulLisenter;
    final View mHeaderView;
    final View mFooterView;
    final BindingAdapter mBindingAdapter;

    BaseRecyclerViewDelegate(RecyclerViewContract.IFLoadData loadData, RecyclerViewContract.IFAdapter adapter,
                             RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                             StateFulLisenter stateFulLisenter, View headerView, View footerView) {
        mLoadData = loadData;
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mStateFulLisenter = stateFulLisenter;
        mHeaderView = headerView;
        mFooterView = footerView;
        mBindingAdapter = new BindingAdapter();
        if (layoutManager instanceof GridLayoutManager) {
            // header and footer take a whole row of the grid
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mBindingAdapter.getItemViewType(position) == TYPE_ITEM ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
        if (layoutManager != null) {
            mRecyclerView.setLayoutManager(layoutManager);
        }
        mRecyclerView.setAdapter(mBindingAdapter);
    }

    /**
     * The live list of items shown. Changes made to it appear after a notify call.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    public int indexOf(Object data) {
        return mDataList.indexOf(data);
    }

    public void notifyDataSetChanged() {
        mBindingAdapter.notifyDataSetChanged();
    }

    /**
     * position is an index in the data list.
     */
    public void notifyItemChanged(int position) {
        if (position >= 0 && position < mDataList.size()) {
            mBindingAdapter.notifyItemChanged(position + headerCount());
        }
    }

    /**
     * Rebinds the row of data; nothing happens when data is not in the list.
     */
    public void notifyItemChanged(Object data) {
        notifyItemChanged(mDataList.indexOf(data));
    }

    /**
     * Appends data to the end of the list.
     */
    public void notifyItemRangeInserted(Object data) {
        notifyItemRangeInserted(mDataList.size(), data);
    }

    /**
     * Inserts data at position of the data list.
     */
    @SuppressWarnings("unchecked")
    public void notifyItemRangeInserted(int position, Object data) {
        if (position < 0 || position > mDataList.size()) {
            position = mDataList.size();
        }
        mDataList.add(position, (T) data);
        mBindingAdapter.notifyItemRangeInserted(position + headerCount(), 1);
        // rows after the new one move, so their positions are bound again
        mBindingAdapter.notifyItemRangeChanged(position + headerCount(), mDataList.size() - position);
        updateState();
    }

    /**
     * Removes data from the list; nothing happens when data is not in the list.
     */
    public void notifyItemRangeRemoved(Object data) {
        int position = mDataList.indexOf(data);
        if (position < 0) {
            return;
        }
        mDataList.remove(position);
        mBindingAdapter.notifyItemRangeRemoved(position + headerCount(), 1);
        mBindingAdapter.notifyItemRangeChanged(position + headerCount(), mDataList.size() - position);
        updateState();
    }

    /**
     * Shows the empty view through the StateFulLisenter when there is nothing to show, otherwise
     * the content view.
     */
    public void showEmptyView() {
        updateState();
    }

    /**
     * Replaces the items with items.
     */
    @SuppressWarnings("unchecked")
    void setItems(List<?> items) {
        // copied first: items may be this delegate's own list
        List<?> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        mDataList.clear();
        mDataList.addAll((List<T>) copy);
    }

    @SuppressWarnings("unchecked")
    void addItems(List<?> items) {
        if (items != null) {
            mDataList.addAll((List<T>) new ArrayList<>(items));
        }
    }

    void updateState() {
        if (mStateFulLisenter == null) {
            return;
        }
        if (mDataList.isEmpty()) {
            mStateFulLisenter.showEmptyView();
        } else {
            mStateFulLisenter.showContentView();
        }
    }

    int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    static View fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding mBinding;

        BindingHolder(View view) {
            super(view);
            mBinding = null;
        }

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Rows: the header (if any), one row per item, the footer (if any).
     */
    class BindingAdapter extends RecyclerView.Adapter<BindingHolder> {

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
                return new BindingHolder(fullWidth(mHeaderView));
            }
            if (viewType == TYPE_FOOTER) {
                return new BindingHolder(fullWidth(mFooterView));
            }
            return new BindingHolder(mAdapter.createView(parent, viewType));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(BindingHolder holder, int position) {
            if (holder.mBinding == null) {
                return;
            }
            int dataPosition = position - headerCount();
            mAdapter.updateView(mDataList.get(dataPosition), holder.mBinding, dataPosition);
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mDataList.size() + headerCount() + (mFooterView == null ? 0 : 1);
        }
    }
}
