/*
 * Shows a shop's details in two tabs, basic information and qualification information, for the
 * Shop passed in the launching intent under "EXTRA_KEY_OBJECT". onCreate binds the layout and
 * reads the shop. initView then picks the second tab's fragment from shopType and shopStatus, and
 * wires the tabs to a pager whose adapter reads the shared fragments and mTitles lists. The
 * Presenter is bound to both the main layout and the right-hand button layout, and opens the
 * editing screen for whichever tab the listener recorded in tabPosition. The back key can route
 * through a two-press exit that a static flag guards.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.ContentShopInfoBinding;
import com.pritera.socialelectronicbusiness.databinding.ViewShopInfoRightBtnBinding;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.EmptyFragment;
import com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 店铺信息
 */
public class ShopInfoActivity extends NetActivity {

    private ContentShopInfoBinding mBinding;
    private ViewShopInfoRightBtnBinding mBtnBinding;
    /**
     * Page titles, read by the adapter at the same index as fragments; initView fills both lists
     * with exactly two entries, so their sizes stay equal.
     */
    private List<String> mTitles = new ArrayList<>();
    private Presenter mPresenter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Selected tab index, 0 until the listener first fires, which matches the first page;
     * submitOrComplete branches on it.
     */
    private int tabPosition;
    private Shop mShop;
    /**
     * Gates the two-press exit in onKeyDown; while it is false the back key gets the default
     * handling.
     */
    private boolean isClose;
    /**
     * Static, so every instance shares it: it is set for two seconds after a first exit press and
     * read by the next press.
     */
    private static Boolean isExit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.content_shop_info);
        // initView dereferences mShop with no null check, so the launching intent must carry a
        // Shop under this key.
        mShop =  (Shop) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        mPresenter = new Presenter();
        mBinding.setPresenter(mPresenter);
        mBinding.title.setText("店铺信息");
        initView();
    }

    private void initView() {
        // Inflated with no parent and then added to the addView container, so the button's layout
        // params come from that container.
        mBtnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_shop_info_right_btn, null, false);
        mBinding.addView.addView(mBtnBinding.getRoot());
        mBtnBinding.setPresenter(mPresenter);
        mTitles.add("店铺基本资料");
        mTitles.add("店铺资质资料");
        fragments.add(new ShopInfoFragment());
        // Second page: shopType 1 gets the company qualification fragment and type 2 the personal
        // one. Status 5, or any other type, gets an EmptyFragment that receives the shop under the
        // same extra key.
        if (mShop.shopType == 1) {
            if (mShop.shopStatus == 5) {
                EmptyFragment emptyFragment = new EmptyFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_KEY_OBJECT", mShop);
                emptyFragment.setArguments(bundle);
                fragments.add(emptyFragment);

            } else {
                fragments.add(new CompanyQualificationFragment());
            }
        } else if (mShop.shopType == 2) {
            if (mShop.shopStatus == 5) {
                EmptyFragment emptyFragment = new EmptyFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_KEY_OBJECT", mShop);
                emptyFragment.setArguments(bundle);
                fragments.add(emptyFragment);
            } else {
                fragments.add(new PersonalQualificationFragment());
            }
        } else {
            EmptyFragment emptyFragment = new EmptyFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_KEY_OBJECT", mShop);
            emptyFragment.setArguments(bundle);
            fragments.add(emptyFragment);
        }
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posted so the tab views exist by the time setIndicator walks the strip's children.
        mBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mBinding.tabLayout, 40, 40);
            }
        });
        // The adapter is set before setupWithViewPager, so the tabs are built from its two page
        // titles.
        mBinding.viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Enables the right-hand button, which the Presenter field starts as false.
        mPresenter.btnEnable.set(true);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // On the qualification tab the button is hidden when hasVerify is 0; INVISIBLE
                // keeps its space. Going back to the first tab shows it and enables it again.
                if (tabPosition == 1) {
                    mBtnBinding.submitOrComplete.setVisibility(mShop.hasVerify==0?View.INVISIBLE:View.VISIBLE);

                } else {
                    mBtnBinding.submitOrComplete.setVisibility(View.VISIBLE);
                    mPresenter.btnEnable.set(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets tab margins through the TabLayout's private tab strip field.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // This depends on the support TabLayout keeping its tab strip in a private field named
        // "slidingTabIndicator" (called "mTabStrip" before support library 28).
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // If the field is not found, the tabs keep the spacing TabLayout gave them.
        if (tabStrip == null) {
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels with the system display metrics and truncates; for example, 40
        // dip at density 2.0 gives 80 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab's own layout params are replaced with weight-1 params whose width is then
            // set to 60 px, with the computed margins on both sides and the padding cleared.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.width = 60;
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    public class Presenter {
        public void back(View view) {
            finish();
        }

        /**
         * Starts false; initView sets it true, and setRightBtnEnable lets other code change it.
         */
        public ObservableBoolean btnEnable = new ObservableBoolean(false);

        public void submitOrComplete(View v) {
            // On the qualification tab, status 4 blocks editing with a toast. Otherwise the auth
            // screen for the shop type opens, and a type other than 1 or 2 does nothing. The
            // basic-info tab opens the shop-opening screen. Each intent launched here carries
            // shopStatusType 1.
            if (tabPosition == 1) {
                 if (mShop.shopStatus == 4) {
                    Toast.makeText(ShopInfoActivity.this, "认证审核中,不能修改店铺资质资料!", Toast.LENGTH_SHORT).show();
                } else if (mShop.shopType == 1) {
                    Intent intent=new Intent(ShopInfoActivity.this, CompanyAuthActivity.class);
                    intent.putExtra("shopStatusType",1);
                    startActivity(intent);
                } else if (mShop.shopType == 2) {
                    Intent intent=new Intent(ShopInfoActivity.this, PersonalAuthActivity.class);
                    intent.putExtra("shopStatusType",1);
                    startActivity(intent);
                }
            } else if (tabPosition == 0) {
                Intent intent= OpeningShopActivity.newIntent(ShopInfoActivity.this);
                intent.putExtra("shopStatusType",1);
                startActivity(intent);
            }
        }
    }

    /**
     * Serves pages straight from the activity's lists. FragmentPagerAdapter keeps created
     * fragments in the manager, so getItem runs for a position only when that page has no fragment
     * there yet.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    /**
     * Public hook that toggles the right-hand button through the bound btnEnable.
     */
    public void setRightBtnEnable(boolean isEnable) {
        mPresenter.btnEnable.set(isEnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when isClose is set; returning true skips the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isClose) {
            exitBy2Click();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitBy2Click() {
        // A first press arms isExit and shows the prompt. A TimerTask clears the flag 2000 ms
        // later on the timer's thread and cancels that timer. A second press inside that window
        // calls App's exit.
        if (!isExit) {
            isExit = true;
            ToastUtil.show(getString(R.string.click_back_again) + getString(R.string.app_name));
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            App.getContext().exit();
        }
    }
}
