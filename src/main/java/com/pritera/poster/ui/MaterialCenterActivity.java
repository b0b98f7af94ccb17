/*
 * Shows poster categories in a horizontal list above a pager with one template page per category,
 * and keeps the list and the pager in step. ListController loads the categories from the
 * product-category API. The first non-empty response checks the first category, creates one tag
 * per category and builds the pager pages. Row clicks and page swipes both go through
 * selectCategory, which moves the checked mark, switches the pager and scrolls the list.
 */
package com.pritera.poster.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.databinding.ItemPosterCategoryBinding;
import com.pritera.poster.databinding.MaterialCenterBinding;
import com.pritera.poster.rx.ActivityRx;
import com.pritera.poster.data.model.PosterCategory;
import com.pritera.poster.data.net.ApiClient;
import com.pritera.poster.ui.adapter.PageTab;
import com.pritera.poster.ui.adapter.PageTabAdapter;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialCenterActivity extends PostActivity {

    private MaterialCenterBinding binding;

    /**
     * Set only in selectCategory, so it stays null while the first category is checked by the
     * response alone.
     */
    private PosterCategory selectedCategory;

    private ListController<PosterCategory> adapter;

    private int initialPage = 1;

    private ArrayList<PosterCategory> categories;

    private PageTabAdapter pagerAdapter;

    /**
     * Tag i belongs to categories.get(i); both are set together in handleResponse, before
     * initViewPager runs.
     */
    private String[] fragmentTags;

    private List<PageTab.Page> pageItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_material_center);
        initView();
    }

    private void initView() {

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // ListController joins the loader and the row binder and attaches them to the category
        // list; load() then calls loadData.
        adapter = ListController.create(createDataLoader(), createAdapter())
                .attachTo(binding.categoryList)
                .build();

        adapter.load();

    }

    private void initViewPager(){
        // Pages are cleared first so that a repeated call does not append duplicates. The call
        // does nothing until a response has set both the tags and the categories.
        pageItems.clear();

        if(fragmentTags==null||categories==null) return;
        for (int i = 0; i < fragmentTags.length; i++) {
            String categoryId = categories.get(i).categoryId;
            pageItems.add(new PageTab.Page(createFragment(fragmentTags[i],categoryId), fragmentTags[i]));
        }

        pagerAdapter = new PageTabAdapter(getSupportFragmentManager(), pageItems);
        binding.viewPager.setAdapter(pagerAdapter);

        // Swiping routes through selectCategory. When selectCategory itself sets the page,
        // onPageSelected comes back with an already checked category and returns at once, which
        // ends the loop.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                selectCategory(categories.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

        });
    }

    /**
     * A fragment already registered in the fragment manager under this tag is reused; otherwise a
     * new one is made for the category id.
     */
    private ProductTemplateFragment createFragment(String fragmentTag,String categoryId){
        ProductTemplateFragment fragment = (ProductTemplateFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if(fragment == null){
            fragment = ProductTemplateFragment.newInstance(categoryId);
        }
        return fragment;
    }

    private OnLoadListener<PosterCategory> createAdapter() {
        return new OnLoadListener<PosterCategory>() {
            @Override
            public void bind(final PosterCategory category, ViewDataBinding binding, int position) {
                ItemPosterCategoryBinding itemBinding = (ItemPosterCategoryBinding) binding;
                itemBinding.setCategory(category);

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCategory(category);
                    }
                });
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_category, parent, false);
            }
        };
    }

    private OnEmptyListener createDataLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                compositeDisposable.add(ActivityRx.attach(MaterialCenterActivity.this)
                        .schedule(ApiClient.service().productCategoryList(), new EmptyResponseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                // The response is cast unchecked to a list of categories.
                                handleResponse((Response<ArrayList<PosterCategory>>) o);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            public void handleResponse(Response<ArrayList<PosterCategory>> response) {
                                // A null or empty result leaves the list and the pager as they
                                // were.
                                if (response.result != null && response.result.size() > 0) {
                                    // The first category is checked before the items are set, so
                                    // its row is drawn as selected; selectedCategory is not set
                                    // here.
                                    response.result.get(0).isChecked = true;
                                    categories = response.result;
                                    adapter.setItems(categories);
                                    fragmentTags = new String[categories.size()];
                                    for(int i = 0; i < response.result.size(); i++) {
                                        fragmentTags[i] = "BannerFragment" + i;
                                    }
                                    initViewPager();
                                }
                            }
                        }));
            }
        };
    }

    private void selectCategory(PosterCategory category) {
        // An already checked category is ignored, so repeated clicks and the pager's own callbacks
        // do nothing.
        if (category.isChecked) return;
        List<PosterCategory> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            PosterCategory item = items.get(i);
            if (item.isChecked) {
                item.isChecked = false;
                adapter.notifyItemChanged(i);
            }
            // Matching is by categoryId, so a category from either the adapter's list or the
            // categories list finds the same row.
            if (item.categoryId.equals(category.categoryId)) {
                item.isChecked = true;
                selectedCategory = item;
                adapter.notifyItemChanged(i);
            }
        }
        int page = items.indexOf(selectedCategory);
        binding.viewPager.setCurrentItem(page, false);
        scrollToPage(page);
    }

    public void scrollToPage(int page) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.categoryList.getLayoutManager();
        // Example: a 1080 px wide screen gives 1080 / 3.3 ≈ 327, so the selected row is scrolled
        // to about 327 px from the list's start edge.
        double offset = displayMetrics.widthPixels / 3.3;
        layoutManager.scrollToPositionWithOffset(page, (int) offset);
    }

}
