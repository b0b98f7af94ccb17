/*
 * Shows the shop's coupons as a paged list and offers per-coupon actions. The title bar's add icon
 * opens NewCouponActivity with request code 15, and a RESULT_OK reply refreshes the list. Tapping
 * a row opens the receive list for that coupon. "Stop" asks for confirmation, then calls
 * reqCouponShop, shows the reply and refreshes the list. The QR action fetches an image URL, shows
 * it in a dialog, and saves it once storage permission is held, routing through EasyPermissions
 * with request code 4.
 */
package com.pritera.socialelectronicbusiness.ui.manage.huoDong;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.ui.BaseListActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.CouponListBinding;
import com.pritera.socialelectronicbusiness.databinding.CouponItemBinding;
import com.pritera.socialelectronicbusiness.databinding.TitleRightIconAddBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.CouponDetail;
import com.pritera.socialelectronicbusiness.data.model.PushMessage;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.QRSaveUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 优惠券的列表界面
 */
public class CouponListActivity extends BaseListActivity implements OnLoadListener<CouponDetail>,
        OnEmptyListener, Refreshable, EasyPermissions.PermissionCallbacks {


    private CouponListBinding binding;
    private TitleRightIconAddBinding titleBinding;
    private ListController<CouponDetail> listHelper;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialogWrapper dialog;
    /**
     * Set by showQrcodeDialog and dismissed from onSaveAlbumClick, so it is non-null whenever the
     * save button can be pressed.
     */
    private AlertDialog qrcodeDialog = null;
    /**
     * Holds the QR URL across the asynchronous permission request, so onPermissionsGranted can
     * still save it.
     */
    private String imagePath;

    public static Intent createIntent(Context context) {
        return new Intent(context, CouponListActivity.class);
    }

    @Override
    public String getPageTitle() {
        // Besides returning the title text, this installs a custom title view with an add icon and
        // wires that icon.
        titleBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.title_right_icon_add, null, false);
        setTitleView(titleBinding);
        titleBinding.ivAdd.setOnClickListener(view -> {
            openNewCoupon(view);
        });
        return "优惠券";
    }

    private void openNewCoupon(View view) {
        Intent intent = NewCouponActivity.createIntent(this);
        // The request code 15 must match the check in onActivityResult, or a newly created coupon
        // will not trigger a refresh.
        startActivityForResult(intent, 15);
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_coupon_list, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView reads both binding and baseBinding, so it has to run after super.onCreate, once
        // the views exist.
        initView();
    }

    private void initView() {
        // This activity supplies the load, item binding and empty-state callbacks. refresh()
        // starts the first page load, which reaches loadData.
        listHelper = ListController.create(this, this)
                .setViews(baseBinding.refreshLayout, binding.recyclerView, this)
                .build();
        listHelper.refresh();
    }

    @Override
    public void loadData() {
        // Called by the list controller for each page. The page index and size come from
        // listHelper inside loadCoupons.
        loadCoupons();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_coupon, parent, false);
    }

    @Override
    public void bindItem(CouponDetail coupon, ViewDataBinding b, int position) {
        // The listeners are re-attached on every bind so that a recycled row always acts on the
        // coupon it currently shows.
        CouponItemBinding binding = (CouponItemBinding) b;
        binding.setCoupon(coupon);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CouponReceiveListActivity.createIntent(CouponListActivity.this, coupon.id));
            }
        });
        binding.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStopDialog(coupon.id);
            }
        });

        binding.tvQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestQrcode(coupon.id, coupon.name);
            }
        });
    }

    private void showStopDialog(int id) {
        // The builder's result is stored before show(), so both button listeners can reach it.
        // Cancelling or touching outside simply closes the dialog without a request.
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("是否停止？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request starts, so the request's
                        // toast and refresh are not hidden behind it.
                        applyCouponShop(id);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.show();
    }

    private void showQrcodeDialog(String url, String couponName) {
        View qrcodeView = LayoutInflater.from(CouponListActivity.this).inflate(R.layout.dialog_coupon_qrcode, null, false);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(CouponListActivity.this, R.style.NoBackGroundDialog);
        builder.setView(qrcodeView);
        builder.setCancelable(true);

        // builder.show() creates and displays the dialog in one step. The child views are looked
        // up afterwards through the locally inflated qrcodeView.
        qrcodeDialog = builder.show();

        TextView saveAlbumButton = (TextView) qrcodeView.findViewById(R.id.dialog_coupon_btnSeveAlbum);
        TextView couponText = (TextView) qrcodeView.findViewById(R.id.dialog_coupon_tv);
        ImageView qrcodeImage = (ImageView) qrcodeView.findViewById(R.id.dialog_coupon_Iv);

        // With an empty or null name, the text keeps whatever the layout defines.
        if (!TextUtils.isEmpty(couponName)) {
            couponText.setText("扫一扫，领‘" + couponName + "’吧！");
        }

        ImageLoader2.load(qrcodeImage, url);

        saveAlbumButton.setOnClickListener(v -> {
            onSaveAlbumClick(url, v);
        });
    }

    private void onSaveAlbumClick(String url, View v) {
        // The dialog is closed first, so a system permission prompt does not appear over it.
        qrcodeDialog.dismiss();

        checkPermissionAndSave(url);
    }

    public void checkPermissionAndSave(String url) {
        imagePath = url;

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        // If both permissions are already granted, the image is saved at once. Otherwise a request
        // is made with code 4, and on grant the same save runs from onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            QRSaveUtil.saveBitmap(this, imagePath);
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.二维码图片的存储权限",
                    4, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the new-coupon screen's request code together with RESULT_OK refreshes the list. A
        // cancelled creation leaves the list as it is.
        if (requestCode == 15 && resultCode == RESULT_OK)
            listHelper.refresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result is what lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            // Matches the request code used in checkPermissionAndSave.
            case 4:
                //保存到相册
                QRSaveUtil.saveBitmap(this, imagePath);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }

    @Override
    public void showEmpty() {
        binding.stateView.showEmpty("空空如也哦...", R.drawable.order_empty);
    }

    @Override
    public void hideEmpty() {
        binding.stateView.showContent();
    }

    public void loadCoupons() {
        // A successful reply appends result.data as the current page. Both a server failure and a
        // thrown error go to listHelper.onError, and no toast is shown.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getService().getCouponList(listHelper.getPageIndex(),
                listHelper.getPageSize(), ""), new ResponseSubscriber<Response<Page<CouponDetail>>>() {
            @Override
            public void onNext(Response<Page<CouponDetail>> response) {
                listHelper.addData(response.result.data);
            }

            @Override
            public void onFailure(Response<Page<CouponDetail>> response) {
                listHelper.onError();
            }

            @Override
            public void onError(Throwable e) {
                listHelper.onError();
            }
        }));
    }

    public void applyCouponShop(int id) {
        disposables.add(RequestHelper.request(ApiManager.getInstance().getService().reqCouponShop(id),
                new EmptyResponseSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // The server's errorMsg is shown even on success. The "" + turns the value into a
                // string before display.
                ToastUtil.showToast("" + response.errorMsg);
                listHelper.refresh();
            }

            @Override
            public void onError(Throwable e) {
                // On a network error only a toast is shown, and the list is not refreshed.
                ToastUtil.showToast("网络错误");
            }
        }));
    }

    public void requestQrcode(int id, final String name) {
        disposables.add(RequestHelper.request(ApiManager.getInstance().getService().getCouponQrcodeUrl(id),
                new EmptyResponseSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // The reply's result is read as a URL string. A non-empty URL opens the dialog,
                // and an empty one shows errorMsg. When success is false, nothing is shown at all.
                if (response.success) {
                    String url = response.result.toString();
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showToast(response.errorMsg);
                    } else {
                        showQrcodeDialog(url, name);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("网络错误");
            }
        }));
    }
}
