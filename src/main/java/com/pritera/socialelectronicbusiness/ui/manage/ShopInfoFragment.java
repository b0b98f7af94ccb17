/*
 * Loads the shop's basic information from the server and fills the basic-info page with the name,
 * full address, business category and the face and environment photos. onCreateView inflates the
 * binding, then initView issues the query through RxUtils with the host activity cast to
 * NetActivity. initEvent subscribes to RxBus EditShopInfo events, so each such event runs the
 * query again and refreshes the page. Both subscriptions are kept in mDisposables from
 * BaseFragment. A field whose value is empty is not written, so its view keeps the text it already
 * shows.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.FragmentShopInfoBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import io.reactivex.functions.Consumer;

public class ShopInfoFragment extends BaseFragment {
    private FragmentShopInfoBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, because the response callback writes into it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_shop_info, container, false);
        initView();
        initEvent();
        return mBinding.getRoot();
    }

    private void initEvent() {
        // The query runs once at creation and again for each EditShopInfo posted on the bus while
        // this subscription is held.
        mDisposables.add(RxBus.getInstance().register(Event.EditShopInfo.class,
                new Consumer<Event.EditShopInfo>() {
                    @Override
                    public void accept(Event.EditShopInfo editShopInfo) throws Exception {
                        initView();
                    }
                }));
    }

    private void initView() {
        queryShopBaseInfo();
    }

    public void queryShopBaseInfo() {
        // The cast means this fragment works only when hosted by a NetActivity, as
        // ShopInfoActivity is.
        mDisposables.add(RxUtils.rx((NetActivity) getActivity(), false,
                DataManager.getInstance().getHttpHelper().queryShopBaseInfo(),
                                    new OnNextOnError<Response<ShopBaseInfo>>() {
                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Response<ShopBaseInfo> shopBaseInfoResponse) {
                                            ShopBaseInfo baseInfo=shopBaseInfoResponse.result;
                                            // A null result leaves every view unchanged, including
                                            // the visibility of the photo rows.
                                            if (baseInfo!=null){
                                                if (!TextUtils.isEmpty(baseInfo.name)){
                                                    mBinding.shopName.setText(baseInfo.name);
                                                }
                                                if (!TextUtils.isEmpty(baseInfo.address)){
                                                    // Only address is tested. Province, city and area
                                                    // are prepended when present, with no separators.
                                                    mBinding.shopAddress.setText((baseInfo.province==null?"":baseInfo.province)+(baseInfo.city==null?"":baseInfo.city)+(baseInfo.area==null?"":baseInfo.area)+baseInfo.address);
                                                }
                                                if (!TextUtils.isEmpty(baseInfo.businessTypeName)){
                                                    // Shown as main type, a dash, then subtype, for
                                                    // example "Food - Snacks", or the main type alone
                                                    // when there is no subtype.
                                                    mBinding.businessCategory.setText(TextUtils.isEmpty(baseInfo.businessSubTypeName)?baseInfo.businessTypeName:baseInfo.businessTypeName+" - "+baseInfo.businessSubTypeName);
                                                }
                                                // The face row is shown only when there is an image
                                                // URL; otherwise GONE removes it from the layout.
                                                if (!TextUtils.isEmpty(baseInfo.shopFace)){
                                                    mBinding.lltFace.setVisibility(View.VISIBLE);
                                                    SiBuImageLoader.displayImage(mBinding.shopFace,baseInfo.shopFace);
                                                }else {
                                                    mBinding.lltFace.setVisibility(View.GONE);
                                                }
                                                if (!TextUtils.isEmpty(baseInfo.shopEnv)){
                                                    mBinding.lltEnv.setVisibility(View.VISIBLE);
                                                    SiBuImageLoader.displayImage(mBinding.shopFace,baseInfo.shopFace);
                                                    // shopEnv is split on commas and only the first
                                                    // three entries are shown. For example, "a,b" fills
                                                    // slots 1 and 2 and hides slot 3 with INVISIBLE, so
                                                    // the row keeps its spacing. Entries after the third
                                                    // are ignored.
                                                    String[] pics=baseInfo.shopEnv.split(",");
                                                    if (pics.length>0){
                                                        SiBuImageLoader.displayImage(mBinding.shopEnv1,pics[0]);
                                                        mBinding.shopEnv1.setVisibility(View.VISIBLE);
                                                    }else {
                                                        mBinding.shopEnv1.setVisibility(View.INVISIBLE);
                                                    }
                                                    if (pics.length>1){
                                                        SiBuImageLoader.displayImage(mBinding.shopEnv2,pics[1]);
                                                        mBinding.shopEnv2.setVisibility(View.VISIBLE);
                                                    }else {
                                                        mBinding.shopEnv2.setVisibility(View.INVISIBLE);
                                                    }
                                                    if (pics.length>2){
                                                        SiBuImageLoader.displayImage(mBinding.shopEnv3,pics[2]);
                                                        mBinding.shopEnv3.setVisibility(View.VISIBLE);
                                                    }else {
                                                        mBinding.shopEnv3.setVisibility(View.INVISIBLE);
                                                    }
                                                }else {
                                                    // With no environment photos the whole row is
                                                    // removed.
                                                    mBinding.lltEnv.setVisibility(View.GONE);
                                                }

                                            }
                                        }
                                    }));
    }
}
