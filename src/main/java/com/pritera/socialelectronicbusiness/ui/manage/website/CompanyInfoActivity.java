/*
 * Loads the company profile with getCompanyInfo, fills the form and the picture areas from it, and
 * saves the same object back with saveCompanyInfo. The carousel is a three-column grid whose
 * adapter list holds picture addresses plus a trailing add tile; tapping a tile records
 * pickPosition and opens the camera-or-album sheet. The picked file is uploaded with photoUpload,
 * and the returned address either fills the introduction picture or goes into the carousel list at
 * the recorded position. On save, the form is written into the loaded object and the carousel list
 * is joined into one comma-separated string.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.ImageLoader2;
import com.pritera.socialelectronicbusiness.ImagePickPresenter;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.ImageAdapter;
import com.pritera.socialelectronicbusiness.adapter.MediaConstants;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.CompanyInfo;
import com.pritera.socialelectronicbusiness.databinding.ActivityCompanyInfoBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.CameraUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.eltania.demo2.util.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The company profile of the website (公司资料): names, contacts, online hours, up to nine carousel
 * pictures, the introduction picture and text. The profile is loaded on opening and saved whole.
 */
public class CompanyInfoActivity extends BaseActivity2 implements ImagePickPresenter.CameraPickListener,
        ImagePickPresenter.GalleryPickListener {

    /**
     * Request code shared by camera and album; onActivityResult reacts only to this one.
     */
    private static final int PICK_REQUEST_CODE = 0x23;
    /**
     * Cap on carousel pictures; the add tile is shown only while fewer than this are present.
     */
    private static final int MAX_CAROUSEL = 9;

    private ActivityCompanyInfoBinding binding;
    /** The loaded profile; the fields this screen does not show are saved back unchanged. */
    private CompanyInfo info;
    /**
     * Handed to ImageAdapter when it is created; all later edits go through
     * carouselAdapter.getData().
     */
    private List<String> carouselUrls = new ArrayList<>();
    private ImageAdapter carouselAdapter;
    /**
     * Address of the introduction picture, null when there is none; only showIntroduceImage sets
     * it.
     */
    private String introduceUrl;
    /** The carousel tile the next upload fills, or -1 for the introduction picture. */
    private int pickPosition;
    private ImagePickPresenter imagePickPresenter = new ImagePickPresenter();

    @Override
    public String getTitleText() {
        return "公司资料";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_company_info, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePickPresenter.setCameraPickListener(this);
        imagePickPresenter.setGalleryPickListener(this);
        addSaveButton();
        initView();
        loadInfo();
    }

    private void initView() {
        carouselAdapter = new ImageAdapter(this, carouselUrls) {
            @Override
            public void onItemClick(View view, int position) {
                // Any tile, the add tile included, opens the sheet for its position;
                // putCarouselImage later decides whether to insert or replace.
                showPickSheet(position);
            }

            @Override
            public void onItemDelete(View view, int position) {
                // After the removal, an add tile is appended unless one already ends the list. For
                // example, nine pictures with no add tile become eight pictures plus an add tile,
                // and an emptied list gets just the add tile.
                List<String> urls = carouselAdapter.getData();
                urls.remove(position);
                if (urls.isEmpty() || !urls.get(urls.size() - 1).equals(MediaConstants.ADD_ITEM)) {
                    urls.add(MediaConstants.ADD_ITEM);
                }
                carouselAdapter.notifyDataSetChanged();
            }
        };
        // Three columns, so nine pictures fill three full rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(carouselAdapter);
        // Until the profile loads, the introduction tile shows the add picture.
        showIntroduceImage(null);
        binding.ivIntroduce.setOnClickListener(v -> showPickSheet(-1));
        binding.ivIntroduceDelete.setOnClickListener(v -> showIntroduceImage(null));
    }

    private void addSaveButton() {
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
     * Until onNext runs, info stays null and save returns without sending.
     */
    private void loadInfo() {
        disposables.add(RequestHelper.requestWithLoading(this, true, ApiManager.getInstance().getApi().getCompanyInfo(),
                new ResponseNextSubscriber<Response<CompanyInfo>>() {
                    @Override
                    public void onNext(Response<CompanyInfo> response) {
                        // A null result becomes an empty CompanyInfo, so info is still set and the
                        // profile can be saved from scratch.
                        showInfo(response.result != null ? response.result : new CompanyInfo());
                    }
                }));
    }

    private void showInfo(CompanyInfo companyInfo) {
        // Setting info first is what lets save go ahead.
        info = companyInfo;
        binding.etCompTitleCn.setText(info.compTitleCn);
        binding.etCompTitleEng.setText(info.compTitleEng);
        binding.etEnglishName.setText(info.englishName);
        binding.etTelePhone.setText(info.telePhone);
        binding.etFax.setText(info.fax);
        binding.etEmail.setText(info.eMail);
        binding.etZipCode.setText(info.zipCode);
        binding.etOnlineBegin.setText(info.onlineBegin);
        binding.etOnlineEnd.setText(info.onlineEnd);
        binding.etOnlineText.setText(info.onlineText);
        binding.etIntroduceText.setText(info.introduceText);
        showIntroduceImage(info.introduceUrl);
        // carouUrl holds the carousel pictures joined with commas.
        List<String> urls = carouselAdapter.getData();
        // The list is refilled in place from the loaded string. For example, "a.jpg, ,b.jpg" gives
        // a.jpg and b.jpg, because each piece is trimmed and blank pieces are skipped.
        urls.clear();
        if (!TextUtils.isEmpty(info.carouUrl)) {
            for (String url : info.carouUrl.split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
        }
        // The add tile is appended only below the cap: eight pictures get one, nine get none, and
        // more than nine are all kept without it.
        if (urls.size() < MAX_CAROUSEL) {
            urls.add(MediaConstants.ADD_ITEM);
        }
        carouselAdapter.notifyDataSetChanged();
    }

    private void showIntroduceImage(String url) {
        // Empty is stored as null, so save sends null rather than an empty string.
        introduceUrl = TextUtils.isEmpty(url) ? null : url;
        if (introduceUrl == null) {
            binding.ivIntroduce.setImageResource(R.mipmap.ic_add_photo);
            binding.ivIntroduceDelete.setVisibility(View.GONE);
        } else {
            ImageLoader2.load(binding.ivIntroduce, introduceUrl);
            binding.ivIntroduceDelete.setVisibility(View.VISIBLE);
        }
    }

    private void save() {
        if (info == null) {
            // Not loaded yet: saving now would blank the fields this screen does not show.
            return;
        }
        String name = binding.etCompTitleCn.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入公司名称");
            return;
        }
        // Edits are written into the loaded object itself, so save sends one whole profile.
        info.compTitleCn = name;
        info.compTitleEng = binding.etCompTitleEng.getText().toString().trim();
        info.englishName = binding.etEnglishName.getText().toString().trim();
        info.telePhone = binding.etTelePhone.getText().toString().trim();
        info.fax = binding.etFax.getText().toString().trim();
        info.eMail = binding.etEmail.getText().toString().trim();
        info.zipCode = binding.etZipCode.getText().toString().trim();
        info.onlineBegin = binding.etOnlineBegin.getText().toString().trim();
        info.onlineEnd = binding.etOnlineEnd.getText().toString().trim();
        info.onlineText = binding.etOnlineText.getText().toString().trim();
        info.introduceText = binding.etIntroduceText.getText().toString().trim();
        info.introduceUrl = introduceUrl;
        // Joins the carousel without the add tile, with a comma only between entries. For example,
        // a, b and the add tile give "a,b", and no pictures give an empty string.
        StringBuilder carousel = new StringBuilder();
        for (String url : carouselAdapter.getData()) {
            if (!url.equals(MediaConstants.ADD_ITEM)) {
                carousel.append(carousel.length() == 0 ? "" : ",").append(url);
            }
        }
        info.carouUrl = carousel.toString();
        disposables.add(RequestHelper.requestWithLoading(this, true, ApiManager.getInstance().getApi().saveCompanyInfo(info),
                new ResponseNextSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // Shows the server's message and closes; nothing on this screen is
                        // reloaded.
                        ToastUtil.show(response.errorMsg);
                        finish();
                    }
                }));
    }

    private void showPickSheet(int position) {
        // Stored before the sheet opens, because the picked file comes back later through
        // onActivityResult.
        pickPosition = position;
        BottomSheetBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
        dialog.setContentView(sheetBinding.getRoot());
        dialog.setCancelable(true);
        // Full width, wrap height and bottom gravity make the dialog behave as a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        sheetBinding.camera.setOnClickListener(v -> {
            // Each choice starts the pick through the presenter and then dismisses the sheet.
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
        // Every permission result is also handed to the presenter.
        imagePickPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is uploaded, using its compressed path when there is one
            // and the original path otherwise.
            if (medias.size() > 0) {
                uploadImage(medias.get(0).getCompressPath() != null ? medias.get(0).getCompressPath() : medias.get(0).getPath());
            }
        }
    }

    private void uploadImage(String path) {
        // Copied now, so a sheet opened during the upload cannot redirect this result.
        final int position = pickPosition;
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        disposables.add(RequestHelper.requestWithLoading(this, true, ApiManager.getInstance().getApi().photoUpload(part),
                new ResponseNextSubscriber<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // Negative positions target the introduction picture; zero and above are
                        // carousel tiles.
                        if (position < 0) {
                            showIntroduceImage(response.result);
                        } else {
                            putCarouselImage(position, response.result);
                        }
                    }
                }));
    }

    /**
     * The add tile gets the picture inserted before it; any other tile is replaced. The add tile is
     * dropped once there are nine pictures.
     */
    private void putCarouselImage(int position, String url) {
        List<String> urls = carouselAdapter.getData();
        // Example: with [a, add tile] and position 1, the picture is inserted before the add tile,
        // giving [a, new, add tile]; position 0 would replace a instead.
        if (position < urls.size() && urls.get(position).equals(MediaConstants.ADD_ITEM)) {
            urls.add(position, url);
        } else if (position < urls.size()) {
            urls.set(position, url);
        }
        // Trims the last entry once the list passes the cap. For example, eight pictures plus an
        // add tile that get a ninth insert make ten entries, which drop back to nine pictures with
        // no add tile.
        if (urls.size() > MAX_CAROUSEL) {
            urls.remove(urls.size() - 1);
        }
        carouselAdapter.notifyDataSetChanged();
    }
}
