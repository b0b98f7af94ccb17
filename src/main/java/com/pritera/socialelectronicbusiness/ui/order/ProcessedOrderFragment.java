/*
 * Shows processed orders for one of three order kinds, picked by the int "page" argument that
 * newInstance stores. initBinding reads that value and gathers the five tab buttons. lazyLoad then
 * titles the buttons and wires their clicks, and builds the five child pages for the pager,
 * reusing any already held by tag in the child fragment manager. Tab clicks move the pager, and
 * each page selection marks the matching button as selected, so buttons and pages share one index.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.TabModels;
import com.pritera.socialelectronicbusiness.adapter.OrderPagerAdapter;
import com.pritera.socialelectronicbusiness.databinding.FragmentGoodsOrderBinding;
import com.pritera.socialelectronicbusiness.ui.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单已经处理页面，团购 售后 订单
 */
public class ProcessedOrderFragment extends BaseLazyFragment {

    /**
     * Read from the "page" argument. Only 1, 2 and 3 get tabs and pages; any other value leaves
     * the buttons untitled and the pager with no pages.
     */
    private int pageType;
    public List<TabModels.TabItem> pageItems = new ArrayList<>();
    /**
     * 注意状态代码不要错了
     */
    private static final int[] statusCodesOrder = {4, 5, 6, 7};
    /**
     * Index i supplies the status for tab i, so the first group tab, titled 全部, passes status 3.
     */
    private static final int[] statusCodesGroup = {3, 0, 1, 2};
    /**
     * Booking has five status codes because all five booking tabs are status pages; the other two
     * kinds use a refund page as their fifth tab.
     */
    private static final int[] statusCodesBooking = {0, 1, 2, 3, 4};

    /**
     * Tags name child fragments in getChildFragmentManager so getPageFragment can find them again;
     * each tag must be unique within this fragment.
     */
    private static final String[] orderFragmentTags = {"orderFrg1", "orderFrg2", "orderFrg3", "orderFrg4", "orderRefundFrg5"};

    private static final String[] groupOrderFragmentTags = {"groupOrderFrg1", "groupOrderFrg2", "groupOrderFrg3", "groupOrderFrg4", "groupOrderRefundFrg5"};

    private static final String[] bookingOrderFragmentTags = {"bookingOrderFrg1", "bookingOrderFrg2", "bookingOrderFrg3", "bookingOrderFrg4", "bookingOrderFrg5"};

    /**
     * Each title array needs at least five entries, one per tab button, or setupTabs throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] orderStatusTitles = {"全部", "进行中", "已完成", "已取消", "退款售后"};
    public String[] groupOrderStatusTitles = {"全部", "未开始", "进行中", "已结束", "退款售后"};
    public String[] bookingOrderStatusTitles = {"全部", "待服务", "已完成", "已取消", "已退款"};

    private OrderPagerAdapter pagerAdapter;
    /**
     * Button index equals pager position, which both the click handlers and onPageSelected rely
     * on.
     */
    public Button[] tabButtons;

    public FragmentGoodsOrderBinding goodsOrderBinding;


    public static ProcessedOrderFragment newInstance(int page) {
        ProcessedOrderFragment fragment = new ProcessedOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        initBinding((FragmentGoodsOrderBinding) viewDataBinding);
    }

