/*
 * Hosts a goods list fragment beneath a title bar and runs in one of two modes chosen by the
 * launching intent: direct management (status filter dropdown, batch delete, add-goods menu) or
 * selection, where picked goods are returned to the caller. onCreate reads the mode into
 * mStatusType, builds the three filter statuses and attaches the fragment, and onResume then
 * reshapes the bar for selection mode. The Presenter receives the layout's click bindings and
 * toggles the bar between browsing and batch states, while delete and editDone act on the
 * fragment's current selection. Camera permission for barcode scanning is requested through
 * EasyPermissions, and request code 101 links the request to the grant callback.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityGoodsManageBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.pritera.socialelectronicbusiness.view.popwindow.PullPopupWindow;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectAddGoodsPop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商品管理
 */
public class GoodsManageActivity extends NetActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Created in initView from onCreate, so it already exists when onResume and the Presenter
     * callbacks use it.
     */
    private GoodsManageFragment mGoodsManageFragment;
    private ActivityGoodsManageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The binding must exist before the Presenter is set and before initData writes the title
        // into it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_manage);
        mBinding.setPresenter(new Presenter());
        //-2 表示直接进入商品管理，>= -1 表示从其他页面进入选择商品
        mStatusType = getIntent().getIntExtra("select_goods_type", -2);
        // initData sets the title to the first status; in selection mode updateUI replaces it
        // later in onResume.
        initData();
        initView();
    }

    private void initView() {
        mGoodsManageFragment = new GoodsManageFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.flt_layout, mGoodsManageFragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    private void updateUI() {
        // Any value of -1 or above, including 3, hides the filter arrow, add button and bottom bar
        // and shows only the done row.
        if (mStatusType >= -1) {
            mBinding.batchManage.setVisibility(View.GONE);
            mBinding.setTitle("选择商品");
            mBinding.btnDelete.setVisibility(View.GONE);
            mBinding.lltDelete.setVisibility(View.VISIBLE);
            mBinding.lltBottom.setVisibility(View.GONE);
            mBinding.image.setVisibility(View.GONE);
            mBinding.addGoods.setVisibility(View.GONE);
            // The fragment's views may not be laid out yet, so batch mode is switched on after the
            // next layout pass.
            mGoodsManageFragment.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    mGoodsManageFragment.setBatchManage();
                    // The listener removes itself after its first call, so each registration from
                    // onResume calls setBatchManage just once.
                    mGoodsManageFragment.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Public and defaulting to -2, the value also used when the intent carries no extra.
     */
    public int mStatusType = -2;

    private List<Status> mDatas;

    /**
     * Holds one filter entry; id goes to the fragment's setStatus and statusName becomes the
     * title.
     */
    public class Status {
        public int id;

        public Status(int id, String statusName) {
            this.id = id;
            this.statusName = statusName;
        }

        public String statusName;
    }

    /**
     * Remembers the chosen filter so editDone can restore its name as the title when batch mode
     * ends.
     */
    private Status mCurrentStatus;

    /**
     * The list index equals each Status id (0, 1, 2), and "全部" at index 0 is the starting filter.
     */
    private void initData() {
        mDatas = new ArrayList<>();
        mDatas.add(new Status(0, "全部"));
        mDatas.add(new Status(1, "已下架"));
        mDatas.add(new Status(2, "库存不足"));
        mBinding.setTitle(mDatas.get(0).statusName);
        mCurrentStatus = mDatas.get(0);
    }

    private void showPullPop(View view) {
        // The arrow points up while the dropdown is open, and the dismiss listener below turns it
        // back down.
        mBinding.image.setImageResource(R.mipmap.c_general_upward_gray);
        String text = mBinding.title.getText().toString();
        PullPopupWindow pullPopupWindow = new PullPopupWindow(this, text);
        pullPopupWindow.setData(mDatas);
        pullPopupWindow.showAsDropDown(view);
        pullPopupWindow.setOnItemClickListener(new PullPopupWindow.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Picking position 1, for example, sets the title to "已下架", stores that Status and
                // passes id 1 to the fragment.
                mBinding.setTitle(mDatas.get(position).statusName);
                mCurrentStatus = mDatas.get(position);
                mGoodsManageFragment.setStatus(mDatas.get(position).id);
            }
        });
        pullPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.image.setImageResource(R.mipmap.c_general_down_gray);
            }
        });
    }

    private void scanCodeAddGoods() {
        Intent intent = new Intent(GoodsManageActivity.this, CaptureActivity.class);
        // The scanner activity receives a type extra of 0.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, GoodsManageActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 101 is the request code passed by onScanCode, so only that request starts the scanner
        // once granted.
        if (requestCode == 101) {
            scanCodeAddGoods();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any denied request code.
        Toast.makeText(GoodsManageActivity.this, "你决绝了扫码功能的权限申请", Toast.LENGTH_SHORT).show();
    }

    public class Presenter {
        public void back(View view) {
            finish();
        }

        /**
         * Enters batch mode: the button text becomes "完成" and the next editDone call ends the mode
         * in its final branch.
         */
        public void bulkManage(View view) {
            mGoodsManageFragment.setBatchManage();
            mBinding.batchManage.setText("完成");
            mBinding.image.setVisibility(View.GONE);
            mBinding.setTitle("商品管理");
            mBinding.lltBottom.setVisibility(View.GONE);
            mBinding.lltDelete.setVisibility(View.VISIBLE);
        }

        public void editDone(View view) {
            // Checked before the selection branch, because 3 also satisfies mStatusType >= -1 and
            // would otherwise get those limits.
            if (mStatusType == 3) {//拼团
                List<Goods> selectGoodList = mGoodsManageFragment.getSelectGoodList();
                // Only more than one good is rejected here, so an empty selection is still
                // returned to the caller.
                if (selectGoodList.size() > 1) {
                    Toast.makeText(GoodsManageActivity.this, "只能选择一件拼团商品", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_KEY_OBJECT", (Serializable) selectGoodList);
                    intent.putExtra("position", mStatusType);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            } else if (mStatusType >= -1) {//选择商品+赠送
                List<Goods> selectGoodList = mGoodsManageFragment.getSelectGoodList();
                // Limits are checked in order: none selected, more than 10, then the single-good
                // rule for values above -1; with -1 and five goods all pass and the list is
                // returned, but with 0 and two goods the third check shows a toast.
                if (selectGoodList.size() == 0) {
                    Toast.makeText(GoodsManageActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                } else if (selectGoodList.size() > 10) {
                    Toast.makeText(GoodsManageActivity.this, "最多选择10件商品", Toast.LENGTH_SHORT).show();
                } else if (mStatusType > -1 && selectGoodList.size() > 1) {
                    Toast.makeText(GoodsManageActivity.this, "只能选择一件送礼商品", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_KEY_OBJECT", (Serializable) selectGoodList);
                    intent.putExtra("position", mStatusType);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                // Direct mode: leaves batch mode and puts back the filter title, arrow and bottom
                // bar hidden by bulkManage.
                mGoodsManageFragment.manageDone();
                mBinding.batchManage.setText("批量管理");
                mBinding.image.setVisibility(View.VISIBLE);
                mBinding.setTitle(mCurrentStatus.statusName);
                mBinding.lltBottom.setVisibility(View.VISIBLE);
                mBinding.lltDelete.setVisibility(View.GONE);
            }
        }

        public void goodsStatus(View view) {
            // The dropdown opens only in direct mode and not during batch mode, whose title is
            // "商品管理".
            if (!mBinding.getTitle().equals("商品管理") && mStatusType < -1) {
                showPullPop(view);
            }
        }

        public void categoryManager(View view) {
            startActivity(ManageCategoryActivity.class);
        }

        public void addGoods(View view) {
            showAddGoodsDialog();
        }

        public void delete(View view) {
            // The ids are read again for the request, so the selection should not change between
            // this check and the call.
            if (mGoodsManageFragment.getSelectDeleteGoodsIds().isEmpty()) {
                Toast.makeText(GoodsManageActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }

            // The subscription goes into mDisposables, which the NetActivity base class holds.
            mDisposables.add(RxUtils.rx(DataManager.getInstance()
                            .getHttpHelper()
                            .batchDeleteGoods(mGoodsManageFragment.getSelectDeleteGoodsIds()),
                    new OnNextOnErrorNoMatch<Response<Object>>() {
                        @Override
                        public void onNext(Response<Object> response) {
                            Toast.makeText(GoodsManageActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                            // After the server's message is shown the list is reloaded, so deleted
                            // goods drop out of the fragment.
                            mGoodsManageFragment.reloadData();
                        }

                        @Override
                        public void notMatch(Response<Object> responseList) {
                            // Called for a response that arrives but does not match the expected
                            // result; only its message is shown.
                            Toast.makeText(GoodsManageActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        }
    }

    private void showAddGoodsDialog() {
        // Final so the anonymous listener can dismiss the popup after each choice.
        final SelectAddGoodsPop addGoodsPop = new SelectAddGoodsPop(GoodsManageActivity.this);
        addGoodsPop.setOnSelectItemListener(new SelectAddGoodsPop.OnSelectItemListener() {
            @Override
            public void onAddGoods() {
                startActivity(GoodsActivity.class);
                addGoodsPop.dismiss();
            }

            @Override
            public void onWireAdd() {
                startActivity(WireAddGoodsActivity.class);
                addGoodsPop.dismiss();
            }

            @Override
            public void onScanCode() {
                String[] perms = {Manifest.permission.CAMERA};
                // With the permission already held the scanner starts at once; otherwise the
                // request reaches onPermissionsGranted with code 101.
                if (EasyPermissions.hasPermissions(GoodsManageActivity.this, perms)) {
                    scanCodeAddGoods();
                } else {
                    EasyPermissions.requestPermissions(GoodsManageActivity.this, "扫码需要相机的相关权限", 101, perms);
                }
                // The menu closes whether the scanner started or a permission prompt was shown.
                addGoodsPop.dismiss();
            }
        });
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // For example, a visible frame starting 72px down gives a status bar height of 72px.
        int statusBarHeight = outRect.top;
        // The popup sits 10dp from the right edge and 44dp below the status bar, whose height is
        // the top of the visible frame.
        addGoodsPop.showAtLocation(mBinding.addGoods, Gravity.TOP | Gravity.RIGHT, Utils.dip2px(this, 10.0F),
                Utils.dip2px(this, 44.0F) + statusBarHeight);
    }
}
