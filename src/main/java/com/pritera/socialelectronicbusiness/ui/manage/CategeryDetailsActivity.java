/*
 * Lists one category's goods in on-sale, taken-down and out-of-stock sections, each under a header
 * row, and lets the user take goods down, delete them singly or in batch, or open one for editing.
 * A network load hands the list to regroupData on a worker thread. That thread reorders the list,
 * sets the group end indices putaway, soldOut and understock, then signals mHandler so initView
 * builds the adapter on the UI thread. Single take-down and delete edit the list and those indices
 * in place and notify the adapter per row, while batch delete reloads everything.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.CategoryDetailsAdapter;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityCategeryDetailsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemProductBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemProductStatusBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategeryDetailsActivity extends NetActivity implements CategoryDetailsAdapter.IFAdapter {

    private CategoryDetailsAdapter mAdapter;
    private ActivityCategeryDetailsBinding mBinding;

    private Category mCategory;
    private List<Goods> mGoodsList;

    /**
     * Read by onBindHolder2 to swap the edit and take-down buttons for a selection toggle; flipped
     * by Presenter.bulkManage.
     */
    private boolean isBatchManage = false;

    /**
     * Set from the item_flag extra (default 0); 0 loads through getGoodsListAll and any other
     * value through getGoodsListAll2.
     */
    private int mItemFlag;
    /**
     * Index of the last row of each group in mGoodsList, or of the last row before it when the
     * group is absent (-1 if nothing precedes). For example [已上架, A, B, 已下架, C, 库存不足, D] gives
     * putaway 2, soldOut 4, understock 6.
     */
    private int putaway;
    private int soldOut;
    private int understock;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * what == 1 message sent from the worker thread in regroupData runs initView on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                initView();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category must arrive as a Serializable extra; initData and getNetData read its name
        // and id without a null check.
        mCategory = (Category) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        mItemFlag = getIntent().getIntExtra("item_flag", 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_categery_details);
        mBinding.setPresenter(new Presenter());

        initData();
    }

    /**
     * Builds a fresh adapter around the current mGoodsList on every load, so each refresh or batch
     * reload replaces the previous adapter.
     */
    private void initView() {

        mAdapter = new CategoryDetailsAdapter(mGoodsList, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mBinding.setTitle1(mCategory.categoryName);

        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4);
        // The spinner is shown before the first request; every outcome of getNetData (error, no
        // match, success) turns it off again.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mBinding.swipeRefreshLayout.setRefreshing(true);
            getNetData();
        });

        getNetData();
    }

    private void getNetData() {
        if (mItemFlag == 0) {
            // Both branches send 1, 1000 and the category id and handle results identically; only
            // the request method differs. On success the list is replaced by the response's data
            // and regrouped off the UI thread.
            mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getGoodsListAll(1, 1000, mCategory.id), new OnNextOnErrorNoMatch<Response<Page<Goods>>>() {
                @Override
                public void onError(Throwable e) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void notMatch(Response<Page<Goods>> responseList) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onNext(Response<Page<Goods>> responseList) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mGoodsList = responseList.result.data;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            regroupData();
                        }
                    }).start();
                }
            }));
        } else {
            mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getGoodsListAll2(1, 1000, mCategory.id), new OnNextOnErrorNoMatch<Response<Page<Goods>>>() {
                @Override
                public void onError(Throwable e) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void notMatch(Response<Page<Goods>> responseList) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onNext(Response<Page<Goods>> responseList) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mGoodsList = responseList.result.data;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            regroupData();
                        }
                    }).start();
                }
            }));
        }

    }

    //商品重新分组排列
    private void regroupData() {
        // A null list returns before any message is posted, so initView is not called. An empty
        // list still posts it, so rows deleted since the last load disappear.
        if (mGoodsList == null)
            return;

        //库存不足的商品
        int size = mGoodsList.size();
        // Out-of-stock is checked first, so goods with stock 0 or below land there whatever their
        // status, and the later passes skip them. Goods with stock above 0 and a status other than
        // 0 or 1 fall in no group and are dropped when the list is rebuilt.
        List<Goods> understockList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Goods goods = mGoodsList.get(i);
            if (goods.goodsStock <= 0) {
                goods.goodsStatusFlag = 2;
                understockList.add(goods);
            }
        }
        if (understockList.size() > 0)
            understockList.get(understockList.size() - 1).isShowBottomLine = false;

        //已上架的商品
        List<Goods> putawayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Goods goods = mGoodsList.get(i);
            if (goods.status == 1 && !understockList.contains(goods)) {
                // goodsStatusFlag records the group, 0 on sale, 1 taken down, 2 out of stock;
                // onBindHolder2, handleSelected and deleteGoods branch on it.
                goods.goodsStatusFlag = 0;
                putawayList.add(goods);
            }
        }

        if (putawayList.size() > 0)
            putawayList.get(putawayList.size() - 1).isShowBottomLine = false;

        //已下架的商品
        List<Goods> soldOutList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Goods goods = mGoodsList.get(i);
            if (goods.status == 0 && !understockList.contains(goods)) {
                goods.goodsStatusFlag = 1;
                soldOutList.add(goods);
            }
        }
        //每组的最后一条数据隐藏相关ui
        if (soldOutList.size() > 0)
            soldOutList.get(soldOutList.size() - 1).isShowBottomLine = false;

        // The same list instance is cleared and refilled, so the group indices are computed
        // against the final order.
        // An absent group takes the index of the last row before it.
        mGoodsList.clear();
        if (putawayList.size() > 0) {
            mGoodsList.add(new Goods("已上架"));
            mGoodsList.addAll(putawayList);
        }
        // With no on-sale goods the list is still empty here, so putaway becomes -1; with two
        // on-sale goods it is 2, covering the header and both rows.
        putaway = mGoodsList.size() - 1;

        if (soldOutList.size() > 0) {
            mGoodsList.add(new Goods("已下架"));
            mGoodsList.addAll(soldOutList);
        }
        soldOut = mGoodsList.size() - 1;

        if (understockList.size() > 0) {
            mGoodsList.add(new Goods("库存不足"));
            mGoodsList.addAll(understockList);
        }
        understock = mGoodsList.size() - 1;

        // Sending only after the rebuild lets initView wrap the finished list and indices.
        Message msg = Message.obtain();
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    /**
     * Header rows use item_product_status and product rows item_product. onBindHolder1 and
     * onBindHolder2 cast to the matching binding classes, so each create method must be paired
     * with its own bind method.
     */
    @Override
    public ViewDataBinding createItemView1(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_product_status, parent, false);
    }

    @Override
    public ViewDataBinding createItemView2(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_product, parent, false);
    }

    @Override
    public void onBindHolder1(ViewDataBinding binding, int position, Goods goods) {
        ItemProductStatusBinding itemBinding = (ItemProductStatusBinding) binding;
        itemBinding.setGoods(goods);
    }

    @Override
    public void onBindHolder2(ViewDataBinding binding, int position, Goods goods) {
        ItemProductBinding itemBinding = (ItemProductBinding) binding;
        itemBinding.setGoods(goods);

        // INVISIBLE rather than GONE keeps the row's height the same whether or not the line
        // shows.
        if (goods.isShowBottomLine)
            itemBinding.line.setVisibility(View.VISIBLE);
        else itemBinding.line.setVisibility(View.INVISIBLE);

        // Only on-sale goods (flag 0) get the take-down action. Taken-down and out-of-stock goods
        // get delete, which matches the branch in handleSelected.
        if (goods.goodsStatusFlag == 0)
            itemBinding.tvSoldOut.setText("下架");
        else itemBinding.tvSoldOut.setText("删除");

        //加载商品图片
        SiBuImageLoader.displayImage(itemBinding.imageIcon, goods.imageUrl);

        if (isBatchManage) {
            itemBinding.imageSelect.setVisibility(View.VISIBLE);
            itemBinding.tvEditGoods.setVisibility(View.GONE);
            itemBinding.tvSoldOut.setVisibility(View.GONE);
        } else {
            itemBinding.imageSelect.setVisibility(View.GONE);
            itemBinding.tvEditGoods.setVisibility(View.VISIBLE);
            itemBinding.tvSoldOut.setVisibility(View.VISIBLE);
        }

        // Selection is stored on the Goods, so it survives rebinding and recycling;
        // getSelectDeleteGoodsIds reads it.
        itemBinding.imageSelect.setSelected(goods.isSelected);

        itemBinding.imageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemBinding.imageSelect.setSelected(!itemBinding.imageSelect.isSelected());
                goods.isSelected = itemBinding.imageSelect.isSelected();
            }
        });

        itemBinding.tvSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the adapter position captured at bind time; the list updates after
                // the request look the row up again.
                handleSelected(goods, position);
            }
        });

        itemBinding.tvEditGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editGoods(goods, position);
            }
        });

    }

    private void handleSelected(Goods goods, int position) {
        if (goods.goodsStatusFlag == 0) {
            showSoldOutDialog(goods, position);
        } else {
            showDeleteDialog(goods, position);
        }
    }

    /**
     * Fetches full details before opening GoodsActivity instead of passing the list row. A null
     * result or a network error opens nothing, and a non-matching response only shows its
     * errorMsg.
     */
    private void editGoods(Goods goods, int position) {
        //获取商品详情
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getGoodsDetails(goods.id)
                , new OnNextOnErrorNoMatch<Response<Goods>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void notMatch(Response<Goods> responseList) {
                        Toast.makeText(CategeryDetailsActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<Goods> response) {
                        if (response.result != null) {
                            Intent intent = new Intent(CategeryDetailsActivity.this, GoodsActivity.class);
                            intent.putExtra("EXTRA_KEY_OBJECT", response.result);
                            startActivity(intent);
                        }
                    }
                }
        ));
    }

    private void showSoldOutDialog(Goods goods, int position) {
        // The goods are taken down only after OK; cancel just dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.show();

        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.dialog_delete_hint);

        Button btnCancel = window.findViewById(R.id.btn_cancel);
        Button btnOk = window.findViewById(R.id.btn_ok);
        TextView tvDetails = window.findViewById(R.id.tv_details);

        tvDetails.setText("确定下架" + goods.goodsName + "商品吗?");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soldOutGoods(goods, position);
                alertDialog.dismiss();
            }
        });
    }

    private void soldOutGoods(Goods goods, int position) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().downGoods(goods.id)
                , new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void notMatch(Response<Object> responseList) {
                        Toast.makeText(CategeryDetailsActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        Toast.makeText(CategeryDetailsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();

                        // Changing status keeps the goods object in place for the index
                        // bookkeeping below, which moves it to the end of the taken-down group.
                        goods.status = 0; //表示已经下架

                        //已上架数量减少1
                        putaway--;

                        //去除最后一条商品的下划线
                        goods.isShowBottomLine = false;
                        // putaway has just been lowered, so putaway + 1 is its old value; soldOut
                        // above it means the taken-down group has rows. Its last row, at soldOut,
                        // gets its line back because the moved goods becomes the new last row.
                        boolean hasSoldOutGroup = soldOut > putaway + 1;
                        //给移动之前的最后一条商品添加下划线
                        if (hasSoldOutGroup)
                            mGoodsList.get(soldOut).isShowBottomLine = true;

                        //给该商品设置状态
                        goods.goodsStatusFlag = 1;

                        // With [已上架, A, B, 已下架, C, 库存不足, D], taking A down gives from 1 and the
                        // list [已上架, B, 已下架, C, A, 库存不足, D]. putaway becomes 1 and soldOut stays
                        // 4, now pointing at A. understock stays 6 because the row count is
                        // unchanged.
                        int from = mGoodsList.indexOf(goods);
                        //移动商品项
                        mGoodsList.remove(goods);
                        // Removing the goods from the on-sale group shifts the later rows up by
                        // one, so inserting at soldOut puts it right after the previous last
                        // taken-down row, or after the on-sale rows when there is none.
                        mGoodsList.add(soldOut, goods);

                        //删除之前的位置并且更新下架组所属的商品
                        mAdapter.notifyItemMoved(from, soldOut);
                        // Rebinds the previous last taken-down row and the moved goods so their
                        // bottom lines and the 删除 button text refresh.
                        mAdapter.notifyItemChanged(soldOut - 1);
                        mAdapter.notifyItemChanged(soldOut);

                        // Without a taken-down group, its header goes in front of the moved goods.
                        if (!hasSoldOutGroup) {
                            // Example: from [已上架, A, B, 库存不足, D] (putaway 2, soldOut 2), taking A
                            // down yields [已上架, B, A, 库存不足, D]. The header goes in at index 2,
                            // giving soldOut 3 and understock 5.
                            mGoodsList.add(soldOut, new Goods("已下架"));
                            mAdapter.notifyItemInserted(soldOut);
                            soldOut++;
                            understock++;
                        }

                        //判断已上架的商品是否全部下架,全部下架后移除分组标题
                        if (putaway == 0) {
                            // putaway 0 means only the on-sale header remains, at index 0.
                            // Removing it shifts every later row up, so all three indices drop by
                            // one and putaway becomes -1.
                            mGoodsList.remove(putaway);
                            mAdapter.notifyItemRemoved(putaway);
                            putaway--;
                            soldOut--;
                            understock--;
                        }
                    }
                }
        ));
    }

    private void showDeleteDialog(Goods goods, int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.show();

        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.dialog_delete_hint);

        Button btnCancel = window.findViewById(R.id.btn_cancel);
        Button btnOk = window.findViewById(R.id.btn_ok);
        TextView tvDetails = window.findViewById(R.id.tv_details);

        tvDetails.setText("确定删除" + goods.goodsName + "商品吗?");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGoods(goods, position);
                alertDialog.dismiss();
            }
        });
    }

    private void deleteGoods(Goods goods, int position) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().deleteGoods(goods.id)
                , new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void notMatch(Response<Object> responseList) {
                        Toast.makeText(CategeryDetailsActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        Toast.makeText(CategeryDetailsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        //已下架和库存不足数量减少
                        //移除已下架或者库存不足的商品
                        if (goods.goodsStatusFlag == 1) {
                            // Through handleSelected only flag 1 or flag 2 goods reach here.
                            // Removing a taken-down row shortens that group and shifts the
                            // out-of-stock group, so both indices drop; an out-of-stock row only
                            // affects understock.
                            soldOut--;
                            understock--;
                        } else
                            understock--;
                        int from = mGoodsList.indexOf(goods);
                        mGoodsList.remove(goods);
                        //清除已下架或者库存不足的商品
                        mAdapter.notifyItemRemoved(from);
                        //判断已下架数量是否为0
                        if (soldOut == putaway + 1) {
                            // soldOut == putaway + 1 means soldOut now points at the taken-down
                            // header with no rows after it. Example: [已上架, B, 已下架, A, 库存不足, D]
                            // with putaway 1, soldOut 3, understock 5. Deleting A gives soldOut 2
                            // and understock 4. The header at 2 is then removed, leaving soldOut 1
                            // and understock 3.
                            mGoodsList.remove(soldOut);
                            mAdapter.notifyItemRemoved(soldOut);
                            soldOut--;
                            understock--;
                        }
                        //判断库存不足是否为0
                        if (understock == soldOut + 1) {
                            // Likewise understock == soldOut + 1 leaves only the out-of-stock
                            // header at understock, which is removed.
                            mGoodsList.remove(understock);
                            mAdapter.notifyItemRemoved(understock);
                            understock--;
                        }
                    }
                }
        ));
    }

    /**
     * Joins the ids of selected goods, each followed by a comma, e.g. "5,9,". Returns an empty
     * string when nothing is selected or the list has not loaded yet.
     */
    public String getSelectDeleteGoodsIds() {
        String ids = "";
        if (mGoodsList != null) {
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).isSelected) {
                    ids += mGoodsList.get(i).id + ",";
                }
            }
        }
        return ids;
    }


    /**
     * Click handlers the layout reaches through data binding; onCreate sets the instance on the
     * binding.
     */
    public class Presenter {
        public void back(View view) {
            CategeryDetailsActivity.this.finish();
        }

        public void bulkManage(View view) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // The button text doubles as the mode state: 批量管理 enters batch mode and any other
                // text leaves it.
                if (textView.getText().toString().trim().equals("批量管理")) {
                    mBinding.batchManage.setText("完成");
                    mBinding.btnDelete.setVisibility(View.VISIBLE);
                    isBatchManage = true;
                } else {
                    mBinding.batchManage.setText("批量管理");
                    mBinding.btnDelete.setVisibility(View.GONE);
                    isBatchManage = false;
                }
            }
            // Rebinding every row lets onBindHolder2 show or hide the selection toggles; before
            // the first load there is no adapter to update.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }

        public void delete(View view) {
            //批量删除已选的项
            if (!getSelectDeleteGoodsIds().isEmpty()) {
                // Nothing is sent when no goods are selected; the selected ids are collected again
                // to build the request.
                mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().batchDeleteGoods(getSelectDeleteGoodsIds())
                        , new OnNextOnErrorNoMatch<Response<Object>>() {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void notMatch(Response<Object> responseList) {
                                Toast.makeText(CategeryDetailsActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Response<Object> response) {
                                Toast.makeText(CategeryDetailsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                                // On success the deleted rows are still in mGoodsList until the
                                // reload below rebuilds it.
                                mAdapter.notifyDataSetChanged();
                                // Reloading regroups the list without the deleted goods.
                                mBinding.swipeRefreshLayout.setRefreshing(true);
                                getNetData();
                            }
                        }
                ));
            }
        }
    }

}
