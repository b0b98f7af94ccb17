package com.pritera.socialelectronicbusiness.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.data.model.GoodsSku2;

import java.util.List;

/**
 * The SKU rows of one group-buy option: SpellItemChildAdapter under the names the second-generation
 * group-buy screen overrides (createItemBinding, bindItem). getDataList is the live list, so the
 * prices typed into the rows are read back from it.
 */
public abstract class SkuListAdapter extends SpellItemChildAdapter {

    public SkuListAdapter(List<GoodsSku2> datas) {
        super(datas);
    }

    public abstract ViewDataBinding createItemBinding(ViewGroup parent);

    public abstract void bindItem(ViewDataBinding binding, GoodsSku2 item, int position);

    @Override
    public ViewDataBinding createView(ViewGroup parent) {
        return createItemBinding(parent);
    }

    @Override
    public void onBindView(ViewDataBinding binding, GoodsSku2 data, int position) {
        bindItem(binding, data, position);
    }
}
