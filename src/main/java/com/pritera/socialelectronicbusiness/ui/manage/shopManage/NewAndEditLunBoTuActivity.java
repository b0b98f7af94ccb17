/*
 * Builds the form for creating or editing a LunBoTu entry: title, subtitle, sort index, a show
 * switch, an optional linked goods item and one image. When fromPage is 2 the form is prefilled
 * from the LunBoTuDetail in the intent, and the linked goods is fetched by its paramId. Goods are
 * picked through GoodsManageActivity (request 12); images go through ImagePickPresenter and
 * PictureSelector (request 273), are uploaded, and the returned URL is kept as the
 * R.id.tag_lunbotu tag on ivLunBoTu. That tag is the state shared by upload, delete and save: save
 * sends it as imgUrl and refuses to post while it is null.
 */
package com.pritera.socialelectronicbusiness.ui.manage.shopManage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ImagePickPresenter;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.databinding.ActivityNewAndEditLunboTuBinding;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.LunBoTuDetail;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewAndEditLunBoTuActivity extends BaseActivity2 implements ImagePickPresenter.GalleryPickListener {
    /**
     * 2 means edit mode. The value is read from the intent extra with a default of -1, and both
     * initView and save branch on it.
     */
    private int fromPage; //2为编辑
    private ActivityNewAndEditLunboTuBinding binding;
    /**
     * Stays null until goods are picked or loaded; save leaves out paramName and paramId while it
     * is null.
     */
    private Goods selectedGoods;
    /**
     * Set only in edit mode; save reads its id only when fromPage is 2.
     */
    private LunBoTuDetail lunBoTuDetail;
    private ImagePickPresenter presenter=new ImagePickPresenter();

    /**
     * The data extra is added only for a non-null detail, yet initView reads the detail's fields
     * without a null check when fromPage is 2, so edit-mode callers must pass one.
     */
    public static Intent createIntent(Context context, int fromPage, LunBoTuDetail lunBoTuDetail) {
        Intent intent=new Intent(context,NewAndEditLunBoTuActivity.class);
        intent.putExtra("fromPage",fromPage);
        if(lunBoTuDetail!=null){
            intent.putExtra("data",lunBoTuDetail);
        }
        return intent;
    }

    @Override
    public View createContentView() {
        // Registers this activity so the presenter can call back into openGallery.
        presenter.setGalleryPickListener(this);
        fromPage =getIntent().getIntExtra("fromPage",-1);
        binding= DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_new_and_edit_lunbotu,null,false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        if(fromPage ==2){
            lunBoTuDetail = (LunBoTuDetail) getIntent().getSerializableExtra("data");
            // The goods request is asynchronous; setGoods runs only when a non-null result comes
            // back.
            loadGoodsDetail(lunBoTuDetail.paramId);
            if(!TextUtils.isEmpty(lunBoTuDetail.title)){
               binding.etTitle.setText(lunBoTuDetail.title);
            }
            if(!TextUtils.isEmpty(lunBoTuDetail.subTitle)){
               binding.etSubTitle.setText(lunBoTuDetail.subTitle);
            }
            // A sort index of 0 or below leaves the field empty; save turns an empty field back
            // into "0", so 0 round-trips unchanged.
            if(lunBoTuDetail.sortIndex>0){
               binding.etSortIndex.setText(""+ lunBoTuDetail.sortIndex);
            }
           binding.switchShow.setChecked(lunBoTuDetail.isShow);
            if(!TextUtils.isEmpty(lunBoTuDetail.imgUrl)){
                showImage(lunBoTuDetail.imgUrl);
            }
        }

        binding.tvSelectGoods.setOnClickListener(v->openGoodsSelect(v));
        binding.ivAddImage.setOnClickListener(v->onPickImageClick(v));
        binding.ivDelete.setOnClickListener(v->resetCover(v));
        binding.btnSave.setOnClickListener(v->onSaveClick(v));
    }

    private void openGoodsSelect(View v) {
        Intent intent=new Intent(this, GoodsManageActivity.class);
        // The request code 12 here must match the check in onActivityResult.
        intent.putExtra("select_goods_type",3);
        startActivityForResult(intent,12);
    }

    private void onPickImageClick(View v) {
        presenter.pickFromGallery(this);
    }

    /**
     * Clearing the tag is what makes save refuse until a new image is uploaded.
     */
    private void resetCover(View v) {
        binding.ivDelete.setVisibility(View.GONE);
        binding.ivAddImage.setVisibility(View.VISIBLE);
        binding.ivLunBoTu.setTag(R.id.tag_lunbotu,null);
        binding.ivLunBoTu.setVisibility(View.GONE);
    }

    private void onSaveClick(View v) {
        save();

    }

    /**
     * The goods is stored even when its image or name is empty, so save still sends its id; the
     * preview and label change only when both are present.
     */
    public void setGoods(Goods goods){
        selectedGoods=goods;
        if(!TextUtils.isEmpty(selectedGoods.imageUrl) && !TextUtils.isEmpty(selectedGoods.goodsName)){
            ImageLoader2.load(binding.ivGoods,selectedGoods.imageUrl);
           binding.tvSelectGoods.setText(selectedGoods.goodsName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first goods in the returned list is used.
        if(requestCode==12&&resultCode==RESULT_OK){
            List<Goods> goodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            if(goodsList!=null&&goodsList.size()>0){
                setGoods(goodsList.get(0));
            }

        }
        // 273 is the code passed to forResult in openGallery; only the first selected file is
        // uploaded.
        if (273 == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String realPath = selectList.get(0).getPath();
                uploadImage(realPath);
            }
        }
    }
    /**
     * The tag is cleared before loading and set to the path afterwards; save later sends that
     * string as imgUrl. The delete button and the add button are swapped so that only one of them
     * is visible.
     */
    private void showImage(String imgPath) {
        binding.ivLunBoTu.setVisibility(View.VISIBLE);
        binding.ivLunBoTu.setTag(R.id.tag_lunbotu,null);
        Glide.with(this)
                .asBitmap()
                .apply(RequestOptions.placeholderOf(R.mipmap.f_video_placeholder_gray).error(R.mipmap.f_video_placeholder_gray))
                .load(imgPath)
                .into(binding.ivLunBoTu);
        binding.ivLunBoTu.setTag(R.id.tag_lunbotu,imgPath);
        binding.ivDelete.setVisibility(View.VISIBLE);
        binding.ivAddImage.setVisibility(View.GONE);

    }

    /**
     * Checks run in order: title, then subtitle, then image. The first failure shows a toast (the
     * field's hint for the text fields) and returns without sending. For example, an empty sort
     * index is sent as "0".
     */
    private void save(){
        String title = binding.etTitle.getText().toString().trim();
        String subTitle = binding.etSubTitle.getText().toString().trim();
        String sortIndex= binding.etSortIndex.getText().toString().trim();
        boolean isShow = binding.switchShow.isChecked();
        if(TextUtils.isEmpty(title)){
            ToastUtil.show(binding.etTitle.getHint().toString());
            return;
        }
        if(TextUtils.isEmpty(subTitle)){
            ToastUtil.show(binding.etSubTitle.getHint().toString());
            return;
        }
        if(TextUtils.isEmpty(sortIndex)){
            sortIndex="0";
        }
        if(binding.ivLunBoTu.getTag(R.id.tag_lunbotu)==null){
            ToastUtil.show("请上传轮播图");
            return;
        }
        String imgUrl=binding.ivLunBoTu.getTag(R.id.tag_lunbotu).toString();

        FormBody.Builder builder = new FormBody.Builder();
        // The id is added only in edit mode, so the same request serves both create and edit.
        if(fromPage ==2){
            builder.add("id",""+ lunBoTuDetail.id);
        }
        builder.add("title",title);
        builder.add("subTitle",subTitle);
        builder.add("sortIndex",sortIndex);
        builder.add("isShow",String.valueOf(isShow));
        if(selectedGoods!=null){
            builder.add("paramName",selectedGoods.goodsName);
            builder.add("paramId",String.valueOf(selectedGoods.id));
        }
        builder.add("imgUrl",imgUrl);
        // actionType and type are fixed values on every save.
        builder.add("actionType","2");
        builder.add("type","3");

        // The request is added to compositeSubscription. On success the activity returns RESULT_OK
        // and closes; on failure it shows the server's message or a generic one and stays open.
        compositeSubscription.add(RequestHelper.request(this, ApiManager.getInstance().getApi().saveShopLunBoTu(builder.build()),new ResponseSubscriber<Response<Object>>(){
            @Override
            public void onResponseFail(Response<Object> response) {
                // 失败时提示用户
                ToastUtil.show(TextUtils.isEmpty(response.errorMsg) ? "保存失败" : response.errorMsg);
            }

            @Override
            public void onNext(Response<Object> response) {
                // The response's errorMsg field is shown as the success message.
                ToastUtil.show(response.errorMsg);
                 setResult(RESULT_OK);
                 finish();
            }

            @Override
            public void onError(Throwable e) {
                // 出错时提示用户
                ToastUtil.show("保存失败");
            }
        }));

    }

    @Override
    public String getTitleText() {
        return "新建轮播图";
    }

    /**
     * Failures and errors are ignored, so the goods label keeps its default text.
     */
    private void loadGoodsDetail(int goodsId) {
        compositeSubscription.add(RequestHelper.request(this, ApiManager.getInstance().getApi().getGoodsDetails(goodsId),new ResponseSubscriber<Response<Goods>>(){
            @Override
            public void onResponseFail(Response<Goods> response) {
                // 失败时不做处理
            }

            @Override
            public void onNext(Response<Goods> response) {
                if(response.result!=null){
                    setGoods(response.result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 出错时不做处理
            }
        }));
    }

    /**
     * An empty path is ignored. The file is sent as a multipart part named "file", and the
     * returned string is handed to showImage, which stores it as the image URL tag.
     */
    public void uploadImage(String path){
        if(TextUtils.isEmpty(path)){
            return;
        }
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        compositeSubscription.add(RequestHelper.request(this, ApiManager.getInstance().getApi().photoUpload(part),new ResponseNextSubscriber<Response<String>>(){
            @Override
            public void onNext(Response<String> response) {
                showImage(response.result);
            }
        }));
    }

    /**
     * Opens a single-selection image picker with the camera off and cropping off. Compression is
     * on, and images under 200 KB are left as they are. The result comes back to onActivityResult
     * with code 273.
     */
    @Override
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200,200)// glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(273);//结果回调onActivityResult code
    }

    /**
     * Passes the permission result to the presenter as well as to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
