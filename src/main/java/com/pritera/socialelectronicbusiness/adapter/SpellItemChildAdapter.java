package com.pritera.socialelectronicbusiness.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.data.model.GoodsSku2;

import java.util.List;

/**
 * Rows are backed by data binding. Subclasses create the binding and fill it for each GoodsSku2.
 */
public abstract class SpellItemChildAdapter extends RecyclerView .Adapter {

    private List<GoodsSku2> mDatas;

    public SpellItemChildAdapter(List<GoodsSku2> datas) {
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(createView(parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding itemBiding = ((MyHolder) holder).mItemBinding;
        onBindView(itemBiding, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas==null?0:mDatas.size();
    }

    /**
     * Returns the list the adapter reads from, so edits through it appear after the next notify
     * call.
     */
    public List<GoodsSku2> getDataList(){
        return mDatas;
    }

    public abstract ViewDataBinding createView(ViewGroup parent);

    public abstract void onBindView(ViewDataBinding binding, GoodsSku2 data, int position);

    class MyHolder extends RecyclerView.ViewHolder{
        ViewDataBinding mItemBinding;

        public MyHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            mItemBinding = itemBinding;
        }
    }
}
