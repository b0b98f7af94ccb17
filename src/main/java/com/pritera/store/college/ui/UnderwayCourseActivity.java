/*
 * Lists the courses returned by the paged getlistStudyCourse query, with each row showing its
 * study progress in place of the course info block. createContentView sets up the title-bar search
 * button, then binds the ListController to the refresh layout and recycler view and requests a
 * refresh. loadData calls requestStudyCourses, which asks for the controller's current page and
 * page size and hands the returned list back to the controller. Rows are built through
 * createItemBinding and bindItem, and tapping one opens PlayActivity for that course.
 */
package com.pritera.store.college.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityUnderwayBinding;
import com.pritera.store.college.databinding.ItemRecommendBinding;
import com.pritera.store.college.databinding.ViewTitleRightImgBinding;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.model.College;
import com.pritera.store.college.net.CourseApi;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;
import com.pritera.common.rx.subscribers.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class UnderwayCourseActivity extends BaseActivity2 implements OnLoadListener<College>, OnEmptyListener, Refreshable {
    private ActivityUnderwayBinding binding;
    private ListController recyclerHelper;
    /**
     * Only the latest page's list, replaced on every response.
     */
    private List<College> courseList = new ArrayList<>();
    @Override
    public View createContentView() {
        binding= DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_underway,null,false);

        initView();

        recyclerHelper = ListController.with(this,this)
                .bind(binding.refreshLayout, binding.recyclerView,this)
                .build();
        recyclerHelper.refresh();
        return binding.getRoot();
    }

    private void initView() {
        // The title view is inflated with no parent, and its click listener is set before it is
        // handed to setTitleRightView.
        ViewTitleRightImgBinding titleBind=  DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_title_right_img, null,false);
        titleBind.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(UnderwayCourseActivity.this,CourseSearchActivity.class );
                // The search screen is opened with the extra downStatus set to 1.
                intent.putExtra("downStatus",1);
                startActivity(intent);
            }
        });
        setTitleRightView(titleBind);
    }
    public void requestStudyCourses() {
        // Same request pattern as the category tabs but with no sort or category arguments, only
        // paging. Errors go to recyclerHelper.onError, and handleSuccess does nothing.
        disposables .add(CollegeRequestHelper.with(this).request(CourseApi.getInstance().getlistStudyCourse(recyclerHelper.getPage(),recyclerHelper.getPageSize()),new ResponseSubscriber<Response<Page<College>>>() {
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
                // The list inside the response's result replaces courseList and is passed to the
                // controller.
                courseList=response.result.data;
                recyclerHelper.setData(courseList);
            }
            public void handleSuccess(Response<Page<College>> response) {

            }}));
    }
    @Override
    public void loadData() {
        requestStudyCourses();
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void bindItem(College beanData, ViewDataBinding holder, int position) {
        ItemRecommendBinding itemRecommendBinding= (ItemRecommendBinding) holder;
            itemRecommendBinding.setCollege(beanData);
            ImageLoader2.load(itemRecommendBinding.courseImageView,beanData.courseImage);
            // Rows reuse the recommend item layout but swap the info block for the progress block,
            // so every row bound here hides infoLayout.
            itemRecommendBinding.infoLayout.setVisibility(View.GONE);
            itemRecommendBinding.progressLayout.setVisibility(View.VISIBLE);
            // studyProgress is read as a percentage: 0 shows the green start label, 100 or more
            // shows the grey finished label, and anything else shows the green learned text, so 45
            // becomes 已学习45%. Negative values also take that last branch.
            if( beanData.studyProgress == 0){
                itemRecommendBinding.progressText.setTextColor(Color.parseColor("#00C400"));
                itemRecommendBinding.progressText. setText("开始学习");
            }else if(beanData.studyProgress >= 100 ){
                itemRecommendBinding.progressText.setTextColor(Color.parseColor("#999999"));
                itemRecommendBinding.progressText.setText("学习完成");
            }else {
                itemRecommendBinding.progressText.setTextColor(Color.parseColor("#00C400"));
                itemRecommendBinding.progressText. setText("已学习" + beanData.studyProgress+"%");
            }
        itemRecommendBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player for this row's course, the same destination the category tabs
                // use.
                Intent intent = PlayActivity.newIntent(UnderwayCourseActivity.this,beanData);
                startActivity(intent);
            }
        });
    }
    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_recommend, parent, false);
    }

    @Override
    public void showEmpty() {
        binding.emptyView.show("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void hideEmpty() {
        binding.emptyView.hide();
    }
    @Override
    public String getTitleText() {
        // Fixed title for this screen, supplied to the base activity through this override.
        return "在学课程";
    }
}
