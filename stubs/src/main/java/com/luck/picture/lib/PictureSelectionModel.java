// Stand-in for the PictureSelector library (LuckSiege, support-library era, not served by any
// registry): the builder of one pick request. Display-only options of the original gallery screen
// (grid, preview, crop UI, sounds, Glide sizes) are accepted and ignored; the ones that shape the
// result (mime type, single/multiple, compression, camera image format) are kept.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Collects one pick request and, in forResult, starts a system camera or the system content
 * picker, whereas PictureSelector's own forResult opens the library's gallery screen; options that
 * only shape that screen return the builder unchanged.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    final Context appContext;

    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    boolean compress;
    String compressSavePath;
    int compressQuality = 90;
    int minimumCompressSize = 100;
    String imageFormat;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
        this.appContext = selector.getActivity() != null
                ? selector.getActivity().getApplicationContext() : null;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        this.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        this.maxSelectNum = num;
        return this;
    }

    /**
     * No minimum count is enforced, unlike PictureSelector.
     */
    public PictureSelectionModel minSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /**
     * This is ignored, so no crop screen follows the pick, unlike PictureSelector, which opens
     * uCrop when this is true.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        this.compress = enable;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        this.compressSavePath = path;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    /** Camera image suffix such as ".png"; JPEG when unset. */
    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    /**
     * Starts the system camera (image, video or sound recorder) or the system picker
     * (ACTION_GET_CONTENT, several items allowed in MULTIPLE mode); the result comes back to the
     * host's onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            if (mimeType == 2) {
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            } else if (mimeType == 3) {
                intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeFilter());
            // The system picker sets no cap, so maxSelectNum only decides whether several items
            // may be picked, while PictureSelector stops the user at maxSelectNum.
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        PictureSelector.lastRequest = this;
        selector.startForResult(intent, requestCode);
    }

    boolean isImageRequest() {
        return mimeType == 1 || mimeType == 0;
    }

    File outputDir() {
        return appContext.getCacheDir();
    }

    File compressDir() {
        return compressSavePath != null ? new File(compressSavePath) : new File(appContext.getCacheDir(), "compress");
    }

    private String mimeFilter() {
        switch (mimeType) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
