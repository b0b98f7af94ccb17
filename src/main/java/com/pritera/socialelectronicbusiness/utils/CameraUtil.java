package com.pritera.socialelectronicbusiness.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Starts the picture selector for one image (camera or gallery) or one video. The picked file
 * comes back to the activity's onActivityResult under requestCode; read it with
 * PictureSelector.obtainMultipleResult.
 */
public class CameraUtil {

    private CameraUtil() {
    }

    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * A single pick from the gallery: a video when video is true, else an image (compressed from
     * 200 KB up).
     */
    public static void openGallery(Activity activity, boolean video, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(!video)
                .previewVideo(video)
                .isCamera(false)
                .enableCrop(false)
                .compress(!video)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(requestCode);
    }
}