    public void initBinding(FragmentGoodsOrderBinding binding) {
        this.goodsOrderBinding = binding;
        // getArguments is only set by newInstance; creating the fragment any other way makes this
        // line throw a NullPointerException.
        pageType = getArguments().getInt("page");
        tabButtons = new Button[]{binding.tabButton1, binding.tabButton2, binding.tabButton3, binding.tabButton4, binding.tabButton5};
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    @Override
    public void lazyLoad() {
        // Both calls read goodsOrderBinding and tabButtons, so they only work after initBinding
        // has run.
        setupTabs();
        initViewPager();
    }

    private void initViewPager() {
        // Cleared first so that running this again rebuilds the list instead of appending five
        // more items.
        pageItems.clear();

        switch (pageType) {
            case 1:
                pageItems.add(new TabModels.TabItem(getPageFragment(orderFragmentTags[0], statusCodesOrder[0]), orderFragmentTags[0]));
                pageItems.add(new TabModels.TabItem(getPageFragment(orderFragmentTags[1], statusCodesOrder[1]), orderFragmentTags[1]));
                pageItems.add(new TabModels.TabItem(getPageFragment(orderFragmentTags[2], statusCodesOrder[2]), orderFragmentTags[2]));
                pageItems.add(new TabModels.TabItem(getPageFragment(orderFragmentTags[3], statusCodesOrder[3]), orderFragmentTags[3]));
                // The refund page gets order type 2 here and 3 for group orders; booking orders
                // have no refund page.
                pageItems.add(new TabModels.TabItem(getRefundFragment(orderFragmentTags[4], 2), orderFragmentTags[4]));
                break;
            case 2:
                pageItems.add(new TabModels.TabItem(getPageFragment(groupOrderFragmentTags[0], statusCodesGroup[0]), groupOrderFragmentTags[0]));
                pageItems.add(new TabModels.TabItem(getPageFragment(groupOrderFragmentTags[1], statusCodesGroup[1]), groupOrderFragmentTags[1]));
                pageItems.add(new TabModels.TabItem(getPageFragment(groupOrderFragmentTags[2], statusCodesGroup[2]), groupOrderFragmentTags[2]));
                pageItems.add(new TabModels.TabItem(getPageFragment(groupOrderFragmentTags[3], statusCodesGroup[3]), groupOrderFragmentTags[3]));
                pageItems.add(new TabModels.TabItem(getRefundFragment(groupOrderFragmentTags[4], 3), groupOrderFragmentTags[4]));
                break;
            case 3:
                pageItems.add(new TabModels.TabItem(getPageFragment(bookingOrderFragmentTags[0], statusCodesBooking[0]), bookingOrderFragmentTags[0]));
                pageItems.add(new TabModels.TabItem(getPageFragment(bookingOrderFragmentTags[1], statusCodesBooking[1]), bookingOrderFragmentTags[1]));
                pageItems.add(new TabModels.TabItem(getPageFragment(bookingOrderFragmentTags[2], statusCodesBooking[2]), bookingOrderFragmentTags[2]));
                pageItems.add(new TabModels.TabItem(getPageFragment(bookingOrderFragmentTags[3], statusCodesBooking[3]), bookingOrderFragmentTags[3]));
                pageItems.add(new TabModels.TabItem(getPageFragment(bookingOrderFragmentTags[4], statusCodesBooking[4]), bookingOrderFragmentTags[4]));
                break;
        }

        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), pageItems);

        goodsOrderBinding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 pages on each side of the current one covers all five pages, so none are
        // destroyed when switching tabs.
        goodsOrderBinding.viewPager.setOffscreenPageLimit(5);
        goodsOrderBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the buttons in step with swipes: selecting position 2 marks tabButtons[2]
                // and clears the other four.
                for (int i = 0; i < tabButtons.length; i++) {
                    if (i == position) tabButtons[i].setSelected(true);
                    else tabButtons[i].setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 缓存Fragment
     */
    private Fragment getPageFragment(String tag, int status) {
        // A fragment already registered under this tag, for example one restored by the system, is
        // reused so its state survives. A new one is only created when the lookup returns null.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);

        switch (pageType) {
            case 1:
                if (fragment == null) fragment = OrderFragment.newInstance(2, status);
                break;
            case 2:
                if (fragment == null) fragment = GroupBookingFragment.newInstance(status);
                break;
            case 3:
                if (fragment == null) fragment = BookingOrderFragment.newInstance(status);
                break;
        }
        return fragment;
    }

    /**
     * Follows the same reuse-by-tag rule as getPageFragment, but always builds a
     * RefundOrderFragment for the given order type.
     */
    private Fragment getRefundFragment(String tag, int orderType) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) fragment = RefundOrderFragment.newInstance(orderType);
        return fragment;
    }

    private void setupTabs() {
        // Matches the pager's initial position 0. Later selection changes come from
        // onPageSelected.
        goodsOrderBinding.tabButton1.setSelected(true);
        switch (pageType) {
            case 1:
                for (int i = 0; i < tabButtons.length; i++) {
                    tabButtons[i].setText("" + orderStatusTitles[i]);

                    // The lambda cannot capture the changing loop variable, so each listener gets
                    // its own final copy of the index.
                    final int position = i;
                    tabButtons[i].setOnClickListener(view -> onOrderTabClick(position, view));
                }
                break;
            case 2:
                for (int i = 0; i < tabButtons.length; i++) {
                    tabButtons[i].setText("" + groupOrderStatusTitles[i]);

                    final int position = i;
                    tabButtons[i].setOnClickListener(view -> onGroupTabClick(position, view));
                }
                break;
            case 3:
                for (int i = 0; i < tabButtons.length; i++) {
                    tabButtons[i].setText("" + bookingOrderStatusTitles[i]);

                    final int position = i;
                    tabButtons[i].setOnClickListener(view -> onBookingTabClick(position, view));
                }
                break;


        }
    }

    private void onOrderTabClick(int position, View view) {
        // Passing false jumps without a scroll animation. The pager still fires onPageSelected,
        // which updates the button highlight.
        goodsOrderBinding.viewPager.setCurrentItem(position, false);
    }

    private void onGroupTabClick(int position, View view) {
        goodsOrderBinding.viewPager.setCurrentItem(position, false);
    }

    private void onBookingTabClick(int position, View view) {
        goodsOrderBinding.viewPager.setCurrentItem(position, false);
    }


}
