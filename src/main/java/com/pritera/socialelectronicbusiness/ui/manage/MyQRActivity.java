/*
 * Shows the shop's profile and its QR code image, and lets the user save or regenerate that code.
 * onCreate binds a Presenter for the layout's click handlers and reads an optional Shop from the
 * intent, then initData fills the shop fields, fetching them only when none was passed. The QR
 * code URL is always fetched, and mQrPath holds the latest URL from either the first fetch or a
 * refresh, which is what saveQR later uses. Saving requires both storage permissions; otherwise it
 * asks for them.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityMyQrBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.utils.QRSaveUtil;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import pub.devrel.easypermissions.EasyPermissions;

public class MyQRActivity extends NetActivity {
    private ActivityMyQrBinding mBinding;
    private Shop mShop;
    /**
     * Stays null until the QR request succeeds; saveQR checks it for this.
     */
    private String mQrPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_qr);
        mBinding.setPresenter(new Presenter());
        // Callers may pass the Shop under "EXTRA_KEY_OBJECT" to skip the shop query.
        mShop = (Shop) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        initData();
    }

    private void initData() {
        if (mShop == null) {
            mDisposables.add(RxUtils.rx(this, false, DataManager.getInstance().getHttpHelper().shopQuery(),
                    new OnNextOnError<Response<Shop>>() {
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyQRActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Response<Shop> shopResponse) {
                            mShop = shopResponse.result;
                            // Null province and city become empty strings before binding, in both
                            // branches, so the layout never receives null for them.
                            mShop.province = mShop.province == null ? "" : mShop.province;
                            mShop.city = mShop.city == null ? "" : mShop.city;
                            SiBuImageLoader.displayImage(mBinding.shopIcon, mShop.shopIcon);
                            mBinding.setShop(mShop);
                        }
                    }));
        } else {
            mShop.province = mShop.province == null ? "" : mShop.province;
            mShop.city = mShop.city == null ? "" : mShop.city;
            SiBuImageLoader.displayImage(mBinding.shopIcon, mShop.shopIcon);
            mBinding.setShop(mShop);
        }

        // This request runs whether or not a Shop was passed. Its errors are ignored, so mQrPath
        // stays unset and saving shows a toast instead.
        mDisposables.add(RxUtils.rx(this, true, DataManager.getInstance().getHttpHelper().getShopWxacode(),
                new OnNextOnError<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                         mQrPath = stringResponse.result;
                        SiBuImageLoader.displayImage(mBinding.imageQr, stringResponse.result);
                    }
                }));
    }


    /**
     * Its methods are called by name from the layout through setPresenter.
     */
    public class Presenter {
        public void saveQR(View view) {
            if (mQrPath == null || mQrPath.isEmpty()) {
                Toast.makeText(MyQRActivity.this, "没有获取到你商铺二维码", Toast.LENGTH_SHORT).show();
            } else {
                downImage(mQrPath);
            }
        }

        /**
         * Requests a newly generated code and replaces both the shown image and mQrPath, so a
         * later save uses the new URL. Errors are ignored, so the previous code stays in place.
         */
        public void upQR(View view) {
            mDisposables.add(RxUtils.rx(MyQRActivity.this, true, DataManager.getInstance().getHttpHelper().refreshShopWxacode(),
                    new OnNextOnError<Response<String>>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Response<String> stringResponse) {
                            mQrPath = stringResponse.result;
                            SiBuImageLoader.displayImage(mBinding.imageQr, stringResponse.result);
                        }
                    }));
        }

        public void black(View view) {
            finish();
        }
    }

    /**
     * With both storage permissions granted, it posts the value returned by QRSaveUtil.saveBitmap
     * on RxBus and closes the screen. Otherwise it asks for the permissions under request code 4.
     */
    public void downImage(String path) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            RxBus.getInstance().post(QRSaveUtil.saveBitmap(this,path));
            finish();
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储", 4, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
