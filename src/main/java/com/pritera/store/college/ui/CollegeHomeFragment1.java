/*
 * Shows the recommended-course tab: a list driven by ListController, with a header holding a
 * banner and a view that opens RecommendActivity. One load sends two requests, one for slides that
 * fill the banner and one for a page of courses that fill the list; only the course request ends
 * the loading state. Tapping a slide or a course opens a detail screen. The empty view depends
 * only on whether slides are present.
 */
package com.pritera.store.college.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseFragment;
import com.pritera.common.util.ImageLoader2;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.FragmentCollegeHome1Binding;
import com.pritera.store.college.databinding.ItemCollegeHome1Binding;
import com.pritera.store.college.databinding.ItemCollegeHome1HeadBinding;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.model.College;
import com.pritera.store.college.model.SlideImage;
import com.pritera.store.college.net.CourseApi;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 微商学院首页 推荐课程
 */
public class CollegeHomeFragment1 extends BaseFragment implements Refreshable {
    private FragmentCollegeHome1Binding binding;
    private ItemCollegeHome1HeadBinding headBinding;
    private List<SlideImage> slides = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<College> courses = new ArrayList<>();
    private ListController pageHelper;
    /**
     * Captured in onCreateView and used for inflation, requests and intents.
     */
    private FragmentActivity activity;

    /**
     * initView must run first, because it builds the header and controller that initData and
     * bindListeners use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_college_home1, container, false);
        activity = getActivity();
        initView();
        initData();
        bindListeners();
        return binding.getRoot();
    }


    private void initView() {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.item_college_home1_head, null, false);
        // The header is inflated without a parent and added to the list. The controller is bound
        // with this fragment as its Refreshable, which gives it access to showEmptyView and
        // hideEmptyView below.
        pageHelper = ListController.create(createRetryCallback(), createCourseAdapter())
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .addHeader(headBinding.getRoot())
                .setEnabled(true, false)
                .build();
    }

    private void initData() {
        pageHelper.loadFirstPage();
    }

    private void bindListeners() {
        headBinding.recommendView.setOnClickListener(this::openRecommend);
    }

    private void openRecommend(View view) {
        navigateTo(RecommendActivity.class);
    }

    //初始化banner
    private void initBanner() {
        //设置图片加载器
        headBinding.banner.setBannerStyle(1);
        // The banner's images are SlideImage objects rather than URLs, because setImages gets the
        // slides list, and GlideImageLoader casts each one back.
        headBinding.banner.setImageLoader(new GlideImageLoader());
        headBinding.banner.setImages(slides);
        headBinding.banner.setBannerAnimation(Transformer.DepthPage);
        headBinding.banner.isAutoPlay(true);
        // Auto-play waits 5000 ms between slides.
        headBinding.banner.setDelayTime(5000);
        headBinding.banner.setIndicatorGravity(7);
        headBinding.banner.setOnBannerListener(this::onBannerClick);


        //开始轮播
        headBinding.banner.start();
    }

    //点击Banner
    private void onBannerClick(int index) {
        // actionType 0 opens the player with a College holding only the id from actionId. Any
        // other value opens SlideShowActivity with the whole slide as the "obj" extra.
        if (slides.get(index).actionType == 0) {
            //跳转页面
            College course = new College();
            course.id = slides.get(index).actionId;
            startActivity(PlayActivity.newIntent(activity, course));

        } else {
            Intent intent = new Intent(activity, SlideShowActivity.class);
            intent.putExtra("obj", slides.get(index));

            startActivity(intent);
        }
    }


    private OnEmptyListener createRetryCallback() {
        return this::loadData;
    }

    /**
     * Runs as the OnEmptyListener. Each run replaces slides and restarts the banner, and requests
     * the page the controller is currently on.
     */
    private void loadData() {
        disposables.add(CollegeRequestHelper.with(activity).request(CourseApi.getService().getListAdvert(), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object response) {
                handleResponse((Response<ArrayList<SlideImage>>) response);
            }

            public void handleResponse(Response<ArrayList<SlideImage>> response) {
                // A null result keeps the previous slides and banner.
                if (response.result != null) {
                    slides = response.result;
                    initBanner();
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }));

        // Every outcome (data, empty or error) ends the loading state. Items are set only when
        // both the page and its data list are present.
        disposables.add(CollegeRequestHelper.with(activity).request(CourseApi.getService().getCourseList(10, pageHelper.getPageNo(), 1), new ResponseSubscriber() {
            @Override
            public void onEmptyResponse(Object response) {
                onLoadDone((Response<Page<College>>) response);
            }

            @Override
            public void onNext(Object response) {
                handleResponse((Response<Page<College>>) response);
            }

            public void onLoadDone(Response<Page<College>> response) {
                pageHelper.finishLoading();
            }

            @Override
            public void onError(Throwable error) {
                pageHelper.finishLoading();
            }

            public void handleResponse(Response<Page<College>> response) {
                pageHelper.finishLoading();
                if (response.result != null && response.result.data != null) {
                    pageHelper.setItems(response.result.data);
                }
            }
        }));
    }

    private OnLoadListener<College> createCourseAdapter() {
        return new OnLoadListener<College>() {

            @Override
            public ViewDataBinding onCreateView(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(activity),
                        R.layout.item_college_home1, null, false);
            }

            @Override
            public void onBind(College model, ViewDataBinding binding, int position) {
                ItemCollegeHome1Binding viewBinding = (ItemCollegeHome1Binding) binding;
                ImageLoader2.load(viewBinding.courseImage, model.courseImage);
                viewBinding.setCourse(model);
                // INVISIBLE hides the last row's divider but keeps its space, so every row has the
                // same height.
                if (position == pageHelper.getItems().size() - 1) {
                    viewBinding.divider.setVisibility(View.INVISIBLE);
                } else {
                    viewBinding.divider.setVisibility(View.VISIBLE);
                }
                viewBinding.getRoot().setOnClickListener(v -> onCourseClick(model, v));
            }

            private void onCourseClick(College course, View v) {
                startActivity(PlayActivity.newIntent(activity, course));
            }

        };
    }

    @Override
    public void showEmptyView() {
        // The empty view checks slides, not courses, so an empty course list does not show it
        // while the banner has slides.
        if (slides == null || slides.size() == 0) {
            binding.emptyView.show("当前数据为空", R.mipmap.f_blank_search_gray);
        }
    }

    @Override
    public void hideEmptyView() {
        binding.emptyView.hide();
    }

    /**
     * Each path handed to this loader is a SlideImage, whose imageUrl is loaded with a gray video
     * placeholder.
     */
    class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.load(imageView, ((SlideImage) path).imageUrl, R.mipmap.f_video_placeholder_gray);
        }
    }
}
