/*
 * Shows the merchant's bills for one month: a header with the month and its income from
 * getUserMonthSellData, and a paged, pull-to-refresh list from getUserMonthOrderBillForPage. Both
 * requests use the same key, the year followed by the month. initConditions starts at the current
 * month. loadMonthSell then either clears the list (no sales) or reloads it, and the delegate's
 * reload drives loadData page by page. Choosing a month in the picker resets year and month and
 * runs loadMonthSell again.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Bill;
import com.pritera.socialelectronicbusiness.data.model.MonthSell;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentBillBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemBillBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.view.wheelLib.CustomListener;
import com.pritera.socialelectronicbusiness.view.wheelLib.TimePickerView;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 交易账单
 */
public class BillActivity extends StateFulActivity implements RecyclerViewContract.IFAdapter<Bill>, RecyclerViewContract.IFLoadData {

    private ContentBillBinding mBinding;

    private SwipeRecyclerViewDelegate<Bill> mRecyclerViewDelegate;

    private int year;

    private int month;

    private TimePickerView popCustomTime;

    @Override
    public String initTitle() {
        return "交易账单";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_bill, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set first so that the layout's month chooser has a handler for
        // chooseMonth.
        mBinding.setPresenter(new Presenter());
        // year and month must be set, and the delegate built, before loadMonthSell, because the
        // request key uses them and its callbacks use the delegate.
        initConditions();
        initView();
        // loadMonthSell loads the first page itself (reLoadData); loading it here as well could
        // show the page twice when the answers cross.
        loadMonthSell();
    }

    private void initView() {
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(
                this, this)
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerView)
                .cancelRefresh(true, false)
                .build();
    }

    public void loadMonthSell() {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper()
                        .getUserMonthSellData(year + "" + month),
                new OnNextOnError<Response<MonthSell>>() {
                    @Override
                    public void onError(Throwable e) {
                        // If the summary request fails, the bill list is still loaded, so bills
                        // can show without a header.
                        mRecyclerViewDelegate.reLoadData();
                    }

                    @Override
                    public void onNext(Response<MonthSell> monthSellResponse) {
                        // A month with no income skips fetching bills and just empties the list.
                        if (monthSellResponse.result.sellMoney == 0) {
                            mRecyclerViewDelegate.clearData();
                        } else {
                            mRecyclerViewDelegate.reLoadData();
                        }
                        mBinding.month.setText(monthSellResponse.result.month);
                        mBinding.totalMoney.setText("收入" + getString(R.string.rmb_s, MoneyUtils.getMoney(monthSellResponse.result.sellMoney)));
                    }
                }));
    }

    public void initConditions() {
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1–12; November 2017 then forms the key
        // 201711.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    @Override
    public void loadData() {
        // The page number and page size come from the delegate, which keeps track of paging across
        // loadData calls.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper()
                        .getUserMonthOrderBillForPage(mRecyclerViewDelegate.nextPage(), mRecyclerViewDelegate.getPageSize(),
                                year + "" + month),
                new OnNextOnErrorNoMatch<Response<Page<Bill>>>() {
                    @Override
                    public void notMatch(Response<Page<Bill>> billResponseResult) {
                        // Responses routed to notMatch are treated like network errors, so the
                        // list shows its error state rather than partial data.
                        mRecyclerViewDelegate.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRecyclerViewDelegate.onError();
                    }

                    @Override
                    public void onNext(Response<Page<Bill>> billResponseResult) {
                        mRecyclerViewDelegate.render(billResponseResult.result.data);
                    }
                }));
    }

    @Override
    public void updateView(Bill data, ViewDataBinding binding, int position) {
        ItemBillBinding billBinding = (ItemBillBinding) binding;
        billBinding.setBill(data);
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_bill, parent, false);
    }

    public class Presenter {

        public void chooseMonth(View v) {
            showCustomTimePicker(BillActivity.this, "请选择日期");
        }
    }

    /**
     * 初始化自定义时间控件
     *
     * @param context 上下文
     * @param title   标头
     */
    public void showCustomTimePicker(Activity context, String title) {
        // This format is only used to read the current year for the end of the allowed range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017,0,1);
        Calendar endDate = Calendar.getInstance();
        // The range ends at today, so months in the future cannot be picked.
        endDate.set(Integer.parseInt(format.format(new Date())),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        popCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectYearMonth(formatYearMonth(date));
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pop_picker_custom_time,
                        new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                TextView tvTitle = (TextView) v.findViewById(R.id.pop_title);
                                TextView determine = (TextView) v.findViewById(R.id.determine);
                                // title is captured by the anonymous listener, so it must be
                                // effectively final.
                                tvTitle.setText(title);
                                determine.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popCustomTime.returnData();
                                        popCustomTime.dismiss();
                                    }
                                });
                            }
                        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor("#999999"))
                .build();
        popCustomTime.show();
    }

    /**
     * 将日期格式化为yyyyMM
     */
    private String formatYearMonth(Date date) {
        // The pattern pads the month to two digits, e.g. March 2017 gives 201703, which is the
        // fixed width selectYearMonth relies on.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }

    /**
     * 从yyyyMM字符串解析年月并重新加载当月数据
     */
    public void selectYearMonth(String text) {
        // Characters 0–3 give the year and 4–5 the month; parseInt drops the leading zero, so
        // 201703 gives year 2017 and month 3.
        year = Integer.parseInt(text.substring(0,4));
        month = Integer.parseInt(text.substring(4,6));
        loadMonthSell();
    }

}
