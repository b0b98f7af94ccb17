/*
 * Collects a text report with up to three uploaded images and posts it as feedback. The image grid
 * is a 5-column GridListController whose data holds uploaded image URLs plus an empty string that
 * shows the add icon. Tapping a cell records its index and whether it was the add cell, then opens
 * a single-image picker; the picked file is uploaded, its returned URL replaces that cell, and a
 * new add cell is appended while fewer than three entries exist. submit checks the text, keeps
 * only non-empty URLs, adds device and phone details and posts the report, finishing the screen on
 * success.
 */
package com.pritera.poster.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.databinding.ActivityPosterFeedbackBinding;
import com.pritera.poster.databinding.ItemPosterFeedbackBinding;
import com.pritera.poster.rx.ActivityRx;
import com.pritera.poster.util.DeviceUtil;
import com.pritera.poster.util.DialogHelper;
import com.pritera.poster.util.ImageLoaderUtil;
import com.pritera.poster.data.model.AddTplFeedBack;
import com.pritera.poster.data.net.ApiClient;
import com.garvario.databinding.GridListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PosterFeedbackActivity extends PostActivity implements OnLoadListener<String>, OnEmptyListener {


    private ActivityPosterFeedbackBinding feedbackBinding;
    /**
     * Data entries are uploaded URLs; an empty string marks the add cell.
     */
    private GridListController<String> imageAdapter;
    /**
     * Index of the tapped cell, set in the click handler and read when the upload returns, so it
     * links the tap to the asynchronous result.
     */
    private int position;
    /**
     * True when the tapped cell was the add cell, which decides whether a new add cell follows the
     * upload.
     */
    private boolean isAddingImage = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        feedbackBinding = DataBindingUtil.setContentView(this, R.layout.activity_poster_feedback);
        initView();
    }

    private void initView() {
        // The activity serves as both the item binder and the loader.
        imageAdapter = GridListController.create(this, this).grid(feedbackBinding.recyclerView, 5).build();
        List<String> list = new ArrayList<>();
        // Starts with one add cell so the grid has something to tap.
        list.add("");
        imageAdapter.setData(list);
        feedbackBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        feedbackBinding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void submit() {
        AddTplFeedBack addTplFeedBack = new AddTplFeedBack();
        String content = feedbackBinding.contentEdit.getText().toString().trim();
        // Text that is empty after trimming shows a short message and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(PosterFeedbackActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The add cell is dropped, so ["a", "b", ""] sends the list ["a", "b"].
        if (imageAdapter.getData().size() > 0) {
            addTplFeedBack.imageUrl = new ArrayList<>();
            for (String imageUrl : imageAdapter.getData()) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    addTplFeedBack.imageUrl.add(imageUrl);
                }
            }
        }
        // The phone number comes from the launching intent, as passed by PosterDayDayActivity's
        // feedback entry.
        addTplFeedBack.userPhone = getIntent().getStringExtra("phone");
        addTplFeedBack.title = "标题";
        addTplFeedBack.systemType = "android";
        addTplFeedBack.systemVersion = DeviceUtil.getSystemVersion(this);
        addTplFeedBack.content = content;
        addTplFeedBack.feedBackType = 1;

        compositeDisposable.add(ActivityRx.with(this).requestWithLoading(PosterFeedbackActivity.this, ApiClient.getService().addTplFeedBack(addTplFeedBack), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                onResult((Response) o);
            }

            public void onResult(Response<Object> response) {
                // errorCode 0 counts as success: the server's message is shown and the screen
                // closes; any other code shows the message and keeps the form open.
                if (response.errorCode == 0) {
                    Toast.makeText(PosterFeedbackActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PosterFeedbackActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Transport or parse failures appear in a dialog holding the error text prefixed
                // with "2".
                DialogHelper.show(PosterFeedbackActivity.this, "2" + t);
            }

        }));
    }

    @Override
    public void bindItem(String imageUrl, ViewDataBinding itemBinding, int position) {
        ItemPosterFeedbackBinding cur = (ItemPosterFeedbackBinding) itemBinding;
        // An empty URL shows the add icon instead of loading an image.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.load(cur.pictureImage, imageUrl);
        } else {
            cur.pictureImage.setImageResource(R.mipmap.ic_add_picture);
        }

        cur.pictureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf returns the first matching entry, so with data ["a", ""] tapping the add
                // cell records 1; two equal URLs both resolve to the first one.
                PosterFeedbackActivity.this.position = imageAdapter.getData().indexOf(imageUrl);
                if (TextUtils.isEmpty(imageUrl)) {
                    isAddingImage=true;
                }else {
                    isAddingImage=false;
                }
                openImagePicker();
            }
        });
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the grid applies its own layout parameters.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_feedback, null, false);
    }

    @Override
    public void loadData() {

    }


    private void openImagePicker() {
        // Single selection without cropping; the pick returns through onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false  默认true
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false  默认true
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a null or empty selection is what ends the handling
        // below.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() <= 0) {
                return;
            }
            // Only the first pick's path is uploaded.
            uploadImage(selectList.get(0).getPath());
        }
    }

    public void uploadImage(String path) {
        File file = new File(path);
        // The file is sent as a multipart part named "file" with its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        compositeDisposable.add(ActivityRx.with(this).requestWithLoading(PosterFeedbackActivity.this, ApiClient.getService().uploadImage(part), new ResponseNextSubscriber() {
            @Override
            public void onNext(Object o) {
                onResult((Response) o);
            }

            public void onResult(Response<String> response) {
                // Replaces the tapped cell with the returned URL and redraws only that cell.
                imageAdapter.getData().set(position, response.result);
                imageAdapter.notifyItemChanged(position);
                // From ["a", ""], tapping the add cell and uploading "b" gives ["a", "b"], size 2,
                // so "" is appended; after a third image the size is 3 and no add cell returns,
                // and replacing an existing image never adds one.
                if (imageAdapter.getData().size() < 3&&isAddingImage) {
                    imageAdapter.insert(imageAdapter.getData().size(), "");
                }

            }

        }));
    }




}
