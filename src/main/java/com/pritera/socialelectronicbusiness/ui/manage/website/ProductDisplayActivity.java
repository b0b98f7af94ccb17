/*
 * Shows a paged, pull-to-refresh product list where one row at a time can open an operation bar to
 * pin, edit or delete that product. All setup happens in createContentView: it builds the
 * ListController, starts the first load, adds the header buttons and subscribes to
 * ProductRefreshEvent. The controller calls loadData for each page, and onBind fills rows and
 * wires their buttons. Pinning and deleting both reload the whole list on success and show a
 * toast. Failed requests show the server's error message or the exception message.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.ImageLoader2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityProductBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemProductDisBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Product;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.Refreshable;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductDisplayActivity extends BaseActivity2 implements OnLoadListener<Product>,
        OnEmptyListener, Refreshable {
    private ListController refreshHelper;
    public ActivityProductBinding binding;
    /**
     * Replaced, not appended, on each successful load, so it holds only the most recently received
     * page.
     */
    private List<Product> productList = new ArrayList<>();
    private AlertDialogWrapper dialog;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_product, null, false);
        // Built before binding.getRoot() is returned, so the first load is requested while the
        // content view is still being created.
        refreshHelper = ListController.with(this, this).bindViews(binding.refreshLayout, binding.recyclerView, ProductDisplayActivity.this).build();
        refreshHelper.refresh();
        initHeaderButtons();
        // Registered after the first refresh; the handler still checks refreshHelper for null.
        subscribeRefreshEvent();
        return binding.getRoot();
    }

    private void subscribeRefreshEvent() {
        compositeDisposable.add(RxBus.getInstance().subscribe(AppEvents.ProductRefreshEvent.class, new Consumer<AppEvents.ProductRefreshEvent>() {
            @Override
            public void accept(AppEvents.ProductRefreshEvent productRefreshEvent) throws Exception {
                if (refreshHelper != null) {
                    refreshHelper.refresh();
                }
            }
        }));
    }

    @Override
    public void loadData() {
        loadProducts();
    }

    private void loadProducts() {
        // The page and size come from the controller. Both the failure path and the error path
        // call onError so the controller leaves its loading state, and they also toast the
        // message.
        compositeDisposable.add(RequestHelper.subscribe(ApiManager.getInstance().getApi().getprodList(refreshHelper.getPage(), refreshHelper.getPageSize()), new ResponseSubscriber<Response<Page<Product>>>() {
            @Override
            public void onFailure(Response<Page<Product>> pageResponse) {
                refreshHelper.onError();
                ToastUtil.show(pageResponse.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                refreshHelper.onError();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(Response<Page<Product>> response) {
                // The same list object is kept in the field and passed to the controller.
                productList = response.result.data;
                refreshHelper.onSuccess(productList);
            }
        }));
    }

    /**
     * Takes only the id. The dialog field lets the anonymous listeners dismiss the dialog they
     * belong to.
     */
    private void confirmDeleteProduct(int prodId) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("是否删除")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses first, then starts the delete request.
                        ProductDisplayActivity.this.dialog.dismiss();
                        deleteProduct(prodId);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProductDisplayActivity.this.dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    private void deleteProduct(int prodId) {
        // Unlike the news list, a successful delete reloads the whole list instead of removing one
        // row.
        compositeDisposable.add(RequestHelper.subscribeWithActivity(this, ApiManager
                .getInstance()
                .getApi()
                .deleteProd(prodId), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onFailure(Response<Object> objectResponse) {
                ToastUtil.show(objectResponse.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(Response<Object> response) {
                refreshHelper.refresh();
                ToastUtil.show("删除成功");
            }
        }));
    }

    private void topProduct(int prodId) {
        // A successful pin reloads the list so the new order shows. Failures only show a toast.
        compositeDisposable.add(RequestHelper.subscribeWithActivity(this, ApiManager
                .getInstance()
                .getApi()
                .TopProd(prodId), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onFailure(Response<Object> objectResponse) {
                ToastUtil.show(objectResponse.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(Response<Object> response) {
                refreshHelper.refresh();
                ToastUtil.show("置顶成功");
            }
        }));
    }

    private void initHeaderButtons() {
        View header = View.inflate(this, R.layout.job_button, null);
        ImageView search = header.findViewById(R.id.iv_search);
        ImageView add = header.findViewById(R.id.iv_add);
        titleBinding.rightLayout.addView(header);

        // Passes 3 to the search screen, where the news list passes 1.
        search.setOnClickListener(v -> startActivity(SearchWebActivity.createIntent(this, 3)));

        add.setOnClickListener(view -> {
            // The add button opens AddProductActivity with no extras; editing goes through
            // openProductDetail instead.
            Intent intent = new Intent(ProductDisplayActivity.this, AddProductActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public void onBind(final Product item, ViewDataBinding binding, int posistion) {

        final ItemProductDisBinding itemBinding = (ItemProductDisBinding) binding;
        // Rebuilt on every bind: the date as year, month and day joined by dots, followed by the
        // fixed update suffix.
        item.updateDtText = new SimpleDateFormat("yyyy.MM.dd").format(item.updateDt) + "更新";
        itemBinding.setProduct(item);
        ImageLoader2.load(itemBinding.ivImage, item.imageUrl);
        // Only one item shows its edit bar at a time.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an open row closes it. Tapping a closed row opens it and closes any
                // other open row, each change followed by notifyItemChanged. Tapping the same row
                // twice returns it to closed.
                item.isOpen = !item.isOpen;

                List<Product> dataList = refreshHelper.getData();

                for (int i = 0; i < dataList.size(); i++) {
                    Product data = dataList.get(i);
                    if (item != data) {
                        if (data.isOpen) {
                            data.isOpen = false;
                            refreshHelper.notifyItemChanged(data);
                        }
                    }
                }
                refreshHelper.notifyItemChanged(item);
            }
        });

        // The first row has no pin button, and every other row sets it visible again so recycled
        // rows reset.
        itemBinding.tvTop.setVisibility(posistion == 0 ? View.GONE : View.VISIBLE);

        // Reads the flag from the controller's list at this position, which is the bound item
        // whenever the adapter and the list line up.
        if (((Product) refreshHelper.getData().get(posistion)).isOpen) {
            itemBinding.operationLayout.setVisibility(View.VISIBLE);
        } else {
            itemBinding.operationLayout.setVisibility(View.GONE);
        }

        itemBinding.tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topProduct(item.id);
            }
        });
        itemBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the full product before opening the editor, not the row shown.
                openProductDetail(item);
            }
        });
        itemBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteProduct(item.id);
            }
        });
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_product_dis, parent, false);
    }

    private void openProductDetail(Product product) {
        // On success the editor receives the product from the response. Only onNext is handled
        // here.
        compositeDisposable.add(RequestHelper.subscribeWithLoading(this, true, ApiManager.getInstance().getApi().getProductDetails(product.id), new ResponseNextSubscriber<Response<Product>>() {
            @Override
            public void onNext(Response<Product> response) {
                startActivity(AddProductActivity.createIntent(ProductDisplayActivity.this, response.result));
            }
        }));
    }

    @Override
    public void onEmpty() {
        // Shown when the controller reports no rows; onNotEmpty hides it again.
        binding.emptyView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void onNotEmpty() {
        binding.emptyView.hide();
    }

    @Override
    public String getToolbarTitle() {
        return "产品展示";
    }
}
