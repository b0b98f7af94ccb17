/*
 * Edits one website product and saves it with a single saveProduct request. In edit mode,
 * getTitleText reads the product extra, and initView copies its fields into the form and its two
 * picture addresses into imageUrl and detailTopUrl. Each picture tile opens a camera-or-album
 * sheet that records which picture is being filled; the chosen file comes back through
 * onActivityResult, is uploaded with photoUpload, and the returned address is shown and stored.
 * The goods picker is a separate activity whose result sets linkedGoods. save checks the title and
 * the goods link, then sends the form, both addresses and the picked goods id.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.ImageLoader2;
import com.pritera.socialelectronicbusiness.ImagePickPresenter;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.Product;
import com.pritera.socialelectronicbusiness.databinding.ActivityAddProductBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.utils.CameraUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.eltania.demo2.util.TextUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Writes one product of the company website: name, sort index, the goods it links to, the product
 * picture, the detail header picture and a description. Started bare to add one, or through
 * createIntent with the product to change. Saving posts AppEvents.ProductRefreshEvent so the
 * product lists reload.
 */
public class AddProductActivity extends BaseActivity2 implements ImagePickPresenter.CameraPickListener,
        ImagePickPresenter.GalleryPickListener {

    /**
     * Request code shared by camera and album, so onActivityResult handles both in one branch; it
     * differs from GOODS_REQUEST_CODE, so the two kinds of result never mix.
     */
    private static final int PICK_REQUEST_CODE = 0x22;
    /** The goods picker (GoodsManageActivity in its one-goods mode). */
    private static final int GOODS_REQUEST_CODE = 12;

    private ActivityAddProductBinding binding;
    /** The product being changed; null when adding. */
    private Product product;
    /** The goods picked on this screen; null keeps the product's current link. */
    private Goods linkedGoods;
    /**
     * Address of the uploaded product picture, kept in step with the screen by assigning
     * showImage's return value; null means no picture.
     */
    private String imageUrl;
    /**
     * Same rule as imageUrl, for the detail header picture.
     */
    private String detailTopUrl;
    /** Which picture the next upload fills: false the product picture, true the header picture. */
    private boolean pickingTopImage;
    /**
     * Calls back openCamera or openGallery through the listeners set in onCreate; permission
     * results are forwarded to it.
     */
    private ImagePickPresenter imagePickPresenter = new ImagePickPresenter();

    /**
     * The product travels as a Serializable extra under the key that getTitleText reads back.
     */
    public static Intent createIntent(Context context, Product product) {
        Intent intent = new Intent(context, AddProductActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", product);
        return intent;
    }

    @Override
    public String getTitleText() {
        // The title is asked for before createContentView, so the extra is read here.
        product = (Product) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        return product == null ? "新增产品" : "编辑产品";
    }

    @Override
    public View createContentView() {
        // Inflated without a parent and handed to the base activity as the content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_add_product, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any sheet can open, so the presenter's callbacks reach this activity.
        imagePickPresenter.setCameraPickListener(this);
        imagePickPresenter.setGalleryPickListener(this);
        addSaveButton();
        initView();
    }

    private void initView() {
        // Edit mode: the URL fields take showImage's return value, so a blank stored address
        // becomes null instead of an empty string.
        if (product != null) {
            binding.etTitle.setText(product.title);
            binding.etSortIndex.setText(product.sortIndex);
            binding.etDetail.setText(product.detail);
            binding.tvGoods.setText(product.goodsName);
            imageUrl = showImage(binding.ivImage, binding.ivDelete, product.imageUrl);
            detailTopUrl = showImage(binding.ivTopImage, binding.ivTopDelete, product.detailTopUrl);
        } else {
            // Add mode: both tiles show the add picture and both address fields stay null.
            showImage(binding.ivImage, binding.ivDelete, null);
            showImage(binding.ivTopImage, binding.ivTopDelete, null);
        }
        binding.tvGoods.setOnClickListener(v -> openGoodsPicker());
        binding.ivImage.setOnClickListener(v -> showPickSheet(false));
        binding.ivTopImage.setOnClickListener(v -> showPickSheet(true));
        // Deleting only clears the local address; the server sees the removal on the next save.
        binding.ivDelete.setOnClickListener(v -> imageUrl = showImage(binding.ivImage, binding.ivDelete, null));
        binding.ivTopDelete.setOnClickListener(v -> detailTopUrl = showImage(binding.ivTopImage, binding.ivTopDelete, null));
    }

    private void addSaveButton() {
        // The label wraps its text and fills the title bar's height, so the gravity below centres
        // it vertically at the right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView save = new TextView(this);
        save.setLayoutParams(params);
        save.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        save.setPadding(TextUtil.dp2px(15), 0, 0, 0);
        save.setText("保存");
        save.setTextSize(14);
        save.setTextColor(Color.parseColor("#048CFF"));
        titleBinding.rightLayout.addView(save);
        save.setOnClickListener(v -> save());
    }

    /**
     * Shows url in the picture (the add tile when empty) and returns what the picture now holds:
     * url, or null for none.
     */
    private String showImage(ImageView imageView, View deleteView, String url) {
        // Null and empty are treated alike: for example, an empty stored address returns null and
        // hides the delete badge.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.ic_add_photo);
            deleteView.setVisibility(View.GONE);
            return null;
        }
        ImageLoader2.load(imageView, url);
        deleteView.setVisibility(View.VISIBLE);
        return url;
    }

    private void openGoodsPicker() {
        Intent intent = new Intent(this, GoodsManageActivity.class);
        // Mode 3 lets one goods item be picked.
        intent.putExtra("select_goods_type", 3);
        startActivityForResult(intent, GOODS_REQUEST_CODE);
    }

    /**
     * Runs from the save button: it validates, then sends one request, and leaves the screen only
     * from onNext.
     */
    private void save() {
        String title = binding.etTitle.getText().toString().trim();
        // The text is trimmed first, so a title made only of spaces is rejected too.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入产品名称");
            return;
        }
        // A new product must link to goods; a changed one keeps its link unless another is picked.
        if (linkedGoods == null && (product == null || TextUtils.isEmpty(product.goodsName))) {
            ToastUtil.show("请选择链接商品");
            return;
        }
        // An empty sort index is sent as 0; the id is null when adding, and the goods id is null
        // when nothing was picked on this screen.
        String sortIndex = binding.etSortIndex.getText().toString().trim();
        disposables.add(RequestHelper.requestWithLoading(this, true, ApiManager.getInstance().getApi().saveProduct(
                product == null ? null : product.id, title, TextUtils.isEmpty(sortIndex) ? "0" : sortIndex,
                binding.etDetail.getText().toString().trim(), imageUrl, detailTopUrl,
                linkedGoods == null ? null : linkedGoods.id),
                new ResponseNextSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // The server's message is shown before the refresh event is posted and the
                        // screen finishes.
                        ToastUtil.show(response.errorMsg);
                        RxBus.getInstance().post(new AppEvents.ProductRefreshEvent());
                        finish();
                    }
                }));
    }

    /**
     * The target picture is recorded before the sheet opens, because the file comes back later
     * through onActivityResult.
     */
    private void showPickSheet(boolean topImage) {
        pickingTopImage = topImage;
        BottomSheetBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
        dialog.setContentView(sheetBinding.getRoot());
        dialog.setCancelable(true);
        // Full width, wrap height and bottom gravity make the dialog behave as a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        sheetBinding.camera.setOnClickListener(v -> {
            // Each choice starts the pick through the presenter and then closes the sheet.
            imagePickPresenter.takePhoto(this);
            dialog.dismiss();
        });
        sheetBinding.album.setOnClickListener(v -> {
            imagePickPresenter.pickFromGallery(this);
            dialog.dismiss();
        });
        sheetBinding.cancel.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void openCamera() {
        CameraUtil.openCamera(this, PICK_REQUEST_CODE);
    }

    @Override
    public void openGallery() {
        CameraUtil.openGallery(this, false, PICK_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result this activity gets is also handed to the presenter.
        imagePickPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes are checked separately, and each branch also needs RESULT_OK, so a
        // cancelled picker changes nothing.
        if (requestCode == GOODS_REQUEST_CODE && resultCode == RESULT_OK) {
            List<Goods> goodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            // An empty pick leaves the current link.
            if (goodsList != null && goodsList.size() > 0) {
                linkedGoods = goodsList.get(0);
                binding.tvGoods.setText(linkedGoods.goodsName);
            }
        }
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK) {
            // Only the first item is used; its compressed path is preferred, and the original path
            // is used when there is none.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias.size() > 0) {
                uploadImage(medias.get(0).getCompressPath() != null ? medias.get(0).getCompressPath() : medias.get(0).getPath());
            }
        }
    }

    private void uploadImage(String path) {
        // Copied now because the field changes if another sheet opens while this upload runs. For
        // example, picking the header and then tapping the product tile still sends this result to
        // the header.
        final boolean topImage = pickingTopImage;
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes up as a multipart part named file, under its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        disposables.add(RequestHelper.requestWithLoading(this, true, ApiManager.getInstance().getApi().photoUpload(part),
                new ResponseNextSubscriber<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // The address goes through showImage, so an empty result leaves that
                        // picture unset.
                        if (topImage) {
                            detailTopUrl = showImage(binding.ivTopImage, binding.ivTopDelete, response.result);
                        } else {
                            imageUrl = showImage(binding.ivImage, binding.ivDelete, response.result);
                        }
                    }
                }));
    }
}
