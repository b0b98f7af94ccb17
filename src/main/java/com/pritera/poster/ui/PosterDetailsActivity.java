/*
 * Shows a poster template full screen and lets the user edit it. The PosterDetails from the intent
 * is laid out once the container has a width: it is scaled to that width, its image slots are
 * sorted by zindex and split across a bottom and a top layer, and its text boxes go on a text
 * layer. Tapping an editable image records it as the current target (currentImageBean plus
 * imageItemBinding) and opens a guide popup. Picks, edits and RxBus string events then write the
 * new path into that bean and reload the view. RxBus select and swap events exchange the images of
 * two editable slots. Tapping a text opens a TextEditor whose TextEditCallback writes each change
 * to both the TextView and the model, and sharing captures the poster layout after the storage
 * permission check.
 */
package com.pritera.poster.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.poster.AppContext;
import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.data.model.Cover;
import com.pritera.poster.data.model.PosterDetails;
import com.pritera.poster.data.net.ApiClient;
import com.pritera.poster.databinding.ImageItemBinding;
import com.pritera.poster.databinding.PopupEditBinding;
import com.pritera.poster.databinding.PopupSimpleBinding;
import com.pritera.poster.databinding.PosterDetailsBinding;
import com.pritera.poster.databinding.TextItemBinding;
import com.pritera.poster.handler.ActionHandler;
import com.pritera.poster.handler.ImageSourceListener;
import com.pritera.poster.rx.ActivityRx;
import com.pritera.poster.rx.event.ImageSelectEvent;
import com.pritera.poster.rx.event.ImageSwapEvent;
import com.pritera.poster.ui.widget.poster.PosterImageView;
import com.pritera.poster.util.DensityUtil;
import com.pritera.poster.util.DialogHelper;
import com.pritera.poster.util.GuideHelper;
import com.pritera.poster.utils.ViewCaptureUtil;
import com.pritera.poster.view.guideview.GuideBuilder;
import com.pritera.poster.view.guideview.GuideComponent;
import com.pritera.poster.view.guideview.GuideView;
import com.eltania.demo2.editor.TextEditor;
import com.eltania.demo2.model.TextInfo;
import com.eltania.demo2.util.TextUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives picked images through ImageSourceListener and storage permission results through
 * EasyPermissions.PermissionCallbacks.
 */
public class PosterDetailsActivity extends PostActivity implements ImageSourceListener, EasyPermissions.PermissionCallbacks {

    /**
     * Static, so the value outlives a single activity instance; only the toggle button flips it.
     */
    public static boolean controlsVisible = true;
    /**
     * Static and written by createIntent before the activity starts, not carried in the intent;
     * onCreate reads it.
     */
    private static int posterType;
    /**
     * Passed to GuideHelper.computeCover when a popup is positioned around a tapped image.
     */
    private int guideOffset;
    /**
     * The image slot the user last tapped; every replace, edit, rotate and zoom action writes to
     * it. It stays null until a tap.
     */
    private PosterDetails.PosterTplImgListBean currentImageBean;
    /**
     * Rebuilt on each text tap so the panel always starts from the tapped text's values.
     */
    private TextEditor textEditor;
    private ActionHandler actionHandler;
    /**
     * selectedImageView is set by ImageSelectEvent and swapImageView by ImageSwapEvent; a swap
     * needs both to be non-null.
     */
    private PosterImageView selectedImageView, swapImageView;
    private PosterDetails posterDetails;
    private PosterDetailsBinding binding;
    private Cover cover;
    /**
     * Pixel height of every poster layer, derived from the container width and the template's
     * aspect ratio.
     */
    private int posterHeight;
    private int posterWidth;
    /**
     * Pixels per template unit; every template position and size is multiplied by it.
     */
    private double scale;
    private PopupEditBinding editPopupBinding;
    private PopupSimpleBinding simplePopupBinding;
    /**
     * Binding of the last tapped image, always set together with currentImageBean so view and
     * model stay paired.
     */
    private ImageItemBinding imageItemBinding;
    /**
     * Filled in the same order as posterTplImgList after sorting, so an index in one list names
     * the same slot in the other; the swap handler relies on this.
     */
    private List<PosterImageView> imageViews;
    private List<TextItemBinding> textItems;
    private TextEditCallback textEditCallback;
    private GuideView guideView;

