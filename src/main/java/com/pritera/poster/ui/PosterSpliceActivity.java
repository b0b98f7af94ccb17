/*
 * Lets the user combine the images passed in the launching intent into one poster in three modes
 * (formatView with templates, backgroundView and borderView), with only one view shown at a time.
 * onCreate loads the images as bitmaps one after another off the main thread, builds the template
 * and border lists, and subscribes to RxBus events. SpliceClickHandler switches modes by disabling
 * the active tab, and the list clicks and restoreSelections read that disabled tab to decide which
 * view takes a new border width or color. Sharing needs storage permission; it captures whichever
 * view is shown to a file and opens PosterShareActivity, and on destroy a temp folder is deleted.
 */
package com.pritera.poster.ui;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.rx.RxBus;
import com.pritera.poster.R;
import com.pritera.poster.data.model.FreedomBg;
import com.pritera.poster.data.model.SuperTemplate;
import com.pritera.poster.data.model.TemplatePath;
import com.pritera.poster.databinding.ActivitySpliceBinding;
import com.pritera.poster.databinding.ItemSpliceBorderColorBinding;
import com.pritera.poster.databinding.ItemSpliceBorderWidthBinding;
import com.pritera.poster.databinding.ItemSpliceTemplateBinding;
import com.pritera.poster.util.DensityUtil2;
import com.pritera.poster.util.DialogHelper;
import com.pritera.poster.util.ImageLoaderUtil;
import com.pritera.poster.utils.TemplateUtil;
import com.pritera.poster.utils.ViewCaptureUtil;
import com.garvario.databinding.BindingAdapter;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import pub.devrel.easypermissions.EasyPermissions;

