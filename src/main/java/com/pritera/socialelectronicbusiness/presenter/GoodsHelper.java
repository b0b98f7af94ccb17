/*
 * Supports the goods add/edit screen: it posts a Goods object's fields to the create or update
 * endpoint, uploads one picked image as a multipart file, and loads the goods categories. The
 * categories can also be shown in a bottom picker that writes the chosen name into a TextView. It
 * also sets up the header image ViewPager, with a page counter and a replacement scroller, and
 * opens a multi-image gallery picker whose result comes back to the activity under request code 1.
 * Results are reported through GoodsView, and onDestroy drops the activity and view references.
 */
package com.pritera.socialelectronicbusiness.presenter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsImage;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.HeaderGoodsBinding;
import com.pritera.socialelectronicbusiness.presenter.viewinface.GoodsView;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsImageActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.ViewPagerScroller;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectCategoryPop;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each network call adds its subscription to the activity's mDisposables, so mActivity must still
 * be set when a method is called.
 */
public class GoodsHelper extends Presenter{

    private NetActivity mActivity;
    private LayoutInflater mLayout;
    private GoodsView mGoodsView;

    public GoodsHelper(NetActivity context, GoodsView goodsView, LayoutInflater layout) {
        mActivity = context;
        mLayout=layout;
        mGoodsView = goodsView;
    }


