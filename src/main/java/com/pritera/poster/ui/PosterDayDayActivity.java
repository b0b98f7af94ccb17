/*
 * Acts as the poster home screen: it shows an advertising image and offers entries to two kinds of
 * poster list, the material center, feedback, and a multi-image picker whose picks are passed on
 * to PosterSpliceActivity. The layout calls into ClickHandler for each entry, while the fromType
 * extra set by createIntent lets a caller open one of the same entries right away, but only on the
 * first creation. The advertising request runs in onCreate and its subscription is kept in
 * compositeDisposable. A right swipe of more than 200 pixels closes the screen.
 */
package com.pritera.poster.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.image.ImageLoader;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.databinding.ActivityPosterDayDayBinding;
import com.pritera.poster.rx.ActivityRx;
import com.pritera.poster.data.model.Advertising;
import com.pritera.poster.data.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PosterDayDayActivity extends PostActivity {


    private ActivityPosterDayDayBinding dayDayBinding;
    /**
     * Set by getPath each time the picker opens; it is public and static, so it can be read
     * without an instance of this activity.
     */
    public static String compressPath;
    /**
     * Upper bound on images the picker lets the user select.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Becomes -1 in onCreate when the launching intent carries no fromType.
     */
    private int fromType = 0;

    /**
     * fromType picks the entry opened on first creation: 1 material center, 2 picker, 3 poster
     * list type 1, 4 poster list type 2.
     */
    public static Intent createIntent(Context context, int fromType) {
        Intent intent = new Intent(context, PosterDayDayActivity.class);
        intent.putExtra("fromType", fromType);
        return intent;
    }

    /**
     * Coordinates are kept between ACTION_DOWN and ACTION_UP to classify the gesture.
     */
    float downX = 0;
    float upX = 0;
    float downY = 0;
    float upY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
            // Vertical checks come first, so from (100,500) to (400,380) the upward test (120 >
            // 100) wins and the screen stays open; finish runs only when no earlier branch matches
            // and the finger moved right by more than 200.
            if (downY - upY > 100) {
                //上滑
            } else if (upY - downY > 50) {
                //下滑
            } else if (downX - upX > 50) {
                //左滑
            } else if (upX - downX > 200) {
                //右滑
                finish();
            }
        }
        // The event still goes to the default handling whatever the gesture was.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromType = getIntent().getIntExtra("fromType", -1);
        dayDayBinding = DataBindingUtil.setContentView(this, R.layout.activity_poster_day_day);
        dayDayBinding.setHandler(new ClickHandler());
        loadAdvertising();
        // savedInstanceState is null only on the first creation; after a recreation -1 matches no
        // case, so the auto-opened screen is not launched twice, and an unknown fromType also does
        // nothing.
        switch (savedInstanceState == null ? fromType : -1) {
            case 1:
                launchActivity(MaterialCenterActivity.class);
                break;
            case 2:
                openPictureSelector();
                break;
            case 3:
                Intent intent = new Intent(PosterDayDayActivity.this, PosterListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case 4:
                // Reuses the intent variable declared in case 3, since all cases share one switch
                // scope.
                intent = new Intent(PosterDayDayActivity.this, PosterListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    private void loadAdvertising() {

        // The subscription is added to compositeDisposable so it can be disposed with the
        // activity's other requests.
        compositeDisposable.add(ActivityRx.with(this)
                .request(ApiClient.getService().getadvertising(), new EmptyResponseSubscriber() {

                    @Override
                    public void onNext(Object o) {
                        onResult((Response) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures are only logged; the advertising image stays as the layout set
                        // it.
                        Log.e("TAG", t.toString());
                    }

                    public void onResult(Response<ArrayList<Advertising>> result) {
                        ArrayList<Advertising> advertisings = result.result;
                        // Only the first advertisement's image is shown; an empty list leaves the
                        // image unchanged.
                        if (advertisings.size() != 0) {
                            ImageLoader.load(dayDayBinding.advertisingImage, advertisings.get(0).imageUrl);
                        }
                    }
                }));


    }


    /**
     * Set on the binding in onCreate; each method opens the same screen as the matching fromType
     * case.
     */
    public class ClickHandler {

        public void openPosterListType1(View view) {
            Intent intent = new Intent(PosterDayDayActivity.this, PosterListActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }

        public void openPictureSelector(View view) {
            PosterDayDayActivity.this.openPictureSelector();
        }

        public void openMaterialCenter(View view) {
            PosterDayDayActivity.this.launchActivity(MaterialCenterActivity.class);
        }

        public void openFeedback(View view) {
            Intent intent = new Intent(PosterDayDayActivity.this, PosterFeedbackActivity.class);
            // Passes on the phone extra this activity was started with, which the feedback screen
            // sends with its report.
            intent.putExtra("phone", PosterDayDayActivity.this.getIntent().getStringExtra("phone"));
            startActivity(intent);
        }

        public void openPosterListType2(View v) {
            Intent intent = new Intent(PosterDayDayActivity.this, PosterListActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }
    }

    public void back(View view) {
        finish();
    }

    private void openPictureSelector() {
        // Opens the gallery for 1 to maxSelectNum images with compression into the folder from
        // getPath; picks come back in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(PosterDayDayActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //用于设置压缩图片的路径
    private String getPath() {
        // Stays empty when external storage is not mounted; otherwise it becomes the storage root
        // plus "/CompressPath", and mkdir creates only that last folder.
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getPath() + "/CompressPath";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        compressPath = path;
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            Intent intent = new Intent(PosterDayDayActivity.this, PosterSpliceActivity.class);
            // The picks go to PosterSpliceActivity as a parcelable ArrayList under
            // extra_result_media, which requires the returned list to be an ArrayList.
            intent.putExtra("extra_result_media", (ArrayList<? extends Parcelable>) selectList);
            startActivity(intent);
        }
    }
}
