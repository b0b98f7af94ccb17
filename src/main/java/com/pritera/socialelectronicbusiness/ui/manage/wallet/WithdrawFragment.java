/*
 * Shows one month's withdrawal applications as a paged, pull-to-refresh list, and lets the user
 * read why an application has its status and dial customer service from there. initView turns the
 * "date" argument into the month's first and last day, stored in startDt and endDt, then builds
 * the ListController and refreshes it. The controller's load hook, loadData, sends a page request
 * with those dates and hands results or failures back to the controller. bindItem fills each row,
 * and a tap on a row's reason text chains two dialogs that share the dialog field. Dialing goes
 * through ImagePickPresenter, which gets this fragment's permission results forwarded to it.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseFragment;
import com.pritera.common.util.Logger;
import com.pritera.socialelectronicbusiness.ImagePickPresenter;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.WithdrawApply;
import com.pritera.socialelectronicbusiness.databinding.FragmentWithdrawBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemWithdrawBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WithdrawFragment extends BaseFragment implements ImagePickPresenter.CallCallback, OnLoadListener<WithdrawApply>, OnEmptyListener, Refreshable {

    private FragmentWithdrawBinding binding;

    /**
     * Built in initView. loadWithdrawList reads the page number and page size from it, so it must
     * exist before any load.
     */
    private ListController pager;

    /**
     * Gets this fragment as its callback in onCreateView, before initView starts the list, so
     * callCustomerService can be reached once a call is requested.
     */
    private ImagePickPresenter callHelper = new ImagePickPresenter();

    /**
     * Holds whichever dialog is current. Both dialogs' button listeners dismiss through this
     * field, so it is reassigned each time a dialog is built.
     */
    private AlertDialogWrapper dialog;

    /**
     * Query bounds for the list, written as year-month-day and set once in initView from the
     * "date" argument, e.g. "2019-07-01" and "2019-07-31".
     */
    public String startDt;
    public String endDt;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_withdraw, container, false);
        callHelper.setCallback(this);
        initView();

        return binding.getRoot();
    }



    public void refreshList() {
        pager.refresh();
    }

    public void loadWithdrawList() {
        // Requests the controller's current page between startDt and endDt, and keeps the
        // subscription in disposables. A server error response and a transport failure both just
        // tell the controller the load failed; no message is shown.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getApiService().getWithdrawApply(startDt, endDt, pager.getPage(), pager.getPageSize()),
                new ResponseSubscriber<Response<Page<WithdrawApply>>>() {
                    @Override
                    public void handleError(Response<Page<WithdrawApply>> response) {
                        pager.onError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        pager.onError();
                    }

                    @Override
                    public void onNext(Response<Page<WithdrawApply>> response) {
                        // Hands this page's items to the controller, which owns paging and the
                        // empty state.
                        pager.addData(response.result.data);
                    }
                }));
    }

    /**
     * Returns the first and last day of the given month as two-digit day strings; month is
     * 1-based. Example: year 2020 and month 2 give {"01", "29"}, and month 4 gives {"01", "30"}.
     */
    private String[] getMonthRange(int year, int month) {
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month - 1);
        //获取某月最小天数
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar defers recomputing until getTime, so the day is already 1 when the fields
        // resolve. A current day of 31 therefore cannot push a 30-day month into the next one.
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String firstDayOfString = sdf.format(cal.getTime());
        // Moving to the first of the next month and stepping back one day lands on this month's
        // last day, so leap years and 30-day months need no table.
        cal.add(Calendar.MONTH, 1);
        //获取某月最大天数
        cal.add(Calendar.DATE, -1);
        String lastDayOfString = sdf.format(cal.getTime());
        Logger.e("===",firstDayOfString+"==="+lastDayOfString);
        return new String[]{firstDayOfString, lastDayOfString};
    }
    private void initView() {
        // Needs fragment arguments with a "date" string, or this throws. The first four characters
        // are the year, and the characters from index 5 up to but not including the last one are
        // the month. For year 2019 and month "07", startDt is "2019-07" at this point.
        String date=getArguments().getString("date");
        startDt=date.substring(0,4);
        startDt=startDt+"-"+date.substring(5,date.length()-1);
        endDt=startDt;
        // The same substrings are parsed as numbers for the day range. "07" parses to 7, and a
        // non-numeric part throws NumberFormatException.
        String[] dateRange=getMonthRange(Integer.parseInt(date.substring(0,4)),
                Integer.parseInt(date.substring(5,date.length()-1)));
        // Appending the days gives, for example, startDt "2019-07-01" and endDt "2019-07-31". The
        // month part keeps its text exactly as given in the argument.
        startDt=startDt+"-"+dateRange[0];
        endDt=endDt+"-"+dateRange[1];
        // This fragment fills every listener slot the controller takes: loading, item binding and
        // empty state.
        pager = ListController.with(this, this)
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        pager.refresh();

    }

    @Override
    public void showEmpty() {
        binding.emptyLayout.showEmpty("暂时还没有提现明细哦～", R.drawable.order_empty);
    }

    @Override
    public void hideEmpty() {
        binding.emptyLayout.hide();
    }

    /**
     * Load hook for the controller. Each call requests whatever page the controller currently
     * reports.
     */
    @Override
    public void loadData() {
        loadWithdrawList();
    }

    @Override
    public void bindItem(final WithdrawApply apply, ViewDataBinding binding, int position) {
        ItemWithdrawBinding itemBinding = (ItemWithdrawBinding) binding;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // The display date is rebuilt from the createDt timestamp on every bind, e.g. "2019.07.05
        // 14:03:22", and stored on the item for the row layout.
        apply.createDtText = sdf.format(new Date(apply.createDt));
        itemBinding.setItem(apply);
        itemBinding.reasonText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Statuses 1 and 3 hide the reason link. Every other status, including any unknown one,
        // shows it.
        if (apply.status == 1 || apply.status == 3) {
            itemBinding.reasonText.setVisibility(View.GONE);
        } else {
            itemBinding.reasonText.setVisibility(View.VISIBLE);
        }

        // Statuses 2 and 4 get the red status colour; all others get grey.
        if (apply.status == 2 || apply.status == 4) {
            itemBinding.statusText.setTextColor(getResources().getColor(R.color.color_F30E0E));
        } else {
            itemBinding.statusText.setTextColor(getResources().getColor(R.color.color_999999));
        }

        // A new listener is set on each bind, so a recycled row opens the dialog for the item it
        // now shows.
        itemBinding.reasonText.setOnClickListener(v -> onRemarkClick(apply, v));
    }

    private void onRemarkClick(WithdrawApply apply, View v) {
        // An empty or null remark leaves the message ending in the reason label with nothing after
        // it.
        showRemarkDialog(apply.statusDesc + "原因：" + (TextUtils.isEmpty(apply.remark) ? "" : apply.remark));
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_withdraw, parent, false);
    }

    private void showRemarkDialog(String msg) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity())
                .setMessage(msg)
                .setPositiveButton("联系客服", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before showCallDialog reassigns the field. In the other order,
                        // this would close the new call dialog instead.
                        dialog.dismiss();
                        showCallDialog("000-00000000");
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.show();
    }

    private void showCallDialog(String tell) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity())
                .setMessage(tell)
                .setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field still points at this dialog here, so the dismiss that follows
                        // closes it.
                        callHelper.requestCall(WithdrawFragment.this);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.show();
    }

    @Override
    public void callCustomerService() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the base handling, so the helper sees the outcome of any permission it
        // asked for.
        callHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
