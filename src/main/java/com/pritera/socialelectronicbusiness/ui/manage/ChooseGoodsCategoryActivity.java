/*
 * Lists two-level goods categories from the server in a swipe-refresh list, where each top-level
 * row embeds its own nested list of child categories, and lets the user mark one category through
 * shared isCheck flags. Each row click clears every flag in the whole data set before toggling the
 * clicked item, so after any click at most one flag is set. The confirm button scans for that flag
 * and posts the choice on RxBus as a GoodsCategoryList event, either as [category] for a top-level
 * pick or as [parent, child] for a child pick, and then finishes.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentChooseGoodsCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemChooseGoodsCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemChooseGoodsChildCategoryBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.SwipeStateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodsCategoryActivity extends SwipeStateFulActivity implements RecyclerViewContract.IFAdapter<Category>, RecyclerViewContract.IFLoadData {

    private ContentChooseGoodsCategoryBinding mBinding;

    private SwipeRecyclerViewDelegate<Category> mRecyclerViewDelegate;

    private List<Category> mCategoryList;

    @Override
    public String initTitle() {
        return "选择商品分类";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_choose_goods_category, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the delegate with this activity as both item adapter and data loader, wiring the
        // base swipe layout and the list, then requests the first load.
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this, this)
                .recyclerView(mBaseBinding.swipeRefreshLayout, mBinding.recyclerView)
                .build();
        mRecyclerViewDelegate.reLoadData();

        mBinding.determine .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list nothing happens, not even the toast.
                if (mRecyclerViewDelegate.getDataList().size() > 0) {
                    // Each parent is checked before its own children, and the first flag found
                    // wins; for example, parent B unchecked with child B2 checked posts [B, B2].
                    // An unchecked parent needs a non-null childs list for the inner loop.
                    for (Category category : mRecyclerViewDelegate.getDataList()) {
                        if (category.isCheck) {
                            final List<Category> list = new ArrayList<>();
                            list.add(category);
                            RxBus.getInstance().post(new Event.GoodsCategoryList(list));
                            finish();
                            return;
                        } else {
                            for (Category childCategory : category.childs) {
                                if (childCategory.isCheck) {
                                    final List<Category> list = new ArrayList<>();
                                    list.add(category);
                                    list.add(childCategory);

                                    RxBus.getInstance().post(new Event.GoodsCategoryList(list));
                                    finish();
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when no category or child carries a set flag.
                    ToastUtil.show("请选择一个商品分类");
                }
            }
        });

    }

    @Override
    public void loadData() {
        // notMatch shows the server's errorMsg and puts the delegate into its error state, while
        // onError only sets the error state.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCategoryGoodsSize(), new OnNextOnErrorNoMatch<Response<ArrayList<Category>>>() {
            @Override
            public void notMatch(Response<ArrayList<Category>> responseList) {
                Toast.makeText(ChooseGoodsCategoryActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
                mRecyclerViewDelegate.onError();
            }

            @Override
            public void onError(Throwable e) {
                mRecyclerViewDelegate.onError();
            }

            @Override
            public void onNext(Response<ArrayList<Category>> responseList) {
                mCategoryList = responseList.result;
                mRecyclerViewDelegate.render(mCategoryList);
            }
        }));

    }

    @Override
    public void updateView(final Category data, ViewDataBinding binding, int position) {

        final ItemChooseGoodsCategoryBinding itemBinding = (ItemChooseGoodsCategoryBinding) binding;
        itemBinding.setCategory(data);

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换当前分类的选中状态，其余分类全部取消选中
                boolean wasChecked = data.isCheck;

                for (int i = 0; i < mRecyclerViewDelegate.getDataList().size(); i++) {
                    mRecyclerViewDelegate.getDataList().get(i).isCheck = false;

                    // Assumes every category has a non-null childs list.
                    for (int j = 0; j < mRecyclerViewDelegate.getDataList().get(i).childs.size(); j++) {
                        mRecyclerViewDelegate.getDataList().get(i).childs.get(j).isCheck = false;
                    }
                }

                data.isCheck = !wasChecked;

                // Rebinds every row, which also rebuilds each nested child list with the new
                // flags.
                mRecyclerViewDelegate.notifyDataSetChanged();
            }
        });

        // Each bind creates a fresh nested delegate that renders data.childs into the row's own
        // list; child clicks clear flags across the same outer data set.
        RecyclerViewDelegate.with(null, new RecyclerViewContract.IFAdapter<Category>() {
            @Override
            public void updateView(final Category childData, ViewDataBinding binding, int position) {
                ItemChooseGoodsChildCategoryBinding itemChildBinding = (ItemChooseGoodsChildCategoryBinding) binding;
                itemChildBinding.setChildCategory(childData);

                itemChildBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean wasChecked = childData.isCheck;

                        for (int i = 0; i < mRecyclerViewDelegate.getDataList().size(); i++) {
                            mRecyclerViewDelegate.getDataList().get(i).isCheck = false;

                            for (int j = 0; j < mRecyclerViewDelegate.getDataList().get(i).childs.size(); j++) {
                                mRecyclerViewDelegate.getDataList().get(i).childs.get(j).isCheck = false;
                            }
                        }

                        // For example, tapping an already-checked child leaves no flag set at all.
                        childData.isCheck = !wasChecked;

                        mRecyclerViewDelegate.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_goods_child_category, parent, false);
            }
        }).recyclerView(itemBinding.itemRecyclerView).build().render(data.childs);
    }



    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_goods_category, null, false);
    }
}
