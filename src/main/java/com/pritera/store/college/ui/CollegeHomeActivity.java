/*
 * Hosts the college home screen: a category list at the top and, below it, CollegeHomeFragment1
 * and CollegeHomeFragment2 stacked in one container with only one shown at a time. onCreate must
 * inject the routed User and pass it to CourseApi before the views are built and loading starts.
 * Categories come from one request, and the first is marked checked and selected. Each tap moves
 * the check mark, refreshes the old and new rows and swaps the visible fragment.
 */
package com.pritera.store.college.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pritera.common.model.User;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityCollegeHomeBinding;
import com.pritera.store.college.databinding.ItemCategoryViewBinding;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.model.HomeCategory;
import com.pritera.store.college.net.CourseApi;
import com.garvario.databinding.CategoryListHelper;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 微商学院首页
 */
@Route(path = "/College/home")
public class CollegeHomeActivity extends BaseActivity {
    private ActivityCollegeHomeBinding binding;
    private CategoryListHelper pageHelper;
    private List<HomeCategory> categories;
    private HomeCategory selectedCategory;
    /**
     * Bound to the layout through binding.setHandler, so its methods are the click targets of the
     * views.
     */
    public class ClickHandler {

        public void back(View view) {
            finish();
        }

        public void openSearch(View view){
            navigateTo(CourseSearchActivity.class);
        }

        public void openUnderway(View view){
            navigateTo(UnderwayCourseActivity.class);
        }
    }

    @Autowired
    public User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_college_home);
        // Injection fills user from the intent, so setUser on the next line would receive null if
        // the two were swapped.
        ARouter.getInstance().inject(this);
        CourseApi.setUser(user);
        initView();
        initData();
    }

    private void initView() {
        binding.setHandler(new ClickHandler());
        pageHelper = CategoryListHelper.create(createRetryCallback(),createCategoryAdapter()).setRecyclerView(binding.recyclerView)
                .build();
        //课程
        courseFragment = (CollegeHomeFragment1) getSupportFragmentManager().findFragmentByTag("tag1");
        // Looking fragments up by tag reuses the ones the manager restored after recreation, so
        // they are not added a second time.
        categoryFragment = (CollegeHomeFragment2) getSupportFragmentManager().findFragmentByTag("tag2");

        // Both fragments are added once to the same container under "tag1" and "tag2".
        // switchFragment only reruns the show/hide pair with the roles swapped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (courseFragment == null) {
            courseFragment = new CollegeHomeFragment1();
            transaction.add(R.id.flt_layout, courseFragment,"tag1");
        }
        if (categoryFragment == null) {
            categoryFragment = new CollegeHomeFragment2();
            transaction.add(R.id.flt_layout, categoryFragment,"tag2");
        }
        // The course fragment starts visible, matching the first category being checked once
        // categories load.
        transaction.show(courseFragment).hide(categoryFragment);
        transaction.commit();


    }

    private void initData() {
        // The list helper was given loadCategories as its OnEmptyListener, and that method is the
        // only place categories are requested.
        pageHelper.loadFirstPage();
    }

    private CollegeHomeFragment1 courseFragment;
    private CollegeHomeFragment2 categoryFragment;

    private void switchFragment(Fragment showFragment, Fragment hideFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(showFragment).hide(hideFragment);
        transaction.commit();
        // setCategory runs after commit, and the fragment receives the selectedCategory that
        // onCategoryClick set just before this call.
        if (showFragment instanceof CollegeHomeFragment2) {
            ((CollegeHomeFragment2) showFragment).setCategory(selectedCategory);
        }
    }

    private OnEmptyListener createRetryCallback() {
        return this::loadCategories;
    }


    private void loadCategories() {
        disposables.add(CollegeRequestHelper.with(this).request(this, CourseApi.getService().getCategoryList(), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object response) {
                handleResponse((Response<ArrayList<HomeCategory>>) response);
            }

            public void handleResponse(Response<ArrayList<HomeCategory>> response) {
                // A null result leaves the list as it was. An empty list is shown with nothing
                // selected.
                if (response.result != null) {
                    categories = response.result;
                    if (!categories.isEmpty()) {
                        categories.get(0).isCheck = true;
                        selectedCategory = categories.get(0);
                    }
                    pageHelper.setItems(categories);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }));
    }

    private OnLoadListener<HomeCategory> createCategoryAdapter(){
        return new OnLoadListener<HomeCategory>() {

            @Override
            public ViewDataBinding onCreateView(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(CollegeHomeActivity.this),
                        R.layout.item_category_view, parent, false);
            }

            @Override
            public void onBind(HomeCategory data, ViewDataBinding binding, int position) {
                ItemCategoryViewBinding viewBinding = (ItemCategoryViewBinding) binding;
                viewBinding.categoryName.setText(data.categoryName);
                viewBinding.setCategory(data);
                // The last row's divider is removed (GONE) using the size of the categories field,
                // which loadCategories must already have set.
                viewBinding.divider.setVisibility(position == categories.size() - 1 ? View.GONE : View.VISIBLE);
                viewBinding.getRoot().setOnClickListener(v -> onCategoryClick(data,position,v));
            }


            private void onCategoryClick(HomeCategory category,int position,View v){
                // Tapping the category that is already selected does nothing.
                if(category.isCheck) return;
                category.isCheck = true;
                for(int i = 0; i < categories.size();i++){
                    if(category!=categories.get(i)){
                        categories.get(i).isCheck = false;
                    }
                }

                // The old and new rows are both refreshed so their check marks redraw.
                // selectedCategory is updated only afterwards, because the first refresh needs the
                // old value.
                pageHelper.refreshItem(selectedCategory);
                pageHelper.refreshItem(category);
                selectedCategory = category;

                // Position 0 shows the course fragment, and any other position shows the category
                // fragment with selectedCategory. Example: with [A, B, C], tapping C at position 2
                // checks C, clears A and B, and shows the category fragment set to C.
                if(position == 0) {
                    switchFragment(courseFragment,categoryFragment);
                }else {
                    switchFragment(categoryFragment,courseFragment);
                }
            }
        };
    }

}
