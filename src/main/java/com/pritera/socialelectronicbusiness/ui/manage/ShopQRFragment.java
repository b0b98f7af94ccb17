/*
 * Shows the shop's details and one of two mini-program code images, and lets the user refresh the
 * image or save it to storage. The shop comes from the "shop" argument or, if absent, from a
 * shopQuery request. The "index" argument picks which code request runs. Every code request stores
 * its image URL in wxacodeUrl. The save button reads that field, asks for storage permissions if
 * needed, and posts the saved-bitmap result on RxBus either immediately or from
 * onPermissionsGranted. All requests are added to the inherited disposables collection.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.rx.subscribers.SimpleSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.common.ui.BaseFragment;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.ShopQrBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.QRSaveUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopQRFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private ShopQrBinding binding;
    /**
     * Null until a code request delivers a result. Each later load or refresh overwrites it.
     * Saving, the permission callback and getWxacodeUrl all read this one field.
     */
    private String wxacodeUrl;
    private Shop shop;
    /**
     * Read with getInt, which returns 0 when the key is missing, so a missing index acts as the
     * main code. A value other than 0 or 1 starts no code request and leaves the tip visible.
     */
    private int mIndex;//0表示的是主小程序码，1是独立小程序码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView and initData, because both write to its views.
        binding = (ShopQrBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_qr, container, false);
        // getArguments() must not be null here. If no "shop" entry was passed this is null, and
        // initData then fetches the shop from the server.
        shop = (Shop) getArguments().getSerializable("shop");
        mIndex = getArguments().getInt("index");
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        binding.setHandler(new ClickHandler());
        // The tip area is hidden only for the independent code (index 1).
        binding.tipLayout.setVisibility(mIndex == 1 ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        if (shop == null) {
            // Fallback when no shop was passed in. The binding is filled only after the response
            // arrives, so the shop fields stay empty until then.
            disposables.add(RequestHelper.request(this, false, ApiManager.getInstance().getApi().shopQuery(), new SimpleSubscriber<Response<Shop>>() {
                @Override
                public void onNext(Response<Shop> response) {
                    shop = response.result;
                    // Province and city are turned from null into empty strings before binding, as
                    // in the else branch, so the layout never receives null for them.
                    shop.province = shop.province == null ? "": shop.province;
                    shop.city = shop.city == null ? "": shop.city;
                    ImageLoader2.load(binding.shopIconView,shop.shopIcon);
                    binding.setShop(shop);
                }

                @Override
                public void onError(Throwable throwable) {
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            shop.province = shop.province == null ? "": shop.province;
            shop.city = shop.city == null ? "": shop.city;
            ImageLoader2.load(binding.shopIconView,shop.shopIcon);
            binding.setShop(shop);
        }
        if (mIndex == 0) {
            // Main code: the subscriber has no failure hook, so the image simply stays empty if
            // nothing usable arrives.
            disposables.add(RequestHelper.request(this, true, ApiManager.getInstance().getApi().getShopWxacode(), new SimpleSubscriber<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    wxacodeUrl = response.result;
                    ImageLoader2.load(binding.qrCodeView, response.result);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }));
        } else if (mIndex == 1) {
            // Independent code: a ResponseSubscriber is used so that a failed response's errorMsg
            // can be shown in errorText instead of the image.
            disposables.add(RequestHelper.request(this, false, ApiManager.getInstance().getApi().createWxaqrcode(), new ResponseSubscriber<Response<String>>() {
                @Override
                public void onFailure(Response<String> response) {
                    showErrorMsg(response);
                }

                @Override
                public void onNext(Response<String> response) {
                    handleWxacodeResponse(response);
                }

                private void showErrorMsg(Response<String> t) {
                    binding.errorText.setText(t.errorMsg);
                }

                private void handleWxacodeResponse(Response<String> response) {
                    wxacodeUrl = response.result;
                    ImageLoader2.load(binding.qrCodeView, response.result);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }));
        }
    }

    /**
     * Returns null until a code request has produced a URL.
     */
    public String getWxacodeUrl() {
        return wxacodeUrl;
    }

    public class ClickHandler {
        public void onRefreshClick(View view) {
            Logger.e("===", "更新");
            // Refresh always calls refreshShopWxacode, whichever index this fragment was opened
            // with, and replaces wxacodeUrl with the result.
            disposables.add(RequestHelper.request(ShopQRFragment.this, true, ApiManager.getInstance().getApi().refreshShopWxacode(), new SimpleSubscriber<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    handleWxacodeResponse(response);
                }

                private void handleWxacodeResponse(Response<String> response) {
                    wxacodeUrl = response.result;
                    ImageLoader2.load(binding.qrCodeView, response.result);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }));

        }

        public void onSaveClick(View view) {
            // A null or empty URL means no code has loaded yet. The toast wording depends on
            // mIndex.
            if (wxacodeUrl == null || wxacodeUrl.isEmpty()) {
                Toast.makeText(getActivity(), (mIndex == 0) ? "没有获取到平台店铺二维码" : "没有获取到独立小程序二维码", Toast.LENGTH_SHORT).show();
                return;
            }
            saveQrCode(wxacodeUrl);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 4 is the request code used in saveQrCode. The save reads the current wxacodeUrl field,
        // because the url argument is not kept across the permission prompt.
        if (requestCode == 4) {
            RxBus.getInstance().post(QRSaveUtil.saveBitmap((BaseActivity) getActivity(),wxacodeUrl));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    public void saveQrCode(String url) {
        // hasPermissions needs every entry granted. If any one is missing, both are requested
        // under code 4.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // The host activity must be a BaseActivity for this cast. Whatever saveBitmap returns
            // is broadcast on RxBus to its subscribers.
            RxBus.getInstance().post(QRSaveUtil.saveBitmap((BaseActivity) getActivity(),url));
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n" +
                    "1.二维码图片的存储权限", 4, perms);

        }
    }

}
