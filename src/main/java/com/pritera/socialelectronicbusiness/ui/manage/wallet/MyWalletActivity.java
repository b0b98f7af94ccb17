/*
 * Wallet screen: shows the withdrawable amount and platform income, and has two tabs listing
 * income and withdrawals for a chosen month. onCreate builds the month label, fragments, pager and
 * tabs, then loads the amounts and listens for CloseEvent, which reloads the amounts and the
 * withdrawal list. Picking a month rewrites the date range on both fragments but reloads only the
 * tab tracked in position. The withdraw button fetches the bank account each time and either asks
 * the user to bind a card or opens WithdrawActivity with the stored accountDetail.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.common.util.Logger;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.AccountDetail;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.databinding.ActivityMyWalletBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.dialog.MonthPickerDialog;
import com.pritera.store.college.ui.view.AlertDialogWrapper;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyWalletActivity extends BaseActivity2 {

    private ActivityMyWalletBinding binding;

    /**
     * Index order matches pageTitles: 0 is the income (balance) tab, 1 is the withdrawal tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] pageTitles = new String[]{"收入明细", "提现明细"};
    private AccountDetail accountDetail;
    private AlertDialogWrapper bindDialog;
    /**
     * These two references are replaced in instantiateItem, so they point at the fragment
     * instances the pager actually displays.
     */
    private AccountBalanceFragment balanceFragment;
    private WithdrawFragment withdrawFragment;
    /**
     * Index of the selected tab, updated by onPageSelected and starting at 0; showMonthPicker uses
     * it to choose which list to refresh.
     */
    private int position;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_my_wallet, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

        subscribeRefreshEvent();
    }

    private void subscribeRefreshEvent() {
        // Reloads the header amounts and the withdrawal list; the income list is not refreshed
        // here.
        disposables.add(RxBus.getInstance().subscribe(AppEvents.CloseEvent.class, new Consumer<AppEvents.CloseEvent>() {
            @Override
            public void accept(AppEvents.CloseEvent closeEvent) throws Exception {
                initData();

                withdrawFragment.refreshList();
            }
        }));
    }

    private void initData() {
        disposables.add(RequestHelper.request(this,
                ApiManager.getInstance().getApiService().getAccountDetail(), new ResponseSubscriber<Response<AccountDetail>>() {
                    // Failures and errors are silently ignored, so the header keeps whatever text
                    // it had.
                    @Override
                    public void onFailed(Response<AccountDetail> accountDetailResponse) {

                    }

                    @Override
                    public void onNext(Response<AccountDetail> response) {
                        showAccountDetail(response);
                    }

                    private void showAccountDetail(Response<AccountDetail> response) {
                        // Kept for checkBankThenWithdraw, which passes it to WithdrawActivity.
                        accountDetail = response.result;
                        binding.withdrawAmountText.setText("￥" + MoneyUtils.format(accountDetail.withDrawAmount));
                        binding.platformIncomeText.setText("￥" + MoneyUtils.format(accountDetail.platIncom));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }
        ));
    }

    private void initView() {
        // The label uses the pattern yyyy年MM月; showMonthPicker parses this exact shape, so the
        // format must stay in step with it.
        String monthLabel = new SimpleDateFormat("yyyy年MM月").format(new Date());
        binding.monthText.setText(monthLabel);
        binding.setClickHandler(new WalletClickHandler());
        balanceFragment = new AccountBalanceFragment();
        // One Bundle instance is shared by both fragments, so each receives the same initial
        // "date".
        Bundle arguments = new Bundle();
        arguments.putString("date", monthLabel);
        balanceFragment.setArguments(arguments);
        withdrawFragment = new WithdrawFragment();
        withdrawFragment.setArguments(arguments);
        fragments.add(balanceFragment);
        fragments.add(withdrawFragment);

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The base adapter can return a fragment already held by the FragmentManager
                // instead of calling getItem, so the list and the fields are updated to match it.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // With only two pages, any position other than 0 is the withdrawal tab.
                if (position == 0) {
                    balanceFragment = (AccountBalanceFragment) fragment;
                } else {
                    withdrawFragment = (WithdrawFragment) fragment;
                }
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posted so the tab views exist before their layout params are rewritten.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicatorMargins(binding.tabLayout, 60, 60);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MyWalletActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置TabLayout指示器边距
     */
    public void setIndicatorMargins(TabLayout tabLayout, int leftDip, int rightDip) {
        // Reads TabLayout's private field slidingTabIndicator by reflection to reach the
        // LinearLayout that holds the tab views.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics, e.g. 60 dp at density 3.0 gives
        // 180 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab gets weight 1, no padding and the computed side margins, which narrows
            // every tab and so its indicator.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.width = 60;
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

    @Override
    public String getToolbarTitle() {
        return "我的钱包";
    }

    /**
     * Bound into the layout through setClickHandler; the layout calls these for the month label
     * and the withdraw button.
     */
    public class WalletClickHandler {
        public void onDateClick(View v) {
            showMonthPicker(v, "请选择日期", binding.monthText);
        }

        public void onWithdrawClick(View v) {
            checkBankThenWithdraw();
        }
    }

    private void showMonthPicker(View anchor, String title, final TextView monthText) {
        // Turns the label into yyyy-MM: replacing 年 gives yyyy-MM月, and removing the last
        // character drops 月.
        String dashedLabel = monthText.getText().toString().trim().replace("年", "-");
        // 去掉末尾的“月”
        final String currentMonth = dashedLabel.substring(0, dashedLabel.length() - 1);
        MonthPickerDialog dialog = new MonthPickerDialog(MyWalletActivity.this);
        dialog.setTitleText(title);
        // The current month is set after the dialog is shown at the anchor view.
        dialog.showAt(anchor);
        dialog.setCurrentMonth(currentMonth);
        dialog.setOnMonthSelectListener(new MonthPickerDialog.OnMonthSelectListener() {
            @Override
            public void onMonthSelected(String date) {
                if (currentMonth.equals(date)) {
                    return;
                }
                monthText.setText(date);
                dialog.dismiss();
                // The picked string is read as yyyy年MM月: characters 0–3 are the year and 5 up to
                // the last character are the month, so 月 is dropped.
                String year = date.substring(0, 4);
                String month = date.substring(5, date.length() - 1);
                String[] range = getMonthDayRange(Integer.parseInt(year), Integer.parseInt(month));
                // Both fragments get the full month, from day 01 to the last day, e.g. month 02 in
                // a leap year gives yyyy-02-01 to yyyy-02-29.
                balanceFragment.startDt = year + "-" + month + "-" + range[0];
                balanceFragment.endDt = year + "-" + month + "-" + range[1];
                withdrawFragment.startDt = year + "-" + month + "-" + range[0];
                withdrawFragment.endDt = year + "-" + month + "-" + range[1];

                // Only the visible tab reloads now; the other tab keeps the new startDt/endDt
                // without being refreshed here.
                if (position == 0) {
                    balanceFragment.listHelper.refresh();
                }else {
                    withdrawFragment.refreshList();
                }

            }
        });
    }

    /**
     * 返回该月第一天和最后一天（月份从1开始）
     */
    private String[] getMonthDayRange(int year, int month) {
        // Calendar months count from 0, hence month - 1. Day 1 gives the start; adding one month
        // and subtracting one day gives the last day, e.g. 30 for month 4 and 28 for February in a
        // non-leap year. Both are formatted with two digits.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        String start = format.format(calendar.getTime());

        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        String end = simpleDateFormat.format(calendar.getTime());

        Logger.e("===", start + "===" + end);
        return new String[]{start, end};
    }

    /**
     * The bank account is fetched again on every withdraw click, so a card bound since the screen
     * opened is picked up.
     */
    private void checkBankThenWithdraw() {
        disposables.add(RequestHelper.request(this,
                ApiManager.getInstance().getApiService().getShopBankDetail(), new ResponseSubscriber<Response<BankAccount>>() {
                    @Override
                    public void onFailed(Response<BankAccount> bankAccountResponse) {
                        ToastUtil.show(bankAccountResponse.errorMsg);
                    }

                    @Override
                    public void onNext(Response<BankAccount> response) {
                        handleBankAccount(response);
                    }

                    private void handleBankAccount(Response<BankAccount> response) {
                        BankAccount bankAccount = response.result;
                        // No account id means nothing is bound, so the user is asked to bind a
                        // card instead of going to withdraw.
                        if (bankAccount.id == null) {
                            showDialog();
                        } else {
                            startActivity(WithdrawActivity.createIntent(MyWalletActivity.this, accountDetail, bankAccount));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                }
        ));
    }

    /**
     * Confirmation dialog that can be dismissed by tapping outside it; the positive button opens
     * WithdrawManageActivity before closing the dialog.
     */
    private void showDialog() {
        bindDialog = new AlertDialogWrapper.AlertDialogBuilder(MyWalletActivity.this)
                .setMessage("请先绑定提现银行卡")
                .setPositiveButton("立即绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(WithdrawManageActivity.class);
                        bindDialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                    }
                }).setCancelable(true).setCanceledOnTouchOutside(true)
                .create();
        bindDialog.show();
    }
}
