/*
 * Runs the shop management screen: it loads today's sales and the shop record into the data
 * binding, then gates each tap on the loaded shop's open and verification state. mShop stays null
 * until the shop query answers, and every handler checks it first. Picking a new shop icon goes
 * permission helper, then PictureSelector, then onActivityResult, then uploadImage, then upPath.
 * Changing the business status goes showSelectPop, then changeState, then a Shop posted on RxBus,
 * which the subscriber in initEvent turns into the label. Printer state arrives as a
 * BluetoothDevice bus event that only sets a flag; onResume then draws it.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.EasyPermissionHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.DaySell;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.FragmentManageBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.ui.entrance.EnterActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity;
import com.pritera.socialelectronicbusiness.ui.printer.ConnectedBluePrinterActivity;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectStatusCodePop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 管理界面
 */
public class ManageFragment extends BaseFragment implements EasyPermissionHelper.OpenAlbumListener, EasyPermissionHelper.OpenBluLocationListener, EasyPermissionHelper.OpenCameraListener {

    /**
     * Created in onCreateView and used for every view access, so anything that touches views must
     * run after onCreateView has assigned it.
     */
    private FragmentManageBinding mBinding;


    /**
     * Built in initData with exactly two entries; each entry's position equals its id ("0" at
     * index 0, "1" at index 1), which changeState relies on when it turns a picker position into a
     * status.
     */
    private List<StatusCode> mStatusCodes;//店铺营业状态列表
    /**
     * Written both from the shop query and from Shop events on the bus; 1 means resting, any other
     * value is treated as open.
     */
    private int mIsRest = 1;//0 营业中，1 休息中
    /**
     * Null until the first shopQuery response arrives, so every click path checks it and shows a
     * "pull to refresh" toast when it is still missing.
     */
    private Shop mShop;
    /**
     * Passed to PictureSelector by both openCamera and openAlbum, so onActivityResult treats both
     * sources the same way when this code comes back.
     */
    private int requestCode = 0x111;

    /**
     * Used as the request code for OpeningShopActivity and also checked as the result code, so the
     * opening screen has to return 1 rather than RESULT_OK.
     */
    private final int HASOPEN = 1;
    /**
     * Request code for UpgradeActivity; its result is read in onActivityResult together with
     * RESULT_OK.
     */
    private final int UPGRIDE = 2;

    /**
     * Set only by the BluetoothDevice bus subscriber and read only in onResume, so a change made
     * elsewhere shows when this screen next resumes.
     */
    private boolean isPrinterConn;//是否连接打印机
    /**
     * The label's original colors, saved before onResume can paint the text red, so the connected
     * state can put them back.
     */
    private ColorStateList mPrinterStatusColors;


    /**
     * Asks for permissions and calls openCamera, openAlbum or openBluLocation once they are
     * granted; it needs the grant results forwarded from onRequestPermissionsResult.
     */
    private EasyPermissionHelper permissionHelper = new EasyPermissionHelper();

    public ManageFragment() {
        // Required empty public constructor
    }


    /**
     * The binding is inflated first, because loadData, initData and the listeners all write to its
     * views; loadData(false) may pop the open-shop dialog as soon as the shop query answers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage, container, false);
        // Captured right after inflation, while the label still has its layout colors.
        mPrinterStatusColors = mBinding.tvPrinterConnStatus.getTextColors();

        mBinding.setPresenter(new Presenter());

        // false marks this as a first load rather than a pull, so a shop that is not yet open
        // triggers the open-shop prompt.
        loadData(false);
        initData();
        initEventBus();
        initEvent();
        initClick();
        // The helper needs these listeners to call back into this fragment once the camera,
        // storage or Bluetooth-location permission is granted.
        permissionHelper.setOpenCameraListener(this);
        permissionHelper.setOpenAlbumListener(this);
        permissionHelper.setOpenBluLocationListener(this);

        return mBinding.getRoot();
    }

    /**
     * Passes the grant results on to permissionHelper; without this its open* callbacks would
     * never fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called after OpeningShopActivity reports success, once the reload has been started.
     */
    public void showOpenShopSuccess() {
        Intent intent = new Intent(getActivity(), DialogActivity.class);
        startActivity(intent);
    }


