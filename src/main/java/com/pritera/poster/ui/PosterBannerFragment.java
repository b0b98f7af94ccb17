/*
 * Shows a paged list of poster templates for one category and opens a template's details when an
 * item is tapped. newInstance puts the category id into the arguments; the base fragment's
 * initView leads to bindLayout, which reads the id and builds a ListController that pairs the data
 * loader from createDataLoader with the item adapter from createItemAdapter. loadData2 starts a
 * refresh, the loader requests a page of 10 items and passes the result to listHelper, and the
 * Refreshable callbacks switch the empty view. The request reads firstPageIndex from the host, so
 * the host activity must be a PosterListActivity.
 */
package com.pritera.poster.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.common.base.BaseLazyFragment;
import com.pritera.common.base.BasePresenter;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.poster.R;
import com.pritera.poster.databinding.FragmentPosterBannerBinding;
import com.pritera.poster.databinding.ItemPosterListBinding;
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

public class PosterBannerFragment extends BaseLazyFragment implements Refreshable {

    private FragmentPosterBannerBinding posterBannerBinding;
    /**
     * Captured in onCreateView so createBinding can inflate item layouts later.
     */
    private LayoutInflater mInflater;
    private String categoryId;
    /**
     * Holds the current page and list data; it is rebuilt every time bindLayout runs.
     */
    private ListController<PosterList> listHelper;


    public static PosterBannerFragment newInstance(String id) {

        // Stored under "categoryId", the same key initData reads back.
        Bundle args = new Bundle();
        args.putString("categoryId", id);
        PosterBannerFragment fragment = new PosterBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mInflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster_banner;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(ViewDataBinding binding) {
        bindLayout((FragmentPosterBannerBinding) binding);
    }

    /**
     * When the view is built again while listHelper already exists, the old data is copied into
     * the new controller so the list is not shown blank before the next refresh.
     */
    public void bindLayout(FragmentPosterBannerBinding binding) {
        posterBannerBinding = binding;
        initData();
        List<PosterList> lastData = null;
        if (listHelper != null) {
            lastData = listHelper.getData();
        }
        listHelper = ListController.create(createDataLoader(), createItemAdapter()).bind(binding.refreshLayout, binding.recyclerView).build();
        if (lastData != null) {
            listHelper.setData(lastData);
        }
    }

    private void initData() {
        categoryId = getArguments().getString("categoryId");
    }

    @Override
    public void loadData2() {
        // Starts a refresh on listHelper; the request itself is issued by the loader built in
        // createDataLoader.
        listHelper.refresh();
    }

    private OnEmptyListener createDataLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                // With no category id the list is shown as empty and no request is made.
                if (TextUtils.isEmpty(categoryId)) {
                    listHelper.showEmpty();
                    return;
                }
                // With no presenter nothing is requested and no error is shown; the request asks
                // for listHelper's current page, 10 items, and the host's firstPageIndex, which
                // needs the host to be a PosterListActivity.
                if (presenter != null) {
                    presenter.addSubscription(ActivityRx.with(getContext())
                            .request(ApiClient.getService().listPosterTplForPage("", categoryId, listHelper.getPage(), 10, ((PosterListActivity) getActivity()).firstPageIndex), new EmptyResponseSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    // The raw Response is cast here so onResult can read the typed
                                    // page.
                                    onResult((Response) o);
                                }

                                @Override
                                public void onError(Throwable t) {
                                    listHelper.onError();
                                }

                                public void onResult(Response<Page<PosterList>> response) {
                                    // Hands the page's items to listHelper, which owns merging and
                                    // empty-state handling.
                                    listHelper.setData(response.result.data);
                                }
                            })
                    );
                }
            }
        };
    }

    private OnLoadListener<PosterList> createItemAdapter() {
        return new OnLoadListener<PosterList>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(mInflater, R.layout.item_poster_list, parent, false);
            }

            @Override
            public void bind(final PosterList item, ViewDataBinding itemBinding, int position) {
                ItemPosterListBinding cur = (ItemPosterListBinding) itemBinding;
                // The preview is loaded before the aspect ratio is set below.
                ImageLoaderUtil.load(cur.itemImage, item.previewImgUrl);
                cur.setPosition(position);
                cur.notifyChange();
                // A missing width or height falls back to 16:9; the values are written back into
                // the item, so later binds of the same item also use 16:9.
                if (item.width == 0 || item.height == 0) {
                    item.height = 9;
                    item.width = 16;
                }
                // Copies the item layout's current constraints, changes only the image ratio, and
                // applies them back; a 1080 by 1920 item gives the ratio "1080:1920".
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) cur.getRoot());
                constraintSet.setDimensionRatio(R.id.item_image, item.width + ":" + item.height);
                ((ConstraintLayout) cur.getRoot()).setConstraintSet(constraintSet);
                cur.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Details are fetched by id only when the item is tapped.
                        openPosterDetails(item.id);
                    }
                });
            }
        };
    }


    private void openPosterDetails(String id) {
        // An empty id shows a short failure message and makes no request.
        if (TextUtils.isEmpty(id)) {
            Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityRx.with(getContext())
                .request(ApiClient.getService().posterTplDetail(id),
                        new EmptyResponseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                onResult((Response) o);
                            }

                            public void onResult(Response<PosterDetails> response) {
                                // A null result opens nothing; otherwise the details are handed to
                                // PosterDetailsActivity with 2 as its last argument.
                                if (response.result != null) {
                                    startActivity(PosterDetailsActivity.createIntent(getActivity(), response.result, 2));
                                }
                            }

                            // Failures show a short message.
                            @Override
                            public void onError(Throwable t) {
                                // The fragment may no longer be attached when the error arrives,
                                // so the message is shown only while an activity is present.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }


    @Override
    public void onEmpty() {
        // Replaces the list with the empty placeholder text and image; onNotEmpty switches back to
        // the content.
        posterBannerBinding.emptyView.showEmpty("当前海报为空", R.drawable.order_empty);
    }

    @Override
    public void onNotEmpty() {
        posterBannerBinding.emptyView.showContent();
    }


}
