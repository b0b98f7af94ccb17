/*
 * Shows a horizontal category strip above a ViewPager that has one page per poster category. The
 * intent extra "type" picks both the request and the page fragment: 1 uses the template category
 * list with PosterBannerFragment pages, and 2 uses the publicity list with PropagandaFragment
 * pages. handleCategories stores the loaded categories, marks the first one checked and builds
 * pageTitles. Only then does it call initViewPager, which needs both arrays. Tapping a strip item
 * and swiping a page both go through selectCategory, which keeps the check mark, the pager and the
 * strip scroll in step.
 */
package com.pritera.poster.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.databinding.ActivityPosterListBinding;
import com.pritera.poster.databinding.ItemPosterCategoryBinding;
import com.pritera.poster.rx.ActivityRx;
import com.pritera.poster.data.model.PosterCategory;
import com.pritera.poster.data.net.ApiClient;
import com.pritera.poster.ui.adapter.PageTab;
import com.pritera.poster.ui.adapter.PageTabAdapter;
import com.garvario.databinding.RecyclerListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class PosterListActivity extends PostActivity {

    /**
     * Public and static so PropagandaFragment can read it through its host activity as the last
     * argument of its paged requests.
     */
    public static int firstPageIndex = 1;
    private ActivityPosterListBinding binding;
    private String[] pageTitles;
    private RecyclerListController<PosterCategory> categoryAdapter;
    private ArrayList<PosterCategory> categories;
    private LinearLayoutManager layoutManager;
    private PageTabAdapter pagerAdapter;
    /**
     * This list is reused across builds; initViewPager clears it first so a second category
     * response does not add duplicate pages.
     */
    private List<PageTab.Page> pageItems = new ArrayList<>();
    private PosterCategory selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_list);
        initView();
        hideLoadingView();
    }

    private void initView() {
        categoryAdapter = RecyclerListController.builder(createCategoryLoader(), createCategoryAdapter())
                .setRecyclerView(binding.categoryRecycler)
                .build();
        // scrollTabToPosition relies on this manager, and the cast fails if the recycler has any
        // other layout manager type.
        layoutManager = (LinearLayoutManager) binding.categoryRecycler.getLayoutManager();
        categoryAdapter.refresh();

    }

    private void initViewPager() {
        pageItems.clear();
        // Both arrays are filled from the same response with equal length, so categories.get(i)
        // always lines up with pageTitles[i].
        if (pageTitles != null && categories != null) {
            for (int i = 0; i < pageTitles.length; i++) {
                String categroyId = categories.get(i).categoryId;
                // A type other than 1 or 2 adds no page, which leaves the pager adapter empty.
                if (getIntent().getIntExtra("type", 0) == 1) {//海报
                    // The title is also the fragment-manager tag to look up, so a fragment already
                    // registered under that tag is reused instead of being created again.
                    pageItems.add(new PageTab.Page(findOrCreateBannerFragment(pageTitles[i], categroyId), pageTitles[i]));
                } else if (getIntent().getIntExtra("type", 0) == 2) {//宣传海报
                    pageItems.add(new PageTab.Page(findOrCreatePropagandaFragment(pageTitles[i], categroyId), pageTitles[i]));
                }
            }
            pagerAdapter = new PageTabAdapter(getSupportFragmentManager(), pageItems);
            binding.viewPager.setAdapter(pagerAdapter);
            // Swiping selects the matching category. selectCategory's early return for an already
            // checked category keeps repeated selections from redoing the work.
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectCategory(categories.get(position), position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private PosterBannerFragment findOrCreateBannerFragment(String tag, String categroyId) {
        PosterBannerFragment fragment = (PosterBannerFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = PosterBannerFragment.newInstance(categroyId);
        }
        return fragment;
    }

    private PropagandaFragment findOrCreatePropagandaFragment(String tag, String categoryId) {
        PropagandaFragment fragment = (PropagandaFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = PropagandaFragment.newInstance(categoryId);
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void hideLoadingView() {
        binding.loadingView.setVisibility(View.GONE);
    }

    public OnEmptyListener createCategoryLoader() {
        // The Flowable is chosen once, when the loader is created, from the "type" extra. For any
        // other type it stays null.
        Flowable observable = null;
        if (getIntent().getIntExtra("type", 0) == 1) {//海报
            observable = ApiClient.getStoreService().posterTplCategoryList();
        } else if (getIntent().getIntExtra("type", 0) == 2) {//宣传海报
            observable = ApiClient.getStoreService().publicityPoster77();
        }
        Flowable finalObservable = observable;
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                compositeDisposable.add(ActivityRx.with(PosterListActivity.this)
                        .subscribe(finalObservable,
                                new EmptyResponseSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        handleCategories((Response<ArrayList<PosterCategory>>) o);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        Log.e("TAG", t.toString());
                                    }

                                    public void handleCategories(Response<ArrayList<PosterCategory>> result) {
                                        // A null or empty result leaves all state untouched, so no
                                        // pager is built.
                                        if (result.result != null && result.result.size() > 0) {
                                            // The first category starts checked so the strip
                                            // agrees with page 0, the pager's initial page.
                                            result.result.get(0).isChecked = true;
                                            categories = result.result;
                                            categoryAdapter.setItems(categories);
                                            pageTitles = new String[categories.size()];
                                            for (int i = 0; i < result.result.size(); i++) {
                                                // Titles are only indexed names: three categories
                                                // give "BannerFragment0" to "BannerFragment2". They
                                                // serve as both page titles and fragment tags in
                                                // initViewPager.
                                                pageTitles[i] = "BannerFragment" + i;
                                            }
                                            initViewPager();
                                        }
                                    }
                                }));

            }
        };
    }

    private OnLoadListener<PosterCategory> createCategoryAdapter() {
        return new OnLoadListener<PosterCategory>() {
            @Override
            public void bindItem(PosterCategory category, ViewDataBinding binding, int position) {

                ItemPosterCategoryBinding itemBinding = (ItemPosterCategoryBinding) binding;
                itemBinding.setCategory(category);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCategory(category, position);
                    }
                });
                // The first category bound while nothing is selected becomes selectedCategory.
                if (selectedCategory == null) {
                    selectedCategory = category;
                }

            }

            @Override
            public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_category, parent, false);
            }
        };
    }


    public void scrollTabToPosition(RecyclerView recyclerView, int position) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Places the target tab screenWidth / 3.3 from the left edge. On a 1080 px wide screen
        // that is (int) 327.27 = 327 px, so tabs before it stay partly visible.
        layoutManager.scrollToPositionWithOffset(position, (int) (screenWidth / 3.3));
    }

    private void selectCategory(PosterCategory category, int position) {
        // Tapping the category that is already checked does nothing, so the pager and strip are
        // not moved again.
        if (category.isChecked) {
            return;
        }

        // Every item is visited: the previously checked row is cleared and the row with the same
        // categoryId is checked. Each change is notified so only those rows rebind. Matching is by
        // id, not by reference.
        List<PosterCategory> categories = categoryAdapter.getItems();
        for (int i = 0; i < categories.size(); i++) {
            PosterCategory item = categories.get(i);
            if (item.isChecked) {
                item.isChecked = false;
                this.categoryAdapter.notifyItemChanged(i);
            }
            if (item.categoryId.equals(category.categoryId)) {
                item.isChecked = true;
                selectedCategory = item;
                this.categoryAdapter.notifyItemChanged(i);
            }
        }
        // Jumps without animation. This works because pages were built in category order, so a
        // strip position is also the page index.
        binding.viewPager.setCurrentItem(position, false);
        scrollTabToPosition(binding.categoryRecycler, position);
    }

}