    /**
     * Wires the avatar, the approval badge and the upgrade button; the other buttons are bound
     * through Presenter in the layout.
     */
    private void initClick() {
        mBinding.userPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an open shop the avatar opens the camera/album sheet; without one it offers
                // to open a shop instead.
                if (mShop != null) {
                    if (mShop.hasOpen) {
                        showBottomSheetList();
                    } else {
                        showOpenShopDialog();
                    }
                } else {
                    ToastUtil.show("数据为空，请下拉刷新后再尝试");
                }

            }
        });
        mBinding.userApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShop != null) {
                    // A shop that is not open goes to the opening flow, and an open but unverified
                    // one goes to EnterActivity with the shop attached; a verified shop does
                    // nothing on this tap.
                    if (mShop.hasOpen == false) {
                        startActivityForResult(OpeningShopActivity.newIntent(getActivity()), HASOPEN);
                    } else if (mShop.hasVerify == 0) {
                        Intent intent = new Intent(getActivity(), EnterActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", mShop);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show("数据为空，请下拉刷新后再尝试");
                }
            }
        });

        // The upgrade screen's answer is handled under UPGRIDE in onActivityResult.
        mBinding.upgride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UpgradeActivity.class);
                startActivityForResult(intent, UPGRIDE);
            }
        });
    }

    /**
     * The three checks are separate ifs, but the codes 0x111, 1 and 2 differ, so at most one
     * branch matches a given result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.requestCode == requestCode) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImage(selectList.get(0).getPath());
            }
        }
        // Reloads the shop so the new open state takes effect, then shows the success screen.
        if (requestCode == HASOPEN && resultCode == HASOPEN) {
            loadData(false);
            showOpenShopSuccess();
        }

        if (requestCode == UPGRIDE && resultCode == Activity.RESULT_OK) {
            // A missing extra reads as 0 and does not reload; only type 1 refreshes the shop and
            // sales data.
            int type = data.getIntExtra("type", 0);
            if (type == 1) {
                loadData(false);
            }
        }
    }


    /**
     * Works in two steps: the file goes up as the multipart part "file", and the server's result
     * string is handed to upPath, which saves it as the shop icon.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUploadWaterMark(body, false), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                upPath(response.result);
            }
        }));
    }

    /**
     * Sets the uploaded path as the shop icon; the notMatch and onError bodies are empty, so only
     * a successful response changes the avatar or shows a toast.
     */
    public void upPath(final String filePath) {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().updateShopIcon(filePath), new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void notMatch(Response<Object> objectResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> objectResponse) {
                // Shows the new icon from the path directly instead of reloading the shop.
                SiBuImageLoader.displayImage(mBinding.userPic, filePath);
                Log.e("up", filePath);
                ToastUtil.show("更新图片成功");
            }
        }));
    }


    /**
     * Builds a full-width dialog pinned to the bottom; camera and album both go through the
     * permission helper first, and the sheet is dismissed as soon as the request is made.
     */
    @SuppressLint("InflateParams")
    private void showBottomSheetList() {
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        // Without this width the dialog window would wrap its content instead of spanning the
        // screen.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preCamera(ManageFragment.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.preStorage(ManageFragment.this);
                mBottomSheetDialog.dismiss();
            }
        });
        bottomSheetBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the shared basedialog layout. The dialog is shown before its window content is
     * replaced, so the findViewById calls find the basedialog views.
     */
    private void showOpenShopDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.basedialog);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
        TextView tv_remark = (TextView) window.findViewById(R.id.tv_remark);
        tvDetails.setText("您尚未拥有店铺，是否立即开通店铺？");
        // The remark line is hidden because this prompt has only the main message.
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
                // Uses the same HASOPEN code as the approval badge, so both entry points share the
                // result handling in onActivityResult.
                startActivityForResult(OpeningShopActivity.newIntent(getActivity()), HASOPEN);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Hides the whole button row, so the dialog has no buttons and closes only by being cancelled.
     */
    private void showUnderReviewDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.basedialog);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
        TextView tv_remark = (TextView) window.findViewById(R.id.tv_remark);
        ImageView image = (ImageView) window.findViewById(R.id.image);
        LinearLayout llt_btn = (LinearLayout) window.findViewById(R.id.llt_btn);
        llt_btn.setVisibility(View.GONE);
        tvDetails.setText("店铺资质申请正在审核中...");
    }

    /**
     * Explains that verification is required; the OK button opens EnterActivity with the current
     * shop when one is loaded.
     */
    private void showVerifyRequiredDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.basedialog);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
        TextView tv_remark = (TextView) window.findViewById(R.id.tv_remark);
        tvDetails.setText("由于店铺未通过认证，此功能暂未开放请前往认证再来使用哦！");
        tv_remark.setText("备注：店铺认证审核通过后，会大大提高店铺的曝光率哦");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShop != null) {
                    Intent intent = new Intent(getActivity(), EnterActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", mShop);
                    startActivity(intent);
                }
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Called by permissionHelper after the camera permission is granted; the photo comes back to
     * onActivityResult under requestCode.
     */
    @Override
    public void openCamera() {
        Log.e("===", "打开相机");
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    /**
     * Called after the storage permission is granted; it allows one compressed image and no camera
     * tile, and the pick returns under requestCode.
     */
    @Override
    public void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true)//裁剪是否可旋转图片
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .forResult(requestCode);
    }


    /**
     * Sets up the two business states used by the status picker and the pull-to-refresh handler.
     */
    private void initData() {
        mStatusCodes = new ArrayList<>();
        mStatusCodes.add(new StatusCode("0", "店铺营业中"));
        mStatusCodes.add(new StatusCode("1", "店铺休息中"));

        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4);
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull passes true, so it never shows the open-shop dialog. The spinner is
                // stopped right away rather than when the requests finish.
                loadData(true);
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each subscription is added to mDisposables, so all three stop together with the fragment's
     * other requests.
     */
    private void initEvent() {
        mDisposables.add(RxBus.getInstance().register(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Only the exact string "updata" triggers a reload, done as a pull so no open-shop
                // prompt appears.
                if ("updata".equals(s)) {
                    loadData(true);
                }
            }
        }));
        // Shop objects on the bus come from changeState and carry only isRest and isRestDesc;
        // isRest 1 clears the selected state and any other value sets it.
        mDisposables.add(RxBus.getInstance().register(Shop.class, new Consumer<Shop>() {
            @Override
            public void accept(Shop shop) throws Exception {
                mBinding.businessStateText.setText(shop.isRestDesc);
                mIsRest = shop.isRest;
                if (shop.isRest == 1) {
                    mBinding.businessStatus.setSelected(false);
                } else {
                    mBinding.businessStatus.setSelected(true);
                }
            }
        }));
        // A shop-info edit reloads as a non-pull, so a shop that is not open would prompt again.
        mDisposables.add(RxBus.getInstance().register(Event.EditShopInfo.class, new Consumer<Event.EditShopInfo>() {
            @Override
            public void accept(Event.EditShopInfo editShopInfo) throws Exception {
                loadData(false);
            }
        }));
    }


    /**
     * Sends two requests at once: today's sales, bound as DaySell, and the shop record, which
     * drives mShop and most of the header. The ispull flag only decides whether a not-yet-open
     * shop gets the prompt.
     */
    public void loadData(final Boolean ispull) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 turns the third month's 2 into 3. The date string is
        // not zero-padded, giving year-3-7 rather than year-03-07.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getUserDaySellData(year + "-" + month + "-" + day), new OnNext<Response<DaySell>>() {
            @Override
            public void onNext(Response<DaySell> daySellResponse) {
                mBinding.setDaySell(daySellResponse.result);
            }
        }));
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().shopQuery(), new OnNext<Response<Shop>>() {
            @Override
            public void onNext(Response<Shop> shopResponse) {
                // The loaded shop is also saved to preferences under "user".
                mShop = shopResponse.result;
                PrefUtils.putObject(getActivity(), "user", mShop);
                mBinding.setShop(mShop);
                mIsRest = shopResponse.result.isRest;
                // Uses the same texts as mStatusCodes, so showSelectPop can later match this label
                // to a list position.
                mBinding.businessStateText.setText(shopResponse.result.isRest == 1 ? "店铺休息中" : "店铺营业中");
                if (mIsRest == 1) {
                    mBinding.businessStatus.setSelected(false);
                } else
                    mBinding.businessStatus.setSelected(true);
                // selectedPkg 0 shows the vip badge and 1 the svip badge; any other value keeps
                // whatever image was there before.
                if (mShop.selectedPkg == 0) {
                    mBinding.vip.setImageResource(R.mipmap.vip);
                } else if (mShop.selectedPkg == 1) {
                    mBinding.vip.setImageResource(R.mipmap.svip);
                }
                // hasVerify 0 and 1 pick the unauthorized and certified icons; other values leave
                // the icon unchanged.
                if (mShop.hasVerify == 0) {
                    mBinding.ivPic.setImageResource(R.mipmap.a_unauthorized_blue);
                } else if (mShop.hasVerify == 1) {
                    mBinding.ivPic.setImageResource(R.mipmap.a_certified_blue);
                }
                // Only a first load, not a pull, offers to open a shop.
                if (ispull == false && mShop != null && mShop.hasOpen == false) {
                    showOpenShopDialog();
                }
                // An empty icon keeps the avatar the layout already shows.
                if (!TextUtils.isEmpty(mShop.shopIcon)) {
                    SiBuImageLoader.displayImage(mBinding.userPic, mShop.shopIcon);
                }

            }
        }));
    }

    /**
     * Called by permissionHelper once the Bluetooth and location permissions are granted.
     */
    @Override
    public void openBluLocation() {
        startActivity(ConnectedBluePrinterActivity.newIntent(getActivity()));
    }

    /**
     * Bound to the layout. The methods share one gate: a null shop gets a toast, a shop that is
     * not open gets the open-shop dialog, hasVerify 1 runs the action, and hasVerify 0 shows the
     * under-review dialog when shopStatus is 4 and the verify dialog otherwise. Any other
     * hasVerify value does nothing.
     */
    public class Presenter {
        public void connect(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        // Asks for permissions first; openBluLocation then opens the printer
                        // screen.
                        permissionHelper.preBluetoothLocation(ManageFragment.this);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }
        }

        public void business(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        // Passes the current label so the picker can preselect the matching state.
                        showSelectPop("请选择营业状态", mBinding.businessStateText, mStatusCodes, view);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }
        }

        public void marketing(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        Intent intent = new Intent(getActivity(), MarketingActivity.class);
                        startActivity(intent);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        public void goodsManage(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        startActivity(GoodsManageActivity.class);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }
        }

        public void distributionManage(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        startActivity(DistributionActivity.class);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        /**
         * Unlike the other entries, this needs only an open shop, not a verified one.
         */
        public void storeInfo(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop != null) {
                        Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", mShop);
                        startActivity(intent);
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        public void inOrOutBill(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        startActivity(BillActivity.class);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        public void storeNotice(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        startActivity(NoticeActivity.class);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        public void businessAnalysis(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        Intent intent = new Intent(getActivity(), BusinessAnalysisActivity.class);
                        startActivity(intent);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        public void collegeSplendid(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        Intent intent = new Intent(getActivity(), OperationAnalysisActivity.class);
                        // The title extra labels the shared OperationAnalysisActivity for this
                        // entry.
                        intent.putExtra("title", "精彩学院");
                        startActivity(intent);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        public void myQR(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        Intent intent = new Intent(getActivity(), MyQRActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", mShop);
                        startActivity(intent);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }

        public void evaluate(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        startActivity(CustomerCommentActivity.class);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }
        }

        public void functionSet(View view) {
            if (mShop != null) {
                if (mShop.hasOpen) {
                    if (mShop.hasVerify == 1) {
                        startActivity(FunctionSetActivity.class);
                    } else if (mShop.hasVerify == 0) {
                        if (mShop.shopStatus == 4) {
                            showUnderReviewDialog();
                        } else {
                            showVerifyRequiredDialog();
                        }
                    }
                } else {
                    showOpenShopDialog();
                }
            } else {
                ToastUtil.show("数据为空，请下拉刷新后或者重新登录再尝试");
            }

        }
    }

    /**
     * Redraws the printer label from isPrinterConn, because the bus event only sets the flag.
     * Connected restores the saved layout colors, and disconnected turns the text red.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("8", "onResume");
        if (isPrinterConn) {
            mBinding.tvPrinterConnStatus.setText("打印机已连接");
            mBinding.tvPrinterConnStatus.setTextColor(mPrinterStatusColors);
            mBinding.connectStatus.setSelected(true);
        } else {
            mBinding.tvPrinterConnStatus.setText("打印机未连接");
            mBinding.tvPrinterConnStatus.setTextColor(Color.RED);
            mBinding.connectStatus.setSelected(false);
        }

    }

    /**
     * Registered in onCreateView; a non-null device counts as connected and a null one as
     * disconnected.
     */
    public void initEventBus() {
        mDisposables.add(RxBus.getInstance().register(BluetoothDevice.class, new Consumer<BluetoothDevice>() {
            @Override
            public void accept(BluetoothDevice event) throws Exception {
                Log.e("8", "管理界面  event");
                if (event != null) {
                    isPrinterConn = true;
                } else {
                    isPrinterConn = false;
                }

            }
        }));
    }

    /**
     * Returns early on an empty list. The entry whose text equals the current label is
     * preselected, so the label "店铺休息中" preselects index 1; if nothing matches, the picker keeps
     * its own starting item.
     */
    private void showSelectPop(String popTitle, TextView textView, List<StatusCode> list, View v) {
        if (list == null || list.size() <= 0) {
            return;
        }
        String beforContent = textView.getText().toString().trim();
        final SelectStatusCodePop dialogPop = new SelectStatusCodePop(getActivity(), list);
        dialogPop.setPopTitle(popTitle);

        // 设置初始化选择位置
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
                // Negative positions are ignored and the picker stays open.
                if (selectedPosition >= 0) {
                    dialogPop.dismiss();
                    // The picker's current position is sent as the status, which works because
                    // each list position equals its id.
                    changeState(dialogPop.getCurrentItem());
                }
            }
        });
    }

    /**
     * Saves the new status on the server and, on success, posts a Shop to RxBus; the initEvent
     * subscriber then updates the label and the selected state. Position 1, for example, posts
     * isRest 1 with the text "店铺休息中".
     */
    public void changeState(final int isRest) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().saveShopOperStatus(isRest), new OnNext<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // The server's message is shown as the toast even on success.
                ToastUtil.show(response.errorMsg);
                Shop shop = new Shop();
                shop.isRestDesc = mStatusCodes.get(isRest).text;
                shop.isRest = Integer.parseInt(mStatusCodes.get(isRest).id);
                RxBus.getInstance().post(shop);

            }
        }));
    }
}
