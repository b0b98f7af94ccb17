/*
 * Shows the shop owner's name, ID card number and up to three ID card images, taken from the
 * queryShopData response. onCreateView inflates the layout and fetches the data once. It then
 * subscribes to EditPersonalShopData events on RxBus, so every such event fetches and redraws
 * again. Both the request and the subscription are kept in mDisposables.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ShopData;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.FragmentPersonalQualificationBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import io.reactivex.functions.Consumer;

public class PersonalQualificationFragment extends BaseFragment {

    private FragmentPersonalQualificationBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_personal_qualification, container, false);
        initView();
        initEvent();
        return mBinding.getRoot();
    }

    private void initEvent() {
        // Each EditPersonalShopData event posted after this fragment's view is created re-runs the
        // whole query, so edits made elsewhere show up here.
        mDisposables.add(RxBus.getInstance().register(Event.EditPersonalShopData.class, new Consumer<Event.EditPersonalShopData>() {
            @Override
            public void accept(Event.EditPersonalShopData editShopData) throws Exception {
                initView();
            }
        }));
    }
    private void initView() {
        queryShopData();
    }
    private void queryShopData() {
        // Errors are ignored, so the fields keep whatever they last showed.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().queryShopData(), new OnNextOnError<Response<ShopData>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<ShopData> shopDataResponse) {
                ShopData data = shopDataResponse.result;
                // A null result leaves every field as it was. With a result, the name and ID
                // fields are set even when the values are empty.
                if (data != null ) {
                    mBinding.idCardName.setText(data.artificialPerson);
                    mBinding.idCardCode.setText(data.idcard);
                    if (!TextUtils.isEmpty(data.idcardPic)) {
                        // idcardPic holds comma-separated image URLs that fill the three slots in
                        // order. For example, "a.jpg,,c.jpg" splits into three entries: slot 1
                        // shows a.jpg, slot 2 is skipped as empty and slot 3 shows c.jpg.
                        // String.split drops trailing empties, so "a.jpg,," gives one entry and
                        // only slot 1 loads. Entries after the third are ignored.
                        String[] pics = data.idcardPic.split(",");
                        if (pics.length > 0 && !TextUtils.isEmpty(pics[0])) {
                            SiBuImageLoader.displayImage(mBinding.idCardPic1, pics[0]);
                        }
                        if (pics.length > 1 && !TextUtils.isEmpty(pics[1])) {
                            SiBuImageLoader.displayImage(mBinding.idCardPic2, pics[1]);
                        }
                        if (pics.length > 2 && !TextUtils.isEmpty(pics[2])) {
                            SiBuImageLoader.displayImage(mBinding.idCardPic3, pics[2]);
                        }
                    }
                }
            }
        }));
    }
    
}
