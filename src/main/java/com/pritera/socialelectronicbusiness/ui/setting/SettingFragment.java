/*
 * Drives the settings tab: it loads the current user's shop, shows its verification state and
 * whether its photo set is incomplete, and sends each menu click from Presenter to another screen.
 * The shop loaded by reQshopQuery is kept in shop and read by Enter and opening. Those two go
 * ahead only once a shop has loaded; while shop is still null they start another query instead.
 * The query runs again when the RxBus posts "openok" and after the shop-environment screen returns
 * RESULT_OK. Each successful load also pushes the shop's details to the MQManager client profile.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.FragmentSettingBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.ui.entrance.EnterActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.LoginActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity;
import com.pritera.socialelectronicbusiness.utils.Config;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private FragmentSettingBinding mBinding;

    private Shop shop;

    private final int HASOPEN = 1;

    /**
     * Holds the shop face image followed by the comma-separated environment images, rebuilt on
     * each successful query; its size decides whether the hasOpen hint is shown.
     */
    private ArrayList<String> picPath;

    /**
     * Request code for ShopEnvironmentActivity, matched in onActivityResult.
     */
    private final int REQUEST_SHOP_ENVIRONMENT = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // The layout calls Presenter's methods as its click handlers through data binding.
        mBinding.setPresenter(new Presenter());
        mBinding.versionName.setText("V " + Config.getVersionName(getContext()));
        // The shop query and the bus subscription start once per view, matching the clear of
        // mDisposables in onDestroyView.
        reQshopQuery();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscription and the shop query belong to this view; onCreateView starts them
        // again.
        mDisposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("up", "qiehuang");
    }

    private void initEvent() {
        // Listens for String events on the app bus; only "openok" reloads the shop, and any other
        // string is ignored.
        mDisposables.add(RxBus.getInstance().register(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("openok".equals(s)) {
                    reQshopQuery();
                }
            }
        }));
    }

    /**
     * Click handlers bound from the layout. As an inner class, Presenter reaches the fragment's
     * shop field and its dialog and query methods.
     */
    public class Presenter {
        public void accountInfo(View view) {
            startActivity(AccountInfoActivity.class);
        }

        public void web(View view) {
            startActivity(PreviewWebActivity.class);
        }

        /**
         * 商家入驻
         *
         * @param view
         */
        public void Enter(View view) {
            // A null shop means no query has succeeded yet, so this click only retries the query
            // and the user has to tap again.
            if (null != shop) {
                // A shop that is open goes to EnterActivity with the shop attached; a shop that is
                // not open gets the offer to open one.
                if (shop.hasOpen) {
                    Intent intent = new Intent(getActivity(), EnterActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", shop);
                    startActivity(intent);
                } else {
                    showOpenShopDialog();
                }
            } else {
                reQshopQuery();
            }
        }

        public void opening(View view) {
            if (null != shop) {
                if (shop.hasOpen) {
                    // Started for a result so that a RESULT_OK return can reload the shop and its
                    // photo count.
                    startActivityForResult(new Intent(getActivity(),ShopEnvironmentActivity.class),REQUEST_SHOP_ENVIRONMENT);
                } else {
                    showOpenShopDialog();
                }
            } else {
                reQshopQuery();
            }
        }

        public void aboutUs(View view) {
            startActivity(AboutUsActivity.class);
        }

        public void customerService(View view) {
            Intent intent = new Intent(getActivity(), MQConversationActivity.class);
            // Passes the client id kept by DataWareHouse to the conversation screen as the
            // clientId extra.
            intent.putExtra("clientId", DataWareHouse.getMeiQiaClentId());
            startActivity(intent);
        }

        public void feedback(View view) {
            startActivity(FeedbackActivity.class);
        }

        public void questions(View view) {
            startActivity(QuestionsCategoryActivity.class);
        }

        public void rate(View view) {
            // Opens this app's own package page through a market: URI, built from getPackageName.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
        }

        public void logout(View view) {
            showLogoutDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the shop-environment screen leads to a reload, so picPath
        // and the hint reflect the new photos.
        if (requestCode == REQUEST_SHOP_ENVIRONMENT
                && resultCode == Activity.RESULT_OK){
            data.getStringExtra("picEnvironment");
            data.getStringExtra("shopFace");
            reQshopQuery();
        }
    }

    private void showOpenShopDialog() {
        // show() comes before setContentView because the dialog's window content is replaced only
        // after the dialog has been created and shown. The custom layout's views are then looked
        // up in that window.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.basedialog);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView  tvDetails = (TextView) window.findViewById(R.id.tv_details);
        TextView  tv_remark = (TextView) window.findViewById(R.id.tv_remark);
        tvDetails.setText("您尚未拥有店铺，是否立即开通店铺？");
        tv_remark.setVisibility(View.GONE);
        btnOk.setText("立即开通");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opening screen is started with request code 1, which does not match
                // REQUEST_SHOP_ENVIRONMENT in onActivityResult.
                startActivityForResult(OpeningShopActivity.newIntent(getActivity()), 1);
                alertDialog.dismiss();
            }
        });
    }


    private void showLogoutDialog(){
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Uses the same show-then-setContentView order as the open-shop dialog, with the
        // delete-hint layout reused for the logout confirmation.
        window.setContentView(R.layout.dialog_delete_hint);
        Button btnCancel = (Button)window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button)window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView)window.findViewById(R.id.tv_details);
        tvDetails.setText("确定退出当前账号?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginActivity.newInstance is called first, then the hosting activity finishes,
                // then UserHelper clears the logged-in user before the dialog is dismissed.
                LoginActivity.newInstance();
                getActivity().finish();
                UserHelper.getInstance().logout();
                alertDialog.dismiss();
            }
        });
    }
    //接管生命周期的方法，并将其传递到 EasyPermission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //当用户允许授权之后requestCode==3
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 3 is the phone-call permission, per the denial message below. Granting it opens the
        // dialer with a fixed number through ACTION_DIAL, which only fills in the number.
        if (requestCode == 3) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:020-00000000")));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 3 is the phone-call permission and code 2 the SMS permission; a denial under any
        // other code shows nothing.
        if (requestCode == 3) {
            ToastUtil.show("您拒绝了「拨打电话」所需要的相关权限!");
        }
        if (requestCode == 2){
            ToastUtil.show("您拒绝了「发送短信」所需要的相关权限!");
        }
    }

    public void reQshopQuery(){
        // notMatch and onError do nothing, so a failed query leaves shop as it was, possibly null,
        // and the next Enter or opening click tries again.
        mDisposables.add(RxUtils.rx(false, DataManager.getInstance().getHttpHelper().shopQuery(),
                new OnNextOnErrorNoMatch<Response<Shop>>() {
                    @Override
                    public void notMatch(Response<Shop> res) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Shop> res) {
                        // A response without a result changes nothing on screen.
                        if (null != res.result ) {
                            shop = res.result;
                            mBinding.setShop(shop);
                            upDataUserInfoToMeiQia(shop);

                            // Built fresh each time so that repeated queries do not pile up old
                            // paths.
                            picPath = new ArrayList<>();
                            if (!TextUtils.isEmpty(shop.shopFace)){
                                picPath.add(shop.shopFace);
                            }
                            if (! TextUtils.isEmpty(shop.shopEnv)){
                                // shopEnv is split on commas. Empty parts in the middle are kept
                                // and trailing ones dropped: "a,,b" gives three entries, and
                                // "a,b," gives two.
                                for (String str : shop.shopEnv.split(",")){
                                    picPath.add(str);
                                }
                            }

                            // Fewer than four images shows the hint. For example, a face plus two
                            // environment images gives 3 and shows it, while a face plus three
                            // gives 4 and hides it.
                            if(picPath.size() < 4) {
                                mBinding.hasOpen.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.hasOpen.setVisibility(View.GONE);
                            }

                            // hasVerify 0 with shopStatus 4 shows "in review" (checked, not
                            // selected). hasVerify 0 with any other status asks the user to
                            // complete the application (neither checked nor selected). hasVerify 1
                            // shows "verified" (selected, not checked). Any other hasVerify value
                            // leaves the view as it was.
                            if(shop.hasVerify == 0){
                                if (shop.shopStatus == 4){
                                    mBinding.hasVerify.setText("审核中");
                                    mBinding.hasVerify.setChecked(true);
                                    mBinding.hasVerify.setSelected(false);
                                }else {
                                    mBinding.hasVerify.setText("请完善资质申请");
                                    mBinding.hasVerify.setSelected(false);
                                    mBinding.hasVerify.setChecked(false);
                                }
                            }else if (shop.hasVerify == 1){
                                mBinding.hasVerify.setText("已审核");
                                mBinding.hasVerify.setSelected(true);
                                mBinding.hasVerify.setChecked(false);
                            }
                        }
                    }
                }));
    }

    private void upDataUserInfoToMeiQia(Shop info){
        // deleteAllMessage is called before the new client info is set; the callback below does
        // nothing whether the call succeeds or fails.
        MQManager.getInstance(getActivity()).deleteAllMessage();
        // Holds the avatar plus labelled operator, phone, shop name, merchant type and shop
        // status. A null shop field is stored as a null value, which HashMap allows.
        Map<String, String> userInfo = new HashMap<>();
        userInfo.put("avatar", info.shopIcon);
        userInfo.put("运营人", info.operName);
        userInfo.put("电话", info.mobile);
        userInfo.put("店铺名称", info.name);
        userInfo.put("商户类型", info.businessTypeName);
        userInfo.put("店铺状态", info.shopStatusName);
        MQManager.getInstance(getActivity()).setClientInfo(userInfo, new OnClientInfoCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
