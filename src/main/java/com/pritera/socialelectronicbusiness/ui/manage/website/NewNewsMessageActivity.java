/*
 * Edits one company news item and saves it with a single saveCompanyNews request. In edit mode,
 * initView copies the item's title, sort index and text into the form and shows its cover through
 * showImage, which also keeps imgUrl in step. Tapping the cover opens a camera-or-album sheet; the
 * picked file comes back through onActivityResult, is uploaded with photoUpload, and the returned
 * address replaces the cover. save requires both a title and text before sending.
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
import com.pritera.socialelectronicbusiness.data.model.CompanyNews;
import com.pritera.socialelectronicbusiness.databinding.ActivityNewNewsMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.CameraUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.eltania.demo2.util.TextUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Writes one company news item: title, sort index, cover picture and text. Started bare to add
 * one, or through createIntent with the item to change. Saving posts
 * AppEvents.NewsRefreshEvent so the news lists reload.
 */
public class NewNewsMessageActivity extends BaseActivity2 implements ImagePickPresenter.CameraPickListener,
        ImagePickPresenter.GalleryPickListener {

    /**
     * Request code for both camera and album; onActivityResult ignores every other code.
     */
    private static final int PICK_REQUEST_CODE = 0x21;

    private ActivityNewNewsMessageBinding binding;
    /** The item being changed; null when adding. */
    private CompanyNews news;
    /** The uploaded cover's address; null while there is none. */
    private String imgUrl;
    /**
     * Receives permission results from onRequestPermissionsResult and calls back openCamera or
     * openGallery through the listeners set in onCreate.
     */
    private ImagePickPresenter imagePickPresenter = new ImagePickPresenter();

    /**
     * The item travels as a Serializable extra under the key that getTitleText reads back.
     */
    public static Intent createIntent(Context context, CompanyNews news) {
        Intent intent = new Intent(context, NewNewsMessageActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", news);
        return intent;
    }

    @Override
    public String getTitleText() {
        // The title is asked for before createContentView, so the extra is read here.
        news = (CompanyNews) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        return news == null ? "新增资讯" : "编辑资讯";
    }

    @Override
    public View createContentView() {
        // Inflated without a parent and handed to the base activity as the content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_new_news_message, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the cover can be tapped, so the presenter's callbacks reach this
        // activity.
        imagePickPresenter.setCameraPickListener(this);
        imagePickPresenter.setGalleryPickListener(this);
        addSaveButton();
        initView();
    }

    private void initView() {
        // Edit mode: showImage turns a blank stored cover into null, so save does not send an
        // empty address.
        if (news != null) {
            binding.etTitle.setText(news.title);
            binding.etSortIndex.setText(news.sortIndex);
            binding.etContext.setText(news.context);
            showImage(news.imgUrl);
        } else {
            // Add mode starts with the add tile and no cover address.
            showImage(null);
        }
        binding.ivImage.setOnClickListener(v -> showPickSheet());
        // Deleting only clears imgUrl locally; the server sees the change on the next save.
        binding.ivDelete.setOnClickListener(v -> showImage(null));
    }

    private void addSaveButton() {
        // The label wraps its text and fills the title bar's height, so the gravity centres it
        // vertically at the right.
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

    /** An empty address shows the add tile and hides the delete badge. */
    private void showImage(String url) {
        // Example: an upload that answers with an empty result sets imgUrl to null and shows the
        // add tile again.
        imgUrl = TextUtils.isEmpty(url) ? null : url;
        if (imgUrl == null) {
            binding.ivImage.setImageResource(R.mipmap.ic_add_photo);
            binding.ivDelete.setVisibility(View.GONE);
        } else {
            ImageLoader2.load(binding.ivImage, imgUrl);
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both texts are trimmed, so input made only of spaces fails the checks. The title is checked
     * before the text, so only one message shows.
     */
    private void save() {
        String title = binding.etTitle.getText().toString().trim();
        String context = binding.etContext.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入资讯标题");
            return;
        }
        if (TextUtils.isEmpty(context)) {
            ToastUtil.show("请输入资讯内容");
            return;
        }
        // An empty sort index is sent as 0; the id is null when adding.
        String sortIndex = binding.etSortIndex.getText().toString().trim();
        // A changed item keeps its video, which this screen does not edit.
        disposables.add(RequestHelper.requestWithLoading(this, true, ApiManager.getInstance().getApi().saveCompanyNews(
                news == null ? null : news.id, title, TextUtils.isEmpty(sortIndex) ? "0" : sortIndex, context, imgUrl,
                news == null ? null : news.videoUrl),
                new ResponseNextSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // The refresh event is posted only here, in onNext, just before the screen
                        // closes.
                        ToastUtil.show(response.errorMsg);
                        RxBus.getInstance().post(new AppEvents.NewsRefreshEvent());
                        finish();
                    }
                }));
    }

    /**
     * There is only one cover, so no target is recorded before the sheet opens.
     */
    private void showPickSheet() {
        BottomSheetBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
        dialog.setContentView(sheetBinding.getRoot());
        dialog.setCancelable(true);
        // Full width, wrap height and bottom gravity make the dialog behave as a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        sheetBinding.camera.setOnClickListener(v -> {
            // Each choice hands over to the presenter and then dismisses the sheet.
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
        // Every permission result is passed on to the presenter too.
        imagePickPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, preferring its compressed path and falling back to the
            // original one.
            if (medias.size() > 0) {
                uploadImage(medias.get(0).getCompressPath() != null ? medias.get(0).getCompressPath() : medias.get(0).getPath());
            }
        }
    }

    private void uploadImage(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as a multipart part named file, under its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        disposables.add(RequestHelper.requestWithLoading(this, true, ApiManager.getInstance().getApi().photoUpload(part),
                new ResponseNextSubscriber<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // The returned address replaces any current cover; an empty result clears
                        // it.
                        showImage(response.result);
                    }
                }));
    }
}
