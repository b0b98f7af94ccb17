/*
 * Shows one group-buy's details and lets the merchant ship a paid member order, call a buyer or
 * open a buyer's address on a map. The swipe delegate is built with this activity as both row
 * adapter and page loader, and loadData requests pages by the intent's "id". Each response first
 * refreshes the header through initHeadView, which stores mGroupStatus, and then renders rows
 * through updateView, which reads that status. Shipping uses a dialog: the tracking number comes
 * back from a scan activity through onActivityResult and RxBus, and the courier is picked from
 * mStatusCodes, fetched at creation or on demand.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.SpellGroupInfo;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivitySpellGroupDetailsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemSpellGroupBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemSpellGroupHeaderBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.SwipeStateFulActivity;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.ui.order.MapActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.view.DialogPresenter;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectStatusCodePop;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 拼团详情界面
 */
public class SpellGroupDetailsActivity extends SwipeStateFulActivity implements RecyclerViewContract.IFAdapter<SpellGroupInfo.MemberOrdersBean.SpellGroupItemBean>,
        RecyclerViewContract.IFLoadData, EasyPermissions.PermissionCallbacks {
    private ActivitySpellGroupDetailsBinding mBinding;
    private ItemSpellGroupHeaderBinding mHeaderBinding;
    /**
     * Owns paging and the refresh layout; its nextPage and getPageSize shape every request, and
     * render or onError end each load.
     */
    private SwipeRecyclerViewDelegate<SpellGroupInfo.MemberOrdersBean.SpellGroupItemBean> mRecyclerViewDelegate;
    /**
     * Courier choices built by getExpressList; it stays empty until a fetch succeeds, and an empty
     * list makes the courier field fetch again on tap.
     */
    private List<StatusCode> mStatusCodes = new ArrayList<>();

    /**
     * The id goes into the "id" extra, which reqSpellGroupDetailsList reads with -1 as the missing
     * value, so an id of -1 is treated as absent.
     */
    public static Intent newIntent(Context packageContext, int id) {
        Intent intent = new Intent(packageContext, SpellGroupDetailsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public String initTitle() {
        return "拼团详情";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_spell_group_details, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefetches couriers with no picker shown, so the ship dialog usually has choices ready
        // when the courier field is tapped.
        getExpressList(false, null);
        // The header is inflated before build because setHeaderView takes its root; initHeadView
        // writes into this same binding on every response.
        mHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_spell_group_header, null, false);
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this, this)
                .recyclerView(mBaseBinding.swipeRefreshLayout, mBinding.recyclerView)
                .setHeaderView(mHeaderBinding.getRoot())
                .build();
        mRecyclerViewDelegate.reLoadData();
    }

    /**
     * Runs for every page response, not just the first, so the header and mGroupStatus always
     * reflect the latest result; it must run before render so rows see the new status.
     */
    public void initHeadView(Response<SpellGroupInfo> response) {
        SpellGroupInfo data = response.result;
        mGroupStatus = data.groupStatus;
        //成团状态//商品成团状态，0：待成团，1：进行中，2：拼团失败，3：拼团成功
        switch (data.groupStatus) {
            case 0:
            case 1:
                mHeaderBinding.itemHeaderIv.setImageResource(R.drawable.ping_wait);
                mHeaderBinding.itemHeaderTv.setText("待成团");
                break;
            case 2:
                mHeaderBinding.itemHeaderIv.setImageResource(R.drawable.ping_failure);
                mHeaderBinding.itemHeaderTv.setText("拼团失败");
                // Only the failure state sets a text color; the other states set none.
                mHeaderBinding.itemHeaderTv.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 3:
                mHeaderBinding.itemHeaderIv.setImageResource(R.drawable.ping_successful);
                mHeaderBinding.itemHeaderTv.setText("拼团成功");
                break;
            default:
                break;
        }
        mHeaderBinding.itemHeaderTvTime.setText(data.groupSuccessTime);
        // The count is shown with the 人 suffix, e.g. groupMembers 5 becomes "5人".
        mHeaderBinding.itemHeaderTvPersonNo.setText(data.groupMembers + "人");
        mHeaderBinding.itemTvGoodsInfo.setText("参与拼团订单列表( " + data.joinMembers + " )");
    }

    @Override
    public void loadData() {
        reqSpellGroupDetailsList();
    }

    /**
     * Last groupStatus stored by initHeadView; as an int field it is 0 before any response
     * arrives, which updateView treats like the pending state.
     */
    private int mGroupStatus;

    @Override
    public void updateView(SpellGroupInfo.MemberOrdersBean.SpellGroupItemBean data, ViewDataBinding binding, final int position) {
        final ItemSpellGroupBinding itemBinding = (ItemSpellGroupBinding) binding;
        itemBinding.setData(data);
        // Group states 0, 1 and 3 take the same path: an unpaid order (orderStatus 1) hides the
        // ship button, address, phone and call and map buttons, while orderStatus 2 to 7 shows
        // them with the paid icon.
        switch (mGroupStatus) {
            case 0:
            case 1:
                switch (data.orderStatus) {
                    case 1:
                        itemBinding.itemIvPayState.setImageResource(R.drawable.ping_not_paid);
                        itemBinding.itemBtnManageOrder.setVisibility(View.GONE);
                        itemBinding.itemTvAddress.setVisibility(View.INVISIBLE);
                        itemBinding.itemTvPhone.setVisibility(View.GONE);
                        itemBinding.itemBtnPhone.setVisibility(View.INVISIBLE);
                        itemBinding.itemBtnMap.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        itemBinding.itemIvPayState.setImageResource(R.drawable.ping_paid);
                        itemBinding.itemBtnManageOrder.setVisibility(View.VISIBLE);
                        itemBinding.itemTvAddress.setVisibility(View.VISIBLE);
                        itemBinding.itemTvPhone.setVisibility(View.VISIBLE);
                        itemBinding.itemBtnPhone.setVisibility(View.VISIBLE);
                        itemBinding.itemBtnMap.setVisibility(View.VISIBLE);
                        break;
                    // Any other orderStatus leaves the icon and visibilities as this binding
                    // already had them.
                    default:
                        break;
                }
                break;
            case 2:
                // A failed group hides the order actions for every member; only the paid or unpaid
                // icon still varies.
                itemBinding.itemBtnManageOrder.setVisibility(View.GONE);
                itemBinding.itemTvAddress.setVisibility(View.INVISIBLE);
                itemBinding.itemTvPhone.setVisibility(View.GONE);
                itemBinding.itemBtnPhone.setVisibility(View.INVISIBLE);
                itemBinding.itemBtnMap.setVisibility(View.INVISIBLE);
                switch (data.orderStatus) {
                    case 1:
                        itemBinding.itemIvPayState.setImageResource(R.drawable.ping_not_paid);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        itemBinding.itemIvPayState.setImageResource(R.drawable.ping_paid);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (data.orderStatus) {
                    case 1:
                        itemBinding.itemIvPayState.setImageResource(R.drawable.ping_not_paid);
                        itemBinding.itemBtnManageOrder.setVisibility(View.GONE);
                        itemBinding.itemTvAddress.setVisibility(View.INVISIBLE);
                        itemBinding.itemTvPhone.setVisibility(View.GONE);
                        itemBinding.itemBtnPhone.setVisibility(View.INVISIBLE);
                        itemBinding.itemBtnMap.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        itemBinding.itemIvPayState.setImageResource(R.drawable.ping_paid);
                        itemBinding.itemBtnManageOrder.setVisibility(View.VISIBLE);
                        itemBinding.itemTvAddress.setVisibility(View.VISIBLE);
                        itemBinding.itemTvPhone.setVisibility(View.VISIBLE);
                        itemBinding.itemBtnPhone.setVisibility(View.VISIBLE);
                        itemBinding.itemBtnMap.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        SiBuImageLoader.displayImage(itemBinding.itemCircleIv, data.buyerImg);
        // Only position 0, as the delegate passes it, shows itemIvPingMain; every other row hides
        // it explicitly so a reused binding does not keep it.
        if (position == 0) {
            itemBinding.itemIvPingMain.setVisibility(View.VISIBLE);
        } else {
            itemBinding.itemIvPingMain.setVisibility(View.GONE);
        }
        itemBinding.itemTvOrderTime.setText("下单时间: " + data.createDt);
        // Blank sku text becomes "" so it is not printed as "null", e.g. goodsName "Tea", skuValue
        // null, quantity 2 gives "Tea *2".
        if (TextUtils.isEmpty(data.skuValue)) {
            data.skuValue = "";
        }
        itemBinding.itemTvGoodsInfo.setText(data.goodsName + " " + data.skuValue + "*" + data.quantity);
        itemBinding.itemBtnManageOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the order's id, which the dialog later sends to saveManageOrder.
                showManageOrderDialog(data.id);
            }
        });
        itemBinding.itemBtnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing phone only toasts; otherwise a confirm dialog shows the number before
                // anything is dialed.
                if (TextUtils.isEmpty(data.phone)) {
                    Toast.makeText(SpellGroupDetailsActivity.this, "客户电话为空", Toast.LENGTH_LONG).show();
                } else {
                    DialogPresenter.show(SpellGroupDetailsActivity.this, data.phone, "呼叫", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dials only when CALL_PHONE is already held; otherwise it asks with
                            // request code 3, and onPermissionsGranted acts only on 102, so after
                            // a grant the user must tap again.
                            if (EasyPermissions.hasPermissions(SpellGroupDetailsActivity.this, Manifest.permission.CALL_PHONE))
                                startActivity(new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + data.phone)));
                            else
                                EasyPermissions.requestPermissions(SpellGroupDetailsActivity.this, "需要以下权限:\n\n1.拨打电话", 3, Manifest.permission.CALL_PHONE);
                        }
                    }, null);
                }
            }
        });
        itemBinding.itemBtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Geocodes the buyer's address with the city as the region, then opens the map.
                address2Location(data.address, data.city);
            }
        });
        itemBinding.itemBtnMap.setVisibility(View.INVISIBLE);
    }

    /**
     * @Description: 根据地址获取经纬度
     * @Params: [address-地址, region-所属市区]
     */
    private void address2Location(final String address, String region) {
        // The region narrows the Tencent address lookup to the given city.
        Address2GeoParam param = new Address2GeoParam()
                .address(address)
                .region(region);

        TencentSearch mTencentSearch = new TencentSearch(this);
        mTencentSearch.address2geo(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A success whose result is null opens nothing and shows no message.
                Address2GeoResultObject geoResult = (Address2GeoResultObject) baseObject;
                if (geoResult.result != null) {
                    Location location = geoResult.result.location;
                    // MapActivity takes four floats with both pairs holding the same point, e.g.
                    // lat 31.2 and lng 121.4 give {31.2, 121.4, 31.2, 121.4}.
                    float[] locations = new float[4];
                    locations[0] = location.lat;
                    locations[1] = location.lng;
                    locations[2] = location.lat;
                    locations[3] = location.lng;
                    startActivity(MapActivity.newIntent(SpellGroupDetailsActivity.this, locations, address, MapActivity.mFromPage[1]));
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Any lookup failure shows the same "location unrecognized" toast.
                Toast.makeText(SpellGroupDetailsActivity.this, "位置无法识别", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        // Every row uses item_spell_group, which is why updateView can cast to
        // ItemSpellGroupBinding.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_spell_group, parent, false);
    }

    private void reqSpellGroupDetailsList() {
        // With no id extra the method returns before any request, so the delegate receives neither
        // render nor onError for this load.
        int id = getIntent().getIntExtra("id", -1);
        if (id == -1) return;
        // Page number and size come from the delegate, so paging state stays in one place.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper()
                        .getSpellGroupDetailsList(id, mRecyclerViewDelegate.nextPage(), mRecyclerViewDelegate.getPageSize()),
                new OnNextOnError<Response<SpellGroupInfo>>() {
                    @Override
                    public void onNext(Response<SpellGroupInfo> data) {
                        // A response that is unsuccessful or has no result is dropped; neither the
                        // header nor the delegate is told.
                        if (data.success && data.result != null) {
                            Log.e("8", "获取拼团详情列表返回的结果: size=" + data.result.memberOrders.data.size() + "  data=" + data.result.memberOrders.data);
                            initHeadView(data);
                            mRecyclerViewDelegate.render(data.result.memberOrders.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("8", "获取拼团详情列表返回的结果:onError" + e.getMessage());
                        // Tells the delegate the load failed so it can end its refresh or paging
                        // state.
                        mRecyclerViewDelegate.onError();
                    }
                }));
    }

    private void showManageOrderDialog(final int id) {
        // AlertDialog lets its window take keyboard input only when the set view can accept text,
        // so a placeholder EditText is set before show.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = new EditText(this);
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The real layout replaces the content only after show; the findViewById calls below
        // depend on this order.
        window.setContentView(R.layout.view_manage_order_dialog);
        final ImageView imgQr = (ImageView) window.findViewById(R.id.img_qr);
        final EditText expressCode = (EditText) window.findViewById(R.id.expressCode);
        final TextView expressCorp = (TextView) window.findViewById(R.id.expressCorp);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView enter = (TextView) window.findViewById(R.id.enter);
        imgQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera access is checked first; request code 102 lets onPermissionsGranted
                // resume the scan after a grant.
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(SpellGroupDetailsActivity.this, perms)) {
                    startActivity();
                } else {
                    EasyPermissions.requestPermissions(SpellGroupDetailsActivity.this, "扫码需要相机的相关权限", 102, perms);
                }
            }
        });
        // Scanned numbers come back through onActivityResult and RxBus. A consumer is registered
        // each time the dialog opens and disposed when it closes, and empty scans are ignored.
        final Disposable scanSubscription = RxBus.getInstance().register(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (TextUtils.isEmpty(s)) {
                    return;
                } else {
                    expressCode.setText(s);
                }
            }
        });
        mDisposables.add(scanSubscription);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDisposables.remove(scanSubscription);
            }
        });
        expressCorp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list triggers a fetch that shows the picker anchored on the courier
                // field; a filled list shows it at once, anchored to the confirm button.
                if (mStatusCodes == null || mStatusCodes.size() <= 0)
                    getExpressList(true, expressCorp);
                else showSelectPop("请选择快递公司", expressCorp, mStatusCodes, enter);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed; the tracking number is checked before the courier, so
                // only one message shows per tap.
                String experCode = expressCode.getText().toString().trim();
                String experCorp = expressCorp.getText().toString().trim();
                if (TextUtils.isEmpty(experCode)) {
                    Toast.makeText(SpellGroupDetailsActivity.this, "请扫码添加快递单号", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(experCorp)) {
                        Toast.makeText(SpellGroupDetailsActivity.this, "请选择快递公司", Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends the courier name shown in the TextView, not the StatusCode code
                        // built from the index.
                        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().saveManageOrder(id, experCode, experCorp),
                                new OnNextOnErrorNoMatch<Response<Object>>() {
                                    @Override
                                    public void onNext(Response<Object> data) {
                                        // The server's errorMsg is shown even on success, then the
                                        // dialog closes, which also drops the scan subscription.
                                        Toast.makeText(SpellGroupDetailsActivity.this, data.errorMsg, Toast.LENGTH_SHORT).show();
                                        alertDialog.dismiss();
                                    }

                                    // Network errors show nothing and leave the dialog open.
                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void notMatch(Response<Object> data) {
                                        // A non-matching response shows its message but keeps the
                                        // dialog open so the user can correct and retry.
                                        Toast.makeText(SpellGroupDetailsActivity.this, data.errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                }));
                    }
                }
            }
        });
    }

    /**
     * This no-argument overload is separate from the framework's startActivity(Intent); request
     * code 103 is what onActivityResult matches.
     */
    private void startActivity() {
        //等于3表示获取快递单号.
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("type", 3);
        startActivityForResult(intent, 103);
    }

    /**
     * Shows a picker over the list and writes the chosen entry's text into textView; an empty or
     * null list shows nothing.
     */
    private void showSelectPop(String popTitle, TextView textView, List<StatusCode> list, View v) {
        if (list == null || list.size() <= 0) return;
        // The current text preselects a matching entry, e.g. if the field shows the second courier
        // name, setCurrentItem(1); with no match nothing is preselected.
        final String beforContent = textView.getText().toString().trim();
        final SelectStatusCodePop dialogPop = new SelectStatusCodePop(this, list);
        dialogPop.setPopTitle(popTitle);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (beforContent.equals(list.get(i).text)) {
                dialogPop.setCurrentItem(i);
                break;
            }
        }
        dialogPop.showAtScreenBottom(v);
        dialogPop.setOnSelectListener(new SelectStatusCodePop.OnSelectedListener() {
            @Override
            public void onSelected(int selectedPosition) {
                // A negative position is ignored and the picker stays open.
                if (selectedPosition < 0) return;
                textView.setText(list.get(selectedPosition).text);
                dialogPop.dismiss();
            }
        });
    }

    /**
     * Fetches courier names; isShow true also opens the picker on the given field once the list
     * arrives, while false only fills mStatusCodes.
     */
    public void getExpressList(final boolean isShow, final TextView textView) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getExpressList(),
                new OnNextOnErrorNoMatch<Response<ArrayList<String>>>() {

                    @Override
                    public void onNext(Response<ArrayList<String>> data) {
                        // A null result keeps the old list; a non-null one replaces it entirely,
                        // even if it is empty.
                        if (data.result != null) {
                            ArrayList<String> strings = data.result;
                            mStatusCodes.clear();
                            for (int i = 0; i < strings.size(); i++) {
                                // The list is refilled. Each code is the index as text, e.g. the
                                // second company gets "1".
                                mStatusCodes.add(new StatusCode("" + i, strings.get(i)));
                            }
                            if (isShow) {
                                //选中快递公司
                                showSelectPop("请选择快递公司", textView, mStatusCodes, textView);
                            }
                        }
                    }

                    // Failures and mismatches are silent; an empty mStatusCodes makes the next tap
                    // on the courier field fetch again.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void notMatch(Response<ArrayList<String>> data) {

                    }
                }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the camera request resumes work, by launching the scanner.
        if (requestCode == 102) {
            startActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // This toast names the scan permission but runs for any denied request code.
        Toast.makeText(this, "你拒绝了扫码功能的权限申请", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned number is read from "recode" and posted on RxBus, where the open ship
        // dialog's consumer fills it in; a null intent is ignored.
        if (103 == requestCode) {//扫描返回的快递单号
            if (data != null) {
                String expressCode = data.getStringExtra("recode");
                RxBus.getInstance().post(expressCode);
            }
        }
    }
}
