/*
 * Shows one top-level HomeCategory as a vertical list of its second-level children, each row
 * holding a two-column grid of that child's own children. setCategory stores the category and asks
 * the outer ListAdapterHelper to refresh, and the callback from createRefreshCallback loads
 * category.childs into it. The row adapter then gives each row's nested grid helper that row's
 * children. Tapping a row header or a grid cell builds a College with the chosen category ids and
 * opens ManageContentActivity with it under the "obj" extra. The fragment is passed to the helper
 * as its Refreshable, so the list's empty and non-empty states toggle the empty view.
 */
package com.pritera.store.college.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.ui.BaseFragment;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.FragmentCollegeHome2Binding;
import com.pritera.store.college.databinding.ItemChildCollegeHome2Binding;
import com.pritera.store.college.databinding.ItemCollegeHome2Binding;
import com.pritera.store.college.model.College;
import com.pritera.store.college.model.HomeCategory;
import com.garvario.databinding.ListAdapterHelper;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class CollegeHomeFragment2 extends BaseFragment implements Refreshable {

    /**
     * Top-level category being shown. The refresh callback and both click handlers read it for
     * categoryId1, so it must be set through setCategory before rows are built or tapped.
     */
    private HomeCategory category;
    private FragmentActivity activity;
    /**
     * Outer list helper. It is created in initView, so setCategory can only be called after
     * onCreateView has run.
     */
    private ListAdapterHelper recyclerAdapter;
    private FragmentCollegeHome2Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // view to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_college_home2, container, false);
        activity = getActivity();
        initView();

        return binding.getRoot();
    }

    private void initView() {
        // Builds the outer list over homeRecyclerView. Passing this registers the fragment for the
        // onEmpty and onNotEmpty callbacks below.
        recyclerAdapter = ListAdapterHelper.with(createRefreshCallback(), createCategoryAdapter())
                .attach(binding.homeRecyclerView, this)
                .build();
    }

    public void setCategory(HomeCategory category) {
        this.category = category;
        // Asks the helper to reload. The rows then come from the callback built in
        // createRefreshCallback, so they reflect the new category.
        recyclerAdapter.refresh();
    }

    private OnEmptyListener createRefreshCallback() {
        return () -> {
            refreshChildren();
        };
    }

    private void refreshChildren() {
        // Rows are the second-level categories, taken straight from category.childs with no
        // network request.
        recyclerAdapter.setData(category.childs);
    }

    private OnLoadListener<HomeCategory> createCategoryAdapter() {
        return new OnLoadListener<HomeCategory>() {
            @Override
            public void onBind(HomeCategory parent, ViewDataBinding binding, int position) {
                // The cast holds because onCreateBinding below always inflates item_college_home2.
                ItemCollegeHome2Binding itemBinding = (ItemCollegeHome2Binding) binding;
                itemBinding.setItem(parent);
                List<HomeCategory> childs = parent.childs;
                // This helper was stored on the tag in onCreateBinding. Each row keeps its own
                // grid helper, and the helper is reused when the row is recycled, so a category
                // without children empties it.
                ListAdapterHelper helper = (ListAdapterHelper) itemBinding.recyclerView.getTag(R.id.tag_child);
                helper.setData(childs != null ? childs : new ArrayList<HomeCategory>());
                // The listener is set again on every bind, so a recycled header opens the category
                // it now shows and not the one it showed earlier.
                itemBinding.headerView.setOnClickListener(view -> openCategory(parent, view));
            }

            // A header tap sends two levels: categoryId1 from the fragment's category and
            // categoryId2 from the row, plus the row's children for the next screen. College must
            // be Serializable or Parcelable for putExtra to accept it.
            private void openCategory(HomeCategory parent, View view) {
                College college = new College();
                college.categoryId1 = category.id;
                college.categoryId2 = parent.id;
                college.parentCategotyName = parent.categoryName;
                college.childs = parent.childs;

                Intent intent = new Intent(activity, ManageContentActivity.class);
                intent.putExtra("obj", college);
                startActivity(intent);
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                ItemCollegeHome2Binding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(activity), R.layout.item_college_home2, parent, false
                );
                // Adds 7 dp on every side of each grid cell. Neighbouring offsets add up, so
                // adjacent cells sit 14 dp apart and outer cells sit 7 dp from the row edge.
                RecyclerView.ItemDecoration spaceItemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.left = (int) CollegeHomeFragment2.dpToPx(activity, 7);
                        outRect.right = (int) CollegeHomeFragment2.dpToPx(activity, 7);
                        outRect.top = (int) CollegeHomeFragment2.dpToPx(activity, 7);
                        outRect.bottom = (int) CollegeHomeFragment2.dpToPx(activity, 7);
                    }
                };
                // Added once, when the row view is created, so recycling a row never stacks extra
                // decorations.
                itemBinding.recyclerView.addItemDecoration(spaceItemDecoration);
                // 子列表的数据由父列表绑定时设置，无需自行加载
                ListAdapterHelper helper = ListAdapterHelper.with(() -> {

                }, createChildAdapter())
                        .attachGrid(itemBinding.recyclerView, 2)
                        .build();
                itemBinding.recyclerView.setTag(R.id.tag_child, helper);
                return itemBinding;
            }

            private OnLoadListener<HomeCategory> createChildAdapter() {
                return new OnLoadListener<HomeCategory>() {
                    @Override
                    public void onBind(HomeCategory child, ViewDataBinding binding, int position) {
                        ItemChildCollegeHome2Binding childBinding = (ItemChildCollegeHome2Binding) binding;
                        childBinding.setItem(child);
                        // Set again on each bind for the same reason as the header listener: grid
                        // cells are recycled.
                        childBinding.getRoot().setOnClickListener(view -> openChildCategory(child, view));
                    }

                    // Finds which second-level category owns the tapped child. It scans the
                    // children of every category.childs entry and compares by reference, so only
                    // the same object instance matches, and null child lists are skipped. The
                    // matching row supplies categoryId2, the parent name and the childs list. The
                    // scan does not stop at a match, so if the instance appears twice the last one
                    // wins. If nothing matches, only categoryId1 is set.
                    private void openChildCategory(HomeCategory child, View view) {
                        College college = new College();
                        college.categoryId1 = category.id;
                        for (int i = 0; i < category.childs.size(); i++) {
                            HomeCategory secondCategory = category.childs.get(i);
                            List<HomeCategory> thirds = secondCategory.childs;
                            if (thirds == null) {
                                continue;
                            }
                            for (int j = 0; j < thirds.size(); j++) {
                                HomeCategory thirdCategory = thirds.get(j);
                                if (child == thirdCategory) {
                                    college.categoryId3 = child.id;
                                    college.categoryId2 = secondCategory.id;
                                    college.parentCategotyName = secondCategory.categoryName;
                                    college.childs = thirds;
                                }
                            }
                        }
                        Intent intent = new Intent(activity, ManageContentActivity.class);
                        intent.putExtra("obj", college);
                        startActivity(intent);
                    }

                    @Override
                    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                        return DataBindingUtil.inflate(
                                LayoutInflater.from(activity), R.layout.item_child_college_home2, parent, false
                        );
                    }
                };
            }
        };
    }

    /**
     * Converts dp to pixels and adds 0.5 so the callers' int cast rounds to the nearest value
     * instead of truncating. At density 1.5, 7 dp gives 10.5 + 0.5 = 11.0, which casts to 11
     * rather than 10.
     */
    public static float dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * displayMetrics.density + 0.5f;
    }

    @Override
    public void onEmpty() {
        // Called through Refreshable when the outer list has no rows. It shows the empty
        // placeholder with the search icon.
        binding.emptyView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void onNotEmpty() {
        // Switches back to the list once rows exist.
        binding.emptyView.showContent();
    }
}
