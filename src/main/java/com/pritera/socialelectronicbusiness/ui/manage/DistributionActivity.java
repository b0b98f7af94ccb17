/*
 * Loads the store's delivery settings from the server, shows them in two period fields and three
 * money fields, and lets the user save edits. initData keeps the fetched Distribution in mData as
 * the baseline and fills the fields from it. Text watchers on every field call updateBtnEnabled.
 * That method turns the Presenter's btnEnabled flag on only when all three money fields parse and
 * at least one field differs from mData. The period fields are filled through showSelectPop, and
 * Presenter.enter copies the periods into mData and sends all values back with saveDistribution.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Distribution;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityDistributionBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectPeriodPop;

public class DistributionActivity extends StateFulActivity {

    private ActivityDistributionBinding mBinding;
    private Presenter mPresenter;
    /**
     * Baseline from the last fetch. It is null until the first response arrives, and the watchers
     * and updateBtnEnabled treat null as nothing to compare yet; enter also writes the new periods
     * into it.
     */
    private Distribution mData;

    /**
     * The result YingYeTimeActivity returns: its business hours, "HH:mm-HH:mm" segments joined by
     * ';', under the same extra name it is started with.
     */
    public static Intent createResultIntent(Context context, String busiTimeShow2App) {
        // No component is set and context is not read; the Intent only carries the one string
        // extra.
        Intent intent = new Intent();
        intent.putExtra("busiTimeShow2App", busiTimeShow2App);
        return intent;
    }

    @Override
    public String initTitle() {
        return "配送管理";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_distribution, null,false);
        // The presenter must exist before initData and initView, because the watchers and
        // updateBtnEnabled write to its btnEnabled flag.
        mPresenter = new Presenter();
        mBinding.setPresenter(mPresenter);
        initData();
        initView();
        return mBinding.getRoot();
    }

    private void initView(){
        mBinding.orderTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty period field leaves the button as it is instead of rechecking, so
                // clearing a period is not treated as a change.
                if (mData==null || TextUtils.isEmpty(s)) return;
                // Every watcher rechecks all fields, so the button stays on while any field
                // differs from the loaded values.
                updateBtnEnabled();
            }
        });
        mBinding.distributionTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the order-time watcher above.
                if (mData==null || TextUtils.isEmpty(s)) return;
                updateBtnEnabled();
            }
        });
        //最低消费
        mBinding.etMinMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty money field turns the button off. Text that cannot be parsed, such as a
                // lone ".", also turns it off.
                if (mData==null || TextUtils.isEmpty(s)){
                    mPresenter.btnEnabled.set(false);
                }else {
                    try {
                        updateBtnEnabled();
                    }catch (Exception ignored){

                    }
                }
            }
        });
        //同城配送费
        mBinding.deliverFeeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same handling as the minimum-spend field: empty text turns the button off at
                // once.
                if (mData==null || TextUtils.isEmpty(s)){
                    mPresenter.btnEnabled.set(false);
                }else {
                    try {
                        updateBtnEnabled();
                    }catch (Exception ignored){

                    }
                }
            }
        });
        //快递费
        mBinding.expressEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mData==null || TextUtils.isEmpty(s)){
                    mPresenter.btnEnabled.set(false);
                }else {
                    try {
                        updateBtnEnabled();
                    }catch (Exception ignored){

                    }
                }
            }
        });
    }

    /**
     * Computes btnEnabled from the current field texts against mData. Example: mData.minimum is
     * 20.0 and the field reads "20.00"; both parse to 20.0, so that field counts as unchanged.
     * "20.5" counts as changed and enables the button, provided the other two money fields also
     * parse.
     */
    private void updateBtnEnabled(){
        Double min = parseMoney(mBinding.etMinMoney);
        Double deliver = parseMoney(mBinding.deliverFeeEdt);
        Double ship = parseMoney(mBinding.expressEdt);
        // A missing baseline or any unparseable money field overrides every other change and
        // disables the button.
        if (mData==null || min==null || deliver==null || ship==null){
            mPresenter.btnEnabled.set(false);
            return;
        }
        String order = mBinding.orderTime.getText().toString();
        String dist = mBinding.distributionTime.getText().toString();
        // Empty period texts never count as changes. The order period is compared against
        // openingTime and closingTime joined with '-', the same way initData writes it, so freshly
        // loaded text matches.
        mPresenter.btnEnabled.set((!order.isEmpty() && !order.equals(mData.openingTime +"-"+ mData.closingTime))
                || (!dist.isEmpty() && !dist.equals(mData.distributionTime))
                || min.doubleValue() != mData.minimum
                || deliver.doubleValue() != mData.deliverFee
                || ship.doubleValue() != mData.shipFee);
    }

    /**
     * Returns null instead of throwing when the text is empty or not a number, e.g. "" or "abc";
     * callers treat null as invalid input.
     */
    private Double parseMoney(TextView view){
        try {
            return Double.parseDouble(view.getText().toString());
        }catch (NumberFormatException e){
            return null;
        }
    }

    private void initData(){
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getDistribution(), new OnNextOnError<Response<Distribution>>() {
            @Override
            public void onNext(Response<Distribution> response) {
                // A null result is replaced by a default Distribution, so the fields and later
                // comparisons still have a baseline.
                if (response.result!=null){
                    mData = response.result;
                }else {
                    mData = new Distribution();
                }
                // mData is assigned before these setText calls. Each call fires that field's
                // watcher, which then compares against the new baseline rather than returning
                // early on null.
                mBinding.orderTime.setText(mData.openingTime +"-"+ mData.closingTime);
                mBinding.distributionTime.setText(mData.distributionTime);
                mBinding.etMinMoney.setText(MoneyUtils.getMoney(mData.minimum));
                mBinding.deliverFeeEdt.setText(MoneyUtils.getMoney(mData.deliverFee));
                mBinding.expressEdt.setText(MoneyUtils.getMoney(mData.shipFee));

                // After the next layout pass the cursor moves to the end of the minimum-spend
                // text. The listener removes itself, so this happens once per response.
                mBinding.etMinMoney.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBinding.etMinMoney.setSelection(mBinding.etMinMoney.getText().length());
                        mBinding.etMinMoney.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public class Presenter{

        /**
         * Starts false, so the button stays off until a watcher finds a real change.
         */
        public ObservableBoolean btnEnabled = new ObservableBoolean(false);

        /**
         * Both handlers open the period picker on the clicked view, which showSelectPop casts to
         * TextView.
         */
        public void distributionPeriod(View view){
            showSelectPop(view,"请选择配送时间段");
        }
        public void orderPeriod(View view){
            showSelectPop(view,"请选择接单时间段");
        }
        public void enter(View view){

            // The order period text is split on '-': for "09:00-21:30", opening becomes "09:00"
            // and closing "21:30". These writes change mData before the request is sent, so the
            // baseline already holds the new periods whatever the server answers.
            mData.openingTime = mBinding.orderTime.getText().toString().trim().split("-")[0];
            mData.closingTime = mBinding.orderTime.getText().toString().trim().split("-")[1];
            mData.distributionTime = mBinding.distributionTime.getText().toString().trim();
            String shipFee = mBinding.expressEdt.getText().toString().trim(); //快递费
            String minMoney= mBinding.etMinMoney.getText().toString().trim(); //最低消费
            String deliverFee = mBinding.deliverFeeEdt.getText().toString().trim(); //同城配送费
            // The money values are sent as the trimmed field text, not as the doubles parsed in
            // updateBtnEnabled.
            mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().saveDistribution(mData.openingTime, mData.closingTime, mData.distributionTime, minMoney, deliverFee, shipFee), new OnNextOnErrorNoMatch<Response<Object>>() {
                @Override
                public void notMatch(Response<Object> response) {
                    // On a non-matching response the server message is shown and the screen stays
                    // open.
                    ToastUtil.show(response.errorMsg);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Response<Object> response) {
                    // Success also shows the errorMsg field as its message, then closes the
                    // screen.
                    ToastUtil.show(response.errorMsg);
                    finish();
                }
            }));
        }

    }

    /**
     * Opens the period picker below view and writes the choice back into the same TextView as
     * start1:start2-end1:end2, joined exactly as the pieces arrive.
     */
    private void showSelectPop(View view,String title){

        SelectPeriodPop selectPeriodPop = new SelectPeriodPop(this);
        selectPeriodPop.showAtScreenBottom(view);
        selectPeriodPop.setPopTitle(title);
        final TextView textView = (TextView) view;
        String period = textView.getText().toString().trim();
        // Existing text is split into the picker's four parts: "09:00-21:30" gives "09", "00",
        // "21" and "30". An empty field skips this preset.
        if (!period.isEmpty()){
            selectPeriodPop.setCurrentPeriod(period.split(":")[0],period.split(":")[1].split("-")[0],period.split("-")[1].split(":")[0],period.split("-")[1].split(":")[1]);
        }
        selectPeriodPop.setOnSelectListener(new SelectPeriodPop.OnSelectListener() {
            @Override
            public void onSelected(String start1, String start2, String end1, String end2) {
                textView.setText(start1 +":"+ start2 +"-"+end1 +":"+ end2);
            }
        });

    }
}
