package com.garvario.sr.listener;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

/**
 * Builds and fills the rows of a list: a row is a data binding layout, created once per view
 * holder and filled for each item shown in it.
 * <p>
 * Screens implement these under different names. Each name is a step of one chain (create:
 * onCreateBinding, createItemBinding, createBinding, onCreateItemBinding, onCreateView, then the
 * forms without a view type; fill: onBind, bindItem, bind, bindOrderItem, onBindItem), so a list
 * controller calls the first one and reaches whichever the screen implemented.
 */
public interface OnLoadListener<T> {

    default ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return createItemBinding(parent, viewType);
    }

    default ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return createBinding(parent, viewType);
    }

    default ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return onCreateItemBinding(parent, viewType);
    }

    default ViewDataBinding onCreateItemBinding(ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    default ViewDataBinding onCreateView(ViewGroup parent, int viewType) {
        return onCreateBinding(parent);
    }

    default ViewDataBinding onCreateBinding(ViewGroup parent) {
        return createItemBinding(parent);
    }

    /**
     * Last step of the create chain: a listener has to implement one of the create methods.
     */
    default ViewDataBinding createItemBinding(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no row binding");
    }

    /**
     * position is the item's index in the list (a header view does not count).
     */
    default void onBind(T item, ViewDataBinding binding, int position) {
        bindItem(item, binding, position);
    }

    default void bindItem(T item, ViewDataBinding binding, int position) {
        bind(item, binding, position);
    }

    default void bind(T item, ViewDataBinding binding, int position) {
        bindOrderItem(item, binding, position);
    }

    default void bindOrderItem(T item, ViewDataBinding binding, int position) {
        onBindItem(item, binding, position);
    }

    /**
     * Last step of the fill chain; a row with nothing to fill may leave all of them out.
     */
    default void onBindItem(T item, ViewDataBinding binding, int position) {
    }
}
