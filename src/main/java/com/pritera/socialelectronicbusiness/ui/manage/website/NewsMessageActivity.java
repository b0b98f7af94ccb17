/*
 * Shows the company news as a paged, pull-to-refresh list where one row at a time can open an edit
 * bar to pin, delete or edit that item. A ListController runs the paging: it calls loadData, which
 * fetches the current page and reports success or error back to the controller, and onBind fills
 * each row and wires its buttons. Pinning reloads the whole list, deleting drops only the deleted
 * row after a confirm dialog, and editing fetches the full record before opening the editor. A
 * NewsRefreshEvent posted on the RxBus also reloads the list.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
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
import com.pritera.socialelectronicbusiness.databinding.ActivityNewsMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemNewsMessageBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.CompanyNews;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.Refreshable;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsMessageActivity extends BaseActivity2 implements OnLoadListener<CompanyNews>, OnEmptyListener, Refreshable {
    /**
     * Created in initView and null before that; it owns the loaded rows and the page counters that
     * loadData reads.
     */
    private ListController refreshHelper;
    /**
     * Kept as a field so the dialog's own button lambdas can reach the built dialog and dismiss
     * it.
     */
    private AlertDialogWrapper dialog;

    private ActivityNewsMessageBinding binding;

    @Override
    public View createContentView() {
        // initView reads binding.refreshLayout and binding.recyclerView after super.onCreate, so
        // binding has to be set by then.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_news_message, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // initView runs before the bus subscription; the handler still checks refreshHelper for
        // null.
        initView();
        subscribeRefreshEvent();
        initHeaderButtons();
    }

    private void subscribeRefreshEvent() {
        // Held in compositeDisposable along with the network requests, so it is disposed together
        // with them.
        compositeDisposable.add(RxBus.getInstance().subscribe(AppEvents.NewsRefreshEvent.class, new Consumer<AppEvents.NewsRefreshEvent>() {
            @Override
            public void accept(AppEvents.NewsRefreshEvent newsRefreshEvent) throws Exception {
                if (refreshHelper != null) {
                    refreshHelper.refresh();
                }
            }
        }));
    }

    private void initData() {
        // The page number and size come from the controller, so the controller alone decides
        // whether this is a first load or a next page. Failure and error both end in onError so
        // the controller can leave its loading state; onNext passes on only the page's data list.
        compositeDisposable.add(RequestHelper.subscribe(ApiManager.getInstance().getApi()
                .getCompanyListAll(refreshHelper.getPage(), refreshHelper.getPageSize()),
                new ResponseSubscriber<Response<Page<CompanyNews>>>() {
                    @Override
                    public void onFailure(Response<Page<CompanyNews>> pageResponse) {
                        refreshHelper.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshHelper.onError();
                    }

                    @Override
                    public void onNext(Response<Page<CompanyNews>> response) {
                        refreshHelper.onSuccess(response.result.data);
                    }
                })
        );
    }

    private void initView() {
        // This activity acts as load listener, empty listener and row binder; refresh() starts the
        // first load through loadData.
        refreshHelper = ListController.with(this, this).bindViews(binding.refreshLayout, binding.recyclerView, this).build();
        refreshHelper.refresh();
    }

    private void initHeaderButtons() {
        // The header is inflated without a parent and then added to the title bar's right layout.
        View header = View.inflate(this, R.layout.job_button, null);
        ImageView search = header.findViewById(R.id.iv_search);
        ImageView add = header.findViewById(R.id.iv_add);
        titleBinding.rightLayout.addView(header);

        search.setOnClickListener(this::onSearchClick);

        add.setOnClickListener(this::onAddClick);
    }

    private void onSearchClick(View view) {
        // Passes 1 to the search screen; the product list passes 3.
        startActivity(SearchWebActivity.createIntent(this, 1));
    }

    private void onAddClick(View view) {
        openActivity(NewNewsMessageActivity.class);
    }

    @Override
    public void loadData() {
        initData();
    }

    @Override
    public void onBind(final CompanyNews news, ViewDataBinding binding, int position) {
        final ItemNewsMessageBinding itemBinding = (ItemNewsMessageBinding) binding;
        // createTimeText is rebuilt from createTime on every bind, as year, month and day joined
        // by dots, with a new formatter each time.
        news.createTimeText = new SimpleDateFormat("yyyy.MM.dd").format(news.createTime);
        itemBinding.setNews(news);
        ImageLoader2.load(itemBinding.ivImage, news.imgUrl);
        // The bar follows the model flag, not the view, so a recycled row shows the right state.
        itemBinding.operationLayout.setVisibility(news.isShowEdit ? View.VISIBLE : View.GONE);
        itemBinding.getRoot().setOnClickListener(view -> toggleEdit(news, view));

        // The first item is already on top, so it has no "top" button.
        if (position == 0) {
            itemBinding.tvTop.setVisibility(View.GONE);
            itemBinding.topDivider.setVisibility(View.GONE);
        } else {
            // The visible branch is needed because a recycled row may come from position 0 with
            // these views hidden.
            itemBinding.tvTop.setVisibility(View.VISIBLE);
            itemBinding.topDivider.setVisibility(View.VISIBLE);
        }

        itemBinding.tvTop.setOnClickListener(view -> onTopClick(news, view));

        itemBinding.tvDelete.setOnClickListener(view -> onDeleteClick(news, view));
        itemBinding.tvEdit.setOnClickListener(view -> onDetailClick(news, view));
    }

    // Only one item shows its edit bar at a time.
    private void toggleEdit(CompanyNews news, View view) {
        // Tapping an open row closes it. Tapping a closed row opens it and closes any other open
        // row. For example, with row 2 open, a tap on row 5 sets row 2's flag false and notifies
        // it, then opens and notifies row 5.
        news.isShowEdit = !news.isShowEdit;
        List<CompanyNews> dataList = refreshHelper.getData();
        for (int i = 0; i < dataList.size(); i++) {
            CompanyNews data = dataList.get(i);
            // Compares by reference, so only the tapped object itself is skipped.
            if (news != data) {
                if (data.isShowEdit) {
                    data.isShowEdit = false;
                    refreshHelper.notifyItemChanged(data);
                }
            }
        }
        // Notified last, so the tapped row redraws with its flag already changed.
        refreshHelper.notifyItemChanged(news);
    }

    private void onTopClick(CompanyNews news, View view) {
        moveNewsToTop(news);
    }

    private void onDeleteClick(CompanyNews news, View view) {
        confirmDelete(news);
    }

    private void onDetailClick(CompanyNews news, View view) {
        openNewsDetail(news);
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_news_message, parent, false);
    }

    private void moveNewsToTop(CompanyNews news) {
        // Pinning changes the order, so a successful response reloads the whole list from the
        // first page.
        compositeDisposable.add(RequestHelper.subscribeWithLoading(this, true, ApiManager.getInstance().getApi().companeNewsTotop(news.id), new ResponseNextSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                refreshHelper.refresh();
            }
        }));
    }

    private void deleteNews(CompanyNews news) {
        compositeDisposable.add(RequestHelper.subscribeWithLoading(this, true, ApiManager.getInstance().getApi().companeNewsDelete(news.id), new ResponseNextSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // A successful delete removes only that row locally, without a new request.
                refreshHelper.removeItem(news);
            }
        }));
    }

    private void confirmDelete(CompanyNews news) {
        // The positive button starts the delete and then dismisses the dialog. The request goes on
        // in compositeDisposable after the dismiss.
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this).setMessage("确定删除吗？")
                .setPositiveButton("确认", view -> {
                    deleteNews(news);
                    dialog.dismiss();
                }).setNegativeButton("取消", v -> dialog.dismiss()).build();
        dialog.show();
    }

    private void openNewsDetail(CompanyNews news) {
        // Opens the editor with the server's record returned for this id, not with the row object
        // from the list.
        compositeDisposable.add(RequestHelper.subscribeWithLoading(this, true, ApiManager.getInstance().getApi()
                        .getCompaneNewsDetails(news.id),
                new ResponseSubscriber<Response<CompanyNews>>() {
                    @Override
                    public void onFailure(Response<CompanyNews> companyNewsResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<CompanyNews> response) {
                        startActivity(NewNewsMessageActivity.createIntent(NewsMessageActivity.this, response.result));
                    }
                }));
    }

    @Override
    public void onEmpty() {
        // Called by the controller when the list has no rows.
        binding.emptyView.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void onNotEmpty() {
        binding.emptyView.hide();
    }

    @Override
    public String getToolbarTitle() {
        return "新闻资讯";
    }
}
