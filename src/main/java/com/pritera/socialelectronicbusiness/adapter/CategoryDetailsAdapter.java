/*
 * Shows one flat list that mixes title rows and goods rows. The row type comes from whether
 * goodsStatusText is null. Creating the view and binding it are both handed to the IFAdapter host,
 * so this adapter holds no layouts of its own. Each holder keeps its binding so that the host's
 * bind calls and executePendingBindings act on that row.
 */
package com.pritera.socialelectronicbusiness.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.data.model.Goods;

import java.util.List;

/**
 * Goods of one category in groups. A Goods built with a status text (new Goods("已上架")) is a
 * group title row, made and bound by the host's createItemView1 / onBindHolder1; every other Goods
 * is a goods row (createItemView2 / onBindHolder2).
 */
public class CategoryDetailsAdapter extends RecyclerView.Adapter<CategoryDetailsAdapter.BindingHolder> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_GOODS = 2;

    public interface IFAdapter {
        ViewDataBinding createItemView1(ViewGroup parent);

        ViewDataBinding createItemView2(ViewGroup parent);

        void onBindHolder1(ViewDataBinding binding, int position, Goods goods);

        void onBindHolder2(ViewDataBinding binding, int position, Goods goods);
    }

    private final List<Goods> mDatas;
    private final IFAdapter mIFAdapter;

    public CategoryDetailsAdapter(List<Goods> datas, IFAdapter ifAdapter) {
        this.mDatas = datas;
        this.mIFAdapter = ifAdapter;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [title, goods, goods], position 0 gives TYPE_TITLE and positions 1 and 2 give
        // TYPE_GOODS. Any Goods with goodsStatusText set is drawn as a title.
        return mDatas.get(position).goodsStatusText != null ? TYPE_TITLE : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = viewType == TYPE_TITLE
                ? mIFAdapter.createItemView1(parent) : mIFAdapter.createItemView2(parent);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Goods goods = mDatas.get(position);
        // The type is worked out from the data again at bind time. As long as the list only
        // changes with a notify call, a title binding from createItemView1 always reaches
        // onBindHolder1.
        if (getItemViewType(position) == TYPE_TITLE) {
            mIFAdapter.onBindHolder1(holder.binding, position, goods);
        } else {
            mIFAdapter.onBindHolder2(holder.binding, position, goods);
        }
        // Applies the host's changes to the binding at once, so a recycled row does not show its
        // old data for a frame.
        holder.binding.executePendingBindings();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
