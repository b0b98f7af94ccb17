/*
 * Runs a search screen over one of four lists: company news, jobs, products or feedback messages.
 * onCreate reads the "type" extra, and initView builds a ListController only for that type and
 * hides the other three containers. Each edit in the search field stores the text in the shared
 * keyword field and refreshes that one pager. Its loader shows the empty state for an empty
 * keyword, or else requests the pager's current page of search results for the keyword. Row
 * binders fill display text and wire the top, edit and delete actions, each of which sends a
 * request and then reloads or updates the pager. RxBus subscriptions refresh a pager when events
 * are posted elsewhere, and null checks make events for unbuilt pagers do nothing.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivitySearchWebBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemJobBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemMessageManagementBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemNewsMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemProductDisBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.CompanyNews;
import com.pritera.socialelectronicbusiness.data.model.Job;
import com.pritera.socialelectronicbusiness.data.model.MessageManagement;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * For the life of the activity, only the pager matching the launch type is non-null; the other
 * three stay null because nothing outside initView assigns them.
 */
public class SearchWebActivity extends BaseActivity {

    private ActivitySearchWebBinding binding;
    /**
     * Holds the last page the news search returned. Each load replaces it rather than appending,
     * and the row click handlers read newsPager.getItems() instead of this field.
     */
    private List<CompanyNews> newsList = new ArrayList<>();
    private List<Job> jobList = new ArrayList<>();
    private List<com.pritera.socialelectronicbusiness.data.model.Product> productList = new ArrayList<>();
    private List<MessageManagement> messageList = new ArrayList<>();
    /**
     * Set once in onCreate: 1 is news, 2 jobs, 3 products and 4 messages, as matched by the
     * loaders and hints in initView. SearchTextWatcher repeats the same checks.
     */
    private int type;
    /**
     * Starts empty, so any load run while initView sets up the pager takes the loader's empty
     * branch and sends no request.
     */
    private String keyword = "";
    /**
     * Null unless type is 1. The bus handlers check for null, but the loader and SearchTextWatcher
     * reach it only through the type match.
     */
    private ListController newsPager;
    private ListController jobPager;
    private ListController productPager;
    private ListController messagePager;
    /**
     * All four confirm dialogs share this field. Their button handlers dismiss whatever dialog the
     * field holds when clicked, which is the most recently created one.
     */
    private AlertDialogWrapper dialog;