    /***
     * 添加商品
     * @param data
     */
    public void addUpload(final Goods data) {
        // Arguments are positional and must follow the addGoods signature; updateGoods in
        // editUpload takes the same fields in a different order.
        mActivity.mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().
                addGoods(data.status, data.goodsName, data.brandName,
                        data.price, data.goodsSalenum, data.goodsStock, data.imageUrl,
                        data.categoryId1, data.categoryId2, data.imageJson,
                        data.detail, data.skusJson, data.skusTitleJson, data.goodsCode), new OnNextOnErrorNoMatch<Response<Object>>() {

            @Override
            public void notMatch(Response<Object> objectResponse) {
                ToastUtil.show(objectResponse.errorMsg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> result) {
                // The server's errorMsg is shown whether or not success is true, so it also serves
                // as the success message.
                if (result.success) {
                    mGoodsView.addUpload();
                    ToastUtil.show(result.errorMsg);

                } else {
                    ToastUtil.show(result.errorMsg);
                }
                // The EditCategory event is posted after every onNext, including failures, but not
                // when the response goes to notMatch.
                RxBus.getInstance().post(new Event.EditCategory());
            }
        }));
    }


    /**
     * 编辑商品
     *
     * @param data
     */
    public void editUpload(Goods data) {
        // Unlike addUpload, this passes data.id first so the server knows which goods record to
        // update.
        mActivity.mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().updateGoods(data.id, data.status, data.goodsName,
                data.goodsSalenum, data.goodsStock, data.brandName, data.categoryId1, data.categoryId2, data.detail, data.imageUrl,
                data.price, data.imageJson, data.skusJson, data.skusTitleJson,data.goodsCode), new OnNextOnErrorNoMatch<Response<Object>>() {

            @Override
            public void notMatch(Response<Object> objectResponse) {
                ToastUtil.show(objectResponse.errorMsg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> result) {
                if (result.success) {
                    mGoodsView.editUpload();
                    ToastUtil.show(result.errorMsg);
                } else {
                    ToastUtil.show(result.errorMsg);
                }
                RxBus.getInstance().post(new Event.EditCategory());
            }
        }));
    }

    /**
     * 更新图片
     * @param filePath
     */
    public void updateImage(String filePath) {
        // Builds a multipart part named "file" that carries the file's own name, and sends it as
        // the single argument of photoUpload.
        File file = new File(filePath);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mActivity. mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().photoUpload(body), new OnNext<Response<String>>() {

            @Override
            public void onNext(Response<String> stringResponse) {
                // The view gets the returned string (the uploaded image reference) together with
                // the success flag and must check the flag itself.
                mGoodsView.updateImage(stringResponse.result, stringResponse.success);
            }
        }));
    }

    public void getGoodsCategory(final TextView textView, final View view, boolean isShowSelectPop){
        // Uses the RxUtils.rx overload that takes no activity argument, unlike the other requests
        // here.
        mActivity.mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCategoryGoodsSize(), new OnNextOnErrorNoMatch<Response<ArrayList<Category>>>() {


            @Override
            public void notMatch(Response<ArrayList<Category>> categoryResponseList) {
                Toast.makeText(mActivity, categoryResponseList.errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<ArrayList<Category>> responseList) {
                if (responseList.result != null && responseList.result.size() > 0) {
                    // Both branches pass the list to the view; when isShowSelectPop is true, the
                    // picker is opened first.
                    if(isShowSelectPop){
                        showSelectPop("请选择商品分类", textView, responseList.result, view);
                        mGoodsView.getGoodsCategory(responseList.result);
                    }else{
                        mGoodsView.getGoodsCategory(responseList.result);
                    }
                }
            }
        }));
    }

    /**
     * Pop选择窗口
     */
    private void showSelectPop(String poptitle, final TextView textView, final List<Category> list, final View v) {

        // Guards direct calls; getGoodsCategory already skips empty results.
        if (list == null || list.size() <= 0) {
            return;
        }
        String beforContent = textView.getText().toString().trim();

        final SelectCategoryPop dialogPop = new SelectCategoryPop(mActivity, list);
        dialogPop.setPopTitle(poptitle);
        // Preselects the first category whose name equals the TextView's current text. For
        // example, text "Shoes" with list [Food, Shoes] selects index 1; with no match,
        // setCurrentItem is not called.
        for (int i = 0, size = list.size(); i < size; i++) {
            if (beforContent.equals(list.get(i).categoryName)) {
                dialogPop.setCurrentItem(i);
                break;
            }

        }

        // 显示窗口
        dialogPop.showAtScreenBottom(v);

        // The listener is attached after showAtScreenBottom; a negative position is ignored and
        // leaves the popup open.
        dialogPop.setOnSelectListener(new SelectCategoryPop.OnSelectedListener() {
            @Override
            public void onSelected(int selectedPosition) {
                if (selectedPosition >= 0) {
                    textView.setText(list.get(selectedPosition).categoryName);
                    // The view receives the id of the chosen category, while the TextView shows
                    // its name.
                    mGoodsView.getGoodsCategoryId(list.get(selectedPosition).id);
                    dialogPop.dismiss();

                }

            }
        });
    }

    /**
     * 初始化轮播器
     */
    public void initViewPager(final HeaderGoodsBinding mHeaderBinding, final List<GoodsImage> images, int currentItem) {
        final PicLoopAdapter loopAdapter = new PicLoopAdapter(images);
        mHeaderBinding.viewPager.setAdapter(loopAdapter);
        // Set after the adapter, so currentItem is applied against the new page count.
        mHeaderBinding.viewPager.setCurrentItem(currentItem);
        mHeaderBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()

        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based counter, e.g. position 0 of 3 images gives "1/3". Because it
                // is only updated on selection, the initial text is not set here.
                mHeaderBinding.indicatorView.setText((position + 1) + "" + "/" + "" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        try

        {
            // Reflection replaces ViewPager's private mScroller with a ViewPagerScroller. If the
            // field is missing or inaccessible, the stack trace is printed and the default
            // scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(mHeaderBinding.viewPager.getContext());
            mScroller.set(mHeaderBinding.viewPager, scroller);
        } catch (
                NoSuchFieldException e)

        {
            e.printStackTrace();
        } catch (
                IllegalAccessException e)

        {
            e.printStackTrace();
        }

    }

    /**
     * 轮播的适配器
     */
    private class PicLoopAdapter extends PagerAdapter {
        List<GoodsImage> mImages;

        public PicLoopAdapter(List<GoodsImage> images) {
            mImages = images;
        }


        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Inflates R.layout.view_image and casts the result, so that layout's root must be an
            // ImageView.
            ImageView iv = (ImageView) View.inflate(container.getContext(), R.layout.view_image, null);
            iv.setLayoutParams(new ViewPager.LayoutParams());

            SiBuImageLoader.displayImageInViewPager(iv, mImages.get(position).imgUrl);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImages.size() >= 1) {
                        // Copies every image with its flag set to false and then sets the is flag
                        // on the first copy, whichever page was tapped. The adapter's own list is
                        // left unchanged.
                        List<GoodsImage> images = new ArrayList<>();
                        for (GoodsImage image : mImages) {
                            images.add(new GoodsImage(image.imgUrl, false));
                        }
                        images.get(0).is = true;
                        Intent intent = new Intent(mActivity, GoodsImageActivity.class);
                        // The copies are held in an ArrayList, which is Serializable, and passed
                        // under the "images" extra that GoodsImageActivity reads.
                        intent.putExtra("images", (Serializable) images);
                        mActivity.startActivity(intent);
                    }
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added and returned.
            container.removeView((View) object);
        }

    }

    /**
     * 打开相册
     * @param number 最大选中的图片
     */
    public void openAlbum(int number) {
        // Multi-select gallery capped at number images, with compression and no cropping. The
        // picked files return to mActivity's onActivityResult under request code 1.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(number)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enablePreviewAudio(false) // 是否播放音频 true or false
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义相机输出目录
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// 压缩后图片分辨率，越小质量越差
                .hideBottomControls(false)// 是否隐藏底部控制栏
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(1);
    }

    /**
     * Clears both references; any network callback or helper method that runs after this would
     * find them null.
     */
    public void onDestroy() {
        mActivity = null;
        mGoodsView = null;
    }

}
