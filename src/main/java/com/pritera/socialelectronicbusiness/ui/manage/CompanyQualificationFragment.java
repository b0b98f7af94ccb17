/*
 * Shows the shop's qualification details read from the server: legal-person name and ID number, up
 * to two ID card images, business and licence images with their validity dates, and a three-column
 * grid of extra licence images. onCreateView inflates the layout and runs the query, and an RxBus
 * listener repeats the same query whenever an EditCompanyShopData event arrives, so the screen
 * reloads after edits. MyAdapter and MyViewHolder show the extra image URLs in that grid.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ShopData;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.FragmentCompanyQualificationBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CompanyQualificationFragment extends BaseFragment {

    private FragmentCompanyQualificationBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_company_qualification, container, false);

        initView();
        initEvent();

        return mBinding.getRoot();
    }

    private void initEvent() {
        // Held in mDisposables together with the query subscriptions.
        mDisposables.add(RxBus.getInstance().register(Event.EditCompanyShopData.class, new Consumer<Event.EditCompanyShopData>() {
            @Override
            public void accept(Event.EditCompanyShopData editShopData) throws Exception {
                initView();
            }
        }));
    }

    private void initView() {
        queryShopData();
    }

    private void queryShopData() {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().queryShopData(), new OnNextOnError<Response<ShopData>>() {
            @Override
            public void onNext(Response<ShopData> shopDataResponse) {
                ShopData data = shopDataResponse.result;
                if (data != null) {
                    mBinding.idCardName.setText(data.artificialPerson);
                    mBinding.idCardCode.setText(data.idcard);
                    // Returning here leaves onNext entirely, so an empty idcardPic also skips the
                    // business images, both dates and the extra-licence section below.
                    if (TextUtils.isEmpty(data.idcardPic)) {
                        return;
                    }
                    // For example, "a,b" loads a and b into the two ID slots, "a" fills only the
                    // first slot, and ",b" skips the first slot and loads b.
                    String[] pics = data.idcardPic.split(",");
                    if (pics.length > 0 && !TextUtils.isEmpty(pics[0])) {
                        SiBuImageLoader.displayImage(mBinding.idCardPic1, pics[0]);
                    }
                    if (pics.length > 1 && !TextUtils.isEmpty(pics[1])) {
                        SiBuImageLoader.displayImage(mBinding.idCardPic2, pics[1]);
                    }
                    if (!TextUtils.isEmpty(data.businessPic)) {
                        SiBuImageLoader.displayImage(mBinding.businessPic, data.businessPic);
                    }
                    mBinding.businessDate.setText("营业执照有效期限  " + data.businessPicDate);
                    if (!TextUtils.isEmpty(data.businessLicense)) {
                        SiBuImageLoader.displayImage(mBinding.businessLicensePic, data.businessLicense);
                    }
                    mBinding.businessLicenseDate.setText("许可证有效期限  " + data.businessLicenseDate);

                }


                // String.split drops trailing empty strings, so a value of "," yields no elements;
                // the size check below then leaves the grid unset and its visibility unchanged.
                if(data != null && !TextUtils.isEmpty(data.additionLicense)){
                    String[] licensePics = data.additionLicense.split(",");
                    List<String> otherPics = new ArrayList<>();
                    for(int i = 0 ; i<licensePics.length;i++)
                    {
                        otherPics.add(licensePics[i]);
                    }

                    if (otherPics.size() > 0) {
                        // The layout manager and adapter are replaced on each reload, so an edit
                        // event shows the new list.
                        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        mBinding.recyclerView.setAdapter(new MyAdapter(otherPics));
                        mBinding.otherPic.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Hidden when the shop data is null or has no extra licences.
                    mBinding.otherPic.setVisibility(View.GONE);
                }



            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    class MyAdapter extends RecyclerView.Adapter {

        private List<String> mDatas;

        public MyAdapter(List<String> datas) {
            mDatas = datas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is inflated without a parent and shows one image URL from mDatas.
            View itemView = View.inflate(getActivity(), R.layout.item_fragment_company_qua, null);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            SiBuImageLoader.displayImage(viewHolder.mImgPic, mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mDatas == null? 0 : mDatas.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView mImgPic;
        public MyViewHolder(View itemView) {
            super(itemView);
            mImgPic = (ImageView)itemView.findViewById(R.id.itemPic);
        }
    }
}