    /**
     * type selects the list to search; only 1 to 4 build a list. A missing extra reads as 0, and
     * for 0 or any other value no container is hidden and no pager is created.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, SearchWebActivity.class);
        // The key and the int type must match what onCreate reads with getIntExtra.
        intent.putExtra("type", type);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_web);
        // With no extra, type is 0, so initView matches no branch: all containers stay visible and
        // no pager is built.
        type = getIntent().getIntExtra("type", 0);
        // The pager is built before subscribeEvents runs, so any event delivered to a subscription
        // later finds it already set.
        initView();
        subscribeEvents();
    }

    /**
     * Each subscription goes into the inherited disposables container. A handler acts only when
     * its pager is non-null, so on a screen opened for another type these events change nothing.
     */
    private void subscribeEvents() {
        disposables.add(RxBus.getDefault().subscribe(AppEvents.NewsRefreshEvent.class, new Consumer<AppEvents.NewsRefreshEvent>() {
            @Override
            public void accept(AppEvents.NewsRefreshEvent event) throws Exception {
                onNewsRefresh(event);
            }

            private void onNewsRefresh(AppEvents.NewsRefreshEvent event) throws Exception {
                if (newsPager != null) {
                    newsPager.refresh();
                }

            }
        }));
        // Every String posted on the bus arrives here. Only the exact literal checked below
        // refreshes jobs, so the posting side must send that same value.
        disposables.add(RxBus.getDefault().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                onJobUpdateEvent(s);
            }

            private void onJobUpdateEvent(String s) throws Exception {
                if (s.equals("jobupdata") && jobPager != null) {
                    jobPager.refresh();
                }
            }
        }));
        // Product refresh events are ignored unless the screen was opened with type 3.
        disposables.add(RxBus.getDefault().subscribe(AppEvents.ProductRefreshEvent.class, new Consumer<AppEvents.ProductRefreshEvent>() {
            @Override
            public void accept(AppEvents.ProductRefreshEvent productRefreshEvent) throws Exception {
                onProductRefresh(productRefreshEvent);
            }

            private void onProductRefresh(AppEvents.ProductRefreshEvent productRefreshEvent) {
                if (productPager != null) {
                    productPager.refresh();
                }
            }
        }));
        // Message refresh events only refresh anything when type is 4.
        disposables.add(RxBus.getDefault().subscribe(AppEvents.MessageRefreshEvent.class, new Consumer<AppEvents.MessageRefreshEvent>() {
            @Override
            public void accept(AppEvents.MessageRefreshEvent messageRefreshEvent) throws Exception {
                onMessageRefresh(messageRefreshEvent);
            }

            private void onMessageRefresh(AppEvents.MessageRefreshEvent messageRefreshEvent) {
                if (messagePager != null) {
                    messagePager.refresh();
                }
            }
        }));
    }

    private void initView() {
        // Back simply finishes the activity; no search state is returned to the caller.
        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        // Attached before any pager exists. It reaches a pager only through the same type checks,
        // so for type 0 or other values edits only update keyword.
        binding.etSearch.addTextChangedListener(new SearchTextWatcher());
        // Each branch sets a search hint and builds one ListController from a loader, a row binder
        // and an empty-state callback. It refreshes the controller once and hides the three
        // containers of the other lists.
        if (type == 1) {
            binding.etSearch.setHint("请输入标题关键字...");
            // into() ties the pager to the news container, its recycler and the empty callback
            // that shows or hides the news empty view.
            newsPager = ListController.with(newsDataLoader(), newsItemBinder())
                    .into(binding.newsContainer, binding.newsRecycler, newsEmptyCallback())
                    .build();
            newsPager.refresh();
            binding.jobContainer.setVisibility(View.GONE);
            binding.productContainer.setVisibility(View.GONE);
            binding.messageContainer.setVisibility(View.GONE);

        } else if (type == 2) {
            binding.etSearch.setHint("请输入职位名称关键字...");
            jobPager = ListController.with(jobDataLoader(), jobItemBinder())
                    .into(binding.jobContainer, binding.jobRecycler, jobEmptyCallback())
                    .build();
            jobPager.refresh();
            binding.newsContainer.setVisibility(View.GONE);
            binding.productContainer.setVisibility(View.GONE);
            binding.messageContainer.setVisibility(View.GONE);

        } else if (type == 3) {
            binding.etSearch.setHint("请输入商品名称关键字...");
            productPager = ListController.with(productDataLoader(), productItemBinder())
                    .into(binding.productContainer, binding.productRecycler, productEmptyCallback())
                    .build();
            productPager.refresh();
            binding.newsContainer.setVisibility(View.GONE);
            binding.jobContainer.setVisibility(View.GONE);
            binding.messageContainer.setVisibility(View.GONE);
        } else if (type == 4) {
            binding.etSearch.setHint("请输入电话/姓名关键字...");
            messagePager = ListController.with(messageDataLoader(), messageItemBinder())
                    .into(binding.messageContainer, binding.messageRecycler, messageEmptyCallback())
                    .build();
            messagePager.refresh();
            binding.newsContainer.setVisibility(View.GONE);
            binding.jobContainer.setVisibility(View.GONE);
            binding.productContainer.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reads keyword and the pager's page and page size at the moment loadData runs, not when the
     * loader was created. An empty keyword sends no request: it shows the empty state and calls
     * finishLoad to end the load without results.
     */
    private OnEmptyListener newsDataLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                if (TextUtils.isEmpty(keyword)) {
                    newsPager.showEmpty();
                    newsPager.finishLoad();
                } else {
                    // The page number comes from newsPager, so a later page of the same keyword
                    // asks the server for the next results.
                    disposables.add(RequestHelper.request(true, ApiManager.getInstance().getApi().getCompanySearchListAll(newsPager.getPage(),
                            newsPager.getPageSize(), keyword), new ResponseNextSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            onNewsPageLoaded((Response<Page<CompanyNews>>) o);
                        }

                        private void onNewsPageLoaded(Response<Page<CompanyNews>> response) {
                            // The field is overwritten with this page's data, and the same list is
                            // handed to the pager through onLoaded.
                            newsList = response.result.data;
                            newsPager.onLoaded(newsList);
                        }
                    }));
                }

            }
        };


    }

    /**
     * Binds one news row: it stores the formatted date on the item, loads the image, shows the
     * edit row from isShowEdit and wires the click handlers.
     */
    private OnLoadListener<CompanyNews> newsItemBinder() {
        return new OnLoadListener<CompanyNews>() {
            @Override
            public void onBind(CompanyNews companyNews, ViewDataBinding binding, int position) {
                ItemNewsMessageBinding newsMessageBinding = (ItemNewsMessageBinding) binding;
                // A new formatter is made on every bind. The result is written onto the item so
                // the layout binding can show createTimeText, and it is recomputed on each rebind.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                companyNews.createTimeText = sdf.format(companyNews.createTime);
                newsMessageBinding.setNews(companyNews);
                ImageLoader2.load(newsMessageBinding.ivImage, companyNews.imgUrl);
                // isShowEdit is changed only by onItemClick, which rebinds the affected rows
                // through notifyItemChanged.
                newsMessageBinding.operationLayout.setVisibility(companyNews.isShowEdit ? View.VISIBLE : View.GONE);
                newsMessageBinding.getRoot().setOnClickListener(view -> onItemClick(companyNews, view));
                // The first row gets no top action: position 0 hides the top button and its
                // divider, and every other row shows both. Both branches are needed because a
                // recycled row keeps the visibility set for its previous position.
                if (position == 0) {
                    newsMessageBinding.tvTop.setVisibility(View.GONE);
                    newsMessageBinding.topDivider.setVisibility(View.GONE);
                } else {
                    newsMessageBinding.tvTop.setVisibility(View.VISIBLE);
                    newsMessageBinding.topDivider.setVisibility(View.VISIBLE);
                }
                newsMessageBinding.tvTop.setOnClickListener(view -> onTopClick(companyNews, view));
                newsMessageBinding.tvDelete.setOnClickListener(view -> onDeleteClick(companyNews, view));
                newsMessageBinding.tvEdit.setOnClickListener(view -> onDetailClick(companyNews, view));
            }

            // Toggles the clicked item and closes any other open one, so at most one row shows its
            // edit actions. For example, with A open and B closed, clicking B opens B, closes A
            // and rebinds both; clicking A again only closes A.
            private void onItemClick(CompanyNews news, View view) {
                news.isShowEdit = !news.isShowEdit;
                List<CompanyNews> newsList = newsPager.getItems();
                for (int i = 0; i < newsList.size(); i++) {
                    CompanyNews other = newsList.get(i);
                    // Compared by reference, so only the exact clicked object is skipped, even if
                    // another item has equal fields.
                    if (news != other) {
                        if (other.isShowEdit) {
                            other.isShowEdit = false;
                            newsPager.notifyItemChanged(other);
                        }
                    }
                }

                // The clicked row is rebound last, after any other open row was closed and
                // rebound.
                newsPager.notifyItemChanged(news);
            }

            private void onTopClick(CompanyNews news, View view) {
                setNewsTop(news);
            }

            private void onDeleteClick(CompanyNews news, View view) {
                confirmDeleteNews(news);
            }

            private void onDetailClick(CompanyNews news, View view) {
                openNewsDetail(news);
            }

            // viewType is ignored, so every row uses the same layout. attachToRoot is false
            // because the recycler attaches the row itself.
            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(SearchWebActivity.this), R.layout.item_news_message, parent, false);
            }
        };
    }

    /**
     * On success the whole list is reloaded instead of the item being moved locally, so the new
     * order shown is the one the server returns.
     */
    private void setNewsTop(CompanyNews companyNews) {
        disposables.add(RequestHelper.request(this, true, ApiManager.getInstance().getApi().companeNewsTotop(companyNews.id),
                new ResponseNextSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onTopSuccess((Response<Object>) o);
                    }

                    private void onTopSuccess(Response<Object> response) {
                        newsPager.refresh();
                    }
                }));
    }

    /**
     * On success only the deleted item is removed from the pager, with no reload and no toast.
     * news is captured by the subscriber and removed by reference.
     */
    private void deleteNews(CompanyNews news) {
        disposables.add(RequestHelper.request(this, true, ApiManager.getInstance().getApi().companeNewsDelete(news.id),
                new ResponseNextSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onDeleteSucceeded((Response<Object>) o);
                    }

                    private void onDeleteSucceeded(Response<Object> response) {
                        newsPager.removeItem(news);
                    }
                }));
    }

    /**
     * Nothing is deleted unless the positive button is pressed; the negative button only closes
     * the dialog.
     */
    private void confirmDeleteNews(CompanyNews news) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("确定删除吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteNews(news);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Fetches the full news record by id before opening the editor, so the editor gets the
     * server's detail object rather than the list row. The failure and error handlers are empty,
     * so in those cases the screen just stays as it is.
     */
    private void openNewsDetail(CompanyNews companyNews) {
        disposables.add(RequestHelper.request(this, true, ApiManager.getInstance().getApi().getCompaneNewsDetails(companyNews.id),
                new ResponseSubscriber() {
                    @Override
                    public void onFailed(Object o) {
                        onDetailEmpty((Response<CompanyNews>) o);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onDetailLoaded((Response<CompanyNews>) o);
                    }

                    private void onDetailLoaded(Response<CompanyNews> response) {
                        // The editor is started with response.result, the detail object, not the
                        // companyNews passed in.
                        startActivity(NewNewsMessageActivity.createIntent(SearchWebActivity.this, response.result));
                    }

                    private void onDetailEmpty(Response<CompanyNews> response) {

                    }
                }));
    }

    /**
     * The pager decides when to call onEmpty or onNotEmpty; this only shows the news empty view
     * with a fixed text and image, or hides it.
     */
    private Refreshable newsEmptyCallback() {
        return new Refreshable() {
            @Override
            public void onEmpty() {
                binding.newsEmptyView.show("暂时没有相关内容哦！", R.mipmap.f_blank_search_gray);
            }

            @Override
            public void onNotEmpty() {
                binding.newsEmptyView.hide();
            }
        };
    }

    /**
     * Same flow as the news loader: an empty keyword shows the empty state and sends no request,
     * and otherwise the pager's current page is fetched for the keyword.
     */
    private OnEmptyListener jobDataLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                if (TextUtils.isEmpty(keyword)) {
                    jobPager.showEmpty();
                    jobPager.finishLoad();

                } else {
                    disposables.add(RequestHelper.request(true, ApiManager.getInstance().getApi().getjobSearchList(jobPager.getPage(), jobPager.getPageSize(), keyword), new ResponseNextSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            onJobPageLoaded((Response<Page<Job>>) o);
                        }

                        private void onJobPageLoaded(Response<Page<Job>> pageResponse) {
                            // Replaces jobList with the new page and passes that same list to the
                            // pager.
                            jobList = pageResponse.result.data;
                            jobPager.onLoaded(jobList);

                        }
                    }));
                }
            }
        };
    }

    /**
     * Binds one job row: it sets the job on the layout, wires the row toggle and shows the edit
     * row from isOpen.
     */
    private OnLoadListener<Job> jobItemBinder() {
        return new OnLoadListener<Job>() {
            @Override
            public void onBind(Job job, ViewDataBinding mBinding, int position) {
                ItemJobBinding jobBinding = (ItemJobBinding) mBinding;
                jobBinding.setJob(job);
                jobBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same one-open-at-a-time rule as for news, using the pager's current
                        // items.
                        job.isOpen = !job.isOpen;
                        List<Job> jobList = jobPager.getItems();
                        for (int i = 0; i < jobList.size(); i++) {
                            Job other = jobList.get(i);
                            if (job != other) {
                                if (other.isOpen) {
                                    other.isOpen = false;
                                    jobPager.notifyItemChanged(other);
                                }
                            }
                        }
                        jobPager.notifyItemChanged(job);
                    }
                });
                // The edit row's visibility comes from this row's item.
                if (job.isOpen) {
                    jobBinding.operationLayout.setVisibility(View.VISIBLE);
                } else {
                    jobBinding.operationLayout.setVisibility(View.GONE);
                }
                jobBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the job editor with type 2 and the whole Job as extras. putExtra
                        // accepts the Job only because it is Serializable or Parcelable.
                        Intent intent = new Intent(SearchWebActivity.this, AddJobActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("data", job);
                        startActivity(intent);
                    }
                });
                jobBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the job's id goes to the confirm dialog and the delete request.
                        confirmDeleteJob(job.id);
                    }
                });
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(SearchWebActivity.this), R.layout.item_job, parent, false);
            }
        };
    }

    private Refreshable jobEmptyCallback() {
        return new Refreshable() {
            @Override
            public void onEmpty() {
                binding.jobEmptyView.show("暂时没有相关内容哦！", R.mipmap.f_blank_search_gray);
            }

            @Override
            public void onNotEmpty() {
                binding.jobEmptyView.hide();

            }
        };
    }

    /**
     * The id is captured by the positive button's listener. deleteJob runs before the dialog is
     * dismissed.
     */
    private void confirmDeleteJob(int id) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("确定删除吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteJob(id);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();

    }

    /**
     * Unlike news deletion, success reloads the whole job list and shows a toast. A server failure
     * toasts errorMsg, and an exception toasts the throwable's message.
     */
    private void deleteJob(int id) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().deletejob(id), new ResponseSubscriber() {
            @Override
            public void onFailed(Object o) {
                onDeleteFailed((Response<Object>) o);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.show(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                onDeleteSucceeded((Response<Object>) o);
            }

            private void onDeleteFailed(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            private void onDeleteSucceeded(Response<Object> response) {
                jobPager.refresh();
                ToastUtil.show("删除成功");
            }
        }));
    }

    /**
     * Same loader pattern for products, using the product pager's page, page size and the current
     * keyword.
     */
    private OnEmptyListener productDataLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                if (TextUtils.isEmpty(keyword)) {
                    productPager.showEmpty();
                    productPager.finishLoad();
                } else {
                    disposables.add(RequestHelper.request(true, ApiManager.getInstance().getApi().getprodSearchList(productPager.getPage(), productPager.getPageSize(), keyword), new ResponseNextSubscriber() {

                        @Override
                        public void onNext(Object o) {
                            onProductPageLoaded((Response<Page<com.pritera.socialelectronicbusiness.data.model.Product>>) o);

                        }

                        private void onProductPageLoaded(Response<Page<com.pritera.socialelectronicbusiness.data.model.Product>> response) {
                            // Replaces productList with the page's data and passes it to the
                            // pager.
                            productList = response.result.data;
                            productPager.onLoaded(productList);
                        }
                    }));
                }
            }
        };
    }

    /**
     * Binds one product row: it builds the update-date text, loads the image, wires the
     * one-open-at-a-time toggle and hides top on the first row.
     */
    private OnLoadListener<com.pritera.socialelectronicbusiness.data.model.Product> productItemBinder() {
        return new OnLoadListener<com.pritera.socialelectronicbusiness.data.model.Product>() {
            @Override
            public void onBind(com.pritera.socialelectronicbusiness.data.model.Product product, ViewDataBinding mBinding, int position) {
                ItemProductDisBinding productDisBinding = (ItemProductDisBinding) mBinding;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                // The formatted update date plus a fixed suffix is stored on the item for the
                // layout, and it is rebuilt on every bind.
                product.updateDtText = sdf.format(product.updateDt) + "更新";
                productDisBinding.setProduct(product);
                ImageLoader2.load(productDisBinding.ivImage, product.imageUrl);
                productDisBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the job rows: toggle this product, close any other open one
                        // by reference, and rebind every row that changed.
                        product.isOpen = !product.isOpen;
                        List<com.pritera.socialelectronicbusiness.data.model.Product> productList = productPager.getItems();
                        for (int i = 0; i < productList.size(); i++) {
                            com.pritera.socialelectronicbusiness.data.model.Product other = productList.get(i);
                            if (product != other) {
                                if (other.isOpen) {
                                    other.isOpen = false;
                                    productPager.notifyItemChanged(other);
                                }
                            }
                        }
                        productPager.notifyItemChanged(product);
                    }
                });
                // Unlike the news rows, there is no divider to hide; only the top button is hidden
                // at position 0.
                productDisBinding.tvTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // The edit row's visibility comes from this row's item.
                if (product.isOpen) {
                    productDisBinding.operationLayout.setVisibility(View.VISIBLE);
                } else {
                    productDisBinding.operationLayout.setVisibility(View.GONE);
                }
                productDisBinding.tvTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topProduct(product.id);
                    }
                });
                productDisBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openProductEdit(product);
                    }
                });
                productDisBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDeleteProduct(product.id);
                    }
                });
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(SearchWebActivity.this), R.layout.item_product_dis, parent, false);
            }
        };
    }

    /**
     * Loads the full product by id before opening the editor. The editor receives the fetched
     * object, not the list row.
     */
    private void openProductEdit(com.pritera.socialelectronicbusiness.data.model.Product product) {
        disposables.add(RequestHelper.request(this, true, ApiManager.getInstance().getApi().getProductDetails(product.id),
                new ResponseNextSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onProductLoaded((Response<com.pritera.socialelectronicbusiness.data.model.Product>) o);
                    }

                    private void onProductLoaded(Response<com.pritera.socialelectronicbusiness.data.model.Product> response) {
                        startActivity(AddProductActivity.createIntent(SearchWebActivity.this, response.result));
                    }
                }));
    }

    /**
     * Shows or hides the product empty view as the pager reports an empty or non-empty list.
     */
    private Refreshable productEmptyCallback() {
        return new Refreshable() {
            @Override
            public void onEmpty() {
                binding.productEmptyView.show("暂时没有相关内容哦！", R.mipmap.f_blank_search_gray);
            }

            @Override
            public void onNotEmpty() {
                binding.productEmptyView.hide();
            }
        };
    }

    /**
     * Here the dialog is dismissed before deleteProduct is called, the reverse of the other
     * confirm dialogs, and the message text differs from theirs.
     */
    private void confirmDeleteProduct(int id) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("是否删除")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteProduct(id);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Same handling as deleteJob: success reloads the product list and shows a toast, and failures
     * or exceptions show their message.
     */
    private void deleteProduct(int id) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().deleteProd(id), new ResponseSubscriber() {
            @Override
            public void onFailed(Object o) {
                onDeleteFailed((Response<Object>) o);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.show(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                onDeleteSucceeded((Response<Object>) o);
            }

            private void onDeleteFailed(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            private void onDeleteSucceeded(Response<Object> response) {
                productPager.refresh();
                ToastUtil.show("删除成功");
            }
        }));
    }

    /**
     * On success the product list is reloaded, so the item's new place comes from the server, and
     * a toast is shown. Failure and error toasts work as in deleteProduct.
     */
    private void topProduct(int id) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().TopProd(id), new ResponseSubscriber() {
            @Override
            public void onFailed(Object o) {
                onTopFailed((Response<Object>) o);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.show(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                onTopSucceeded((Response<Object>) o);
            }

            private void onTopFailed(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            private void onTopSucceeded(Response<Object> response) {
                productPager.refresh();
                ToastUtil.show("置顶成功");
            }
        }));
    }

    /**
     * Message search loader with the same empty-keyword branch as the others. The keyword is sent
     * as typed to the message search request.
     */
    private OnEmptyListener messageDataLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                if (TextUtils.isEmpty(keyword)) {
                    messagePager.showEmpty();
                    messagePager.finishLoad();
                } else {
                    disposables.add(RequestHelper.request(true, ApiManager.getInstance().getApi().getMsgMessageSearchList(messagePager.getPage(), messagePager.getPageSize(), keyword), new ResponseNextSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            onMessagePageLoaded((Response<Page<MessageManagement>>) o);
                        }

                        private void onMessagePageLoaded(Response<Page<MessageManagement>> pageResponse) {
                            // Replaces messageList with this page and passes it to the pager.
                            messageList = pageResponse.result.data;
                            messagePager.onLoaded(messageList);
                        }
                    }));
                }
            }
        };
    }

    /**
     * Fills status, type and date text onto each message before binding, then wires the row tap
     * and the delete button.
     */
    private OnLoadListener<MessageManagement> messageItemBinder() {

        return new OnLoadListener<MessageManagement>() {
            @Override
            public void onBind(MessageManagement message, ViewDataBinding mBinding, int position) {
                ItemMessageManagementBinding messageManagementBinding = (ItemMessageManagementBinding) mBinding;
                // Statuses 0, 1 and 2 each set a label and a text colour. Any other value leaves
                // statusText on the item unchanged and keeps whatever colour the recycled row last
                // had.
                switch (message.status) {
                    case 0:
                        message.statusText = "未处理";
                        messageManagementBinding.tvStatus.setTextColor(Color.parseColor("#F30E0E"));
                        break;
                    case 1:
                        message.statusText = "处理中";
                        messageManagementBinding.tvStatus.setTextColor(Color.parseColor("#00C400"));
                        break;
                    case 2:
                        message.statusText = "已处理";
                        messageManagementBinding.tvStatus.setTextColor(Color.parseColor("#999999"));
                        break;
                }
                //1建议2问题3感谢4投诉
                switch (message.type) {
                    case 1:
                        message.typeText = "【建议】";
                        break;
                    case 2:
                        message.typeText = "【问题】";
                        break;
                    case 3:
                        message.typeText = "【感谢】";
                        break;
                    case 4:
                        message.typeText = "【投诉】";
                        break;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                // A fixed label is prefixed to the formatted date. Like the other rows, it is
                // recomputed on every bind.
                message.createTimeText = "反馈时间：" + sdf.format(message.createTime);
                messageManagementBinding.setMessage(message);
                // Tapping the row opens the detail screen with this message object itself, not
                // with a freshly fetched copy.
                messageManagementBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(MessageDetailsActivity.createIntent(SearchWebActivity.this, message));
                    }
                });
                messageManagementBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDeleteMessage(message);
                    }
                });
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(SearchWebActivity.this), R.layout.item_message_management, parent, false);
            }
        };
    }

    /**
     * The message is captured by the positive button's listener. deleteMessage is called before
     * the dialog is dismissed.
     */
    private void confirmDeleteMessage(MessageManagement message) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("确定删除吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMessage(message);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();

    }

    /**
     * Only a successful response is handled here. It toasts the response's errorMsg field and
     * reloads the whole message list.
     */
    private void deleteMessage(MessageManagement message) {
        disposables.add(RequestHelper.request(this, true, ApiManager.getInstance().getApi().deleteMsgManagement(message.id), new ResponseNextSubscriber() {
            @Override
            public void onNext(Object o) {
                onDeleteResponse((Response<Object>) o);
            }

            private void onDeleteResponse(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
                messagePager.refresh();
            }
        }));
    }

    /**
     * Shows or hides the message empty view as the pager reports an empty or non-empty list.
     */
    private Refreshable messageEmptyCallback() {
        return new Refreshable() {
            @Override
            public void onEmpty() {
                binding.messageEmptyView.show("暂时没有相关内容哦！", R.mipmap.f_blank_search_gray);
            }

            @Override
            public void onNotEmpty() {
                binding.messageEmptyView.hide();
            }
        };
    }

    /**
     * Of the three TextWatcher callbacks, only afterTextChanged acts, once the field's text has
     * changed.
     */
    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including clearing the field, stores the new text and refreshes at once,
            // with no delay. Typing "abc" sets keyword to "a", "ab" and then "abc", causing three
            // refreshes, and clearing the field leads back to the loader's empty branch.
            keyword = s.toString();
            // These checks mirror initView, so only the pager that was built is refreshed; for
            // type 0 or any value outside 1 to 4 nothing is refreshed.
            if (type == 1) {
                newsPager.refresh();
            }
            if (type == 2) {
                jobPager.refresh();
            }
            if (type == 3) {
                productPager.refresh();
            }
            if (type == 4) {
                messagePager.refresh();
            }
        }
    }


}
