package com.pritera.socialelectronicbusiness.list;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.list.adapter.BindingViewHolder;

/**
 * Builds and fills the rows of a GoodsListController's list.
 */
public interface GoodsItemCallback<T> {

    ViewDataBinding onCreateItemBinding(ViewGroup parent, int viewType);

    /**
     * position is the row's index in the controller's data.
     */
    void onBindItem(T item, BindingViewHolder holder, int position);
}
