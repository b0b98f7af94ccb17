/*
 * Lets the user browse a goods library by source and category and tick goods to add. Loading runs
 * as a chain: initData fetches the sources and takes the first one, and getCategoryList loads that
 * source's categories into the expandable list. Once the adapter reports a selected category, the
 * swipe delegate reloads, and its loadData calls getGoodsList. Picking another source in the
 * popup, or another category in the list, restarts the chain from that point. Ticks are stored on
 * each Goods object, and getSelectGoodsList collects them from the delegate's data for the hosting
 * activity.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.WireCategoryAdapter;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.Source;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.FragmentWireAddGoodsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemProductSelectBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.view.popwindow.WireGoodsPop;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.StateFulLisenter;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class WireAddGoodsFragment extends BaseFragment implements StateFulLisenter {

    private FragmentWireAddGoodsBinding mBinding;
    private ArrayList<Category> mCategoryList;
    private ArrayList<Source> mSources;
    /**
     * Source whose categories and goods are shown. It is set from the first loaded source and
     * changed through the popup.
     */
    private Source mCurrentSource;
    /**
     * Category whose goods are listed. getGoodsList dereferences it, so goods are reloaded only
     * while it is non-null.
     */
    private Category mSelectCategory;
    private WireCategoryAdapter mAdapter;
    private String searchGoodsName;
    /**
     * Holds only the last page received; getSelectGoodsList reads the delegate's list instead.
     */
    private List<Goods> mGoodsList;
    private SwipeRecyclerViewDelegate mSwipeRecyclerViewDelegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentWireAddGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wire_add_goods, container, false);
        // initView must run first, because initEvent and the callbacks started by initData use the
        // adapter and delegate it creates.
        initView();
        initData();
        initEvent();
        return mBinding.getRoot();
    }

    private void initEvent() {
        mAdapter.setOnSelectCategoryListener(new WireCategoryAdapter.OnSelectCategoryListener() {
            @Override
            public void selectCategory(Category category) {
                mSelectCategory = category;
                // A category click only swaps the selection and reloads. The delegate's loadData
                // then picks the request form from the adapter's isChildCat.
                mSwipeRecyclerViewDelegate.reLoadData();
            }
        });
        mBinding.rltSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click, as wide as the source row, with the current
                // source preselected.
                WireGoodsPop pop = new WireGoodsPop(getActivity(), mSources, mBinding.rltSource.getWidth());
                pop.showAsDropDown(mBinding.rltSource);
                pop.setDefaultSelectItem(mCurrentSource);
                pop.setOnSelectItemListener(new WireGoodsPop.OnSelectItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Choosing a source reloads its categories. Goods follow only if the
                        // adapter then reports a selected category.
                        mCurrentSource = mSources.get(position);
                        getCategoryList(mCurrentSource);
                    }
                });
            }
        });
    }

    /**
     * A top category is queried by its own id (level 1); a child category by its parent's id and
     * its own (level 2). Both branches need mSelectCategory and mCurrentSource to be non-null.
     */
    private void getGoodsList(boolean isChildCat) {
        Flowable flowable;
        if (!isChildCat) {
            // Page number and size come from the delegate, so a reload or a load-more asks for
            // whichever page the delegate is on.
            flowable = DataManager.getInstance().getHttpHelper().getListGoodsLib1(mSelectCategory.id, searchGoodsName, mSwipeRecyclerViewDelegate.nextPage(),
                    mSwipeRecyclerViewDelegate.getPageSize(), mCurrentSource.source);
        } else {
            flowable = DataManager.getInstance().getHttpHelper().getListGoodsLib2(mAdapter.getParentCategory().id, mSelectCategory.id,
                    searchGoodsName, mSwipeRecyclerViewDelegate.nextPage(), mSwipeRecyclerViewDelegate.getPageSize(), mCurrentSource.source);
        }
        mDisposables.add(RxUtils.rx(flowable, new OnNextOnError<Response<Page<Goods>>>() {
            @Override
            public void onError(Throwable e) {
                // On failure an empty list is rendered, the same as a page with no goods.
                mSwipeRecyclerViewDelegate.render(new ArrayList<Goods>());
            }

            @Override
            public void onNext(Response<Page<Goods>> goodsResponseResult) {
                // A response with a null result renders nothing, so the list stays as it was.
                if (goodsResponseResult.result != null) {
                    mGoodsList = goodsResponseResult.result.data;
                    mSwipeRecyclerViewDelegate.render(mGoodsList);
                }
            }
        }));
    }

    private void initView() {

        mAdapter = new WireCategoryAdapter(getActivity(), mBinding.expandableListView);
        mBinding.expandableListView.setAdapter(mAdapter);

        // The delegate drives paging: it calls getProducts' loadData for each request and binds
        // rows through getProductsAdapter. This fragment is passed in as its listener for the
        // empty and content states.
        mSwipeRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(getProducts(), getProductsAdapter())
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerProduct, this)
                .cancelRefresh(true, true)
                .build();
    }

    private RecyclerViewContract.IFLoadData getProducts() {
        return new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {
                getGoodsList(mAdapter.isChildCat());
            }
        };
    }

    private RecyclerViewContract.IFAdapter getProductsAdapter() {
        return new RecyclerViewContract.IFAdapter<Goods>() {

            @Override
            public void updateView(Goods data, ViewDataBinding binding, int position) {

                ItemProductSelectBinding itemBinding = (ItemProductSelectBinding) binding;
                itemBinding.setGoods(data);
                SiBuImageLoader.displayBitmap(itemBinding.imageIcon, data.imageUrl, R.mipmap.img_default_goods);

                // The tick is restored from the Goods object on each bind, so a recycled row shows
                // the state of the goods it now holds.
                itemBinding.imageSelect.setSelected(data.isSelected);

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling the model and the icon together keeps them in step without a
                        // full rebind.
                        data.isSelected = !data.isSelected;
                        itemBinding.imageSelect.setSelected(data.isSelected);
                    }
                });

            }

            @Override
            public ViewDataBinding createView(ViewGroup viewGroup, int i) {
                // Inflated with the parent for layout params but not attached; the RecyclerView
                // attaches it.
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_product_select, viewGroup, false);
            }
        };
    }

    private void initData() {
        // On failure nothing happens: no source is chosen, and no categories or goods are loaded.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getListSource(), new OnNextOnError<Response<ArrayList<Source>>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<ArrayList<Source>> sourceResponseList) {
                mSources = sourceResponseList.result;
                // A null or empty source list stops the chain here; otherwise the first source
                // becomes the default.
                if (mSources != null && mSources.size() > 0) {
                    mCurrentSource = mSources.get(0);
                    getCategoryList(mCurrentSource);
                }
            }
        }));
    }

    private void getCategoryList(Source source) {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getCategoryLibListChild(source.source), new OnNextOnError<Response<ArrayList<Category>>>() {
            @Override
            public void onError(Throwable e) {
                // A failed category request clears the adapter and shows the empty view, so the
                // previous source's categories are not kept.
                mCategoryList = new ArrayList<>();
                mAdapter.setData(mCategoryList);
                showEmptyView();
            }

            @Override
            public void onNext(Response<ArrayList<Category>> categoryResponseList) {
                mCategoryList = categoryResponseList.result;
                mAdapter.setData(mCategoryList);
                // The adapter decides the initial category after setData. If it returns null, no
                // goods request is made.
                mSelectCategory = mAdapter.getSelectCategory();
                if (mSelectCategory != null) {
                    mSwipeRecyclerViewDelegate.reLoadData();
                }
            }
        }));
    }

    /**
     * Builds a new list on each call, keeping the delegate's order. For example, four loaded goods
     * with the second and fourth ticked give just those two. It returns an ArrayList, which the
     * caller can pass as a Serializable extra, and an empty list when nothing is ticked.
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

    @Override
    public void showEmptyView() {
        // Also called directly when the category request fails, not only as the delegate's state
        // listener.
        mBinding.stateful.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void showContentView() {
        mBinding.stateful.showContent();
    }
}
