/*
 * Shows a paged list of poster templates for one category and opens a template's details when it
 * is tapped. The base lazy fragment passes the inflated binding to initView. setBinding then reads
 * the category id from the arguments and builds a ListController from a loader and an item binder,
 * and loadData2 refreshes that controller. Each load asks for the controller's current page, 10
 * items per page. A tap fetches the full template details by id before starting
 * PosterDetailsActivity.
 */
package com.pritera.poster.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.common.base.BaseLazyFragment;
import com.pritera.common.base.BasePresenter;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.poster.R;
import com.pritera.poster.databinding.FragmentProductTemplateBinding;
import com.pritera.poster.databinding.ItemProductMaterialBinding;
import com.pritera.poster.rx.ActivityRx;
import com.pritera.poster.util.ImageLoaderUtil;
import com.pritera.poster.data.model.PosterDetails;
import com.pritera.poster.data.model.PosterList;
import com.pritera.poster.data.net.ApiClient;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.List;

public class ProductTemplateFragment extends BaseLazyFragment implements Refreshable {
    private FragmentProductTemplateBinding productTemplateBinding;
    private String categoryId;
    /**
     * This value is sent as the last argument of every page request. Unlike in PropagandaFragment,
     * it does not come from the host activity.
     */
    private static int firstPageIndex = 1;
    private ListController<PosterList> listAdapter;

    @Override
    public void initView(ViewDataBinding binding) {
        setBinding((FragmentProductTemplateBinding) binding);
    }

    /**
     * The category id is kept in the arguments bundle, which the framework restores when it
     * recreates the fragment; setBinding reads it from there.
     */
    public static ProductTemplateFragment newInstance(String categoryId) {
        ProductTemplateFragment fragment = new ProductTemplateFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_template;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    public void setBinding(FragmentProductTemplateBinding binding) {
        this.productTemplateBinding = binding;
        categoryId = getArguments().getString("categoryId");
        // When the view and binding are recreated while the fragment lives on, items already
        // loaded are carried into the new controller. Without this the list would be blank until
        // the next load.
        List<PosterList> lastData = null;
        if (this.listAdapter != null)
            lastData = this.listAdapter.getItems();

        this.listAdapter = ListController.builder(this.createListLoader(), this.createItemAdapter())
                .configure(this.productTemplateBinding.refreshLayout, this.productTemplateBinding.recyclerView, 2).build();
        if (null != lastData)
            this.listAdapter.setItems(lastData);
    }

    private OnLoadListener<PosterList> createItemAdapter() {
        return new OnLoadListener<PosterList>() {
            @Override
            public void bindItem(PosterList item, ViewDataBinding binding, int position) {
                ItemProductMaterialBinding itemProductMaterialBinding = (ItemProductMaterialBinding) binding;
                ImageLoaderUtil.loadUrl(itemProductMaterialBinding.previewImage, item.previewImgUrl);
                itemProductMaterialBinding.notifyChange();
                itemProductMaterialBinding.getRoot().setOnClickListener(view -> onItemClick(item, view));
            }

            private void onItemClick(PosterList item, View view) {
                openTemplateDetail(item.id);
            }

            @Override
            public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_material, parent, false);
            }
        };
    }

    private OnEmptyListener createListLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                // With an empty category there is nothing to request, so the controller's load is
                // ended at once with finishLoading.
                if (TextUtils.isEmpty(ProductTemplateFragment.this.categoryId)) {
                    ProductTemplateFragment.this.listAdapter.finishLoading();
                } else {
                    // If the presenter is null the load is skipped. Otherwise the subscription is
                    // handed to the presenter through addDisposable.
                    if (ProductTemplateFragment.this.presenter != null) {
                        ProductTemplateFragment.this.presenter.addDisposable(ActivityRx.with(ProductTemplateFragment.this.getContext())
                                .subscribe(ApiClient.getStoreService().listPosterTplForPage("", ProductTemplateFragment.this.categoryId,
                                        ProductTemplateFragment.this.listAdapter.getPage(), 10, ProductTemplateFragment.firstPageIndex), new EmptyResponseSubscriber() {
                                    @Override
                                    public void onNext( Object value) {
                                        this.onPage((Response<Page<PosterList>>) value);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Errors are reported only to the controller through
                                        // onError; no message is shown here.
                                        ProductTemplateFragment.this.listAdapter.onError();
                                    }

                                    public void onPage(Response<Page<PosterList>> response) {
                                        ProductTemplateFragment.this.listAdapter.setItems(response.result.data);
                                    }
                                }));
                    }
                }

            }
        };
    }

    private void openTemplateDetail(String id) {
        // An empty id shows a toast and sends no request.
        if (TextUtils.isEmpty(id)) {
            Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The detail screen needs a full PosterDetails, not the PosterList row, so the details are
        // fetched again by id before opening.
        ActivityRx.with(getContext()).subscribe(ApiClient.getStoreService().posterTplDetail(id), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object value) {
                showDetails((Response<PosterDetails>) value);
            }

            @Override
            public void onError(Throwable t) {
                Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
            }

            public void showDetails(Response<PosterDetails> result) {
                // A null result opens nothing and shows no message.
                if (result.result != null) {
                    startActivity(PosterDetailsActivity.createIntent(getActivity(), result.result, 1));
                }
            }
        });
    }

    @Override
    public void loadData2() {
        // This needs listAdapter, which setBinding creates, so initView must have run before
        // loadData2.
        listAdapter.refresh();
    }

    @Override
    public void showEmptyView() {
        productTemplateBinding.emptyView.showEmpty("当前产品模板为空", R.drawable.order_empty);
    }

    @Override
    public void hideEmptyView() {
        productTemplateBinding.emptyView.hide();
    }
}
