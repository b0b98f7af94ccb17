/*
 * Shows processed orders as a locked pager of ProcessedOrderFragment pages under a tab bar with
 * fixed titles, plus search and scan icons. lazyLoad reads the stored shop to decide whether a
 * third, booking page exists. It then calls initViewPager, which builds the pages, and setupTabs,
 * which wires the tabs, indicator widths and icons; this order matters because setupTabs binds the
 * tab layout to the pager's adapter. Search opens OrderSearchActivity in refund or order mode,
 * depending on the visible page's tabButton5. Scan asks for the camera permission through
 * EasyPermissions with request code 112, then opens CaptureActivity with a type chosen from the
 * current page.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.Logger;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.OrderPagerAdapter;
import com.pritera.socialelectronicbusiness.adapter.TabModels;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.FragmentPendingBinding;
import com.pritera.socialelectronicbusiness.ui.BaseLazyFragment;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ProcessedFragment extends BaseLazyFragment implements
        OrderFragment.RefreshListener, EasyPermissions.PermissionCallbacks {
    public FragmentPendingBinding pendingBinding;
    private List<TabModels.TabItem> tabItems = new ArrayList<>();
    /**
     * True only when the stored shop's businessType is 8; it decides both the third page and the
     * third tab title.
     */
    private boolean hasThirdTab;
    private OrderPagerAdapter pagerAdapter;
    private boolean refundTabSelected;

    public ProcessedFragment() {
    }

    public static ProcessedFragment newInstance() {
        return new ProcessedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pending;
    }

    @Override
    public void setupBinding(ViewDataBinding binding) {
        setBinding((FragmentPendingBinding) binding);
    }

    public void setBinding(FragmentPendingBinding binding) {
        pendingBinding = binding;
        // fragment_pending is PendingFragment's layout too: this page shows the pager with the
        // search and scan icons instead of the single order list.
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.fPendingIbVertical.setVisibility(View.GONE);
        binding.ivSearch.setVisibility(View.VISIBLE);
        binding.ivScan.setVisibility(View.VISIBLE);
    }

    @Override
    public void lazyLoad() {
        // Assumes a Shop object was saved under "user" before this page loads.
        Shop shop = (Shop) PrefUtils.getObject(getActivity(), "user");
        int businessType = shop.businessType;
        if (businessType == 8) {
            hasThirdTab = true;
        } else {
            hasThirdTab = false;
        }
        initViewPager();
        setupTabs();
    }

    private void initViewPager() {
        // Cleared first so that a second lazyLoad rebuilds the list instead of appending pages.
        tabItems.clear();
        tabItems.add(new TabModels.TabItem(getTabFragment("goodsOrderFragment1"), "goodsOrderFragment1"));
        tabItems.add(new TabModels.TabItem(getTabFragment("goodsOrderFragment2"), "goodsOrderFragment2"));
        if (hasThirdTab) {
            tabItems.add(new TabModels.TabItem(getTabFragment("goodsOrderFragment3"), "goodsOrderFragment3"));
        }
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), tabItems);
        pendingBinding.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is above the two or three pages, so pages stay attached once created, which
        // onSearchClick relies on when it reads the first two pages' bindings.
        pendingBinding.viewPager.setOffscreenPageLimit(4);
        pendingBinding.viewPager.setLocked(true);
    }

    private Fragment getTabFragment(String tag) {
        // Reuses a fragment the child fragment manager already holds under the tag, for example
        // after state restore. Otherwise the three known tags map to
        // ProcessedOrderFragment.newInstance(1), (2) and (3), and any other tag returns null.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            if (tag.equals("goodsOrderFragment1")) {
                fragment = ProcessedOrderFragment.newInstance(1);
            }
            if (tag.equals("goodsOrderFragment2")) {
                fragment = ProcessedOrderFragment.newInstance(2);
            }
            if (tag.equals("goodsOrderFragment3")) {
                fragment = ProcessedOrderFragment.newInstance(3);
            }
        }
        return fragment;
    }

    //切换到指定的tab，并点击其中指定的子tab
    public void selectTab(int tabIndex, int tabBtnIndex) {
        if (pendingBinding.tabLayout.getChildCount() < tabIndex - 1) {
            return;
        }
        // For example, selectTab(1, 2) selects the second tab and then clicks the third tab button
        // of that page.
        TabLayout.Tab tab = pendingBinding.tabLayout.getTabAt(tabIndex);
        tab.select();
        // With fewer than two pages, no sub-button is clicked.
        if (tabItems == null || tabItems.size() < 2) {
            return;
        }
        // 进某一个商品列表
        ProcessedOrderFragment pendingOrderFragment = (ProcessedOrderFragment) tabItems.get(tabIndex).getFragment();
        if (pendingOrderFragment.tabButtons == null) {
            return;
        }
        // tabBtnIndex must lie within the page's tabButtons array.
        pendingOrderFragment.tabButtons[tabBtnIndex].performClick();
    }

    private void setupTabs() {
        // setupWithViewPager fills the tabs from the adapter; the loop below then replaces them
        // with fixed titles, adding 预约订单 only when hasThirdTab is set.
        pendingBinding.tabLayout.setupWithViewPager(pendingBinding.viewPager);
        pendingBinding.ivScan.setOnClickListener(view -> onScanClick(view));
        String[] tabNames = {"商品订单", "拼团订单", "预约订单"};
        if (!hasThirdTab) {
            tabNames = new String[]{"商品订单", "拼团订单"};
        }
        pendingBinding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tab = pendingBinding.tabLayout.newTab();
            tab.setText(tabNames[i]);
            pendingBinding.tabLayout.addTab(tab);
        }
        // Runs after the tabs exist, because it resizes each tab view.
        customizeTabIndicator(); //设置indicator的宽度
        pendingBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Switches pages without the scroll animation.
                pendingBinding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pendingBinding.ivSearch.setOnClickListener(view -> onSearchClick(view));
    }

    private void onScanClick(View view) {
        // 拿到必须的权限
        String[] permissions = {Manifest.permission.CAMERA};
        // Request code 112 links this request to onPermissionsGranted, which opens the scanner
        // once access is given.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // 已有权限
            startCapture();
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(this, "扫码需要相机的相关权限", 112, permissions);
        }
    }

    /**
     * Reads the first two pages even when the third is current. On the third page refundTabSelected
     * keeps its previous value. A selected 退款售后 tab (tabButton5) opens the refund search ("1"),
     * otherwise the order search ("2").
     */
    private void onSearchClick(View view) {
        //获取内部的fragment对象
        ProcessedOrderFragment goodsOrderFragment = (ProcessedOrderFragment) tabItems.get(0).getFragment();
        // Both casts assume the first two pages are ProcessedOrderFragment instances whose binding
        // has already been created.
        ProcessedOrderFragment groupOrderFragment = (ProcessedOrderFragment) tabItems.get(1).getFragment();
        if (pendingBinding.viewPager.getCurrentItem() == 0) { //第一个tab
            if (goodsOrderFragment.goodsOrderBinding.tabButton5.isSelected()) {
                refundTabSelected = true;
            } else {
                refundTabSelected = false;
            }
        } else if (pendingBinding.viewPager.getCurrentItem() == 1) {
            if (groupOrderFragment.goodsOrderBinding.tabButton5.isSelected()) {
                refundTabSelected = true;
            } else {
                refundTabSelected = false;
            }
        } else {
            pendingBinding.viewPager.getCurrentItem(); //预约tab
        }
        // Mode "1" makes OrderSearchActivity host the refund list; mode "2" makes it host the
        // order list.
        if (refundTabSelected) {
            startActivity(com.pritera.socialelectronicbusiness.ui
                    .order.OrderSearchActivity.createIntent(
                    getActivity(), "1"));
        } else {
            startActivity(com.pritera.socialelectronicbusiness.ui
                    .order.OrderSearchActivity.createIntent(
                    getActivity(), "2"));

        }
    }

    public void customizeTabIndicator() {
        // Posted so it runs after layout, when tab and text widths are known.
        pendingBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取父类TabLayout的mTabStrip属性
                    Field mTabStripField = pendingBinding.tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(pendingBinding.tabLayout);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        Logger.e("8", "设置tob指示器" + i + "   count=" + mTabStrip.getChildCount());
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //设置文字就显示的indicator刚刚好的解决方案
                        // 获取每个选项卡（标题）Tab的宽度
                        int width = tabView.getWidth();
                        //利用mTextView，获取文字宽度
                        int mContentWidth = mTextView.getWidth();
                        // A text view that is not yet laid out reports 0, so it is measured
                        // unconstrained to get its natural width.
                        if (mContentWidth == 0) {
                            mTextView.measure(0, 0);
                            mContentWidth = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        lp.width = mContentWidth;
                        // For example, with a 180 px tab and 90 px of text, the tab view shrinks
                        // to 90 px with a 30 px margin on each side, so the indicator spans only
                        // the text.
                        int margin = width - mContentWidth;
                        lp.leftMargin = margin / 3;
                        lp.rightMargin = margin / 3;

                        tabView.setLayoutParams(lp);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Required by OrderFragment.RefreshListener; it does nothing here.
     */
    @Override
    public void onRefresh() {
        //刷新
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 传递权限请求结果给EasyPermission
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 112) {
            // 取得权限，打开扫码
            startCapture();
        }
    }

    /**
     * Every denied request code shows the same toast, though 112 is the only code requested here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 用户拒绝了权限申请
        Toast.makeText(getActivity(), "你拒绝了扫码功能的权限申请", Toast.LENGTH_SHORT).show();
    }

    /**
     * On the booking tab the scanned code is a booking consumption code, otherwise an order's
     * pick code.
     */
    private void startCapture() {
        // Page index 2 exists only when hasThirdTab is set; every other page passes the literal 2.
        int type = pendingBinding.viewPager.getCurrentItem() == 2 ? CaptureActivity.TYPE_BOOKING : 2;
        startActivity(CaptureActivity.createIntent(getActivity(), type));
    }
}