    /**
     * Puts the model under "EXTRA_KEY_OBJECT", which initData reads back with
     * getSerializableExtra, and stores the type in the static field.
     */
    public static Intent createIntent(Context context, PosterDetails posterDetails, int type) {
        Intent intent = new Intent(context, PosterDetailsActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", posterDetails);
        posterType = type;
        return intent;
    }

    /**
     * Normalizes a color string: adds a leading '#' if missing,
     * falls back to defaults for empty values or '#' values that are not 7 or 9 characters long.
     */
    public static String normalizeColor(String color) {
        // Null or "" gives "#000000".
        if (TextUtils.isEmpty(color))
            return "#000000";

        // "#FF0000" (7 characters) and "#80FF0000" (9) are returned as they are; "#FFF" gives
        // "#333333".
        if (color.startsWith("#")) {
            if (color.length() != 7 && color.length() != 9)
                return "#333333";
            else
                return color;
        } else {
            // "FF0000" becomes "#FF0000". This branch has no length check, so "FFF" becomes
            // "#FFF".
            return "#" + color;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_details);
        // ActionHandler gets this activity twice plus the inflater; later it picks images and QR
        // images and registers the text views.
        actionHandler = new ActionHandler(this, this, getLayoutInflater());

        // subscribeEvents comes first so no bus event is missed, and initData must come before
        // init because init reads posterDetails.id.
        subscribeEvents();
        initData();
        init();

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions are needed because shareImage writes the captured
                // poster to a file. This button hides the controls layout before capturing.
                if (EasyPermissions.hasPermissions(PosterDetailsActivity.this, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    binding.controlsLayout.setVisibility(View.GONE);
                    shareImage();
                } else {
                    // Request code 4 is matched in onPermissionsGranted and onPermissionsDenied; a
                    // grant goes straight on to shareImage.
                    EasyPermissions.requestPermissions(PosterDetailsActivity.this, "需要以下权限:" + "\n\n" + "1.存储", 4,
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
        // Same permission flow as shareButton, but the controls layout stays visible.
        binding.secondShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EasyPermissions.hasPermissions(PosterDetailsActivity.this, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    shareImage();
                } else {
                    EasyPermissions.requestPermissions(PosterDetailsActivity.this, "需要以下权限:" + "\n\n" + "1.存储", 4,
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });

        // Every branch ends the same way, whatever posterType holds: controls shown, extra layout
        // hidden.
        if (posterType == 1) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            binding.extraLayout.setVisibility(View.GONE);
        } else if (posterType == 2) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            binding.extraLayout.setVisibility(View.GONE);
        } else {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            binding.extraLayout.setVisibility(View.GONE);
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Flips controlsLayout visibility and keeps the static flag in step with it.
        binding.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!controlsVisible) {
                    binding.controlsLayout.setVisibility(View.VISIBLE);
                    controlsVisible = true;
                } else {
                    binding.controlsLayout.setVisibility(View.GONE);
                    controlsVisible = false;
                }
            }
        });
    }

    private void init() {
        // Reports one use of this poster through increaseUseCount. The response body is ignored
        // and failures are only logged, so the screen works either way.
        compositeDisposable.add(ActivityRx.with(this).subscribe(ApiClient.getApi().increaseUseCount(posterDetails.id), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", e.toString());
            }

            public void handleResponse(Response<Object> response) {

            }
        }));
    }

    private void subscribeEvents() {
        // String events carry either the command "finish" or a new image path for the current
        // slot. A path needs currentImageBean and imageItemBinding to be set by an earlier image
        // tap.
        compositeDisposable.add(RxBus.getDefault().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object path) throws Exception {
                applyImageValue((String) path);
            }

            public void applyImageValue(String path) throws Exception {
                if (path.equals("finish")) {
                    finish();
                } else {
                    currentImageBean.imgUrl.value = path;
                    // The border is applied again only when the slot defines a positive width,
                    // using the same color fallback as the initial layout.
                    if (currentImageBean.borderWidth > 0) {
                        imageItemBinding.shapeLayout.setBorderWidth(currentImageBean.borderWidth);
                        imageItemBinding.shapeLayout.setBorderColor(Color.parseColor(normalizeColor(currentImageBean.borderColor)));
                    }
                    setImage(imageItemBinding.imageView, path);
                }
            }
        }));

        // 监听是否有点中了哪一个图片
        compositeDisposable.add(RxBus.getDefault().subscribe(ImageSelectEvent.class, new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                onImageSelected((ImageSelectEvent) event);
            }

            // The loop does not stop at the first hit, so the last matching view wins. Since the
            // list is in ascending zindex, overlapping hits resolve to the highest zindex, and no
            // hit leaves the field null.
            public void onImageSelected(ImageSelectEvent event) throws Exception {
                selectedImageView = null;
                for (PosterImageView imageView : imageViews) {
                    if (imageView.isHit(event.touchPoint))
                        selectedImageView = imageView;
                }
            }
        }));

        // 完成选择交换对象事件
        compositeDisposable.add(RxBus.getDefault().subscribe(ImageSwapEvent.class, new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                onImageSwapped((ImageSwapEvent) event);
            }

            // Finds the drop target with the same last-hit rule as the selection handler.
            public void onImageSwapped(ImageSwapEvent event) throws Exception {
                swapImageView = null;
                for (PosterImageView imageView : imageViews) {
                    if (imageView.isHit(event.touchPoint))
                        swapImageView = imageView;
                }

                if (selectedImageView == null || swapImageView == null)
                    return;

                int index1 = imageViews.indexOf(selectedImageView);
                int index2 = imageViews.indexOf(swapImageView);

                // Dropping an image onto itself does nothing.
                if (index1 == -1 || index2 == -1 || index1 == index2)
                    return;
                {
                    // Indices from imageViews are used directly on posterTplImgList, which is
                    // valid because addImageViews builds both in the same order.
                    PosterDetails.PosterTplImgListBean imageBean1 = posterDetails.posterTplImgList.get(index1);
                    PosterDetails.PosterTplImgListBean imageBean2 = posterDetails.posterTplImgList.get(index2);

                    // Only the URLs move, and only when both slots are editable; each slot keeps
                    // its own shape, border and position.
                    if (imageBean1.imgUrl.canEdit == 1 && imageBean2.imgUrl.canEdit == 1) {
                        String imageUrl = imageBean1.imgUrl.value;
                        imageBean1.imgUrl.value = imageBean2.imgUrl.value;
                        imageBean2.imgUrl.value = imageUrl;

                        setImage(selectedImageView, imageBean1.imgUrl.value);
                        setImage(swapImageView, imageBean2.imgUrl.value);
                    }
                }
            }
        }));
    }

    private void initData() {
        posterDetails = (PosterDetails) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (posterDetails != null) {
            // The container width is only known after the first layout pass. The listener removes
            // itself, so the poster is built once.
            binding.posterContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.posterContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (posterDetails.width != 0 && posterDetails.height != 0) {
                        // A zero width or height is rejected below before either division runs.
                        double ratio = posterDetails.height / posterDetails.width;

                        posterWidth = binding.posterContainer.getWidth();
                        // Adding 0.5 before the int cast rounds to the nearest pixel, so 1079.6
                        // becomes 1080 instead of 1079.
                        posterHeight = (int) (posterWidth * ratio + 0.5);
                        scale = posterWidth / posterDetails.width;

                        // Layers are sized first and sorted before any views are added, so list
                        // order and view order follow zindex. Text is added last, on its own
                        // layer.
                        applyPosterSize();
                        sortImagesByZIndex();
                        addImageViews();
                        addTextViews();
                    } else {
                        // Bad dimensions leave only a toast; no layer or view is created.
                        Toast.makeText(PosterDetailsActivity.this, "图片数据有误", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A single LayoutParams object, centered horizontally, sizes the background and all three
     * layers. Margins computed from template coordinates therefore line up with the background in
     * every layer.
     */
    private void applyPosterSize() {
        // pre-define the poster size
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(binding.backgroundImage.getLayoutParams());
        rp.width = posterWidth;
        rp.height = posterHeight;
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.backgroundImage.setLayoutParams(rp);
        binding.topImageLayer.setLayoutParams(rp);
        binding.bottomImageLayer.setLayoutParams(rp);
        binding.textLayer.setLayoutParams(rp);
        setImage(binding.backgroundImage, posterDetails.bgImgUrl);
    }

    /**
     * sortByZIndex sorts the given list in place and returns that same list. Copying it into a new
     * ArrayList before clear() is what keeps the elements, because clearing the original would
     * otherwise empty the result too.
     */
    public void sortImagesByZIndex() {
        if (posterDetails.posterTplImgList == null || posterDetails.posterTplImgList.size() <= 0)
            return;
        List<PosterDetails.PosterTplImgListBean> list = new ArrayList<PosterDetails.PosterTplImgListBean>(sortByZIndex(posterDetails.posterTplImgList));
        posterDetails.posterTplImgList.clear();
        posterDetails.posterTplImgList.addAll(list);
    }

    private void addImageViews() {
        // remove all image views
        binding.bottomImageLayer.removeAllViews();
        binding.topImageLayer.removeAllViews();

        // add all images to the poster
        imageViews = new ArrayList<>();
        // A fresh list is made so the views line up with the freshly sorted model list.
        imageViews.clear();

        if (posterDetails.posterTplImgList != null && posterDetails.posterTplImgList.size() > 0) {
            for (final PosterDetails.PosterTplImgListBean posterTplImgBean : posterDetails.posterTplImgList) {
                // set image to imageview
                final ImageItemBinding imageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.poster_view_image, null, false);
                // Template coordinates become rounded pixel margins; for example x = 100 at scale
                // 1.44 gives 144.5, which casts to 144.
                int rawLeft = (int) (posterTplImgBean.topLeftPoint.x * scale + 0.5);
                int rawTop = (int) (posterTplImgBean.topLeftPoint.y * scale + 0.5);

                // circularBead equal to 1 marks a circular slot, and setLayoutShape receives the
                // inverse of that flag.
                boolean isCircleImage = posterTplImgBean.circularBead == 1;
                imageBinding.shapeLayout.setLayoutShape(!isCircleImage);

                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(imageBinding.shapeLayout.getLayoutParams());

                fl.setMargins(rawLeft, rawTop, 0, 0);

                // 矩形borderWidth就是width和height
                int borderWidth = (int) ((isCircleImage ? posterTplImgBean.height : posterTplImgBean.width) * scale + 0.5);
                int borderHeight = (int) (posterTplImgBean.height * scale + 0.5);
                fl.width = borderWidth;
                fl.height = borderHeight;
                imageBinding.shapeLayout.setLayoutParams(fl);

                if (posterTplImgBean.borderWidth > 0) {
                    imageBinding.shapeLayout.setBorderWidth(posterTplImgBean.borderWidth);
                    imageBinding.shapeLayout.setBorderColor(Color.parseColor(normalizeColor(posterTplImgBean.borderColor)));
                }

                // imgUrl may be missing, so create an empty one to hold the chosen image
                if (posterTplImgBean.imgUrl == null) {
                    // Later picks and swaps write to imgUrl.value, so a missing imgUrl is replaced
                    // with an empty bean. There is no URL to load in that case.
                    posterTplImgBean.imgUrl = new PosterDetails.PosterTplImgListBean.ImgUrlBean();
                } else {
                    setImage(imageBinding.imageView, posterTplImgBean.imgUrl.value);
                }

                // apply adjust options if any
                final ViewTreeObserver viewTreeObserver = imageBinding.imageView.getViewTreeObserver();
                // applyAdjustments needs the view's measured size, so it waits for one layout pass
                // and then unregisters.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageBinding.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        imageBinding.imageView.applyAdjustments();
                    }
                });
                imageBinding.shapeLayout.applyShape();

                // Only slots with canEdit equal to 1 react to taps; the swap handler applies the
                // same check.
                if (posterTplImgBean.imgUrl.canEdit == 1) {
                    imageBinding.imageView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
                        @Override
                        public void onPhotoTap(View view, float x, float y) {
                            // The spring runs from 0.8 to 0, and scale = 1 - value * 0.3. The
                            // image therefore starts at 0.76 and springs back to full size.
                            com.facebook.rebound.SpringSystem.create().createSpring().setCurrentValue(0.8).setEndValue(0.0).addListener(new com.facebook.rebound.SimpleSpringListener() {
                                @Override
                                public void onSpringUpdate(com.facebook.rebound.Spring spring) {
                                    float scale = 1f - (float) spring.getCurrentValue() * .3f;
                                    imageBinding.imageView.setScaleX(scale);
                                    imageBinding.imageView.setScaleY(scale);
                                }

                                @Override
                                public void onSpringAtRest(com.facebook.rebound.Spring spring) {
                                    // The tap target is recorded only once the animation settles.
                                    // A nonzero isUploadQRCodeImg selects the simple popup with
                                    // the QR action.
                                    currentImageBean = posterTplImgBean;
                                    imageItemBinding = imageBinding;
                                    showGuide(imageBinding.imageView, posterTplImgBean.isUploadQRCodeImg != 0);
                                }
                            });

                        }
                    });
                }

                imageViews.add(imageBinding.imageView);

                // A zindex above 0 goes on the top layer; 0 or below goes on the bottom layer.
                if (posterTplImgBean.zindex > 0) {
                    binding.topImageLayer.addView(imageBinding.getRoot());
                } else {
                    binding.bottomImageLayer.addView(imageBinding.getRoot());

                }
            }
        }
    }

    private void addTextViews() {
        textItems = new ArrayList<>();

        if (posterDetails.posterTplText != null && posterDetails.posterTplText.size() > 0) {
            // load text views
            for (final PosterDetails.PosterTplTextBean textBean : posterDetails.posterTplText) {
                final TextItemBinding textItem = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_text, null, false);

                // Each margin is shifted left by 2 dp and up by 3 dp, and below the box grows by 4
                // dp in width and 5 dp in height around the scaled template rectangle.
                int leftPadding = DensityUtil.dip2px(this, 2);
                int topPadding = DensityUtil.dip2px(this, 3);

                int marginLeft = (int) (textBean.topLeftPoint.x * scale + 0.5) - leftPadding;
                int marginTop = (int) (textBean.topLeftPoint.y * scale + 0.5) - topPadding;

                // set text content
                textItem.textView.setText(textBean.textContent.value);

                // set font family style import
                try {
                    // Fonts come from assets/fonts/<name>.ttf. Any load failure is swallowed, so
                    // the view keeps its default typeface.
                    if (!TextUtils.isEmpty(textBean.font.value)) {
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + textBean.font.value + ".ttf");
                        textItem.textView.setTypeface(tf);
                    }
                } catch (Exception ex) {
                    // ignore exception
                }

                // set font size
                DensityUtil.px2sp(this, (float) ((double) new Double(textBean.fontSize.value) * scale));
                // The template size is scaled to pixels and then converted to sp, because
                // TextView.setTextSize(float) takes sp. For example "24" at scale 1.44 is 34.56 px
                // before conversion.
                textItem.textView.setTextSize(DensityUtil.px2sp(this, (float) (new Double(textBean.fontSize.value).doubleValue() * scale)));

                // set text color
                if (textBean.fontColour.value.startsWith("#") && textBean.fontColour.value.length() == 7)
                    textItem.textView.setTextColor(Color.parseColor(textBean.fontColour.value));

                textItem.textView.setCursorVisible(false);

                // line height
                textItem.textView.setIncludeFontPadding(false);
                // lineHeight is used as a multiplier with no extra spacing, and font padding is
                // turned off so the multiplier alone sets the line pitch.
                textItem.textView.setLineSpacing(0.f, textBean.lineHeight);

                // textalign
                textItem.textView.setGravity(textBean.getTextAlign() | textBean.getVerticalAlign());

                int width = (int) (textBean.width * scale + 0.5) + DensityUtil.dip2px(this, 4);
                int height = (int) (textBean.height * scale + 0.5) + DensityUtil.dip2px(this, 5);

                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(width, height);
                fl.setMargins(marginLeft, marginTop, 0, 0);

                textItem.textView.setLayoutParams(fl);
                // Registering hands the view to ActionHandler, which is built with this activity
                // and the layout inflater.
                actionHandler.registerTextView(textItem.textView);

                this.textItems.add(textItem);
                binding.textLayer.addView(textItem.getRoot());

                textItem.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new editor and callback are created per tap, and bind ties the
                        // callback to this item before any edit can arrive. The panel is seeded
                        // with the normalized color and TextUtil.toViewSize of the model size.
                        textEditor = new TextEditor(PosterDetailsActivity.this);
                        textEditCallback = new TextEditCallback();
                        textEditor.setOnPanelListener(textEditCallback);
                        textEditor.setOnEditListener(textEditCallback);
                        String fontFamily = textBean.font.value.trim();
                        String fontSize = textBean.fontSize.value.trim();
                        TextInfo textInfo = new TextInfo(
                                fontFamily,
                                normalizeColor(textBean.fontColour.value),
                                TextUtil.toViewSize(new Float(fontSize)),
                                textBean.textContent.value);
                        textEditCallback.bind(textItem, textBean);
                        textEditor.setTextInfo(textInfo);
                        textEditor.showPanel(binding.posterLayout);
                        // A one-shot layout check estimates the keyboard height as the root height
                        // minus the bottom of the visible frame. For example 2160 - 1400 = 760
                        // tells the editor a keyboard is showing; 0 means none.
                        binding.getRoot().getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        Rect r = new Rect();
                                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                                        int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                                        if (textEditor != null) {
                                            textEditor.onKeyboardChanged(heightDiff != 0, heightDiff);
                                        }
                                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                    }
                });
            }
        }
    }

    // 按zIndex对列表图层进行排序
    private List<PosterDetails.PosterTplImgListBean> sortByZIndex(List<PosterDetails.PosterTplImgListBean> list) {
        // Bubble sort in place, ascending by zindex. The strict '>' means equal zindex values
        // never swap, so they keep their template order.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 1; j < list.size() - i; j++) {
                // z-index越小，排序越靠前
                if (list.get(j - 1).zindex > list.get(j).zindex) {
                    PosterDetails.PosterTplImgListBean temp = list.get(j - 1);
                    list.set(j - 1, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        return list;
    }

    public void setImage(ImageView imageView, String url) {
        // An empty URL returns early, so the view keeps whatever image it already shows.
        if (TextUtils.isEmpty(url)) return;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadImage(imageView, url);
    }

    public void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) return;
        // Glide decodes the URL or file path as a bitmap, bound to the image view's context.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    private View createEditPopup(ImageView targetView) {
        // A new popup is inflated on each call and stored in the field that the guide component's
        // getView returns. All its buttons act on the current slot.
        editPopupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pop_poster_details, null, false);
        editPopupBinding.replaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionHandler.pickImage();
            }
        });
        editPopupBinding.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotation adds up: four taps bring the image back to its starting angle.
                imageItemBinding.imageView.setRotationBy(90);
            }
        });
        editPopupBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentImageBean.imgUrl.value == null)
                    return;
                if (currentImageBean.imgUrl.value.startsWith("/")) {
                    Intent intent = new Intent(PosterDetailsActivity.this, EditPictureActivity.class);
                    intent.putExtra("uri_path", currentImageBean.imgUrl.value);
                    startActivityForResult(intent, 11);
                } else if (currentImageBean.imgUrl.value.startsWith("htt")) {
                    Intent intent = new Intent(PosterDetailsActivity.this, EditPictureActivity.class);
                    intent.putExtra("uri_path", currentImageBean.imgUrl.value);
                    startActivityForResult(intent, 11);
                }
            }
        });
        editPopupBinding.zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap zooms in by 0.1, and no tap starts from a scale of 2.9 or more.
                if (imageItemBinding.imageView.getScale() >= 2.9) {
                    return;
                }
                imageItemBinding.imageView.setScale(imageItemBinding.imageView.getScale() + 0.1f);
            }
        });

        editPopupBinding.zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap zooms out by 0.1, and no tap starts from a scale of 1.0 or less.
                if (imageItemBinding.imageView.getScale() <= 1.0f) {
                    return;
                }
                imageItemBinding.imageView.setScale(imageItemBinding.imageView.getScale() - 0.1f);
            }
        });
        return editPopupBinding.getRoot();
    }

    private View createSimplePopup() {
        // Popup for QR-code slots: replace, rotate, and the action button that picks a QR image
        // through ActionHandler.
        simplePopupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pop_poster_details2, null, false);
        simplePopupBinding.replaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionHandler.pickImage();
            }
        });
        simplePopupBinding.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageItemBinding.imageView.setRotationBy(90);
            }
        });
        simplePopupBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionHandler.pickQrCodeImage();
            }
        });
        return simplePopupBinding.getRoot();
    }

    public void showGuide(PosterImageView targetView, final boolean isSimple) {
        // The guide dims the screen around the tapped image at alpha 150, with a 20 px corner
        // radius and 10 px padding. Outside touches are blocked while it is shown.
        final com.pritera.poster.view.guideview.GuideBuilder builder = new com.pritera.poster.view.guideview.GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setCornerRadius(20)
                .setPadding(10)
                .setOverlay(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new com.pritera.poster.view.guideview.GuideBuilder.OnGuideListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });
        // The popup must be inflated before computeCover measures it against the target. getView
        // later returns that same binding root.
        if (isSimple)
            cover = GuideHelper.computeCover(targetView, createSimplePopup(), guideOffset);
        else
            cover = GuideHelper.computeCover(targetView, createEditPopup(targetView), guideOffset);
        builder.addComponent(new GuideComponent() {
            @Override
            public View getView(LayoutInflater inflater) {
                if (isSimple)
                    return simplePopupBinding.getRoot();
                else
                    return editPopupBinding.getRoot();
            }

            @Override
            public int getAnchor() {
                // The popup sits above the image when computeCover says it must, and below it
                // otherwise.
                if (cover.isNeedShowUp)
                    return ANCHOR_TOP;
                else
                    return ANCHOR_BOTTOM;
            }

            @Override
            public int getXOffset() {
                return cover.xOffset;
            }

            @Override
            public int getFitPosition() {
                return FIT_END;
            }

            @Override
            public int getYOffset() {
                return 0;
            }

        });
        guideView = builder.createGuide();
        guideView.setCheckLocation(true);
        guideView.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A result with code 95 carries a file path in "extra_output". The path is stored,
            // shown, and broadcast to the media scanner so other apps can find the file.
            if (requestCode == 95) {
                String path = data.getStringExtra("extra_output");
                if (!TextUtils.isEmpty(path)) {
                    currentImageBean.imgUrl.value = path;
                    setImage(imageItemBinding.imageView, path);

                    AppContext.getInstance().sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                }
            }
            if (requestCode == 11) {
                // An edited image comes back as a URI; it is displayed directly and stored as its
                // string form.
                Uri uri = data.getData();
                if (uri != null) {
                    imageItemBinding.imageView.setImageURI(uri);
                    currentImageBean.imgUrl.value = uri.toString();
                }
            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, even when the selector returns several.
                LocalMedia img = images.get(0);
                currentImageBean.imgUrl.value = img.getPath();
                if (currentImageBean.borderWidth > 0) {

                    imageItemBinding.shapeLayout.setBorderWidth(currentImageBean.borderWidth);
                    imageItemBinding.shapeLayout.setBorderColor(Color.parseColor(normalizeColor(currentImageBean.borderColor)));
                }
                setImage(imageItemBinding.imageView, img.getPath());
            }
        }
    }

    @Override
    public void onImagePicked(String imagePath) {
        // Same update as a path arriving on the bus: store the path, reapply a positive border,
        // then load the image.
        currentImageBean.imgUrl.value = imagePath;
        if (currentImageBean.borderWidth > 0) {
            imageItemBinding.shapeLayout.setBorderWidth(currentImageBean.borderWidth);
            imageItemBinding.shapeLayout.setBorderColor(Color.parseColor(normalizeColor(currentImageBean.borderColor)));
        }
        setImage(imageItemBinding.imageView, imagePath);
    }

    @Override
    public void onBitmapPicked(Bitmap bitmap) {
        // Only the view gets the bitmap; imgUrl.value is not changed.
        if (currentImageBean.borderWidth > 0) {

            imageItemBinding.shapeLayout.setBorderWidth(currentImageBean.borderWidth);
            imageItemBinding.shapeLayout.setBorderColor(Color.parseColor(normalizeColor(currentImageBean.borderColor)));
        }
        imageItemBinding.imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the result into onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant shares right away; unlike shareButton, this path leaves the controls layout as
        // it is.
        if (requestCode == 4) {
            shareImage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            DialogHelper.showMessage(PosterDetailsActivity.this, ("您拒绝了「存储」所需要的相关权限!"));
        }
    }

    private void shareImage() {
        // The visible poster layout is captured to a file on the UI thread. The string returned is
        // passed on under "EXTRA_KEY_OBJECT".
        String info = ViewCaptureUtil.saveViewToFile(binding.posterLayout);
        Intent intent = new Intent(PosterDetailsActivity.this, PosterShareActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", info);
        startActivity(intent);

    }

    /**
     * Connects the editor panel to one text item. bind must run before any callback fires, and
     * every change goes to both the TextView and the PosterTplTextBean.
     */
    public class TextEditCallback implements TextEditor.OnEditListener, TextEditor.OnPanelListener {
        private TextItemBinding textBinding;
        private PosterDetails.PosterTplTextBean textBean;

        public void bind(TextItemBinding textBinding, PosterDetails.PosterTplTextBean textBean) {
            this.textBinding = textBinding;
            this.textBean = textBean;
        }

        @Override
        public void onTextChanged(CharSequence charSequence) {
            textBinding.textView.setText(charSequence);
            textBean.textContent.value = charSequence.toString();
        }

        /**
         * The binding and bean are copied to locals so a later bind cannot redirect this pending
         * load. The font is loaded off the UI thread and applied on it.
         */
        @Override
        public void onFontChanged(final String fontFamily) {
            final TextItemBinding binding = textBinding;
            final PosterDetails.PosterTplTextBean bean = textBean;
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontFamily);
                    TextUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.textView.setTypeface(tf);
                            // The name is stored without its extension, so "Foo.ttf" becomes
                            // "Foo"; addTextViews then appends ".ttf" when it reloads the font.
                            bean.font.value = fontFamily.split("\\.")[0];
                        }
                    });
                }
            });
            thread.start();
        }

        @Override
        public void onColorChanged(String color) {
            // The color string is stored exactly as the editor supplied it.
            textBinding.textView.setTextColor(Color.parseColor(color));
            textBean.fontColour.value = color;
        }

        @Override
        public void onSizeChanged(float size) {
            textBinding.textView.setTextSize(size);
            // The view takes the size in sp, and the model keeps TextUtil.toModelSize of that
            // value as a string.
            textBean.fontSize.value = "" + TextUtil.toModelSize(size);
        }

        @Override
        public void show(int keyboardHeight) {
            // The panel is placed relative to the text view and the keyboard height, and the text
            // gets a highlight background while it is edited.
            textEditor.positionPanel(binding.posterLayout, textBinding.textView, keyboardHeight);
            textBinding.textView.setBackgroundResource(R.drawable.shape_poster_text);
        }

        @Override
        public void dismiss() {
            // Closing the panel resets the text background to transparent, so the highlight does
            // not appear in a later capture.
            textEditor.hidePanel(binding.posterLayout);
            textBinding.textView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }
}
