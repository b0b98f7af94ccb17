/*
 * Shows a paged list of income records for the one month given in the "date" argument. initView
 * works out the first and last day of that month as startDt and endDt. It then builds the list
 * controller with this fragment as loader, binder and empty listener, and refreshes it. loadData
 * asks for the page and page size the controller reports, and passes results or failures back to
 * the controller. onEmpty and onNotEmpty show or hide the empty view.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.util.Logger;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.AccountBalanceFragmentBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemAccountBalanceBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.IncomeHistory;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AccountBalanceFragment extends BaseFragment implements OnLoadListener<IncomeHistory>, OnEmptyListener, Refreshable {
    private AccountBalanceFragmentBinding binding;
    ListController listHelper;
    /**
     * These range bounds are sent to the server; initView builds each from the year, the month
     * text and a two-digit day, joined by hyphens.
     */
    public String startDt;
    public String endDt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_account_balance, container, false);
        initView();
        return binding.getRoot();
    }

    public void requestIncomeHistory() {
        // listHelper must be built before this runs, because it supplies the page number and page
        // size.
        disposables.add(RequestHelper.subscribe(ApiManager.getInstance().getService().getIncomeHistory(startDt, endDt, listHelper.getPage(), listHelper.getPageSize()),
                new ResponseSubscriber() {
            @Override
            public void onNext(Object response) {
                handleSuccess((Response<Page<IncomeHistory>>) response);
            }

            // Server-reported failures and transport errors both end in listHelper.onError, so the
            // controller treats them the same way.
            @Override
            public void onFailure(Object response) {
                showFailure((Response<Page<IncomeHistory>>) response);
            }

            public void showFailure(Response<Page<IncomeHistory>> response) {
                listHelper.onError();
            }

            @Override
            public void onError(Throwable throwable) {
                listHelper.onError();
            }

            public void handleSuccess(Response<Page<IncomeHistory>> response) {
                listHelper.setData(response.result.data);
            }
        }));
    }

    /**
     * Takes a month from 1 to 12 and returns the first and last day of that month as two-digit day
     * strings.
     */
    private String[] getMonthRange(int year, int month){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the month is reduced by one.
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DATE, 1);
        SimpleDateFormat dateFormat=new SimpleDateFormat("dd");//这个是你要转成后的时间的格式
        String start = dateFormat.format(calendar.getTime());
        // Moving to the first day of the next month and stepping back one day gives the last day
        // of the month, for example "30" for month 4 and "31" for month 12, where the year rolls
        // over.
        calendar.add(Calendar.MONTH,1);
        calendar.add(Calendar.DATE,-1);
        String end = dateFormat.format(calendar.getTime());
        Logger.e("===", start + "===" + end);
        return new String[]{start,end};
    }

    private void initView() {
        // The fragment must be created with a "date" argument. The year is its first four
        // characters, and the month text runs from index 5 to just before the last character, so
        // the character at index 4 and the final character are dropped.
        String date = getArguments().getString("date");
        startDt = date.substring(0,4);
        startDt += "-" + date.substring(5,date.length()-1);
        // endDt starts with the same year and month text and differs only in the day added below.
        endDt = startDt;
        String[] dateRange = getMonthRange(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, date.length()-1)));
        startDt += "-" + dateRange[0];
        endDt += "-" + dateRange[1];
        // The controller is built after the range is set, so the first load that refresh triggers
        // uses the right dates.
        listHelper = ListController.create(this, this).bind(binding.refreshLayout, binding.recyclerView, this).build();
        listHelper.refresh();
    }

    @Override
    public void onEmpty() {
        binding.emptyView.showEmpty("暂时还没有收入明细哦～", R.drawable.order_empty);
    }

    @Override
    public void onNotEmpty() {
        binding.emptyView.hide();
    }

    @Override
    public void loadData() {
        requestIncomeHistory();
    }

    @Override
    public void onBind(IncomeHistory data, ViewDataBinding binding, int position) {
        ItemAccountBalanceBinding itemBinding = (ItemAccountBalanceBinding)binding;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // The formatted creation time is written back into the model before binding, so the item
        // layout can show it.
        data.createDtText = format.format(new Date(data.createDt));
        itemBinding.setIncomeHistory(data);
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_account_balance, parent, false);
    }
}
