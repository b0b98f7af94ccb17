/*
 * Builds product specifications and turns the chosen values into SKU combinations. AddAttrsHelper
 * loads the attributes into the footer grid, and tapping an attribute there inserts it into the
 * main list, where each row shows that attribute's values as a nested grid of toggles. The
 * helper's callbacks (attrList, addAttr, attrDelete, addValueAttr, attrValueDelete) refresh the
 * two delegates, or show a toast on failure. Tapping the title's done text builds an UpdateSku
 * from the main list, posts it on RxBus and finishes. The select flags on the shared AddAttrs and
 * ItemAddAttrs objects are the state that both the views and getData read.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.AddAttrs;
import com.pritera.socialelectronicbusiness.data.model.GoodsSku;
import com.pritera.socialelectronicbusiness.data.model.ItemAddAttrs;
import com.pritera.socialelectronicbusiness.data.model.UpdateSku;
import com.pritera.socialelectronicbusiness.databinding.ContentAddAttrsBinding;
import com.pritera.socialelectronicbusiness.databinding.FooterAddAttrsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemAddAttrsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemListAddAttrsBinding;
import com.pritera.socialelectronicbusiness.databinding.ViewTitleBinding;
import com.pritera.socialelectronicbusiness.presenter.AddAttrsHelper;
import com.pritera.socialelectronicbusiness.presenter.viewinface.AddAttrsView;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.DescartesUtils;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAttrsActivity extends StateFulActivity implements AddAttrsView, RecyclerViewContract.IFAdapter<AddAttrs>, RecyclerViewContract.IFLoadData {
    private ContentAddAttrsBinding mBinding;

    private FooterAddAttrsBinding mFooterBinding;

    private RecyclerViewDelegate<AddAttrs> mRecyclerViewDelegate;

    private RecyclerViewDelegate<AddAttrs> mFooterDelegate;

    /**
     * Copy of the attribute list from the last attrList callback; the footer grid renders it.
     */
    private List<AddAttrs> mData = new ArrayList<>();

    /**
     * What loadData renders into the main list; getData replaces it with a copy of the delegate's
     * current items.
     */
    private List<AddAttrs> mSelectedList = new ArrayList<>();

    private AddAttrsHelper mHelper;

    /**
     * Filled by DescartesUtils.recursive in getData, one entry per combination; it is cleared on
     * each call so repeated taps do not pile up results.
     */
    private List<AddAttrs> mResultData = new ArrayList<>();

    @Override
    public String initTitle() {
        return "添加规格";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_add_attrs, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new AddAttrsHelper(this, this);
        // initView must run before initFooter because it inflates mFooterBinding, whose recycler
        // view initFooter then uses.
        initView();
        initFooter();
        // Requested last, so mFooterDelegate already exists when attrList renders into it.
        mHelper.getAttrList();
    }

    private void initView() {
        ViewTitleBinding titleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_title, null, false);
        mFooterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_add_attrs, null, false);
        titleBinding.textView.setText("完成");
        titleBinding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The UpdateSku is computed at tap time from whatever attributes and values are
                // selected at that moment.
                RxBus.getInstance().post(getData());
                finish();
            }
        });
        addRightTitleView(titleBinding);
        // The footer binding is attached as the main list's footer, so the attribute grid scrolls
        // below the chosen attributes.
        mRecyclerViewDelegate = RecyclerViewDelegate.with(this, this)
                .recyclerView(mBinding.recyclerView)
                .footerView(mFooterBinding.getRoot()).build();
        mRecyclerViewDelegate.reLoadData();
    }

    @Override
    public void loadData() {
        // On the first load mSelectedList is empty, so the main list starts with only its footer;
        // rows come later through notifyItemRangeInserted from the footer taps.
        mRecyclerViewDelegate.render(mSelectedList);
    }

    @Override
    public void updateView(final AddAttrs data, ViewDataBinding binding, int position) {
        final ItemAddAttrsBinding itemBinding = (ItemAddAttrsBinding) binding;
        itemBinding.add.setText("添加" + data.attrName + "值");
        itemBinding.title.setText(data.attrName);
        // Long-pressing the whole row asks to delete the attribute itself; returning false leaves
        // the event unconsumed.
        itemBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mHelper.attrDeleteDialogs(data);
                return false;
            }
        });
        itemBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHelper.addAttrValueDialog(data);
            }
        });
        // The nested grid has no paging, so its load callback does nothing and the values are
        // handed over directly by render below.
        RecyclerViewContract.IFLoadData itemLoadData = new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {

            }
        };
        // A new nested adapter and delegate are built on every bind, so the value grid always
        // mirrors data.attrValues as it is now.
        RecyclerViewContract.IFAdapter<ItemAddAttrs> itemAdapter = new RecyclerViewContract.IFAdapter<ItemAddAttrs>() {
            @Override
            public void updateView(final ItemAddAttrs itemData, ViewDataBinding binding, int position) {
                final ItemListAddAttrsBinding itemBinding = (ItemListAddAttrsBinding) binding;
                itemBinding.itemSkuText.setText(itemData.attrValue);
                setBackground(itemBinding.itemSkuText, itemData.select);
                itemBinding.itemSkuText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the flag on the shared ItemAddAttrs in place; getData later
                        // reads this same object, so no other bookkeeping is needed.
                        itemData.select = !itemData.select;
                        setBackground(itemBinding.itemSkuText, itemData.select);
                    }
                });
                itemBinding.itemSkuText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Passes the parent attribute too, so the helper knows which attribute's
                        // value list to remove it from.
                        mHelper.attrValueDeleteDialogs(data, itemData);
                        return true;
                    }
                });
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_list_add_attrs, null, false);
            }
        };
        RecyclerViewDelegate itemDelegate = RecyclerViewDelegate.with(itemLoadData, itemAdapter)
                .recyclerView(itemBinding.recyclerView, getSpanCount()).build();
        itemDelegate.render(data.attrValues);
    }


    @Override
    public ViewDataBinding createView(ViewGroup parent, int position) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_add_attrs, parent, false);
    }

    private void initFooter() {
        RecyclerViewContract.IFLoadData footerLoadData = new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {

            }
        };
        RecyclerViewContract.IFAdapter<AddAttrs> footerAdapter = new RecyclerViewContract.IFAdapter<AddAttrs>() {
            @Override
            public void updateView(final AddAttrs data, ViewDataBinding binding, int position) {
                final ItemListAddAttrsBinding itemFooterBinding = (ItemListAddAttrsBinding) binding;
                itemFooterBinding.itemSkuText.setText(data.attrName);
                itemFooterBinding.itemSkuText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The attribute's select flag tracks whether it is in the main list: on,
                        // it is inserted there; off, it is removed. The same object is used for
                        // both lists, so the delegate can find it for removal.
                        data.select = !data.select;
                        setBackground(itemFooterBinding.itemSkuText, data.select);
                        if (data.select) {
                            mRecyclerViewDelegate.notifyItemRangeInserted(data);
                        } else {
                            mRecyclerViewDelegate.notifyItemRangeRemoved(data);
                        }
                    }
                });
                itemFooterBinding.itemSkuText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mHelper.attrDeleteDialogs(data);
                        return true;
                    }
                });
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_list_add_attrs, null, false);
            }
        };
        mFooterDelegate = RecyclerViewDelegate.with(footerLoadData, footerAdapter)
                .recyclerView(mFooterBinding.recyclerView, getSpanCount()).build();
        // The add button below the footer grid opens the dialog for a new attribute; a success
        // comes back through addAttr.
        mFooterBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHelper.addAttrDialog();
            }
        });
    }

    // 每列约90dp，按屏幕宽度计算列数
    private int getSpanCount() {
        int widthScreen = Utils.getScreenWidth(this);
        int width = Utils.dip2px(this, 90);
        return widthScreen / width;
    }

    // 将已选的规格值做笛卡尔积，生成各SKU组合
    private UpdateSku getData() {
        // Holds one copy per attribute in the main list, each keeping only the selected values;
        // attributes with nothing selected still get an entry with an empty value list.
        List<AddAttrs> mOriginalData = new ArrayList<>();
        mResultData.clear();
        mSelectedList = new ArrayList<>(mRecyclerViewDelegate.getDataList());
        boolean hasSelection = false;
        Map<Integer, AddAttrs> goodsTitleSkuMap = new HashMap<>();
        for (int i = 0; i < mSelectedList.size(); i++) {
            AddAttrs temporary = new AddAttrs();
            temporary.attrValues = new ArrayList<>();
            temporary.attrName = mSelectedList.get(i).attrName;
            mOriginalData.add(temporary);
            for (int j = 0; j < mSelectedList.get(i).attrValues.size(); j++) {
                if (mSelectedList.get(i).attrValues.get(j).select) {
                    temporary.attrValues.add(new ItemAddAttrs(mSelectedList.get(i).attrValues.get(j).id,
                            mSelectedList.get(i).attrValues.get(j).attrId,
                            mSelectedList.get(i).attrName,
                            mSelectedList.get(i).attrValues.get(j).attrValue));
                    hasSelection = true;
                }
            }
            // Keyed by the attribute's id, so a duplicate id keeps only the last copy.
            goodsTitleSkuMap.put(mSelectedList.get(i).id, temporary);
        }
        UpdateSku updateSku;
        // With no value selected anywhere, an empty UpdateSku is returned, with neither goodsSkus
        // nor goodsTitleSkus set.
        if (!hasSelection) {
            updateSku = new UpdateSku();
        } else {
            DescartesUtils.recursive(mOriginalData, mResultData, 0, new AddAttrs(new ArrayList<ItemAddAttrs>()));
            updateSku = new UpdateSku();
            updateSku.goodsSkus = new ArrayList<>();
            for (AddAttrs addModel : mResultData) {
                GoodsSku sku = new GoodsSku();
                sku.attrValues = new ArrayList<>();
                // Each combination becomes one GoodsSku whose attrIds and attrNames are appended
                // as id pairs and name pairs separated by semicolons, with no trailing semicolon
                // after the last pair. For example, values (attrId 1, id 10) and (attrId 2, id 20)
                // append 1:10;2:20 to attrIds.
                for (int i = 0; i < addModel.attrValues.size(); i++) {
                    GoodsSku.AttrValuesBean attrValuesBean = new GoodsSku.AttrValuesBean();
                    attrValuesBean.attrId = addModel.attrValues.get(i).attrId;
                    attrValuesBean.id = addModel.attrValues.get(i).id;
                    attrValuesBean.attrName = addModel.attrValues.get(i).attrName;
                    attrValuesBean.attrValue = addModel.attrValues.get(i).attrValue;
                    if (i == addModel.attrValues.size() - 1) {
                        sku.attrIds += addModel.attrValues.get(i).attrId + ":" + addModel.attrValues.get(i).id;
                        sku.attrNames += addModel.attrValues.get(i).attrName + ":" + addModel.attrValues.get(i).attrValue;
                    } else {
                        sku.attrIds += addModel.attrValues.get(i).attrId + ":" + addModel.attrValues.get(i).id + ";";
                        sku.attrNames += addModel.attrValues.get(i).attrName + ":" + addModel.attrValues.get(i).attrValue + ";";
                    }
                    sku.attrValues.add(attrValuesBean);
                }
                updateSku.goodsSkus.add(sku);
            }
            updateSku.goodsTitleSkus = goodsTitleSkuMap;
        }

        return updateSku;
    }

    /**
     * Selected items get the filled button drawable with white text; unselected ones get the white
     * drawable with grey text.
     */
    private void setBackground(TextView view, boolean selected) {
        if (selected) {
            view.setBackgroundResource(R.drawable.layer_list_add_model_button);
            view.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.layer_list_radio_button_white);
            view.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }
    }


    @Override
    public void attrList(List<AddAttrs> data) {
        // If no attributes come back, mSelectedList is cleared, so the reload below also empties
        // the main list.
        mData = new ArrayList<>(data);
        if (mData.size() <= 0) {
            mSelectedList.clear();
        }
        mRecyclerViewDelegate.reLoadData();
        mFooterDelegate.render(mData);
    }

    @Override
    public void addAttr(Boolean success, AddAttrs data) {
        if (success) {
            // A new attribute only goes into the footer grid; it reaches the main list once it is
            // tapped.
            mFooterDelegate.notifyItemRangeInserted(data);
        } else {
            Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void attrDelete(Boolean success, AddAttrs data) {
        if (success) {
            // A deleted attribute is removed from both lists, because it may already have been
            // moved into the main list.
            mFooterDelegate.notifyItemRangeRemoved(data);
            mRecyclerViewDelegate.notifyItemRangeRemoved(data);
        } else {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addValueAttr(Boolean success, AddAttrs data) {
        if (success) {
            // Rebinding the row runs updateView again, which rebuilds the nested grid from the
            // attribute's updated value list.
            mRecyclerViewDelegate.notifyItemChanged(data);
        } else {
            Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void attrValueDelete(Boolean success, AddAttrs data) {
        if (success) {
            mRecyclerViewDelegate.notifyItemChanged(data);
        } else {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
}
