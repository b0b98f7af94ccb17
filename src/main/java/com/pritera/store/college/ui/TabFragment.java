/*
 * Lists the courses of one category tab, with a three-way sort switch above the list. newInstance
 * stores the College that describes the tab in the fragment arguments. loadData reads it back
 * together with the current sortType and calls requestCourses, which picks one of two CourseApi
 * queries and hands each returned page to the ListController. The controller, bound to the refresh
 * layout and recycler view, builds rows through createItemBinding and bindItem and toggles the
 * empty view through showEmpty and hideEmpty. Tab clicks change sortType and then call refresh, so
 * sortType is the state shared by the click handlers and loadData.
 */
package com.pritera.store.college.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.ui.BaseFragment;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.FragmentCourseTabBinding;
import com.pritera.store.college.databinding.ItemRecommendBinding;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.model.College;
import com.pritera.store.college.net.CourseApi;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;
import com.pritera.common.rx.subscribers.ResponseSubscriber;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends BaseFragment implements OnLoadListener<College>, OnEmptyListener, Refreshable {
    private FragmentCourseTabBinding binding;
    private ListController recyclerHelper;
    /**
     * Sent as orderBy. The tab handlers set it to scoreDes, hotDes or dtDes, and it starts as
     * scoreDes to match the tab that initTabs selects.
     */
    private String sortType="scoreDes";
    /**
     * Holds only the latest page received, because each response replaces it rather than appending
     * to it.
     */
    private List<College> courseList = new ArrayList<>();

    public static TabFragment newInstance(College college) {
        Bundle args = new Bundle();
        TabFragment fragment = new TabFragment();
        // The key must match the one loadData reads; the College is stored whole as a
        // Serializable.
        args.putSerializable("tabTitle", college);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_course_tab,container,false);
        recyclerHelper = ListController.with(this,this)
                .bind(binding.refreshLayout, binding.recyclerView,this)
                .build();
        // Refresh is requested before initTabs wires the tab clicks, so any load it starts reads
        // the starting scoreDes value of sortType.
        recyclerHelper.refresh();
        initTabs();
        return binding.getRoot();
    }

    private void initTabs() {

        // The starting state copies what a score-tab click sets, without the refresh: the selected
        // tab shows its indicator and hides its divider line, and the other two tabs do the
        // reverse.
        binding.scoreTab.setSelected(true);
        binding.scoreIndicator.setVisibility(View.VISIBLE);
        binding.hotIndicator.setVisibility(View.GONE);
        binding.timeIndicator.setVisibility(View.GONE);
        binding.scoreLine.setVisibility(View.GONE);
        binding.hotLine.setVisibility(View.VISIBLE);
        binding.timeLine.setVisibility(View.VISIBLE);


        binding.scoreTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scoreTab.setSelected(true);
                binding.timeTab.setSelected(false);
                binding.hotTab.setSelected(false);
                binding.scoreIndicator.setVisibility(View.VISIBLE);
                binding.hotIndicator.setVisibility(View.GONE);
                binding.timeIndicator.setVisibility(View.GONE);
                binding.scoreLine.setVisibility(View.GONE);
                binding.hotLine.setVisibility(View.VISIBLE);
                binding.timeLine.setVisibility(View.VISIBLE);
                // In all three handlers sortType is assigned before refresh, so the reload asks
                // for the new order; putting refresh first would reload with the previous sort.
                sortType= "scoreDes";
                recyclerHelper.refresh();
            }
        });
        binding.hotTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scoreTab.setSelected(false);
                binding.timeTab.setSelected(false);
                binding.hotTab.setSelected(true);
                sortType= "hotDes";
                recyclerHelper.refresh();

                binding.scoreIndicator.setVisibility(View.GONE);
                binding.hotIndicator.setVisibility(View.VISIBLE);
                binding.timeIndicator.setVisibility(View.GONE);
                binding.scoreLine.setVisibility(View.VISIBLE);
                binding.hotLine.setVisibility(View.GONE);
                binding.timeLine.setVisibility(View.VISIBLE);
            }
        });

        binding.timeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scoreTab.setSelected(false);
                binding.timeTab.setSelected(true);
                binding.hotTab.setSelected(false);
                sortType= "dtDes";
                recyclerHelper.refresh();

                binding.scoreIndicator.setVisibility(View.GONE);
                binding.hotIndicator.setVisibility(View.GONE);
                binding.timeIndicator.setVisibility(View.VISIBLE);
                binding.scoreLine.setVisibility(View.VISIBLE);
                binding.hotLine.setVisibility(View.VISIBLE);
                binding.timeLine.setVisibility(View.GONE);
            }
        });
    }
    public void requestCourses(String orderBy, int categoryId1, int categoryId2, int categoryId3,int  flag){
        Flowable<Response<Page<College>>> observable=null;

        // Flag 1 queries getCourseLists1, which receives only the first two category ids; any
        // other flag sends all three. Both queries use the controller's current page and page
        // size.
        if( flag == 1 ){
            observable= CourseApi.getInstance() .getCourseLists1(recyclerHelper.getPage(),recyclerHelper.getPageSize(), orderBy, categoryId1, categoryId2 );
        }else {
            observable= CourseApi.getInstance() .getCourseLists(recyclerHelper.getPage(),recyclerHelper.getPageSize(), orderBy, categoryId1, categoryId2 ,categoryId3 );
        }
        // The subscription is added to the inherited disposables container, and errors are
        // reported to the controller through onError.
        disposables .add(CollegeRequestHelper.with(getActivity()).request(observable, new ResponseSubscriber<Response<Page<College>>>() {
            @Override
            public void onNext(Response<Page<College>> response) {
                handleResponse(response);
            }

            @Override
            public void onResult(Response<Page<College>> pageResponse) {
                handleSuccess(pageResponse);
            }

            @Override
            public void onError(Throwable t) {
                recyclerHelper.onError();
            }

            public void handleResponse(Response<Page<College>> response) {
                // The list inside the response's result replaces courseList and is passed straight
                // to the controller.
                courseList=response.result.data;
                recyclerHelper.setData(courseList);
            }
            public void handleSuccess(Response<Page<College>> response) {

            }}));
    }

    @Override
    public void loadData() {
        College college = (College) getArguments().getSerializable("tabTitle");
        // isAll selects flag 1 and with it the two-id query; categoryId3 is passed in either case
        // but is not used in that branch.
        if(college.isAll){
//            全部
            requestCourses(sortType, college.categoryId1, college.categoryId2,  college.categoryId3, 1);
        }else {
            requestCourses(sortType, college.categoryId1, college.categoryId2,  college.categoryId3,0 );
        }
    }

    @Override
    public void bindItem(College beanData, ViewDataBinding holder, int position) {
        // The cast relies on createItemBinding inflating item_recommend, whose generated binding
        // class is ItemRecommendBinding.
        final ItemRecommendBinding itemRecommendBinding= (ItemRecommendBinding) holder;
        itemRecommendBinding.setCollege(beanData);
        ImageLoader2.load(itemRecommendBinding.courseImageView, beanData.courseImage);
        itemRecommendBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beanData is captured on each bind, so every row opens PlayActivity for the
                // course it currently shows.
                Intent intent = PlayActivity.newIntent(getActivity(), beanData);
                startActivity(intent);
            }
        });
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_recommend, parent, false);
    }

    @Override
    public void showEmpty() {
        // Shown with the gray blank-search image when the controller reports no rows.
        binding.emptyView.show("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void hideEmpty() {
        binding.emptyView.hide();
    }
}
