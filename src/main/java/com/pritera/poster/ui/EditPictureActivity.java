/*
 * Lets the user edit the picture whose path arrives in the "uri_path" extra, using four tools from
 * a tool bar: clip, erase, color filter and stickers. Sticker images are read from the "stickers"
 * asset folder off the main thread and laid over the picture in chartletView. Picking clip, erase
 * or filter, or pressing confirm, first bakes any pending stickers into the source bitmap through
 * mergeChartlets. Confirm then runs this activity as a Runnable on a new thread to build the crop
 * result. That thread hands the result to the main-thread handler, which announces the saved file,
 * returns its path as the result and finishes.
 */
package com.pritera.poster.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.databinding.EditPictureBinding;
import com.pritera.poster.util.FilterPresets;
import com.pritera.poster.data.model.ChartletDate;
import com.pritera.poster.data.model.FilterData;
import com.pritera.poster.data.model.PhotoCropResult;
import com.pritera.poster.ui.adapter.ChartletAdapter;
import com.pritera.poster.ui.adapter.FilterAdapter;
import com.pritera.poster.ui.widget.CutPhotoView;
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class EditPictureActivity extends PostActivity implements CutPhotoView.OnEraseListener, Runnable {

    private EditPictureBinding binding;

    /**
     * One entry per file in the "stickers" asset folder, each path prefixed with "stickers/"; list
     * positions are the positions the sticker adapter reports on click.
     */
    private List<ChartletDate> chartlets;

    /**
     * Built index by index from the preset names and color matrices, so entry i pairs the i-th
     * name with the i-th matrix; every entry uses the same filter_original icon.
     */
    private List<FilterData> filters;

    /**
     * Written on the worker thread in run() and read on the main thread in handler only after
     * message 1 arrives, so the read always follows the write.
     */
    private PhotoCropResult cropResult;

    /**
     * Tool view last passed to selectTool; null only until initListeners selects the first tool.
     */
    private View selectedTool;

    /**
     * Remembered so the filter list, which is rebuilt on each selection of the filter tool,
     * highlights the last applied filter; starts at 0.
     */
    private int selectedFilterIndex;

    /**
     * True from the start of a crop-panel slide until it ends or is cancelled, so onErase cannot
     * start a second slide over a running one.
     */
    private boolean animating = false;

    /**
     * Stickers added since the last merge; mergeChartlets draws only when this is above zero and
     * sets it back to 0 afterwards.
     */
    private int chartletCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_picture);
        initData();
        initListeners();
    }

    private void initData() {

        // A global-layout callback runs after cutPhotoView has been laid out, so the image is
        // handed to it once the view has a size; removing the listener inside the callback keeps
        // later layouts from loading it again.
        binding.cutPhotoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String uri = getIntent().getStringExtra("uri_path");
                // A missing or empty extra leaves the view with no image.
                if (!TextUtils.isEmpty(uri)) {
                    loadImage(uri);
                }
                binding.cutPhotoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 初始化贴图数据
        chartlets = new ArrayList<>();
        try {
            // If listing the folder throws, the exception is printed and chartlets stays empty, so
            // the sticker list shows nothing.
            String[] images = getAssets().list("stickers");
            for (String image : images) {
                chartlets.add(new ChartletDate("stickers/" + image));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 初始化滤镜数据
        filters = new ArrayList<>();
        List<float[]> colors = FilterPresets.colorMatrices();
        String[] filterNames = FilterPresets.filterNames();
        // The loop is driven by the name count, so the matrix list must hold at least as many
        // entries as there are names.
        for (int i = 0; i < filterNames.length; i++) {
            FilterData filter = new FilterData(filterNames[i], R.mipmap.filter_original, colors.get(i));
            filters.add(filter);
        }
    }

    private void initListeners() {
        binding.cutPhotoView.setOnImageEraseCallback(this);

        LinearLayout toolsLayout = binding.toolsLayout;
        // The first tool is marked selected and also passed to selectTool; because selectedTool is
        // still null, that tool's mode is applied at start-up.
        toolsLayout.getChildAt(0).setSelected(true);
        selectTool(toolsLayout.getChildAt(0));

        int childCount = toolsLayout.getChildCount();
        // Every tool child routes to selectTool, which tells the tools apart only by view id.
        for (int i = 0; i < childCount; i++) {
            toolsLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTool(v);
                }
            });
        }

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stickers are merged before the thread starts so that the crop result is built
                // from a bitmap that already contains them.
                binding.recyclerView.setVisibility(View.GONE);
                mergeChartlets();
                new Thread(EditPictureActivity.this).start();
            }
        });

        binding.resetOrUndoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset applies only in PAINT_MODE_CLIP and undo only in PAINT_MODE_ERASE. In mode 19
                // the button is hidden and does nothing.
                if (binding.cutPhotoView.getCurrentPaintMode() == CutPhotoView.PAINT_MODE_CLIP) {
                    binding.cutPhotoView.reset();
                } else if (binding.cutPhotoView.getCurrentPaintMode() == CutPhotoView.PAINT_MODE_ERASE) {
                    binding.cutPhotoView.undo();
                }
            }
        });
    }

    /**
     * Clicking the tool that is already selected changes nothing, since both branches need a
     * different view. Clip, erase and filter merge pending stickers before switching. The sticker
     * tool does not merge, and it shows chartletView so stickers can be added and moved.
     */
    private void selectTool(View view) {
        if (selectedTool != view) {
            view.setSelected(true);
            if (selectedTool != null) {
                selectedTool.setSelected(false);
            }
        }

        if (selectedTool != view) {
            if (view.getId() == R.id.ll_btn_cutout) {
                mergeChartlets();
                binding.resetOrUndoButton.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.cutPhotoView.setPaintMode(CutPhotoView.PAINT_MODE_CLIP);
            } else if (view.getId() == R.id.ll_btn_erase) {
                mergeChartlets();
                binding.resetOrUndoButton.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                // The erase brush is set back to 25 each time the erase tool is chosen.
                binding.cutPhotoView.setErasePaintSize(25);
                binding.cutPhotoView.setPaintMode(CutPhotoView.PAINT_MODE_ERASE);
            } else if (view.getId() == R.id.ll_btn_filter) {
                mergeChartlets();
                binding.cutPhotoView.setPaintMode(19);
                binding.resetOrUndoButton.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                initFilterList();
            } else if (view.getId() == R.id.ll_btn_chartlet) {
                binding.cutPhotoView.setPaintMode(19);
                binding.resetOrUndoButton.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.chartletView.setVisibility(View.VISIBLE);
                initChartletList();
            }
        }

        // Assigned even when unchanged, so selectedTool always holds the last clicked tool.
        selectedTool = view;
    }

    /**
     * A new horizontal adapter is attached on every selection of the sticker tool. A click decodes
     * that asset on the io scheduler and delivers the bitmap to addChartlet on the main thread.
     */
    private void initChartletList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        ChartletAdapter adapter = new ChartletAdapter(this, chartlets);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChartletAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Flowable.just(position).map(new Function<Integer, Bitmap>() {
                    @Override
                    public Bitmap apply(Integer integer) throws Exception {
                        return loadAssetBitmap(chartlets.get(position).getPath());
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Bitmap>() {
                            @Override
                            public void onNext(Bitmap bitmap) {
                                addChartlet(bitmap);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Returns null when the asset cannot be opened (the IOException is printed) or when
     * decodeStream cannot decode its bytes.
     */
    private Bitmap loadAssetBitmap(String path) {
        Bitmap bitmap = null;
        AssetManager assets = getResources().getAssets();
        try {
            InputStream inputStream = assets.open(path);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only decoded bitmaps are counted, so chartletCount matches the number of stickers handed to
     * chartletView since the last merge.
     */
    private void addChartlet(Bitmap bitmap) {
        if (bitmap != null) {
            chartletCount++;
            binding.chartletView.addBitImage(bitmap);
        }
    }

    /**
     * Builds a fresh filter list that preselects selectedFilterIndex. A click sends that filter's
     * color array to cutPhotoView and stores the position for the next rebuild.
     */
    private void initFilterList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        FilterAdapter adapter = new FilterAdapter(this, filters);
        adapter.selectIndex(selectedFilterIndex);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                binding.cutPhotoView.setColors(filters.get(position).getColors());
                selectedFilterIndex = position;
            }
        });
    }

    // 将贴图和图片合成到一起
    private void mergeChartlets() {
        if (chartletCount > 0) { // 有贴图需要合成
            Matrix matrix = binding.cutPhotoView.getPhotoView().getImageMatrix();
            // The mutable ARGB_8888 copy is what the Canvas draws onto; the picture shown by the
            // view is not drawn on directly.
            Bitmap copy = binding.cutPhotoView.getPhotoView().getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            copy = Bitmap.createBitmap(copy);
            Canvas canvas = new Canvas(copy);
            float[] value = new float[9];
            matrix.getValues(value);
            // The image matrix is read as nine values, inverted, and written into a fresh
            // Matrix. That matrix is post-concatenated onto each sticker's own matrix before the
            // sticker is drawn onto the bitmap.
            Matrix3 matrix3 = new Matrix3(value);
            matrix3 = matrix3.inverseMatrix();
            matrix = new Matrix();
            matrix.setValues(matrix3.getValues());
            LinkedHashMap<Integer, com.xinlan.imageeditlibrary.editimage.view.StickerItem> bank = binding.chartletView.getBank();
            Set<Integer> keys = bank.keySet();
            // The bank is a LinkedHashMap, so stickers are drawn in insertion order and later
            // stickers end up on top of earlier ones.
            for (Integer index : keys) {
                com.xinlan.imageeditlibrary.editimage.view.StickerItem bits = bank.get(index);
                // postConcat changes each sticker's own matrix in place; the bank is cleared right
                // after drawing.
                bits.matrix.postConcat(matrix);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(bits.bitmap, bits.matrix, paint);
            }
            // Clearing the sticker view and zeroing the count keeps the same stickers from being
            // drawn a second time on the next merge.
            binding.chartletView.clear();
            binding.cutPhotoView.setSourceBitmap(copy);
            chartletCount = 0;
        }
        // Runs even when there was nothing to merge, so leaving the sticker tool always hides the
        // sticker layer.
        binding.chartletView.setVisibility(View.GONE);
    }

    @Override
    public void onErase(Bitmap bitmap, int x, int y) {
        if (bitmap != null) {
            binding.cropPreview.setImageBitmap(bitmap);
            binding.cropPanel.setBackgroundResource(R.drawable.shape_crop_bg_conor);
        } else {
            binding.cropPreview.setImageBitmap(null);
            // Color 0 is fully transparent in ARGB, so the panel loses its framed background while
            // there is no preview.
            binding.cropPanel.setBackgroundColor(0);
        }
        Rect rect = new Rect();
        binding.cropPanel.getGlobalVisibleRect(rect);
        if (rect.contains(x, y) && !animating) {
            slideCropPanel();
        }
    }

    @Override
    public void onErase(Path path) {
        binding.cutPhotoView.applyClip();
    }

    private void loadImage(String url) {
        binding.cutPhotoView.setImagePhotoPath(url);
    }

    /**
     * A translationX below 20 counts as the left position. The panel then slides so that its right
     * margin equals twice its left margin subtracted from the free width. Example: container 1080,
     * panel 300, leftMargin 20 give an offset of 1080 − (300 + 40) = 740, putting the right edge
     * at 1060, 20 px from the side. Otherwise the panel slides back to 0 over the same 300 ms
     * decelerating animation.
     */
    private void slideCropPanel() {
        float offset;
        if (binding.cropPanel.getTranslationX() < 20) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cropPanel.getLayoutParams();
            offset = binding.cropContainer.getWidth() - (binding.cropPanel.getWidth() + layoutParams.leftMargin * 2);
        } else {
            offset = 0;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.cropPanel, "translationX", offset);
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs there. It acts only on what == 1 from run(). It asks the media scanner to scan the
     * saved file, returns the saved path as the result data and finishes. A null cropResult leaves
     * the activity open.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (cropResult != null) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cropResult.bitmapSavedPath))));
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(cropResult.bitmapSavedPath));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    };

    @Override
    public void run() {
        cropResult = binding.cutPhotoView.getPhotoCropResult();
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
    }
}
