/*
 * Shows a list of image urls, one row per url. Each row's binding comes from onCreateBinding and
 * is filled by onBind with the url at that position. A null list becomes an empty one. A non-null
 * list is kept as it was passed in, so its owner must call a notify method after changing it.
 */
package com.pritera.socialelectronicbusiness.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed list of image urls, one data-binding row per url. Subclasses inflate the row and
 * fill it.
 */
public abstract class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.BindingHolder> {

    private final List<String> mData;

    public ImageListAdapter(List<String> data) {
        mData = data != null ? data : new ArrayList<String>();
    }

    public abstract ViewDataBinding onCreateBinding(ViewGroup parent);

    public abstract void onBind(ViewDataBinding binding, String url, int position);

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(onCreateBinding(parent));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        onBind(holder.binding, mData.get(position), position);
        // Applies the bound values at once, so a recycled row does not briefly show the previous
        // url.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
