/*
 * Edits a product description as an ordered list of text and image blocks and hands the finished
 * list back through RxBus. The starting list comes as a JSON array in an intent extra and is
 * rendered by a RecyclerViewDelegate. This activity serves as that delegate's adapter (createView,
 * updateView), data loader and state listener. New blocks are added through a GoodsDetailsPop
 * whose callbacks (addText, camera, album) insert at insertPosition, which showPop sets
 * beforehand. Picked images are uploaded first, and the string the server returns becomes the
 * block's content. Saving validates the list, posts it as Event.GoodsDetailsList and finishes;
 * both back paths ask before leaving without posting.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.TextImage;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.ContentGoodsDetailsBinding;
import com.pritera.socialelectronicbusiness.databinding.FooterGoodsDetailBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemTextImageBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.pritera.socialelectronicbusiness.view.DialogPresenter;
import com.pritera.socialelectronicbusiness.view.GoodsDetailsPop;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;
import com.garvario.sr.StateFulLisenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public
class GoodsDetailsActivity
        extends StateFulActivity
        implements GoodsDetailsPop.Listener, RecyclerViewContract.IFAdapter<TextImage>, RecyclerViewContract.IFLoadData, StateFulLisenter {

    private RecyclerViewDelegate mRecyclerViewDelegate;
    private ContentGoodsDetailsBinding mBinding;
    private FooterGoodsDetailBinding mFooterBinding;
    /**
     * Index where the next added block goes. showPop sets it to the list size for the footer
     * button, or to 0 from the empty view. addText reads it, and each finished upload reads it and
     * then advances it.
     */
    private int insertPosition;

    @Override
    public String initTitle() {
        return "商品详情";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_goods_details, null, false);
        mFooterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_goods_detail, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private
    void initView() {
        // The footer holds the add button, so it sits after the last block, matching the append
        // position it passes to showPop.
        mRecyclerViewDelegate = RecyclerViewDelegate.with(this, this).recyclerView(mBinding.recyclerView, this)
                                                    .footerView(mFooterBinding.getRoot())
                                                    .build();
        mFooterBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                // Passing the current size appends: with three blocks, new content goes in at
                // index 3.
                showPop(v, mRecyclerViewDelegate.getDataList().size());
            }
        });
        mBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                save();
            }
        });
        // Runs after the delegate is built, because loadData renders into it.
        loadData();
    }

    public
    void openAlbum() {
        // Allows up to nine images, with compression. Results return with request code 1, the same
        // code camera uses, so onActivityResult handles both alike.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                       .imageSpanCount(4)
                       .selectionMode(PictureConfig.MULTIPLE)
                       .maxSelectNum(9)
                       .previewImage(true)
                       .previewVideo(false).isCamera(true).enablePreviewAudio(false)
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

    private
    void save() {
        // The delegate's list, including text edits written straight into items by the watchers,
        // is what gets posted.
        List<TextImage> list = mRecyclerViewDelegate.getDataList();
        if (check(list)) {
            ToastUtil.show("请填写内容");
        } else {
            RxBus.getInstance().post(new Event.GoodsDetailsList(list));
            finish();
        }
    }

    /**
     * Each item needs a non-null type, and text items also need non-null content, or the equals
     * and trim calls throw. Image items are never inspected. Example: a single text item " " trims
     * to empty, so the result is true and saving is refused.
     */
    public
    boolean check(List<TextImage> list) {
        //列表为空或存在内容为空白的文字项时返回true
        if (list.size() == 0) {
            return true;
        } else {
            for (TextImage textImage : list) {
                if (textImage.type.equals("text")) {
                    if (TextUtils.isEmpty(textImage.content.trim())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public
    void loadData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("EXTRA_KEY_STRING");
        List<TextImage> list = new ArrayList<>();
        // A missing extra, or one not starting with "[", shows the empty view without rendering
        // anything.
        if (TextUtils.isEmpty(json) || !json.startsWith("[")) {
            showEmptyView();
        } else {
            if (json.startsWith("[")) {
                // Gson parses the array into TextImage items; a null result leaves the list empty,
                // but it is still rendered.
                List<TextImage> lists = HttpModule.GSON.fromJson(json, new TypeToken<List<TextImage>>() {
                }.getType());
                if (lists != null) {
                    list.addAll(lists);
                }
            }
            mRecyclerViewDelegate.render(list);
            mRecyclerViewDelegate.showEmptyView();
        }
    }

    @Override
    public
    void updateView(final TextImage data, ViewDataBinding binding, int p) {
        // The row's position comes from indexOf(data), not from p, so it reflects the item's
        // current place in the delegate's list.
        ItemTextImageBinding itemBinding = (ItemTextImageBinding) binding;
        itemBinding.setData(data);
        int position = mRecyclerViewDelegate.indexOf(data);
        // The EditText keeps its last watcher in its tag. Removing it before binding keeps a
        // reused row from writing typing into the item it showed before.
        TextWatcher tw = (TextWatcher) itemBinding.contentEdt.getTag();
        if (tw != null) {
            itemBinding.contentEdt.removeTextChangedListener(tw);
        }
        // The first row hides its up button, so the swap below never runs at index 0 and never
        // reaches index -1.
        if (position == 0) {
            itemBinding.up.setVisibility(View.GONE);
        } else {
            itemBinding.up.setVisibility(View.VISIBLE);
        }
        // Text items get an editable field; every other type is treated as an image whose content
        // is loaded as its source.
        if (data.type.equals("text")) {
            itemBinding.contentEdt.setVisibility(View.VISIBLE);
            itemBinding.contentImg.setVisibility(View.GONE);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public
                void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public
                void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public
                void afterTextChanged(Editable s) {
                    // The text is stored trimmed: "  ab " becomes "ab". Emptying the field
                    // stores empty content.
                    data.content = s.toString().trim();
                }
            };
            itemBinding.contentEdt.addTextChangedListener(textWatcher);
            // Stored so the next bind of this row can remove this watcher.
            itemBinding.contentEdt.setTag(textWatcher);
        } else {
            itemBinding.contentEdt.setVisibility(View.GONE);
            itemBinding.contentImg.setVisibility(View.VISIBLE);
            SiBuImageLoader.displayImage(itemBinding.contentImg, data.content);
        }
        itemBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                // Removal is notified while the item is still in the list, then it is removed. The
                // full refresh rebinds every row, so a new first row also hides its up button.
                mRecyclerViewDelegate.notifyItemRangeRemoved(data);
                mRecyclerViewDelegate.getDataList().remove(data);
                mRecyclerViewDelegate.notifyDataSetChanged();
            }
        });
        itemBinding.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                // The index is looked up at click time because the item may have moved since the
                // row was bound. Example: the item at 2 swaps with the one at 1, and both rows are
                // rebound.
                int position = mRecyclerViewDelegate.indexOf(data);
                List<TextImage> list = mRecyclerViewDelegate.getDataList();
                Collections.swap(list, position, position - 1);
                mRecyclerViewDelegate.notifyItemChanged(position);
                mRecyclerViewDelegate.notifyItemChanged(position - 1);
            }
        });
    }

    private
    void showPop(View v, int position) {
        // Stored before the popup opens because the popup's callbacks, and the uploads after them,
        // arrive later.
        insertPosition = position;
        new GoodsDetailsPop(this).setListener(this).showAtScreenBottom(v);
    }

    @Override
    public
    ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_text_image, parent, false);
    }

    @Override
    protected
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from both the album and the camera. Each picked image is uploaded on its
        // own, preferring the compressed file when one exists.
        switch (requestCode) {
        case 1:
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        updateImage(localMedia.getCompressPath());
                    } else {
                        updateImage(localMedia.getPath());
                    }
                }
            }
            break;
        }
    }

    private
    void updateImage(String filePath) {
        File file = new File(filePath);
        // Sent as a multipart form part named "file" with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mDisposables.add(
                RxUtils.rx(this, DataManager.getInstance().getHttpHelper().photoUpload(body), new OnNext<Response<String>>() {
                    @Override
                    public
                    void onNext(Response<String> stringResponse) {
                        TextImage image = new TextImage();
                        image.type = "image";
                        image.content = stringResponse.result;
                        // insertPosition is advanced after each insert, so the next image goes
                        // after this one.
                        mRecyclerViewDelegate.notifyItemRangeInserted(insertPosition, image);
                        insertPosition++;
                    }
                }));
    }

    @Override
    public
    void addText() {
        // Inserts an empty text block at insertPosition without advancing it, so save refuses the
        // list until the block is filled or deleted.
        TextImage image = new TextImage();
        image.type = "text";
        image.content = "";
        mRecyclerViewDelegate.notifyItemRangeInserted(insertPosition, image);
    }

    @Override
    public
    void camera() {
        // Uses request code 1, so a photo goes through the same upload path as album picks.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(1);
    }

    @Override
    public
    void album() {
        openAlbum();
    }

    @Override
    public
    boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back is consumed and routed to the exit confirmation; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickToolbarBack();
            flag = true;
        }
        return flag;
    }

    @Override
    protected
    void clickToolbarBack() {
        // The keyboard is closed before the dialog opens. Confirming finishes without posting, so
        // edits are dropped; cancel has no listener and simply dismisses.
        Utils.closeKeyboard(this);
        DialogPresenter.show(this, "退出此次编辑", "退出", "取消", new DialogInterface.OnClickListener() {
            @Override
            public
            void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, null);
    }

    @Override
    public
    void showEmptyView() {
        // Hides the save button and list. Tapping the empty-state image opens the popup with
        // insertion at index 0.
        mBinding.save.setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.GONE);
        mBaseBinding.stateful.showEmpty("添加丰富的内容\n介绍你的商品", R.mipmap.ic_add_blue);
        mBaseBinding.stateful.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                showPop(v, 0);
            }
        });
    }

    @Override
    public
    void showContentView() {
        // Reverses showEmptyView, making the list and save button visible again.
        mBaseBinding.stateful.showContent();
        mBinding.save.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
    }
}
