/*
 * Shows a category tree next to a paged, swipe-refreshed list of goods, and lets the user take
 * goods down, delete or edit them one by one, or mark several for batch work. Categories come from
 * getChildGoodsCategory, and initCategoryView picks a default parent and child, fills the
 * expandable list adapter and asks the delegate to reload. The delegate then calls loadData, which
 * picks one of eight goods endpoints from the selected parent, the child, mStatus and the host
 * activity's mStatusType. After each page is rendered, mGoodsList is pointed at the delegate's
 * data list, which the row binder, the selection getters and deleteGoods all read. RxBus events
 * re-run the category fetch or the list reload, and every subscription is kept in mDisposables.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.MyExpandableListAdapter;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.FragmentGoodsManageBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemProductBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.StateFulLisenter;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the empty and content callbacks of StateFulLisenter by switching the stateful view
 * held in the binding.
 */
public class GoodsManageFragment extends BaseFragment implements StateFulLisenter {
    /**
     * Owns paging (nextPage, getPageSize), rendering and reloads. It is built in initView, so
     * setStatus and reloadData need onCreateView to have run first.
     */
    private SwipeRecyclerViewDelegate mProductDelegate;
    private FragmentGoodsManageBinding mBinding;

    private MyExpandableListAdapter adapter;

    /**
     * These are the current parent and child selections. When the child is null, goods are queried
     * by the parent id alone.
     */
    private Category mSelectCategory;
    private Category mChildSelectCategory;
    /**
     * 0, 1 or any other value. It picks the endpoint family in loadData, the row action label and
     * the dialog chosen in handleSelected.
     */
    private int mStatus;
    /**
     * Null until the first page arrives. After that it is the delegate's own data list, so
     * removing from it also removes from the adapter.
     */
    private List<Goods> mGoodsList;
    /**
     * When true, rows show a select marker instead of the edit and action buttons.
     */
    private boolean isBatchManage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_goods_manage, container, false);
        // initView must come first, because the bus handlers and the category callback both use
        // mProductDelegate and adapter.
        initView();
        initEventBus();
        getCategories();
        return mBinding.getRoot();
    }

    private void initEventBus() {
        // A category edit refetches the tree. Because mSelectCategory is already set, the current
        // selection is kept and only the list is reloaded.
        mDisposables.add(RxBus.getInstance().register(Event.EditCategory.class, new Consumer<Event.EditCategory>() {
            @Override
            public void accept(Event.EditCategory o) throws Exception {
                getCategories();
            }
        }));

        // A newly added goods item restarts paging, so it can appear in the list.
        mDisposables.add(RxBus.getInstance().register(Event.GoodsAddSuccess.class, new Consumer<Event.GoodsAddSuccess>() {
            @Override
            public void accept(Event.GoodsAddSuccess o) throws Exception {
                mProductDelegate.reLoadData();
            }
        }));
    }

    /**
     * Stores the filter before reLoadData, because loadData reads mStatus when it builds the
     * request.
     */
    public void setStatus(int status) {
        this.mStatus = status;
        mProductDelegate.reLoadData();
    }

    public View getRootView() {
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.swipeRefreshLayout.setExpandableListView(mBinding.expandableListView);
        mProductDelegate = SwipeRecyclerViewDelegate
                .with(getProducts(), getProductAdapter())
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerProduct, this)
                .cancelRefresh(true, true)
                .build();
        adapter = new MyExpandableListAdapter(getContext(), mBinding.expandableListView);
        mBinding.expandableListView.setAdapter(adapter);

        // A click replaces both selections at once and restarts paging for the new category.
        adapter.setListener(new MyExpandableListAdapter.CilckCatgory() {
            @Override
            public void clickCategory(Category category, Category childCategory) {
                mSelectCategory = category;
                mChildSelectCategory = childCategory;
                mProductDelegate.reLoadData();
            }
        });
    }


    private RecyclerViewContract.IFLoadData getProducts() {
        return new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {
                // With no category chosen yet, this load is marked failed and categories are
                // fetched. That fetch sets a default selection and calls reLoadData again, which
                // re-enters here.
                if (mSelectCategory == null) {
                    mProductDelegate.onError();
                    getCategories();
                    return;
                }
                Flowable<Response<Page<Goods>>> flowable;
                // Example: with a child selected and mStatus 1, the request is
                // getGoodsListAllSoldOut2(nextPage, pageSize, 0, child id). With no child, mStatus
                // 0 and mStatusType 3, it is getGoodsListAll1_1 with the parent id.
                if (mChildSelectCategory != null) {
                    if (mStatus == 0) {
                        // The cast requires the host to be a GoodsManageActivity whenever mStatus
                        // is 0.
                        if (((GoodsManageActivity) getActivity()).mStatusType == 3) {
                            flowable = DataManager.getInstance().getHttpHelper().getGoodsListAll1_2(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), mChildSelectCategory.id);
                        } else {
                            flowable = DataManager.getInstance().getHttpHelper().getGoodsListAll2(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), mChildSelectCategory.id);
                        }
                    } else if (mStatus == 1) {
                        flowable = DataManager.getInstance().getHttpHelper().getGoodsListAllSoldOut2(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), 0, mChildSelectCategory.id);
                    } else {
                        flowable = DataManager.getInstance().getHttpHelper().getGoodsListAllNoStock2(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), 0, mChildSelectCategory.id);
                    }
                } else {
                    if (mStatus == 0) {
                        if (((GoodsManageActivity) getActivity()).mStatusType == 3) {
                            flowable = DataManager.getInstance().getHttpHelper().getGoodsListAll1_1(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), mSelectCategory.id);
                        } else {
                            flowable = DataManager.getInstance().getHttpHelper().getGoodsListAll(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), mSelectCategory.id);
                        }
                    } else if (mStatus == 1) {
                        flowable = DataManager.getInstance().getHttpHelper().getGoodsListAllSoldOut(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), 0, mSelectCategory.id);
                    } else {
                        flowable = DataManager.getInstance().getHttpHelper().getGoodsListAllNoStock(mProductDelegate.nextPage(), mProductDelegate.getPageSize(), 0, mSelectCategory.id);
                    }
                }
                mDisposables.add(RxUtils.rx(flowable, new OnNextOnErrorNoMatch<Response<Page<Goods>>>() {
                    @Override
                    public void onNext(Response<Page<Goods>> responseList) {
                        // Render first, then re-read the data list, so mGoodsList and the adapter
                        // positions used in updateView stay in step.
                        mProductDelegate.render(responseList.result.data);
                        mGoodsList = mProductDelegate.getDataList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a transport error and a mismatched response end the delegate's
                        // loading state through onError.
                        mProductDelegate.onError();
                    }

                    @Override
                    public void notMatch(Response<Page<Goods>> responseList) {
                        Toast.makeText(getActivity(), responseList.errorMsg, Toast.LENGTH_SHORT).show();
                        mProductDelegate.onError();
                    }
                }));
            }
        };
    }

    public void getCategories() {
        // A failure is ignored, and any tree already shown stays as it is. A mismatch only shows
        // the server's message.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getChildGoodsCategory(), new OnNextOnErrorNoMatch<Response<ArrayList<Category>>>() {
            @Override
            public void onNext(Response<ArrayList<Category>> responseList) {
                initCategoryView(responseList);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void notMatch(Response<ArrayList<Category>> responseList) {
                Toast.makeText(getActivity(), responseList.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Does nothing on an empty list: the adapter is left unchanged and no reload happens. A
     * default is set only when nothing is selected yet, so a refetch keeps the user's choice.
     */
    private void initCategoryView(Response<ArrayList<Category>> responseList) {
        List<Category> list = responseList.result;
        if (!list.isEmpty()) {
            if (mSelectCategory == null) {
                mSelectCategory = list.get(0);
                // Takes the first child when the parent has one. A parent with an empty childs
                // list leaves the child null, so the parent-id endpoints are used.
                if (!mSelectCategory.childs.isEmpty()) {
                    mChildSelectCategory = mSelectCategory.childs.get(0);
                }
            }

            // The selections are passed to the adapter with the data, so it can mark the current
            // parent and child.
            adapter.setData(list, mSelectCategory, mChildSelectCategory);
            mProductDelegate.reLoadData();
        }
    }


    private RecyclerViewContract.IFAdapter getProductAdapter() {
        return new RecyclerViewContract.IFAdapter<Goods>() {
            @Override
            public void updateView(Goods goods, ViewDataBinding viewDataBinding, int position) {
                ItemProductBinding itemBinding = (ItemProductBinding) viewDataBinding;

                // Reset to visible on every bind because row views are reused. Only the last row
                // hides its divider again, further down.
                itemBinding.line.setVisibility(View.VISIBLE);
                // With mStatus 1 the row always gets the delete label. Otherwise goods.status 1
                // gives the take-down label and any other value gives delete. handleSelected
                // follows the same rule when the button is tapped.
                if (mStatus == 1) {
                    itemBinding.tvSoldOut.setText("删除");
                } else if (mStatus == 0) {
                    itemBinding.tvSoldOut.setText(goods.status == 1 ? "下架" : "删除");
                } else {
                    itemBinding.tvSoldOut.setText(goods.status == 1 ? "下架" : "删除");
                }
                itemBinding.setGoods(goods);
                SiBuImageLoader.displayCircleImage(itemBinding.imageIcon, goods.imageUrl);

                // Batch mode hides the per-row edit and action buttons, so the only interaction
                // left is tapping the row to select it.
                if (isBatchManage) {
                    itemBinding.imageSelect.setVisibility(View.VISIBLE);
                    itemBinding.tvEditGoods.setVisibility(View.GONE);
                    itemBinding.tvSoldOut.setVisibility(View.GONE);
                } else {
                    itemBinding.imageSelect.setVisibility(View.GONE);
                    itemBinding.tvEditGoods.setVisibility(View.VISIBLE);
                    itemBinding.tvSoldOut.setVisibility(View.VISIBLE);
                }
                // Restored from the model, so the selection survives rebinding and scrolling.
                itemBinding.imageSelect.setSelected(goods.isSelected);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Outside batch mode a row tap does nothing. Inside it, the marker is
                        // toggled and the new state is written back to goods.isSelected, which the
                        // two selection getters read.
                        if (isBatchManage) {
                            itemBinding.imageSelect.setSelected(!itemBinding.imageSelect.isSelected());
                            goods.isSelected = itemBinding.imageSelect.isSelected();
                        }
                    }
                });

                itemBinding.tvSoldOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleSelected(goods, position);
                    }
                });

                itemBinding.tvEditGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editGoods(goods, position);
                    }
                });

                // Hides the divider on the last loaded row. This depends on mGoodsList being the
                // same list the adapter shows.
                if (position == mGoodsList.size() - 1) {
                    itemBinding.line.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public ViewDataBinding createView(ViewGroup viewGroup, int i) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_product, viewGroup, false);
            }
        };
    }

    /**
     * notifyDataSetChanged rebinds every row so each one switches layout. Existing isSelected
     * flags are not reset.
     */
    public void setBatchManage() {
        isBatchManage = true;
        mProductDelegate.notifyDataSetChanged();
    }

    /**
     * Leaves batch mode without clearing isSelected, so earlier marks come back if batch mode is
     * entered again.
     */
    public void manageDone() {
        isBatchManage = false;
        mProductDelegate.notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected goods, each followed by a comma. Selected ids 5 and 9 give "5,9,".
     * No selection, or no loaded page yet, gives an empty string.
     */
    public String getSelectDeleteGoodsIds() {
        String goodsId = "";
        if (mGoodsList != null) {
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).isSelected) {
                    goodsId = goodsId + mGoodsList.get(i).id + ",";
                }
            }
        }
        return goodsId;
    }

    /**
     * Builds a new list that refers to the same Goods objects, so changing them changes the shown
     * rows.
     */
    public List<Goods> getSelectGoodList() {
        List<Goods> list = new ArrayList<>();
        if (mGoodsList != null) {
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).isSelected) {
                    list.add(mGoodsList.get(i));
                }
            }
        }
        return list;
    }

    /**
     * Refetches from the server instead of only redrawing.
     */
    public void reloadData() {
        mProductDelegate.reLoadData();
    }

    /**
     * Uses the same rule as the row label, so the dialog always matches the text on the button the
     * user tapped.
     */
    private void handleSelected(Goods goods, int position) {
        if (mStatus == 1) {
            showDeleteDialog(goods);
        } else if (mStatus == 0) {
            if (goods.status == 1) {
                showSoldOutDialog(goods);
            } else {
                showDeleteDialog(goods);
            }
        } else {
            if (goods.status == 1) {
                showSoldOutDialog(goods);
            } else {
                showDeleteDialog(goods);
            }

        }
    }

    private void showSoldOutDialog(final Goods goods) {
        // show() comes before setContentView so the window already exists with its content
        // installed. The custom layout then replaces that content.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);

        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);

        // The confirmation prompt includes the goods name.
        tvDetails.setText("确定下架" + goods.goodsName + "商品吗?");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only starts the request. The dialog closes at once, and the result is handled
                // later in soldOutGoods.
                soldOutGoods(goods);
                alertDialog.dismiss();
            }
        });
    }

    private void soldOutGoods(final Goods goods) {
        // On success the server message is shown and the item's status is set to 0 locally,
        // without a refetch. The row's label then switches to delete, so the next tap offers
        // deletion. Errors are ignored.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().downGoods(goods.id), new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                goods.status = 0;
                mProductDelegate.notifyItemChanged(goods);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void notMatch(Response<Object> responseList) {
                Toast.makeText(getActivity(), responseList.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Fetches full details first and opens GoodsActivity with them under EXTRA_KEY_OBJECT. A null
     * result opens nothing.
     */
    private void editGoods(final Goods goods, final int position) {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getGoodsDetails(goods.id), new OnNextOnErrorNoMatch<Response<Goods>>() {
            @Override
            public void onNext(Response<Goods> response) {
                if (response.result != null) {
                    Intent intent = new Intent(getActivity(), GoodsActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", response.result);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void notMatch(Response<Goods> responseList) {
                Toast.makeText(getActivity(), responseList.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * Uses the same layout as the take-down dialog, with a delete prompt, and sends the
     * confirmation to deleteGoods.
     */
    private void showDeleteDialog(final Goods goods) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);

        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);

        tvDetails.setText("确定删除" + goods.goodsName + "商品吗?");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteGoods(goods);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * On success the item is removed from mGoodsList, which is the delegate's list, before the
     * adapter is notified. A failed request leaves the list unchanged.
     */
    private void deleteGoods(final Goods goods) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().deleteGoods(goods.id), new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                mGoodsList.remove(goods);
                mProductDelegate.notifyItemRangeRemoved(goods);
                mProductDelegate.notifyDataSetChanged();

                Log.e("===", "删除 getDataList=" + mProductDelegate.getDataList().size());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void notMatch(Response<Object> responseList) {
                Toast.makeText(getActivity(), responseList.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * Called by the delegate when a load shows no goods. It shows the layout's empty state with a
     * fixed message and image.
     */
    @Override
    public void showEmptyView() {
        mBinding.stateful.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    /**
     * Called by the delegate once there are goods to show, replacing any empty state with the
     * list.
     */
    @Override
    public void showContentView() {
        mBinding.stateful.showContent();
    }

}
