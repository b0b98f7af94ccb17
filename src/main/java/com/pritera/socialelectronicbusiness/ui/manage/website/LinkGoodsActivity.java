/*
 * Shows a refreshable list under the title "链接到商品" through a ListController, with one layout per
 * row and a search button in the title bar. loadData gives the controller an empty list, so there
 * are no rows, and onEmpty and onNotEmpty switch the status view between the empty message and the
 * content. Every row that is bound shows its select icon as selected, and the search button only
 * shows a toast.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.LinkGoodsBinding;
import com.pritera.socialelectronicbusiness.databinding.LinkGoodsItemBinding;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;

/**
 * OnLoadListener is used without a type argument, so each row item arrives as a plain Object.
 */
public class LinkGoodsActivity extends BaseActivity2 implements OnLoadListener, OnEmptyListener, Refreshable {

    private LinkGoodsBinding binding;
    private ListController adapter;


    @Override
    public String getTitleText() {
        return "链接到商品";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_link_goods, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        addRightButton();
    }

    private void initView() {
        adapter = ListController.with(this, this)
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        // Starts the first load as soon as the controller is built.
        adapter.refresh();
    }



    @Override
    public void loadData() {
        ArrayList<String> data = new ArrayList<>();
        // The list is an empty ArrayList of strings, so the controller gets zero items.
        adapter.setData(data);
    }

    @Override
    public void onBind(Object item, ViewDataBinding d, int position) {
        LinkGoodsItemBinding binding = (LinkGoodsItemBinding) d;
        // The select icon is marked selected on every bind, whatever the item is.
        binding.goodsLayout.ivSelect.setSelected(true);
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_link_goods, parent, false);
    }

    private void addRightButton() {
        View rightView = View.inflate(this, R.layout.link_goods_right_btn, null);
        ImageView ivSearch = rightView.findViewById(R.id.iv_search);
        titleBinding.rightLayout.addView(rightView);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping search only shows a toast; no search screen is opened.
                ToastUtil.show("点击了搜索");
            }
        });
    }


    @Override
    public void onEmpty() {
        // Uses a different empty-state image from the job list.
        binding.statusView.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void onNotEmpty() {
        binding.statusView.showContent();
    }
}
