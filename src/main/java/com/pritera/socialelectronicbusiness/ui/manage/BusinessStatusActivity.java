/*
 * Shows whether a shop is open or resting and lets the user change it. The label starts from the
 * ISREST intent extra. A click opens a bottom selection popup over the two status codes. A choice
 * updates the label, sends the new state to the server and, on success, posts a Shop carrying that
 * state on RxBus.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityBusinessStatusBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectStatusCodePop;

import java.util.ArrayList;
import java.util.List;

public class BusinessStatusActivity extends StateFulActivity{

    private ActivityBusinessStatusBinding mBinding;

    /**
     * Index and id match by construction (index 0 has id "0", index 1 has id "1"), so a popup
     * index doubles as the value sent to the server.
     */
    private List<StatusCode> mStatusCodes;

    @Override
    public String initTitle() {
        return "营业状态";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_business_status,null, false);

        initData();

        return mBinding.getRoot();
    }

    private void initData(){

        // A missing extra falls back to 1, so the label reads resting unless the caller passes
        // another value; anything other than 1 reads as open.
        int isRest = getIntent().getIntExtra("ISREST",1);

        mBinding.tvStatus.setText(isRest == 1?"休息中":"营业中");

        mStatusCodes = new ArrayList<>();
        mStatusCodes.add(new StatusCode("0","营业中"));
        mStatusCodes.add(new StatusCode("1","休息中"));

    }

    public void onClick(View v){
        showSelectPop("请选择营业状态", mBinding.tvStatus, mStatusCodes, v);
    }

    /**
     * isRest is both the request value and the index into mStatusCodes, so it must be 0 or 1. For
     * 1, the Shop posted carries isRest 1 and isRestDesc 休息中; no other fields are set.
     */
    public void changeState(int isRest){
        mDisposables.add(
                RxUtils.rx(DataManager.getInstance().getHttpHelper().saveShopOperStatus(isRest), (OnNext<Response<Object>>) response -> {
                    ToastUtil.show(response.errorMsg);
                    Shop shop = new Shop();
                    shop.isRestDesc = mStatusCodes.get(isRest).text;
                    shop.isRest = Integer.parseInt(mStatusCodes.get(isRest).id);
                    RxBus.getInstance().post(shop);
                }));
    }

    private void showSelectPop(String popTitle, final TextView textView, final List<StatusCode> list, View v){
        if(!(list == null || list.size() <= 0)) {
            // The current label picks the preselected popup row; a label matching no text leaves
            // the popup's own default.
            String beforContent = textView.getText().toString().trim();

            final SelectStatusCodePop dialogPop = new SelectStatusCodePop(this, list);
            dialogPop.setPopTitle(popTitle);
            for(int i = 0, size = list.size(); i < size; i++){
                if(beforContent.equals(list.get(i).text)){
                    dialogPop.setCurrentItem(i);
                    break;
                }
            }
            dialogPop.showAtScreenBottom(v);
            // A negative index is ignored; the state sent is the popup's current item after the
            // selection.
            dialogPop.setOnSelectListener((int index) -> {
                if(index >= 0){
                    textView.setText(list.get(index).text);
                    dialogPop.dismiss();
                    changeState(dialogPop.getCurrentItem());
                }
            });
        }
    }

}
