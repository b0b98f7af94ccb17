/*
 * Lists recommended courses in a paged, refreshable list run by ListController, which calls
 * loadData to fetch data and renders rows through onCreateBinding and onBind. Each request uses
 * the controller's current page and page size from CourseApi, and both an empty response and a
 * failure are reported to the controller through onError. Tapping a row opens PlayActivity for
 * that course without a user extra.
 */
package com.pritera.store.college.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.ImageLoader2;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityRecommendBinding;
import com.pritera.store.college.databinding.ItemRecommendBinding;
import com.pritera.store.college.model.College;
import com.pritera.store.college.net.CourseApi;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity2 implements OnLoadListener<College>, OnEmptyListener, Refreshable {
    private ActivityRecommendBinding binding;
    /**
     * Binds refreshLayout and recyclerView, calls back into this activity for loading, binding and
     * the empty view, and supplies the page numbers for each request.
     */
    private ListController refreshHelper;
    /**
     * Holds only the latest page; each response replaces the reference rather than appending to
     * it.
     */
    private List<College> recommendList = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_recommend_show, null, false);
        refreshHelper = ListController.with(this, this)
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        // Refresh starts before the view is returned, so the first request is made while the
        // content view is being created.
        refreshHelper.refresh();
        return binding.getRoot();
    }

    public void loadRecommendList() {
        compositeDisposable.add(CollegeRequestHelper.with(this)
                .request(CourseApi.getService().getRecommendLists(refreshHelper.getPage(), refreshHelper.getPageSize(), 1), new ResponseSubscriber() {
                    @Override
                    public void onEmpty(Object o) {
                        handleEmptyResponse((Response<Page<College>>)o);
                    }

                    public void handleEmptyResponse(Response<Page<College>> response) {
                        // An empty response goes to the controller the same way a network failure
                        // does.
                        refreshHelper.onError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRecommendPage((Response<Page<College>>) o);
                    }

                    public void handleRecommendPage(Response<Page<College>> response) {
                        // The page's data is passed to setData as it is; recommendList keeps only
                        // that last page.
                        recommendList = response.result.data;
                        refreshHelper.setData(recommendList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshHelper.onError();
                    }
                }));
    }

    @Override
    public void loadData() {
        loadRecommendList();
    }

    @Override
    public void onBind(final College college, ViewDataBinding viewDataBinding, int i) {
        ItemRecommendBinding binding = (ItemRecommendBinding) viewDataBinding;
        // Binds the course to the row layout and loads its image; the click listener captures this
        // row's college, so each row opens its own course.
        binding.setCollege(college);
        ImageLoader2.load(binding.courseImageView, college.courseImage);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PlayActivity.newIntent(RecommendActivity.this, college));
            }
        });
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup viewGroup, int type) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_recommend, viewGroup, false);
    }

    @Override
    public void showEmptyView() {
        // Shows the empty message with the blank-search image inside emptyView.
        binding.emptyView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void hideEmptyView() {
        binding.emptyView.hide();
    }

    @Override
    public String getTitleText() {
        return "更多推荐";
    }
}
