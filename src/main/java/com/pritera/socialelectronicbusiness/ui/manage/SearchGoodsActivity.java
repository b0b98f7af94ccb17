/*
 * Searches the goods library by keyword, lets the user tick results, and sends the ticked goods to
 * ChoiceGoodsClassActivity. The network request lives in Presenter.serch, which stores the
 * returned page in mGoodsList and calls reLoadData. The loader handed to the delegate only renders
 * mGoodsList and does not fetch. Selection state is kept on each Goods.isSelected flag, which
 * getSelectGoodsList reads back from the delegate's data list. A "finish" string posted on RxBus
 * also closes this screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivitySearchGoodsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemProductSelectBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends NetActivity {

    private ActivitySearchGoodsBinding mBinding;
    private SwipeRecyclerViewDelegate mSwipeRecyclerViewDelegate;
    private List<Goods> mGoodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar with light-mode icons, set before the content view is inflated.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_goods);
        // The layout reaches back, serch and addGoods through this Presenter bound as a
        // data-binding variable.
        mBinding.setPresenter(new Presenter());
        initView();
    }

    private void initView() {
        mSwipeRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(getLoadData(), getIFAdapter())
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerView)
                .build();
        // Any String posted on RxBus reaches this consumer; only the exact text "finish" closes
        // the activity.
        mDisposables.add(RxBus.getInstance().register(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("finish".equals(s)) {
                    finish();
                }
            }
        }));
    }

    /**
     * Unlike a normal loader, this does no request: it hands the delegate the list the last search
     * stored, so a reload redraws the current results.
     */
    private RecyclerViewContract.IFLoadData getLoadData() {
        return new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {
                mSwipeRecyclerViewDelegate.render(mGoodsList);
            }
        };
    }

    private RecyclerViewContract.IFAdapter getIFAdapter() {
        return new RecyclerViewContract.IFAdapter<Goods>() {
            @Override
            public void updateView(final Goods data, ViewDataBinding binding, int position) {
                final ItemProductSelectBinding itemBinding = (ItemProductSelectBinding) binding;
                itemBinding.setGoods(data);
                SiBuImageLoader.displayBitmap(itemBinding.imageIcon, data.imageUrl, R.mipmap.img_default_goods);
                // The tick state is read from the model and not from the view, so a recycled row
                // shows the right state for its new item.
                itemBinding.imageSelect.setSelected(data.isSelected);
                itemBinding.imageSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag on the Goods object is what makes the item count as
                        // selected in getSelectGoodsList.
                        data.isSelected = !data.isSelected;
                        itemBinding.imageSelect.setSelected(data.isSelected);
                    }
                });
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(LayoutInflater.from(SearchGoodsActivity.this), R.layout.item_product_select, parent, false);
            }
        };
    }

    public class Presenter {

        public void back(View view) {
            finish();
        }

        /**
         * An empty or blank keyword only shows a toast. Otherwise the library is searched with the
         * delegate's next page number and page size.
         */
        public void serch(View view) {

            String key = mBinding.etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(SearchGoodsActivity.this, "请输入要搜索商品名", Toast.LENGTH_SHORT).show();
            } else {
                mDisposables.add(RxUtils.rx(SearchGoodsActivity.this, DataManager.getInstance().getHttpHelper().getListGoodsLib(key, mSwipeRecyclerViewDelegate.nextPage(), mSwipeRecyclerViewDelegate.getPageSize()), new OnNextOnError<Response<Page<Goods>>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Page<Goods>> goodsResponseResult) {
                        // A response with no result keeps the previous list. Otherwise mGoodsList
                        // is replaced, and reLoadData makes the delegate draw it through the
                        // loader above.
                        if (goodsResponseResult.result != null) {
                            mGoodsList = goodsResponseResult.result.data;
                            mSwipeRecyclerViewDelegate.reLoadData();
                        }
                    }
                }));
            }

        }

        /**
         * Requires at least one ticked item. The selection is passed as a Serializable extra
         * together with select_category set to 1.
         */
        public void addGoods(View view) {

            if (getSelectGoodsList().size() == 0) {
                Toast.makeText(SearchGoodsActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(SearchGoodsActivity.this, ChoiceGoodsClassActivity.class);
                intent.putExtra("select_category", 1);
                intent.putExtra("EXTRA_KEY_OBJECT", (Serializable) getSelectGoodsList());
                startActivity(intent);

            }


        }

    }

    /**
     * Builds a new list of the delegate's items whose isSelected flag is set, in list order. For
     * example, rows A, B, C with only A and C ticked give [A, C]; nothing ticked gives an empty
     * list.
     */
    public List<Goods> getSelectGoodsList() {
        List<Goods> selectGoods = new ArrayList<>();
        List<Goods> goodsList = mSwipeRecyclerViewDelegate.getDataList();
        for (int i = 0; i < goodsList.size(); i++) {
            Goods goods = goodsList.get(i);
            if (goods.isSelected) {
                selectGoods.add(goods);
            }
        }
        return selectGoods;
    }
}