public class PosterSpliceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate from the number of selected images; listTemplateFiles uses it to pick the
     * template group, so it must be set before initViews runs.
     */
    public static int imageCount;
    private ActivitySpliceBinding binding;
    private TemplatePath templatePath;
    /**
     * Positions currently marked in the template, border-width and border-color lists; as int
     * fields each starts at 0, so the first item of each list is marked at first.
     */
    private int templateIndex, borderWidthIndex, borderColorIndex;
    private BindingAdapter<Integer> borderWidthAdapter, borderColorAdapter;
    private BindingAdapter<String> templateAdapter;
    /**
     * Parallel to the icon list built in initBorderLists: the width at position i belongs to the
     * icon at position i.
     */
    private List<Integer> borderWidthValues = new ArrayList<>();
    /**
     * Parallel to the swatch list built in initBorderLists; restoreSelections also searches it for
     * a view's current color.
     */
    private List<Integer> borderColorValues = new ArrayList<>();
    private List<LocalMedia> selectedMedia;
    /**
     * Filled in selection order by loadBitmaps and handed to the views only once it holds one
     * bitmap per selected media.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * A click at position i in the preview list parses the layout file at position i, so these two
     * lists are expected to line up after both are sorted by file index.
     */
    private List<String> templateJsonPaths = new ArrayList<>();
    private List<String> templateImagePaths = new ArrayList<>();
    private SpliceClickHandler clickHandler;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra or an empty list, imageCount keeps its earlier value and no bitmaps are
        // loaded.
        selectedMedia = (List<LocalMedia>) getIntent().getSerializableExtra("extra_result_media");
        if (selectedMedia != null && selectedMedia.size() > 0) {
            imageCount = selectedMedia.size();
            // Loading starts before setContentView, but each result is posted to the main thread
            // and so arrives after onCreate has returned and binding is set.
            loadBitmaps(selectedMedia, 0);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_splice);
        //bind the click handler to the bars
        clickHandler = new SpliceClickHandler();
        binding.tabBar.setClickHandler(clickHandler);
        binding.bottomBar.setClickHandler(clickHandler);
        binding.templateBar.setClickHandler(clickHandler);
        binding.borderBar.setClickHandler(clickHandler);
        //initiate views
        initViews();
        // Runs after initViews, which fills templateImagePaths, the list the template adapter's
        // loadData hands over.
        initTemplateList();
        initBorderLists();
        bindRxEvents();
    }

    /**
     * Two RxBus subscriptions are kept in compositeDisposable: the string "finish" closes this
     * screen, and a FreedomBg with a nonzero bg is loaded as a bitmap and set as backgroundView's
     * image.
     */
    public void bindRxEvents() {
        compositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("finish")) {
                    finish();
                }
            }
        }));
        compositeDisposable.add(RxBus.getInstance().subscribe(FreedomBg.class, new Consumer<FreedomBg>() {
            @Override
            public void accept(FreedomBg bg) throws Exception {
                // A bg of 0 is skipped and the current background stays.
                if (bg != null && bg.bg != 0) {
                    compositeDisposable.add(Flowable.just(bg.bg)
                          .map(new Function<Integer, Bitmap>() {
                              @Override
                              public Bitmap apply(Integer integer) throws Exception {
                                  // submit().get() blocks until Glide has decoded the resource,
                                  // which is why the map runs on the io scheduler and the result
                                  // is observed on the main thread, where the view is touched.
                                  return Glide.with(PosterSpliceActivity.this)
                                              .asBitmap()
                                              .load(integer)
                                              .submit()
                                              .get();
                              }
                          })
                          .subscribeOn(Schedulers.io())
                          .unsubscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Bitmap>() {
                              @Override
                              public void onNext(Bitmap bitmap) {
                                  showBitmap(bitmap);
                              }

                              // Load errors are dropped; the background stays unchanged.
                              @Override
                              public void onError(Throwable e) {
                              }

                              @Override
                              public void onComplete() {
                              }

                              private void showBitmap(Bitmap bitmap) {
                                  if (bitmap != null) {
                                      binding.backgroundView.setBitmap(bitmap);
                                  }
                              }
                          }));
                }
            }
        }));
    }

    private void initViews() {
        // Both lists come from the group matched to imageCount; with imageCount 0 both stay empty.
        templateJsonPaths = listTemplateFiles("template/template.json");
        templateImagePaths = listTemplateFiles("template_image/template_image.json");

        // The template is applied only once formatView has been laid out, and the listener removes
        // itself so this runs just on the first layout pass.
        binding.formatView.getViewTreeObserver()
                          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                              @Override
                              public void onGlobalLayout() {
                                  // Uses the layout file at templateIndex, which is 0 unless a
                                  // list click has already changed it, so the group's first
                                  // template is shown.
                                  SuperTemplate template = TemplateUtil.parseTemplate(PosterSpliceActivity.this, templateJsonPaths.get(templateIndex));
                                  binding.formatView.setTemplatePointInfos(template);
                                  binding.formatView.setImagesPath(selectedMedia);
                                  binding.formatView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                              }
                          });
        binding.tabBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks entry imageCount - 1 from the template index at path (for 3 images, entry 2), lists
     * that asset folder, sorts the names by their numeric index and returns each as folder plus
     * separator plus name. If listing the folder throws, the returned list is empty.
     */
    private List<String> listTemplateFiles(String path) {
        List<String> dist = new ArrayList<>();
        if (imageCount > 0) {
            templatePath = TemplateUtil.listTemplates(PosterSpliceActivity.this, path).get(imageCount - 1);
            try {
                String[] fileNames = getAssets().list(templatePath.getFilePath());
                fileNames = sortFilesByIndex(fileNames);
                for (String n : fileNames) {
                    dist.add(templatePath.getFilePath() + File.separator + n);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dist;
    }

    // bubble sort by the number between '_' and '.' in each file name
    private String[] sortFilesByIndex(String[] fileNames) {
        // Each outer pass moves the largest remaining index to the end, so the inner loop can stop
        // i elements short.
        for (int i = 0; i < fileNames.length - 1; i++) {
            for (int j = 0; j < fileNames.length - i - 1; j++) {
                // Names must look like prefix_N.ext: for "t_10.json" against "t_2.json" this
                // parses 10 and 2 and swaps them, giving numeric order where string order would
                // put 10 first; a name without '_' or with a non-numeric N throws
                // NumberFormatException.
                int currentValue = Integer.parseInt(fileNames[j].split("_")[1].split("\\.")[0]);
                int followingValue = Integer.parseInt(fileNames[j + 1].split("_")[1].split("\\.")[0]);
                if (currentValue > followingValue) {
                    String temp = fileNames[j];
                    fileNames[j] = fileNames[j + 1];
                    fileNames[j + 1] = temp;
                }
            }
        }
        // The array is sorted in place; the returned array is the one passed in.
        return fileNames;
    }

    /**
     * Builds the template preview list; its data is given only through loadData, which hands the
     * adapter templateImagePaths, and refresh starts the adapter's loading.
     */
    public void initTemplateList() {
        templateAdapter = BindingAdapter.create(new OnEmptyListener() {
            @Override public void loadData() {
                templateAdapter.setData(templateImagePaths);
            }
        }, new OnLoadListener<String>() {
            @Override public void bind(final String s, ViewDataBinding binding, final int position) {
                ItemSpliceTemplateBinding b = (ItemSpliceTemplateBinding) binding;
                ImageLoaderUtil.loadInto(b.image, s);
                // Only the row at templateIndex shows the mark; updateSelection rebinds the old
                // and new rows so the mark moves after a click.
                b.selectedMark.setVisibility(position == templateIndex ? View.VISIBLE : View.GONE);
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Clicking the current template does nothing; otherwise the layout file at
                        // the same position is parsed and the selected images are applied to the
                        // new layout.
                        if (updateSelection(templateAdapter, templateIndex, position)) {
                            templateIndex = position;
                            SuperTemplate template = TemplateUtil.parseTemplate(PosterSpliceActivity.this, templateJsonPaths.get(position));
                            PosterSpliceActivity.this.binding.formatView.setTemplatePointInfos(template);
                            PosterSpliceActivity.this.binding.formatView.setImagesPath(selectedMedia);
                        }
                    }
                });
            }

            @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_splice_template, null, false);
            }
        }).into(binding.templateBar.templateList).build();
        templateAdapter.refresh();
    }

    public void initBorderLists() {
        // Filled inside loadData together with borderWidthValues, so positions line up: the icon
        // at position 2 maps to width 20.
        final List<Integer> icons = new ArrayList<>();
        borderWidthAdapter = BindingAdapter.create(new OnEmptyListener() {
            @Override public void loadData() {
                icons.add(R.drawable.ic_nothing);
                icons.add(R.mipmap.jig_border_minute);
                icons.add(R.mipmap.jig_border_middle);
                icons.add(R.mipmap.jig_border_wide);

                // 0 pairs with the no-border icon; restoreSelections matches a view's width
                // against these values, so they must be the values the views report back.
                borderWidthValues.add(0);
                borderWidthValues.add(10);
                borderWidthValues.add(20);
                borderWidthValues.add(40);
                borderWidthAdapter.setData(icons);
            }
        }, new OnLoadListener<Integer>() {
            @Override public void bind(final Integer image, ViewDataBinding binding, final int position) {
                ItemSpliceBorderWidthBinding b = (ItemSpliceBorderWidthBinding) binding;
                b.icon.setImageResource(image);
                b.selectedMark.setVisibility(position == borderWidthIndex ? View.VISIBLE : View.GONE);
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (updateSelection(borderWidthAdapter, borderWidthIndex, position)) {
                            borderWidthIndex = position;
                            // indexOf(image) finds the icon's position in the adapter data, so the
                            // wide icon at position 3 gives 40; this equals the clicked position
                            // while the icon ids stay distinct.
                            int borderWidth = borderWidthValues.get(borderWidthAdapter.indexOf(image));
                            // The disabled tab marks the active mode, so only the view in use
                            // takes the new width and the other two keep theirs.
                            if (!PosterSpliceActivity.this.binding.tabBar.borderTab.isEnabled()) {
                                PosterSpliceActivity.this.binding.borderView.setImageBorder(borderWidth);
                            }
                            if (!PosterSpliceActivity.this.binding.tabBar.backgroundTab.isEnabled()) {
                                PosterSpliceActivity.this.binding.backgroundView.setBorderWidth(borderWidth);
                            }
                            if (!PosterSpliceActivity.this.binding.tabBar.formatTab.isEnabled()) {
                                PosterSpliceActivity.this.binding.formatView.setBorderWidth(borderWidth);
                            }
                        }
                    }
                });
            }

            @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_splice_border_width, null, false);
            }
        }).into(binding.borderBar.widthList).build();
        borderWidthAdapter.refresh();

        // Six swatch drawables, paired by position with the parsed colors added to
        // borderColorValues in the same loadData call.
        final List<Integer> colors = new ArrayList<>();
        borderColorAdapter = BindingAdapter.create(new OnEmptyListener() {
            @Override public void loadData() {
                colors.add(R.drawable.shape_circle_000000);
                colors.add(R.drawable.shape_circle_808080);
                colors.add(R.drawable.shape_circle_ffffff);
                colors.add(R.drawable.shape_circle_272020);
                colors.add(R.drawable.shape_circle_17d278);
                colors.add(R.drawable.shape_circle_fd4689);

                borderColorValues.add(Color.parseColor("#000000"));
                borderColorValues.add(Color.parseColor("#808080"));
                borderColorValues.add(Color.parseColor("#ffffff"));
                borderColorValues.add(Color.parseColor("#272020"));
                borderColorValues.add(Color.parseColor("#17D278"));
                borderColorValues.add(Color.parseColor("#FD4689"));

                borderColorAdapter.setData(colors);
            }
        }, new OnLoadListener<Integer>() {
            @Override public void bind(final Integer color, ViewDataBinding binding, final int position) {
                ItemSpliceBorderColorBinding b = (ItemSpliceBorderColorBinding) binding;
                b.color.setBackgroundResource(color);
                b.selectedMark.setVisibility(position == borderColorIndex ? View.VISIBLE : View.GONE);
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (updateSelection(borderColorAdapter, borderColorIndex, position)) {
                            borderColorIndex = position;
                            // Same lookup as for widths: the swatch's position in the adapter
                            // selects the parsed color at that position.
                            int borderColor = borderColorValues.get(borderColorAdapter.indexOf(color));
                            // As with widths, only the view whose tab is disabled gets the color.
                            if (!PosterSpliceActivity.this.binding.tabBar.backgroundTab.isEnabled()) {
                                PosterSpliceActivity.this.binding.backgroundView.setBorderColor(borderColor);
                            }
                            if (!PosterSpliceActivity.this.binding.tabBar.formatTab.isEnabled()) {
                                PosterSpliceActivity.this.binding.formatView.setBorderColor(borderColor);
                            }
                            if (!PosterSpliceActivity.this.binding.tabBar.borderTab.isEnabled()) {
                                PosterSpliceActivity.this.binding.borderView.setBorderColor(borderColor);
                            }
                        }
                    }
                });
            }

            @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_splice_border_color, null, false);
            }
        }).into(binding.borderBar.colorList).build();
        borderColorAdapter.refresh();
    }

    /**
     * Loads one bitmap per call and chains: each result is appended to bitmaps and the call
     * repeats with index + 1, so bitmaps keep selection order. For 3 media, calls 0 to 2 load and
     * call 3 finds 3 bitmaps for 3 paths, adds each to backgroundView and passes the list to
     * borderView. A failed or null load ends the chain there, and neither view receives bitmaps.
     */
    public void loadBitmaps(final List<LocalMedia> paths, final int index) {
        if (index >= paths.size()) {
            if (bitmaps.size() == paths.size()) {
                for (Bitmap b : bitmaps) {
                    binding.backgroundView.setBackgroundColor(Color.WHITE);
                    binding.backgroundView.addBitmap(b);
                }
                binding.borderView.loadBitmaps(bitmaps);
            }
        } else {
            // The compressed file is used when the picker produced one; otherwise the original
            // path.
            String path = TextUtils.isEmpty(paths.get(index).getCompressPath()) ? paths.get(index).getPath() : paths.get(index).getCompressPath();
            compositeDisposable.add(Flowable.just(path)
                  .map(new Function<String, Bitmap>() {
                      @Override
                      public Bitmap apply(String path) throws Exception {
                          return Glide.with(PosterSpliceActivity.this).asBitmap().load(path).submit().get();
                      }
                  })
                  .subscribeOn(Schedulers.io())
                  .unsubscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Bitmap>() {
                      @Override
                      public void onNext(Bitmap bitmap) {
                          addBitmap(bitmap);
                      }

                      // An error ends the chain without calling loadBitmaps again.
                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onComplete() {
                      }

                      private void addBitmap(Bitmap bitmap) {
                          if (bitmap != null) {
                              bitmaps.add(bitmap);
                              loadBitmaps(paths, index + 1);
                          }
                      }
                  }));
        }
    }

    /**
     * Returns false when the clicked row is already selected; otherwise it asks the adapter to
     * rebind both rows, and the caller must then store curIndex, since bind compares each position
     * against that stored index.
     */
    private boolean updateSelection(BindingAdapter adapter, int preIndex, int curIndex) {
        if (preIndex == curIndex) return false;
        adapter.notifyItemChanged(curIndex);
        adapter.notifyItemChanged(preIndex);
        return true;
    }

    /**
     * Captures the shown view to a file and opens PosterShareActivity with the file's path. The
     * views are checked in the order border, background, format and the first shown one wins; if
     * none is shown the path stays empty. Subscription and delivery are both on the main thread,
     * where the views are drawn.
     */
    private void shareSplicedImage() {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                String path = "";
                if (binding.borderView.isShown()) {
                    path = ViewCaptureUtil.saveViewToFile(binding.borderView.getNeedShotView());
                } else if (binding.backgroundView.isShown()) {
                    path = ViewCaptureUtil.saveViewToFile(binding.backgroundView);
                } else if (binding.formatView.isShown()) {
                    binding.formatView.clearFocus();
                    path = ViewCaptureUtil.saveViewToFile(binding.formatView);
                }
                // One item is emitted and onComplete is never called, so the single request(1) in
                // onSubscribe covers it under the ERROR backpressure strategy.
                e.onNext(path);
            }
        }, BackpressureStrategy.ERROR)
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<String>() {
                  @Override
                  public void onSubscribe(Subscription s) {
                      // The loading indicator appears before the capture; openShare and onError
                      // both hide it.
                      showLoading();
                      s.request(1);
                  }

                  @Override
                  public void onNext(String s) {
                      openShare(s);
                  }

                  @Override
                  public void onError(Throwable t) {
                      hideLoading();
                  }

                  @Override
                  public void onComplete() {
                  }

                  private void openShare(String path) {
                      hideLoading();
                      Intent intent = new Intent(PosterSpliceActivity.this, PosterShareActivity.class);
                      intent.putExtra("EXTRA_KEY_OBJECT", path);
                      startActivity(intent);
                  }
              });
    }

    /**
     * On a new thread, deletes the contents of the folder at PosterDayDayActivity.compressPath and
     * then the folder itself; nothing happens when that path is empty or the folder does not
     * exist.
     */
    private void clearTempFiles() {
        new Thread(new Runnable() {
            @Override public void run() {
                if (!TextUtils.isEmpty(PosterDayDayActivity.compressPath)) {
                    File file = new File(PosterDayDayActivity.compressPath);
                    if (file.exists()) {
                        deleteRecursively(file);
                        file.delete();
                    }
                }
            }
        }).start();
    }

    /**
     * Deletes each file in dir and recurses into each subdirectory to delete the files there.
     */
    private void deleteRecursively(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                files[i].delete();
            } else if (files[i].isDirectory()) {
                deleteRecursively(files[i]);
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override public void onPermissionsGranted(int requestCode, List<String> list) {
        // 4 is the request code onShareClick passes, so a grant here resumes the share.
        if (requestCode == 4) {
            shareSplicedImage();
        }
    }

    @Override public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == 4) {
            DialogHelper.showMessage(this, "您拒绝了「存储」所需要的相关权限!");
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The temp folder is cleared each time this screen is destroyed.
        clearTempFiles();
    }

    /**
     * Click targets for the bars. Each mode handler enables the other two tabs, disables its own,
     * shows its view and sets the bottom bar's icon and label. The list clicks and
     * restoreSelections read which tab is disabled, and onSwitchClick reads the label text.
     */
    public class SpliceClickHandler {
        public void onFormatClick(View v) {
            // Hides both option bars first so a bar from the previous mode does not stay open.
            hideBottomBars(v);
            binding.tabBar.formatTab.setEnabled(false);
            binding.tabBar.backgroundTab.setEnabled(true);
            binding.tabBar.borderTab.setEnabled(true);

            binding.formatView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden views in the layout at their size.
            binding.backgroundView.setVisibility(View.INVISIBLE);
            binding.borderView.setVisibility(View.INVISIBLE);

            binding.bottomBar.tabIcon.setBackgroundResource(R.mipmap.ic_format);
            binding.bottomBar.tabLabel.setText("版式");

            // Format and background modes use a full-width 100dp bar pinned to the bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil2.dpToPx(PosterSpliceActivity.this, 100));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.bottomBar.bottomContainer.setBackgroundColor(ContextCompat.getColor(PosterSpliceActivity.this, R.color.color_ee2b2b2b));
            binding.bottomBar.bottomContainer.setLayoutParams(params);
        }

        public void onBackgroundClick(View v) {
            hideBottomBars(v);
            binding.tabBar.formatTab.setEnabled(true);
            binding.tabBar.backgroundTab.setEnabled(false);
            binding.tabBar.borderTab.setEnabled(true);

            binding.formatView.setVisibility(View.INVISIBLE);
            binding.backgroundView.setVisibility(View.VISIBLE);
            binding.borderView.setVisibility(View.INVISIBLE);

            binding.bottomBar.tabIcon.setBackgroundResource(R.mipmap.ic_splice_bg);
            binding.bottomBar.tabLabel.setText("背景");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil2.dpToPx(PosterSpliceActivity.this, 100));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.bottomBar.bottomContainer.setBackgroundColor(ContextCompat.getColor(PosterSpliceActivity.this, R.color.color_ee2b2b2b));
            binding.bottomBar.bottomContainer.setLayoutParams(params);
        }

        public void onBorderClick(View v) {
            hideBottomBars(v);
            binding.tabBar.formatTab.setEnabled(true);
            binding.tabBar.backgroundTab.setEnabled(true);
            binding.tabBar.borderTab.setEnabled(false);

            binding.formatView.setVisibility(View.INVISIBLE);
            binding.backgroundView.setVisibility(View.INVISIBLE);
            binding.borderView.setVisibility(View.VISIBLE);
            // Border mode uses a smaller 200 by 80dp bar, centered and 20dp above the bottom, with
            // a drawable background.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DensityUtil2.dpToPx(PosterSpliceActivity.this, 200), (int) DensityUtil2.dpToPx(PosterSpliceActivity.this, 80));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = (int) DensityUtil2.dpToPx(PosterSpliceActivity.this, 20);
            binding.bottomBar.bottomContainer.setBackgroundResource(R.drawable.bg_font_style_gray);
            binding.bottomBar.bottomContainer.setLayoutParams(params);
            // Icon and label follow borderView's current status: 1 shows the ver icon and label,
            // any other value the hor ones; onSwitchClick reads this label to flip the status.
            if (binding.borderView.getStatus() == 1) {
                binding.bottomBar.tabIcon.setBackgroundResource(R.mipmap.jig_splice_ver);
                binding.bottomBar.tabLabel.setText("垂直");
            } else {
                binding.bottomBar.tabIcon.setBackgroundResource(R.mipmap.jig_splice_hor);
                binding.bottomBar.tabLabel.setText("水平");
            }

        }

        /**
         * Marks the width and color rows matching the active view's current border, then slides in
         * the border bar. Defaults are width 0 and color -1, and a value missing from its list
         * also gives -1, which matches no row, so that list then shows no mark. For a formatView
         * width of 20.0 the cast gives 20 and index 2.
         */
        public void restoreSelections(View v) {
            int colorIndex = -1, widthIndex = 0;
            if (!binding.tabBar.formatTab.isEnabled()) {
                colorIndex = borderColorValues.indexOf(binding.formatView.getBorderColor());
                widthIndex = borderWidthValues.indexOf((int) binding.formatView.getBorderWidth());
            } else if (!binding.tabBar.backgroundTab.isEnabled()) {
                colorIndex = borderColorValues.indexOf(binding.backgroundView.getBorderColor());
                widthIndex = borderWidthValues.indexOf((int) binding.backgroundView.getBorderWidth());
            } else if (!binding.tabBar.borderTab.isEnabled()) {
                colorIndex = borderColorValues.indexOf(binding.borderView.getBorderColor());
                widthIndex = borderWidthValues.indexOf(binding.borderView.getBorderWidth());
            }
            if (updateSelection(borderWidthAdapter, borderWidthIndex, widthIndex)) {
                borderWidthIndex = widthIndex;
            }
            if (updateSelection(borderColorAdapter, borderColorIndex, colorIndex)) {
                borderColorIndex = colorIndex;
            }
            slideInView(binding.borderBar.getRoot());
        }

        public void onShareClick(View v) {
            // Capturing saves the image to a file, so both storage permissions are checked first;
            // if they are missing, the request uses code 4 and the share continues from
            // onPermissionsGranted.
            if (EasyPermissions.hasPermissions(PosterSpliceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shareSplicedImage();
            } else {
                EasyPermissions.requestPermissions(PosterSpliceActivity.this, "需要以下权限:\n\n1.存储", 4, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        public void hideBottomBars(View v) {
            slideOutView(binding.templateBar.getRoot());
            slideOutView(binding.borderBar.getRoot());
        }

        /**
         * Acts on the label set by the current mode. Template mode slides in the template bar and
         * background mode launches PosterFreeDomBgActivity. Border mode sets borderView status to
         * 1 or 0 and swaps icon and label, so the next click flips it back.
         */
        public void onSwitchClick(View v) {
            String label = binding.bottomBar.tabLabel.getText().toString().trim();
            if (label.contains("版式")) {
                slideInView(binding.templateBar.getRoot());
            } else if (label.contains("背景")) {
                launchActivity(PosterFreeDomBgActivity.class);
            } else if (label.contains("水平")) {
                binding.borderView.setStatus(1);
                binding.bottomBar.tabIcon.setBackgroundResource(R.mipmap.jig_splice_ver);
                binding.bottomBar.tabLabel.setText("垂直");
            } else if (label.contains("垂直")) {
                binding.borderView.setStatus(0);
                binding.bottomBar.tabIcon.setBackgroundResource(R.mipmap.jig_splice_hor);
                binding.bottomBar.tabLabel.setText("水平");
            }
        }

        /**
         * Only a visible view is animated out, and it becomes GONE when the animation ends, so
         * calling this on a hidden bar does nothing.
         */
        private void slideOutView(final View view) {
            if (view.getVisibility() == View.VISIBLE) {
                Animation animate = AnimationUtils.loadAnimation(PosterSpliceActivity.this, R.anim.slide_out_to_bottom);
                view.setAnimation(animate);
                view.startAnimation(animate);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }

        /**
         * The view is made visible before the animation starts so the slide is drawn.
         */
        private void slideInView(final View view) {
            view.setVisibility(View.VISIBLE);
            Animation animate = AnimationUtils.loadAnimation(PosterSpliceActivity.this, R.anim.slide_in_from_bottom);
            view.setAnimation(animate);
            view.startAnimation(animate);
        }
    }
}
