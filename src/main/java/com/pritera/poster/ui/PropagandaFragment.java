/*
 * Shows the paged list of publicity posters for one category inside PosterListActivity's pager and
 * opens a poster's details when it is tapped. initView passes the binding to setBinding, which
 * reads the category id, keeps any items already loaded and builds a ListController whose loader
 * requests 10 items per page. loadData2 refreshes that controller. Item views are inflated with
 * the LayoutInflater saved in onCreateView, and the page index for requests is read from the host
 * activity, so the host must be a PosterListActivity.
 */
package com.pritera.poster.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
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
import com.pritera.poster.databinding.ItemPropagandaBinding;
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

public class PropagandaFragment extends BaseLazyFragment implements Refreshable {

    private FragmentPosterBannerBinding posterBannerBinding;
    private String categoryId;
    private ListController<PosterList> listAdapter;
    /**
     * createItemBinding uses this inflater, so item views can be created only after onCreateView
     * has stored it.
     */
    private LayoutInflater mInflater;
    @Override
    public void initView(ViewDataBinding binding) {
        setBinding((FragmentPosterBannerBinding) binding);
    }

    public static PropagandaFragment newInstance(String categoryId) {
        PropagandaFragment fragment = new PropagandaFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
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

    public void setBinding(FragmentPosterBannerBinding binding) {
        this.posterBannerBinding = binding;
        // The category id is read before the controller is built, so it is already set when any
        // load runs.
        initData();

        // Items from an earlier binding are copied into the new controller, so a recreated view
        // shows them straight away.
        List<PosterList> lastData = null;
        if (this.listAdapter != null)
            lastData = this.listAdapter.getItems();

        this.listAdapter = ListController.builder(this.createListLoader(), this.createItemAdapter())
                .configure(binding.refreshLayout, binding.recyclerView, 2).build();
        if (null != lastData)
            this.listAdapter.setItems(lastData);
    }

    private void initData() {
        categoryId = getArguments().getString("categoryId");
    }

    @Override
    public void loadData2() {
        // listAdapter is created in setBinding, so initView must have run before loadData2 is
        // called.
        listAdapter.refresh();
    }

    private OnEmptyListener createListLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                // With no category the load ends at once; if the presenter is null the request is
                // skipped.
                if (TextUtils.isEmpty(PropagandaFragment.this.categoryId)) {
                    PropagandaFragment.this.listAdapter.finishLoading();
                } else {
                    if (PropagandaFragment.this.presenter != null) {
                        PropagandaFragment.this.presenter.addDisposable(ActivityRx.with(PropagandaFragment.this.getContext())
                                .subscribe(ApiClient.getStoreService().listPosterTplForPage("", PropagandaFragment.this.categoryId,
                                        PropagandaFragment.this.listAdapter.getPage(), 10, ((PosterListActivity) getActivity()).firstPageIndex), new EmptyResponseSubscriber() {
                                    @Override
                                    public void onNext( Object value) {
                                        this.onPage((Response<Page<PosterList>>) value);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        PropagandaFragment.this.listAdapter.onError();
                                    }

                                    public void onPage(Response<Page<PosterList>> response) {
                                        PropagandaFragment.this.listAdapter.setItems(response.result.data);
                                    }
                                }));
                    }
                }

            }
        };
    }

    private OnLoadListener<PosterList> createItemAdapter() {
        return new OnLoadListener<PosterList>() {
            @Override
            public void bindItem(final PosterList poster, ViewDataBinding binding, int position) {
                ItemPropagandaBinding itemPropagandaBinding = (ItemPropagandaBinding) binding;
                ImageLoaderUtil.loadUrl(itemPropagandaBinding.previewImage, poster.previewImgUrl);
                itemPropagandaBinding.setPosition(position);
                itemPropagandaBinding.notifyChange();
                // If either dimension is 0, the item is given 16 wide by 9 high. The change is
                // made on the PosterList object itself, so anything that reads it later sees a
                // 16:9 ratio instead of a zero.
                if (poster.width== 0 || poster.height ==0){
                    poster.height = 9;
                    poster.width= 16;
                }
                new android.support.constraint.ConstraintSet();
                itemPropagandaBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPosterDetail(poster.id);
                    }
                });
            }

            @Override
            public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
                // Uses the inflater saved in onCreateView rather than getLayoutInflater().
                return DataBindingUtil.inflate(mInflater, R.layout.item_propaganda, parent,false);
            }
        };
    }

    private void openPosterDetail(String id) {
        // An empty id shows a toast and sends no request.
        if (TextUtils.isEmpty(id)){
            Toast.makeText(getActivity(),"获取失败",Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityRx.with(getContext()).subscribe(ApiClient.getStoreService().posterTplDetail(id), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object value) {
                showDetails((Response<PosterDetails>) value);
            }

            @Override
            public void onError(Throwable t) {
                Toast.makeText(getActivity(),"获取失败",Toast.LENGTH_SHORT).show();
            }
            public void showDetails(Response<PosterDetails> result) {
                if (result.result != null) {
                    // Passes 3 to createIntent, where ProductTemplateFragment passes 1; a null
                    // result opens nothing.
                    startActivity(PosterDetailsActivity.createIntent(getActivity(), result.result,3));
                }
            }
        });

    }

    @Override
    public void showEmptyView() {
        // Called through Refreshable when the list has no items, and shows the empty text with the
        // order_empty drawable.
        posterBannerBinding.emptyView.showEmpty("当前海报为空", R.drawable.order_empty);
    }

    @Override
    public void hideEmptyView() {
        posterBannerBinding.emptyView.hide();
    }

}
