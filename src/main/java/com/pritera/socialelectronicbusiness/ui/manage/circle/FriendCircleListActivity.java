/*
 * Shows the shop's circle posts in two swipeable tabs with one FriendFragment per title, plus an
 * add button in the title bar that opens NewFriendCircleActivity. createContentView builds the
 * fragment list before the adapter that reads it. It sets the adapter before linking the tab
 * layout, because the tab loop reads tabs that setupWithViewPager creates from the adapter's
 * pages. A FriendCircleRefreshEvent from RxBus switches the pager to the second tab.
 */
package com.pritera.socialelectronicbusiness.ui.manage.circle;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.common.rx.RxBus;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityFriendCircleListBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.databinding.TabviewMainBinding;
import com.eltania.demo2.util.TextUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 : 朋友圈列表, 点击顶部+号  创建新的朋友圈文章
 */

public class FriendCircleListActivity extends BaseActivity2 {
    private List<Fragment> fragments;
    /**
     * Tab mode, the number of fragments and the custom tab views all follow this array's length;
     * its two entries make pages 0 and 1.
     */
    private String[] tabTitles = {"上架圈子", "下架圈子"};
    /**
     * Page selected once the tabs are set up; it starts at the first tab.
     */
    private int index = 0;
    private int tabCount;
    private ActivityFriendCircleListBinding circleBinding;

    @Override
    public View createContentView() {
        // Must run before the adapter is created, since getItem and getCount read this list.
        initFragments();
        circleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_friend_circle_list, null, false);
        initViewPager();
        initTabs();
        subscribeRefreshEvent();
        return circleBinding.getRoot();
    }

    private void subscribeRefreshEvent() {
        disposables.add(RxBus.getDefault().subscribe(AppEvents.FriendCircleRefreshEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Always jumps to the page at index 1, the second tab, whatever the event carries.
                circleBinding.viewPager.setCurrentItem(1);
            }
        }));
    }

    private void initViewPager() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        circleBinding.viewPager.setAdapter(adapter);
    }

    @SuppressLint("ResourceAsColor")
    private void initTabs() {
        tabCount = tabTitles.length;
        // With the two titles here, 2 <= 3 selects fixed mode, so the tabs share the width instead
        // of scrolling.
        circleBinding.tabLayout.setTabMode(tabCount <= 3 ?
                TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        circleBinding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        circleBinding.tabLayout.setSelectedTabIndicatorHeight((int) getResources()
                .getDimension(R.dimen.indicatorHeight));

        // Creates one tab per adapter page, which is why the adapter must be attached first. The
        // adapter supplies no page titles, so the loop below provides the visible text.
        circleBinding.tabLayout.setupWithViewPager(circleBinding.viewPager);

        //为每个标签设置自定义的文字视图
        for (int i = 0; i < tabTitles.length; i++) {
            // Each index has a tab, because the fragments and the titles come from the same array.
            TabLayout.Tab tab = circleBinding.tabLayout.getTabAt(i);
            TabviewMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                    .tabview_main, circleBinding.tabLayout, false);
            binding.textView.setText(tabTitles[i]);
            binding.textView.setTextColor(getResources().getColor(R.color.black30));
            tab.setCustomView(binding.textView);
        }
        circleBinding.viewPager.setCurrentItem(index);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each fragment receives its page position, 0 or 1, through newInstance.
            fragments.add(FriendFragment.newInstance(i));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since it adds the button to the base class's titleBinding.
        initAddButton();
    }

    private void initAddButton() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(this);
        layoutParams.gravity = Gravity.RIGHT;
        imageView.setLayoutParams(layoutParams);
        // Only left padding of 15 dp is set, which spaces the icon from anything before it in the
        // right layout.
        imageView.setPadding(TextUtil.dp2px(15), 0, 0, 0);
        imageView.setImageResource(R.mipmap.c_add_black);
        titleBinding.rightLayout.addView(imageView);
        imageView.setOnClickListener(v -> openNewCircle(v));
    }

    private void openNewCircle(View view) {
        navigateTo(NewFriendCircleActivity.class);
    }

    @Override
    public String getTitleText() {
        return "圈子列表";
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instances from the shared list instead of creating fragments
            // on demand.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
