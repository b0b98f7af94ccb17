/*
 * Builds a tabbed course browser for one parent category passed as the College extra "obj". The
 * category's children become tabs after an added all-items tab, and each tab is backed by a
 * TabFragment for that sub-category. createContentView must run loadCategories first, since the
 * pager adapter and the tabs read the lists it fills. The adapter must be set before setupTabs,
 * because setupWithViewPager creates the tabs from it. The title bar also gets a search button
 * that opens CourseSearchActivity, and three sort views toggle which one is selected.
 */
package com.pritera.store.college.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityManageContentBinding;
import com.pritera.socialelectronicbusiness.databinding.TabviewMainBinding;
import com.pritera.store.college.databinding.ViewTitleRightImgBinding;
import com.pritera.store.college.model.College;
import com.pritera.store.college.model.HomeCategory;

import java.util.ArrayList;
import java.util.List;

public class ManageContentActivity extends BaseActivity2 {
	private ActivityManageContentBinding binding;
	private List<HomeCategory> categories;
	private List<Fragment> fragments;
	private int tabCount;

	private final boolean isChecked =true;
	private final int sort=0;

	/**
	 * Position of the tab matching the incoming categoryId3, selected at the end of setupTabs; it
	 * stays 0 when nothing matches.
	 */
	private int index=0;
	College college;

	@SuppressLint("ResourceAsColor")
	private void setupTabs() {
		// Example: two child categories plus the added all tab give 3 tabs, which fits fixed mode;
		// four or more tabs scroll.
		tabCount = categories.size();
		binding.tabLayout.setTabMode(tabCount <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
		binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.holo_blue_light));
		binding.tabLayout.setSelectedTabIndicatorHeight((int) getResources().getDimension(R.dimen.indicatorHeight));
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		for (int i = 0; i < categories.size(); i++) {
			// These are the tabs setupWithViewPager just created, one per fragment, and that count
			// equals categories.size() because loadCategories adds one fragment per category.
			TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
			TabviewMainBinding tabview = DataBindingUtil.inflate(LayoutInflater.from(this)
					, R.layout.tabview_main
					, binding.tabLayout
					, false);
			// The first tab is the inserted category, which has no name set, so it gets a fixed
			// label.
			if (i == 0) {
				tabview.textView.setText("全部");
			} else {
				tabview.textView.setText(categories.get(i).categoryName);
			}
			tabview.textView.setTextColor(getResources().getColor(R.color.black30));
			tab.setCustomView(tabview.textView);
		}
		binding.viewPager.setCurrentItem(index);
	}

	private void initViewPager() {
		binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
	}

	private class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	@Override
	public View createContentView() {
		loadCategories();
		binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_manage_content, null, false);
		initViewPager();
		setupTabs();
		setupTitleAndTabListeners();

		return binding.getRoot();
	}

	private void setupTitleAndTabListeners() {
		ViewTitleRightImgBinding viewTitleRightImgBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_title_right_img, null, false);
		viewTitleRightImgBinding.rightImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ManageContentActivity.this, CourseSearchActivity.class);
				startActivity(intent);
			}
		});
		setRightView(viewTitleRightImgBinding);

		binding.firstSortView.setSelected(true);
		// Each sort view selects itself and deselects the other two, so exactly one stays
		// selected; the handlers only change selection state.
		binding.firstSortView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.firstSortView.setSelected(true);
				binding.secondSortView.setSelected(false);
				binding.thirdSortView.setSelected(false);
			}
		});
		binding.thirdSortView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.firstSortView.setSelected(false);
				binding.secondSortView.setSelected(false);
				binding.thirdSortView.setSelected(true);
			}
		});
		binding.secondSortView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.firstSortView.setSelected(false);
				binding.secondSortView.setSelected(true);
				binding.thirdSortView.setSelected(false);
			}
		});

	}

	private void loadCategories() {
		college = (College) getIntent().getSerializableExtra("obj");
		titleBar.setTitle(college.parentCategotyName);
		// categories is the same list as college.childs, so inserting the all entry at 0 also
		// shifts childs, and childs.get(i) below lines up with tab i.
		categories = college.childs;
		HomeCategory category = new HomeCategory();
		category.id = 0;
		categories.add(0, category);
		fragments = new ArrayList<>();
		for (int i = 0; i < categories.size(); i++) {
			College tabCollege = new College();
			tabCollege.categoryId1 = college.categoryId1;
			tabCollege.categoryId2 = college.categoryId2;
			tabCollege.categoryId3 = college.childs.get(i).id;
			// The incoming categoryId3 picks the starting tab, and a value of 0 matches the
			// inserted entry at position 0. If several ids match, the last one wins.
			if (college.categoryId3 == college.childs.get(i).id) {
				index = i;
			}
			// Only the tab at 0 is flagged isAll. Every tab carries the parent's first two
			// category ids and its own id as categoryId3.
			if (i == 0) {
				tabCollege.isAll = true;
			} else {
				tabCollege.isAll = false;
			}
			fragments.add(TabFragment.newInstance(tabCollege));
		}
	}

	@Override
	public String getTitleText() {
		return "";
	}

}
