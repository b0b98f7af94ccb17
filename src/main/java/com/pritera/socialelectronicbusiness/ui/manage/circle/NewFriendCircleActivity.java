/*
 * Screen for composing a new friend-circle post or editing an existing one: a text, up to four
 * topics, an optional visit base number, linked goods, and either a grid of images or a single
 * video. onCreate reads the post being edited from the intent and the shop from preferences, then
 * fills the views before wiring the listeners, because initListeners reads the type that initView
 * copies from that post. Tapping an image slot or the video area goes through ImagePickPresenter,
 * which holds this activity as its camera, gallery and media listener. Picker results come back to
 * onActivityResult, which uploads the first chosen file. The returned URL is written into the
 * adapter's list or into videoUrl, and save() assembles a Friend from the views and that state.
 * mPosition and selectedImageView are set when a grid item is clicked and read later by the upload
 * callback, so they describe the most recent click.
 */
package com.pritera.socialelectronicbusiness.ui.manage.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.ImagePickPresenter;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.ImageAdapter;
import com.pritera.socialelectronicbusiness.adapter.MediaConstants;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.databinding.NewFriendCircleBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Friend;
import com.pritera.socialelectronicbusiness.data.model.FriendCircleMedia;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.CameraUtil;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.eltania.demo2.util.TextUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewFriendCircleActivity extends BaseActivity2 implements
        ImagePickPresenter.CameraPickListener, ImagePickPresenter.GalleryPickListener, ImagePickPresenter.MediaPickerCallback {

    /**
     * Bound layout; created in createContentView, which runs through the base class before
     * onCreate touches any view.
     */
    private NewFriendCircleBinding binding;
    private ImageAdapter imageAdapter;
    /**
     * Backing list of the image grid; callbacks reassign it to imageAdapter.getData(), so edits
     * made here are what the adapter shows.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Grid cell clicked last; the image upload callback loads the uploaded URL into it and
     * restores its overlay.
     */
    private ImageView selectedImageView;
    private Shop shop;
    /**
     * Index of the clicked grid cell; it decides whether an upload replaces an image or inserts at
     * the add slot.
     */
    private int mPosition;
    private int type;//0,图片，1：视频
    /**
     * Post passed in for editing; null for a new post until goods selection creates a placeholder.
     */
    private Friend editingFriend;
    private List<Goods> goodsList;
    /**
     * Set only when a video upload returns; save() falls back to the edited post's video while it
     * is null.
     */
    private String videoUrl;
    private ImagePickPresenter imagePickPresenter = new ImagePickPresenter();
    /**
     * Single request code shared by camera, gallery and media picker, so onActivityResult handles
     * all three alike and branches on type.
     */
    private int pickRequestCode = 0x12;

    @Override
    public View createContentView() {
        // Inflated without a parent; the base class attaches the returned root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_new_friend_circle, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePickPresenter.setMediaPickerCallback(this);
        imagePickPresenter.setCameraPickListener(this);
        imagePickPresenter.setGalleryPickListener(this);

        // Stays null for a new post; initView and save both check for it.
        editingFriend = (Friend) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        shop = (Shop) PrefUtils.getObject(this, "user");
        initSaveButton();
        initView();
        initListeners();
    }

    private void initSaveButton() {
        // Builds the title bar's save action in code and adds it to the base class's right-hand
        // title area.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv = new TextView(this);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tv.setPadding(TextUtil.dp2px(15), 0, 0, 0);
        tv.setText("保存");
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#048CFF"));
        titleBarBinding.rightLayout.addView(tv);
        tv.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        save();
    }

    private void initListeners() {
        // For a new post type is still 0 here, so the image mode is preselected; for an edit it
        // holds the value initView copied.
        if (type == 0) {
            binding.imageTypeView.setSelected(true);
            binding.videoPreviewLayout.setVisibility(View.GONE);
        } else {
            binding.videoTypeView.setSelected(true);
            binding.videoPreviewLayout.setVisibility(View.VISIBLE);
        }
        updateTypeVisibility();

        binding.imageTypeView.setOnClickListener(this::onImageTypeClick);
        binding.videoTypeView.setOnClickListener(this::onVideoTypeClick);
        binding.selectGoodsText.setOnClickListener(this::onSelectGoodsClick);
        binding.videoPickLayout.setOnClickListener(this::onPickMediaClick);
    }

    private void onImageTypeClick(View view) {
        // A second tap on the active mode does nothing; otherwise the two mode views act like
        // radio buttons and updateTypeVisibility writes the new type.
        if (binding.imageTypeView.isSelected()) {
            return;
        }
        binding.imageTypeView.setSelected(!binding.imageTypeView.isSelected());
        binding.videoTypeView.setSelected(false);
        updateTypeVisibility();
    }

    private void onVideoTypeClick(View view) {
        if (binding.videoTypeView.isSelected()) {
            return;
        }
        binding.videoTypeView.setSelected(!binding.videoTypeView.isSelected());
        binding.imageTypeView.setSelected(false);
        updateTypeVisibility();
    }

    private void onSelectGoodsClick(View view) {
        // Creates a placeholder post so the result branch in onActivityResult has an object to
        // store the chosen goods on.
        if (editingFriend == null) {
            editingFriend = new Friend();
        }
        Intent intent = new Intent(this, GoodsManageActivity.class);
        // The current goods list is passed along so the goods screen can show what is already
        // chosen; request code 11 matches the result branch in onActivityResult.
        intent.putExtra("select_goods_type", 4);
        intent.putExtra("EXTRA_KEY_OBJECT", (Serializable) editingFriend.goodsList);
        startActivityForResult(intent, 11);
    }

    private void onPickMediaClick(View view) {
        imagePickPresenter.openPicker(this);
    }

    private void initView() {
        if (editingFriend != null) {
            goodsList = editingFriend.goodsList;

            binding.dynamicTextEdit.setText(editingFriend.dynamicText);
            binding.topicEdit.setText(editingFriend.topic);
            // A base visit count of 0 is shown as an empty field instead of "0".
            binding.visitNumEdit.setText(editingFriend.visitBasicNum == 0 ? "" : editingFriend.visitBasicNum + "");
            binding.selectGoodsText.setText(editingFriend.goodsList == null || editingFriend.goodsList.size() == 0 ? "" : ("已选择" + editingFriend.goodsList.size() + "件"));
            type = editingFriend.type;
            // Image posts load every media URL into the grid list; video posts only render a cover
            // from the first media entry.
            if (editingFriend.type == 0) {
                for (int i = 0; i < editingFriend.medias.size(); i++) {
                    imageUrls.add(editingFriend.medias.get(i).mediaUrl);
                }
            } else {
                loadVideoFrame(editingFriend.medias.get(0).mediaUrl);

            }
        }

        // Only these two shop keyword ids change the visit-number row; any other id leaves the
        // layout's own visibility.
        if ("A000000".equals(shop.keywordId)) {
            binding.visitNumLayout.setVisibility(View.GONE);
        } else if ("A0000001".equals(shop.keywordId)) {
            binding.visitNumLayout.setVisibility(View.VISIBLE);
        }
        imageAdapter = new ImageAdapter(this, imageUrls) {
            @Override
            public void onItemClick(View view, int position) {
                // Records which cell and view were tapped before opening the sheet, since the
                // upload result arrives later and relies on both.
                mPosition = position;
                selectedImageView = (ImageView) view;
                showPickDialog();
            }

            @Override
            public void onItemDelete(View view, int position) {
                mPosition = position;
                // Removing an image can free space in a full grid, where the add slot was dropped;
                // it is appended again when the list holds fewer than nine entries and does not
                // already end with it.
                imageUrls = imageAdapter.getData();
                imageUrls.remove(mPosition);
                if (imageUrls.size() < 9 && !imageUrls.get(imageUrls.size() - 1).equals(MediaConstants.ADD_ITEM)) {
                    imageUrls.add(MediaConstants.ADD_ITEM);
                }
                imageAdapter.notifyDataSetChanged();
            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(imageAdapter);
    }

    private void loadVideoFrame(String url) {
        // Frame extraction reads the video, possibly over the network, so it runs on the io
        // scheduler and the bitmap is delivered on the main thread for display.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // If extraction returns null, RxJava 2's emitter treats the null as an
                        // error, so onError runs and the cover stays as it was.
                        Bitmap bitmap = extractVideoFrame(url, binding.videoCoverImage.getWidth(), binding.videoCoverImage.getHeight());
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        setFrameBitmap(bitmap);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });


    }

    private void save() {
        // Validation runs in order and stops at the first failure with a toast: text, then topics,
        // then media.
        final String dynamicText = binding.dynamicTextEdit.getText().toString();
        if (TextUtils.isEmpty(dynamicText)) {
            Toast.makeText(this, "请输入最近动态", Toast.LENGTH_SHORT).show();
            return;
        }
        String topic = binding.topicEdit.getText().toString().trim();
        // Topics may be separated by full-width or ASCII commas and may end with one: "a，b，c，"
        // becomes "a,b,c," then "a,b,c", giving three topics, each checked for at most ten
        // characters.
        if (!TextUtils.isEmpty(topic)) {
            topic = topic.replace("，", ",");
            if (topic.endsWith(",")) {
                topic = topic.substring(0, topic.length() - 1);
            }
            String[] topics = topic.split(",");
            if (topics.length > 4) {
                Toast.makeText(this, "只能输入4个话题", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < topics.length; i++) {
                if (topics[i].length() > 10) {
                    Toast.makeText(this, "单个话题只能输入10个字", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        String visitNum = binding.visitNumEdit.getText().toString().trim();

        // A fresh Friend is sent in both modes; for edits only the id is copied from the edited
        // post, so the server can update instead of adding.
        Friend friend = new Friend();
        friend.medias = new ArrayList<>();
        if (type == 0) {
            List<String> mediaUrls = imageAdapter.getData();
            // A one-entry list is taken as only the add slot, meaning no image has been uploaded
            // yet.
            if (mediaUrls == null || mediaUrls.size() == 1) {
                Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
                return;
            }
            for (String url : mediaUrls) {
                // The add-slot marker is a grid placeholder, not an image, so it is skipped.
                if (url.equals(MediaConstants.ADD_ITEM)) {
                    continue;
                }
                FriendCircleMedia media = new FriendCircleMedia();
                media.mediaUrl = url;
                media.mediaType = 0;
                friend.medias.add(media);
            }
        } else {
            // When editing a video post without uploading a new one, its existing first media URL
            // is reused, provided that entry is marked as video (type 1).
            if (videoUrl == null) {
                if (editingFriend != null && editingFriend.medias != null && editingFriend.medias.size() > 0
                        && editingFriend.medias.get(0).mediaType == 1) {
                    videoUrl = editingFriend.medias.get(0).mediaUrl;
                }
            }
            if (TextUtils.isEmpty(videoUrl)) {
                ToastUtil.show("请上传视频");
                return;
            }
            FriendCircleMedia media = new FriendCircleMedia();
            media.mediaUrl = videoUrl;
            media.mediaType = 1;
            friend.medias.add(media);
        }
        friend.dynamicText = dynamicText;
        friend.type = type;
        if (!TextUtils.isEmpty(visitNum)) {
            friend.visitBasicNum = Integer.parseInt(visitNum);
        }
        friend.topic = topic;
        friend.goodsIds = "";
        if (editingFriend != null) {
            friend.id = editingFriend.id;
        }
        // Joins goods ids with commas and no trailing comma: ids 5 and 7 give "5,7".
        if (goodsList != null && goodsList.size() > 0) {
            /*拼接商品id*/
            for (int i = 0; i < goodsList.size(); i++) {
                if (i == goodsList.size() - 1) {
                    friend.goodsIds = friend.goodsIds + goodsList.get(i).id;
                    break;
                }
                friend.goodsIds = friend.goodsIds + goodsList.get(i).id + ",";
            }
        }
        // Registered in the base class's composite disposable so the request is tied to the
        // activity's subscriptions.
        compositeDisposable.add(RequestHelper.request(this, ApiManager.getInstance().getApiService().addOrUpdateForApi(friend), new ResponseSubscriber() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFailure(Object o) {
                handleFailure((Response) o);
            }

            @Override
            public void onNext(Object o) {
                handleSuccess((Response) o);
            }

            public void handleSuccess(Response<Object> response) {
                // On success the server's message is shown, listeners of the refresh event reload
                // the circle list, and the screen closes.
                Toast.makeText(NewFriendCircleActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                RxBus.getDefault().post(new AppEvents.FriendCircleRefreshEvent());
                NewFriendCircleActivity.this.finish();

            }

            public void handleFailure(Response<Object> response) {

            }
        }));
    }


    /**
     * The only place that derives type from the mode views, and it also swaps the image grid with
     * the video pick area.
     */
    private void updateTypeVisibility() {
        if (binding.imageTypeView.isSelected()) {
            type = 0;
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.videoPickLayout.setVisibility(View.GONE);
        } else {
            type = 1;
            binding.recyclerView.setVisibility(View.GONE);
            binding.videoPickLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showPickDialog() {
        // Bottom sheet offering camera, album or cancel; it fills the width at the bottom edge,
        // and each choice dismisses it.
        BottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
        dialog.setContentView(bottomSheetBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        bottomSheetBinding.camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The presenter may request permissions first; it reaches openCamera through this
                // activity's listener role.
                imagePickPresenter.takePhoto(NewFriendCircleActivity.this);
                dialog.dismiss();
            }
        });
        bottomSheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePickPresenter.pickFromGallery(NewFriendCircleActivity.this);

                dialog.dismiss();
            }
        });
        bottomSheetBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void openCamera() {
        // Camera, gallery and media picker all report back under pickRequestCode.
        CameraUtil.openCamera(this, pickRequestCode);
    }

    @Override
    public void openGallery() {
        CameraUtil.openGallery(this, false, pickRequestCode);
    }

    @Override
    public void openMediaPicker() {
        // Same helper as openGallery, differing only in the boolean flag.
        CameraUtil.openGallery(this, true, pickRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == pickRequestCode) {
            // Only the first selected item is used; the current type decides whether it is sent as
            // an image or as a video.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && medias.size() > 0) {
                if (type == 0)
                    uploadImage(medias.get(0).getPath());
                else {
                    uploadVideo(medias.get(0).getPath());
                }
            }
        }

        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Stores the chosen goods both in the field read by save() and on the edited post, so
            // reopening the goods screen passes them back.
            goodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            editingFriend.goodsList = goodsList;
            if (goodsList != null && goodsList.size() > 0) {
                binding.selectGoodsText.setText("已选择" + goodsList.size() + "件");
            } else {
                binding.selectGoodsText.setText("");
            }
        }
    }

    public void uploadImage(String path) {
        File imageFile = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), body);
        // The picked file is sent as the multipart field "file"; the result is the stored URL.
        compositeDisposable.add(RequestHelper.request(this, ApiManager.getInstance().getApiService().photoUpload(part), new ResponseNextSubscriber() {
            @Override
            public void onNext(Object o) {
                handleSuccess((Response<String>) o);
            }

            public void handleSuccess(Response<String> stringResponse) {
                String result = stringResponse.result;
                ImageLoader2.load(selectedImageView, result);
                imageUrls = imageAdapter.getData();
                // Tapping an existing image replaces its entry with the stored URL. Tapping the
                // last entry, the add slot, inserts before it: [u1, ADD] with position 1 becomes
                // [u1, new, ADD].
                if (imageUrls != null && mPosition != imageUrls.size() - 1) {
                    imageUrls.remove(mPosition);  //储存地址替换原来的本地地址
                    imageUrls.add(mPosition, result);
                } else {
                    imageUrls.add(mPosition, result);
                    if (imageUrls.size() <= 9) {
                        imageAdapter.notifyItemInserted(mPosition);
                    }
                }

                // A full grid has ten entries after an insert, for example eight images, the add
                // slot and a new image; the last entry is removed, leaving nine images and no add
                // slot.
                if (imageUrls.size() <= 9) {
                    imageAdapter.notifyItemChanged(mPosition);
                    imageAdapter.notifyItemChanged(mPosition + 1);
                } else {
                    imageUrls.remove(imageUrls.size() - 1);
                    imageAdapter.notifyItemChanged(imageUrls.size() - 1);
                }
                // Shows the cell's delete icon and hides its loading text once the cell holds an
                // uploaded image.
                updateItemOverlay(selectedImageView);
            }
        }));
    }

    private void uploadVideo(String path) {
        File videoFile = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", videoFile.getName(), body);
        // Unlike image uploads, failures here show the server's message.
        compositeDisposable.add(RequestHelper.request(this, ApiManager.getInstance().getApiService().videoUpload(part), new ResponseSubscriber() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFailure(Object o) {
                handleFailure((Response<String>) o);
            }

            @Override
            public void onNext(Object o) {
                handleSuccess((Response<String>) o);
            }

            public void handleFailure(Response<String> stringResponse) {
                Toast.makeText(NewFriendCircleActivity.this, stringResponse.errorMsg, Toast.LENGTH_SHORT).show();
            }

            public void handleSuccess(Response<String> stringResponse) {
                videoUrl = stringResponse.result;
                ToastUtil.show(stringResponse.errorMsg);
                // A cover frame is drawn only for a successful response with a non-empty URL,
                // though videoUrl takes the result either way.
                if (stringResponse.success && !TextUtils.isEmpty(videoUrl)) {
                    loadVideoFrame(videoUrl);
                }
            }

        }));
    }

    private Bitmap extractVideoFrame(String path, int width, int height) throws IOException {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            // The overload with a header map accepts network URLs, so both local paths and
            // uploaded video URLs can be read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                metadataRetriever.setDataSource(path, new HashMap<String, String>());
            else {
                metadataRetriever.setDataSource(path);
            }
            // With no time argument the retriever returns a representative frame; a
            // RuntimeException from reading yields null instead of propagating.
            return metadataRetriever.getFrameAtTime();
        } catch (final RuntimeException e) {
            return null;
        } finally {
            try {
                // Release runs even after a failure, and its own RuntimeException is swallowed so
                // it cannot replace the returned value.
                metadataRetriever.release();
            } catch (final RuntimeException ignored) {
            }
        }
    }

    private void setFrameBitmap(Bitmap bitmap) {
        // Shows the cover with a play icon and hides the add prompt, turning the pick area into a
        // preview.
        binding.videoCoverImage.setImageBitmap(bitmap);
        binding.videoPlayIcon.setVisibility(View.VISIBLE);
        binding.videoAddView.setVisibility(View.GONE);
        binding.videoPreviewLayout.setVisibility(View.VISIBLE);
    }

    private void updateItemOverlay(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Depends on the grid item layout: the image sits in a FrameLayout whose child 1 is the
        // delete icon and child 2 the loading text.
        FrameLayout frameLayout = (FrameLayout) imageView.getParent();
        View deleteIcon = frameLayout.getChildAt(1);
        deleteIcon.setVisibility(View.VISIBLE);
        TextView loadingText = (TextView) frameLayout.getChildAt(2);
        loadingText.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getTitleText() {
        return "新增圈子";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the presenter sees the outcome of the permission requests it makes before
        // opening the camera or gallery.
        imagePickPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
