/*
 * Edits a product's image list on one screen: a grid of thumbnails with an add tile as its footer,
 * and a large paged preview with a "current/total" indicator. The list arrives as the "images"
 * intent extra and is shared by the grid adapter, the pager adapter and the upload callback.
 * Tapping a thumbnail or swiping the pager marks one image as selected through its `is` flag. A
 * long press starts a drag reorder, the cancel button deletes the selected image, and gallery
 * picks are uploaded with each returned URL appended. The title-bar save text posts the list over
 * RxBus and closes the screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.GoodsImageAdapter;
import com.pritera.socialelectronicbusiness.adapter.MyItemTouchCallback;
import com.pritera.socialelectronicbusiness.adapter.OnRecyclerItemClickListener;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.GoodsImage;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentGoodsImageBinding;
import com.pritera.socialelectronicbusiness.databinding.FooterListGoodsImageBinding;
import com.pritera.socialelectronicbusiness.databinding.ViewTitleBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.pritera.socialelectronicbusiness.utils.VibratorUtil;
import com.pritera.socialelectronicbusiness.view.DialogPresenter;
import com.pritera.socialelectronicbusiness.view.ViewPagerScroller;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodsImageActivity extends StateFulActivity implements MyItemTouchCallback.OnDragListener{
    private ContentGoodsImageBinding mBinding;
    /**
     * The empty default is replaced in initData before either adapter is built, so both adapters
     * share the list passed in by the caller.
     */
    private List<GoodsImage> mImages = new ArrayList<>();
    private GoodsImageAdapter myAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Written by setRefreshView and read by mHandler one second later to choose the page and the
     * selection.
     */
    private int mPosition;

    @Override
    public String initTitle() {
        return "商品图片";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_goods_image, null, false);
        return mBinding.getRoot();
    }

    /**
     * Recreated on every initViewPager call; updateImage notifies whichever instance is current.
     */
    private PicLoopAdapter mLoopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewTitleBinding titleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_title, null, false);
        titleBinding.textView.setText("保存");
        titleBinding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save posts the list as it stands, including reorders, uploads and deletions, and
                // closes without the exit dialog.
                RxBus.getInstance().post(new Event.GoodsImageList(mImages));
                finish();
            }
        });
        addRightTitleView(titleBinding);
        // initData must run first because initView and initViewPager both read mImages.
        initData();
        initView();
        initViewPager();
    }

    @Override
    public void onFinishDrag() {

    }

    private void initData() {
        // Unchecked cast of the caller's serialized list; its element order is the display order
        // in both the grid and the pager.
        mImages = (List<GoodsImage>) getIntent().getSerializableExtra("images");
    }

    private void initView() {
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        myAdapter = new GoodsImageAdapter(mImages, this) {
            @Override
            public void setView(MyHolder holder, int position) {
                if (holder != null) {
                    ImageView bg = holder.itemView.findViewById(R.id.bg);
                    ImageView iv = holder.itemView.findViewById(R.id.itemImage);
                    Glide.with(GoodsImageActivity.this).load(mImages.get(position).imgUrl).into(iv);
                    // Only the image whose `is` flag is set shows the bg overlay, which marks the
                    // current selection in the grid.
                    if (mImages.get(position).is) {
                        bg.setVisibility(View.VISIBLE);
                    } else {
                        bg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void setRefreshView(int position) {
                // Instead of rebuilding at once, the position is stored and a message is sent with
                // a one-second delay; mHandler then rebuilds the pager and selects this position.
                mPosition = position;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        };
        mBinding.recyclerView.setAdapter(myAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        // This replaces the five-column manager set above with one sized to the screen width by
        // getSpanCount.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(myAdapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // Layout position mImages.size() is the footer add tile that comes after the last
                // image, so it is excluded here; its own click listener opens the album instead.
                if (holder.getLayoutPosition() != mImages.size()) {
                    // The pager is rebuilt before jumping so that it reflects the current order
                    // after any drag; setStatus then highlights the same image in the grid.
                    initViewPager();
                    mBinding.viewPager.setCurrentItem(holder.getLayoutPosition());
                    setStatus(holder.getLayoutPosition());
                }
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder holder) {
                if (holder.getLayoutPosition() != mImages.size()) {
                    itemTouchHelper.startDrag(holder);
                    // A short vibration confirms that dragging has started.
                    VibratorUtil.Vibrate(GoodsImageActivity.this, 70);
                }
            }
        });
        FooterListGoodsImageBinding footerView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_list_goods_image, null, false);
        myAdapter.addFooterView(footerView.getRoot());
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one image or none, a deletion would leave an empty list, so an empty list
                // is posted and the screen closes without removing anything locally.
                if (mImages.size() <= 1) {
                    RxBus.getInstance().post(new Event.GoodsImageList(new ArrayList<>()));
                    finish();
                } else {
                    for (int i = 0; i < mImages.size(); i++) {
                        if (mImages.get(i).is) {
                            mImages.remove(i);
                        }
                    }
                    // After removal the first image becomes the selection, so the indicator is
                    // reset to "1/n" and both views are refreshed.
                    mImages.get(0).is = true;
                    mBinding.indicatorView.setText("1/" + mImages.size());
                    myAdapter.notifyDataSetChanged();
                    initViewPager();
                }
            }
        });
        footerView.footerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is a cap of eight images. For example, with 5 images the picker is opened
                // with a limit of 3.
                if (mImages.size() >= 8) {
                    ToastUtil.show("最多只能添加八张图片");
                    return;
                }
                openAlbum(8 - mImages.size());
            }
        });
    }

    /**
     * Opens a multi-select image picker limited to number items; request code 1 is matched in
     * onActivityResult.
     */
    public void openAlbum(int number) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(number)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .minimumCompressSize(200)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    // Only picks with a non-empty compressed path are uploaded. Each pick starts
                    // its own upload request.
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        updateImage(localMedia.getCompressPath());
                    }
                }
            }
        }
    }

    private void updateImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create( MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUpload(body), new OnNext<Response<String>>() {
            @Override
            public void onNext(Response<String> stringResponse) {
                // The string result from the server is stored as the new image's URL. The
                // indicator shows "n/n" because the pager then jumps to the last page.
                mImages.add(new GoodsImage(stringResponse.result));
                myAdapter.notifyDataSetChanged();
                mBinding.indicatorView.setText(mImages.size() + "/" + mImages.size());
                mLoopAdapter.notifyDataSetChanged();
                mBinding.viewPager.setCurrentItem(mImages.size() - 1);
            }
        }));
    }

    /**
     * Gives how many 90dp tiles fit across the screen. For example, if the screen is 1080 px wide
     * and 90dp converts to 270 px, integer division gives 4 columns.
     */
    private int getSpanCount() {
        int widthScreen = Utils.getScreenWidth(this);
        int width = Utils.dip2px(this, 90f);
        return widthScreen / width;
    }

    /**
     * Clears every flag and then sets one, so at most one image is selected. The position must lie
     * inside the list.
     */
    private void setStatus(int position) {
        for (int i = 0; i < mImages.size(); i++) {
            mImages.get(i).is = false;
        }
        mImages.get(position).is = true;
        myAdapter.notifyDataSetChanged();
    }

    private void initViewPager() {
        // A fresh adapter makes the pager reread mImages after edits.
        mLoopAdapter = new PicLoopAdapter();

        mBinding.viewPager.setAdapter(mLoopAdapter);

        // ViewPager raises limits below 1 to 1, so one page is kept on each side.
        mBinding.viewPager.setOffscreenPageLimit(0);// 指定保留左侧或右侧的view个数
        ViewTreeObserver vto = mBinding.viewPager.getViewTreeObserver();
        // Runs once after the next layout, when the width is known. It sets the height to 0.819
        // times the width, for example 1000 px wide gives 819 px, and then removes itself.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams lp = mBinding.viewPager.getLayoutParams();
                lp.height = (int) (mBinding.viewPager.getWidth() * 0.819);
                mBinding.viewPager.setLayoutParams(lp);
                mBinding.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        mBinding.indicatorView.setText("1/" + mImages.size());

        // Clearing first stops repeated initViewPager calls from stacking listeners that would
        // each update the indicator and selection.
        mBinding.viewPager.clearOnPageChangeListeners();
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based page into a one-based label. For example, page 2 of 5
                // images gives "3/5".
                mBinding.indicatorView.setText("" + (position % mImages.size() + 1) + "/" + mImages.size());// 当前轮播图的位置
                // Keeps the grid highlight in step with the page that is showing.
                setStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        try {
            // Replaces ViewPager's private mScroller field by reflection with a ViewPagerScroller.
            // If that fails, the stack trace is printed and the default scroller stays.
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            mScrollerField.set(mBinding.viewPager, new ViewPagerScroller(mBinding.viewPager
                    .getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the confirmation dialog and is consumed. All other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickToolbarBack();
            return true;
        }
        return false;
    }

    @Override
    protected void clickToolbarBack() {
        // Confirming closes the screen without posting, so edits are discarded. The cancel button
        // has no listener and only dismisses the dialog.
        DialogPresenter.show(this, "退出此次编辑", "退出", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, null);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initViewPager();
            mBinding.viewPager.setCurrentItem(mPosition);
            setStatus(mPosition);
        }
    };


    private class PicLoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Handles a null list by reporting no pages.
            return mImages == null ? 0 : mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own ImageView and returns that view as the page key, which is
            // why isViewFromObject can compare by identity.
            ImageView iv = (ImageView) View.inflate(container.getContext(), R.layout.view_image, null);
            iv.setLayoutParams(new ViewPager.LayoutParams());
            SiBuImageLoader.displayImageInViewPager(iv, mImages.get(position).imgUrl);

            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the page view itself, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
