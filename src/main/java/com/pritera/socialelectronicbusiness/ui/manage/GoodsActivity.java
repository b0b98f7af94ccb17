/*
 * Runs the add-or-edit screen for one goods item, with its SKU rows shown in a list between a
 * header (name, price, stock, code, images) and a footer (category, detail). initTitle reads an
 * optional Goods from the intent, and its absence puts the screen in add mode. All state lives in
 * mData. RxBus events for specs, images, detail and category write into mData, and the header's
 * price and stock fields batch-fill the SKU rows. Presenter's upload checks the row texts and
 * required fields, builds the JSON fields and passes mData to GoodsHelper's add or edit call. The
 * GoodsView callbacks then post a success event and close the screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsImage;
import com.pritera.socialelectronicbusiness.data.model.GoodsSku;
import com.pritera.socialelectronicbusiness.data.model.TextImage;
import com.pritera.socialelectronicbusiness.data.model.UpdateSku;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.ContentGoodsBinding;
import com.pritera.socialelectronicbusiness.databinding.FooterGoodsBinding;
import com.pritera.socialelectronicbusiness.databinding.HeaderGoodsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemGoodsBinding;
import com.pritera.socialelectronicbusiness.presenter.GoodsHelper;
import com.pritera.socialelectronicbusiness.presenter.viewinface.GoodsView;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.pritera.socialelectronicbusiness.view.DialogPresenter;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts both as the GoodsView for GoodsHelper and as the row adapter and loader for
 * RecyclerViewDelegate, so each list item is a GoodsSku while goods-level fields sit in the header
 * and footer bindings.
 */
public class GoodsActivity extends StateFulActivity implements GoodsView, RecyclerViewContract.IFAdapter<GoodsSku>,
        RecyclerViewContract.IFLoadData {

    //是否是添加商品
    private boolean isAddGoods;
    //是否批量编辑
    private boolean isBatchEdit;

    private ContentGoodsBinding mBinding;
    private Presenter mPresenter;
    private HeaderGoodsBinding mHeaderBinding;
    private FooterGoodsBinding mFooterBinding;
    private ItemGoodsBinding mItemGoodsBinding;
    private GoodsHelper mGoodsHelper;
    private RecyclerViewDelegate mRecyclerViewDelegate;
    /**
     * The goods being added or edited. For an edit it is the object read from the intent; for an
     * add it is replaced by a new Goods in addGoods. Every handler and watcher reads or writes it.
     */
    private Goods mData;

    @Override
    public String initTitle() {
        // A missing "EXTRA_KEY_OBJECT" extra means add mode. isAddGoods is assigned only here, so
        // the branch in onCreate relies on this having run first.
        mData = (Goods) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        String title;
        if (mData == null) {
            isAddGoods = true;
            title = "添加商品";
        } else {
            isAddGoods = false;
            title = "编辑商品";
        }
        return title;
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_goods, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFunctionConfig();
        initEventBus();
        initView();
        // In add mode mData stays null until addGoods, so this step must come after initView,
        // which only registers listeners and does not read mData.
        if (isAddGoods) {
            addGoods();
        } else {
            editGoods();
        }
    }

    private void initFunctionConfig() {
    }

    //初始化RxBus
    private void initEventBus() {

        //加载规格
        mDisposables.add(RxBus.getInstance().register(UpdateSku.class, new Consumer<UpdateSku>() {
            @Override
            public void accept(UpdateSku data) throws Exception {
                // A non-empty SKU list replaces the spec model and title specs. The header price
                // and stock are parsed, with empty counting as 0. If either is positive, both are
                // copied onto every row, so a price of 5 with an empty stock sets each row to 5
                // and 0.
                if (data.goodsSkus != null && data.goodsSkus.size() > 0) {
                    mData.models = data;
                    mData.titSku = data.goodsTitleSkus;
                    double price = 0;
                    int goodsStock = 0;
                    if (!TextUtils.isEmpty(mHeaderBinding.price.getText().toString().trim())) {
                        price = Double.parseDouble(MoneyUtils.judgeMoney(mHeaderBinding.price.getText().toString().trim()));
                    }
                    if (!TextUtils.isEmpty(mHeaderBinding.goodsStock.getText().toString().trim())) {
                        goodsStock = new Integer(mHeaderBinding.goodsStock.getText().toString().trim());
                    }
                    mData.price = price;
                    mData.goodsStock = goodsStock;
                    mData.models.goodsSkus = data.goodsSkus;
                    if (mData.price > 0 || mData.goodsStock > 0) {
                        for (int i = 0; i < mData.models.goodsSkus.size(); i++) {
                            mData.models.goodsSkus.get(i).price = mData.price;
                            mData.models.goodsSkus.get(i).skuStock = mData.goodsStock;
                        }
                    }
                    // Rebuilds the list from mData.models.goodsSkus and hides the goods-level code
                    // row, because each SKU row has its own code field.
                    mRecyclerViewDelegate.reLoadData();
                    if (mHeaderBinding != null) {
                        mHeaderBinding.lltGoodsCode.setVisibility(View.GONE);
                        mHeaderBinding.line.setVisibility(View.GONE);
                    }
                } else {
                    // An empty SKU list leaves mData.models untouched and only brings back the
                    // goods-level code row.
                    if (mHeaderBinding != null) {
                        mHeaderBinding.lltGoodsCode.setVisibility(View.VISIBLE);
                        mHeaderBinding.line.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));

        //图片view的轮播效果
        mDisposables.add(RxBus.getInstance().register(Event.GoodsImageList.class, new Consumer<Event.GoodsImageList>() {
            @Override
            public void accept(Event.GoodsImageList data) throws Exception {
                // The image list is rebuilt as new GoodsImage objects from the event's URLs, and
                // the pager restarts at the first image, so three images show "1/3". An empty list
                // clears the images and shows the add-pictures view again.
                if (data.goodsImgs != null && data.goodsImgs.size() > 0) {
                    mData.goodsImgs.clear();
                    for (GoodsImage item : data.goodsImgs) {
                        mData.goodsImgs.add(new GoodsImage(item.imgUrl));
                    }
                    mHeaderBinding.addPictures.setVisibility(View.GONE);
                    mHeaderBinding.showPictures.setVisibility(View.VISIBLE);
                    mHeaderBinding.indicatorView.setText("1/" + mData.goodsImgs.size());
                    mGoodsHelper.initViewPager(mHeaderBinding, mData.goodsImgs, 0);
                } else {
                    mData.goodsImgs.clear();
                    mHeaderBinding.addPictures.setVisibility(View.VISIBLE);
                    mHeaderBinding.showPictures.setVisibility(View.GONE);
                    mHeaderBinding.indicatorView.setText("");
                }
            }
        }));

        //编辑商品详情
        mDisposables.add(RxBus.getInstance().register(Event.GoodsDetailsList.class, new Consumer<Event.GoodsDetailsList>() {
            @Override
            public void accept(Event.GoodsDetailsList data) throws Exception {
                // Each TextImage is serialized with HttpModule.GSON and joined with commas inside
                // brackets to form a JSON array. deleteCharAt drops the trailing comma, so two
                // items give "[{…},{…}]". An empty list stores "", which upload rejects.
                if (data.goodsDetail != null && data.goodsDetail.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("[");
                    for (TextImage textImage : data.goodsDetail) {
                        sb.append(HttpModule.GSON.toJson(textImage) + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    sb.append("]");
                    mData.detail = sb.toString();
                } else {
                    mData.detail = "";
                }
            }
        }));

        //获取商品分类信息
        mDisposables.add(RxBus.getInstance().register(Event.GoodsCategoryList.class, new Consumer<Event.GoodsCategoryList>() {
            @Override
            public void accept(Event.GoodsCategoryList data) throws Exception {
                // With two or more entries, the first two are the parent and child, and the name
                // becomes "Parent Child". A single entry sets categoryId2 to -1, meaning no child.
                // An empty list clears only the name and keeps the earlier ids.
                if (data.goodsCategory != null && data.goodsCategory.size() > 1) {
                    mData.categoryId1 = data.goodsCategory.get(0).id;
                    mData.categoryId2 = data.goodsCategory.get(1).id;
                    mData.categoryName = data.goodsCategory.get(0).categoryName + " " + data.goodsCategory.get(1).categoryName;
                    mFooterBinding.categoryName.setText(mData.categoryName);
                } else if (data.goodsCategory != null && data.goodsCategory.size() > 0) {
                    mData.categoryId1 = data.goodsCategory.get(0).id;
                    mData.categoryId2 = -1;
                    mData.categoryName = data.goodsCategory.get(0).categoryName;
                    mFooterBinding.categoryName.setText(mData.categoryName);
                } else {
                    mData.categoryName = "";
                }
            }
        }));
    }

    //初始化View
    private void initView() {
        // Both header and footer bindings must exist before the delegate is built, because their
        // roots are passed to it as the list's header and footer.
        mHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_goods, null, false);
        mFooterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_goods, null, false);
        mGoodsHelper = new GoodsHelper(this, this, getLayoutInflater());
        mPresenter = new Presenter();
        mRecyclerViewDelegate = RecyclerViewDelegate.with(this, this)
                .recyclerView(mBinding.recyclerView)
                .headerView(mHeaderBinding.getRoot())
                .footerView(mFooterBinding.getRoot())
                .build();
        // Both layouts bind their click attributes to the same Presenter, whose handlers act on
        // mData.
        mHeaderBinding.setPresenter(mPresenter);
        mFooterBinding.setPresenter(mPresenter);

        //商品价格
        mHeaderBinding.price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a spec model there are no rows to fill, so typing only changes the
                // header field. In that case upload reads this field directly.
                if (mData.models == null || mData.models.goodsSkus == null) {
                    return;
                }
                isBatchEdit = true;
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Text longer than 9 characters is reset to "0", and that setText fires this
                    // watcher again, which then batch-fills 0. Unparsable text such as "1.2.3" is
                    // ignored, and an empty field fills 0.
                    if (s.toString().trim().length() > 9) {
                        mHeaderBinding.price.setText("0");
                        ToastUtil.show("已超过最大限制");
                        return;
                    }
                    Double price;
                    try {
                        price = new Double(s.toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    batchPrice(price);
                } else {
                    batchPrice(0);
                }
            }
        });

        //商品库存
        mHeaderBinding.goodsStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mData.models == null || mData.models.goodsSkus == null) {
                    return;
                }
                isBatchEdit = true;
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // The same 9-character cap as for price applies. Any value of 9 digits or
                    // fewer (at most 999,999,999) fits in an int.
                    if (s.toString().trim().length() > 9) {
                        mHeaderBinding.goodsStock.setText("0");
                        ToastUtil.show("已超过最大限制");
                        return;
                    }
                    Integer goodsStock = new Integer(s.toString().trim());
                    batchGoodsStock(goodsStock);
                } else {
                    batchGoodsStock(0);
                }
            }
        });

        //商品编号
        mHeaderBinding.etGoodsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored in mData on every change. Upload clears it again when SKUs exist.
                mData.goodsCode = s.toString().trim();
            }
        });

        //二维码扫描
        mHeaderBinding.scanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 111 marks scanner results. mItemGoodsBinding is not set here, so
                // onActivityResult writes the scanned code into the header field.
                Intent intent = new Intent(GoodsActivity.this, CaptureActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 111);
            }
        });
    }

    //添加商品
    private void addGoods() {
        mData = new Goods();
    }

    //编辑商品
    private void editGoods() {
        showGoodsDetails();
    }

    //批量设置商品价格
    private void batchPrice(double price) {
        // Writes only priceText, not price, and refreshes each row. The numeric price is parsed
        // from priceText at upload.
        if (mData.models.goodsSkus != null && mData.models.goodsSkus.size() > 0) {
            for (int i = 0; i < mData.models.goodsSkus.size(); i++) {
                mData.models.goodsSkus.get(i).priceText = MoneyUtils.getMoney(price);
                mRecyclerViewDelegate.notifyItemChanged(i);
            }
            isBatchEdit = false;
        }
    }

    //批量设置商品库存
    private void batchGoodsStock(int goodsStock) {
        // Works like batchPrice, but the stock text is the plain integer string, so 30 becomes
        // "30".
        if (mData.models.goodsSkus != null) {
            for (int i = 0; i < mData.models.goodsSkus.size(); i++) {
                mData.models.goodsSkus.get(i).skuStockText = goodsStock + "";
                mRecyclerViewDelegate.notifyItemChanged(i);
            }
            isBatchEdit = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is handled as a picture-selector result. Each picked item with a compressed path
        // is uploaded through GoodsHelper, and items without one are skipped. Each upload reports
        // back through updateImage, so images are added one at a time.
        if (requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        mGoodsHelper.updateImage(localMedia.getCompressPath());
                    }
                }
            }
        }
        // A set mItemGoodsBinding means a row's scan button started the scan, so the code goes to
        // that row; otherwise it goes to the header field.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (mItemGoodsBinding != null) {
                mItemGoodsBinding.etGoodsCode.setText(data.getStringExtra("goodsCode"));
                mItemGoodsBinding = null;
            } else {
                mHeaderBinding.etGoodsCode.setText(data.getStringExtra("goodsCode"));
            }
        }
        // Clears the row target even when the scan was cancelled, so a later header scan is not
        // routed to an old row.
        if (requestCode == 111) {
            mItemGoodsBinding = null;
        }
    }

    //展现商品详情 信息
    public void showGoodsDetails() {
        // Header price, stock and code are filled only for goods without SKUs. With SKUs, those
        // values are shown on the rows.
        mHeaderBinding.goodsName.setText(mData.goodsName);
        if (mData.skus == null || mData.skus.size() == 0) {
            mHeaderBinding.price.setText(Utils.getMoney(mData.price));
            mHeaderBinding.goodsStock.setText(mData.goodsStock + "");
            mHeaderBinding.etGoodsCode.setText(mData.goodsCode);
        }

        if (mData != null) {
            // Rebuilds the spec model from the stored skus and attrJson. The list and the
            // visibility of the code row then follow the same rule as the UpdateSku handler.
            mData.models = new UpdateSku();
            mData.models.goodsSkus = Goods.fromGoodsSku(mData.skus, mData.attrJson);
            if (mData.models.goodsSkus != null && mData.models.goodsSkus.size() > 0) {
                mRecyclerViewDelegate.reLoadData();
                mHeaderBinding.lltGoodsCode.setVisibility(View.GONE);
                mHeaderBinding.line.setVisibility(View.GONE);
            } else {
                mHeaderBinding.lltGoodsCode.setVisibility(View.VISIBLE);
                mHeaderBinding.line.setVisibility(View.VISIBLE);
            }
        }
        // A stored category id starts a category fetch through GoodsHelper. The fetched list
        // reaches getGoodsCategory, which resolves the shown names. A stored categoryName is also
        // set directly.
        if (mData.categoryId1 != -1) {
            mGoodsHelper.getGoodsCategory(mFooterBinding.categoryName, null, false);
        }
        if (!TextUtils.isEmpty(mData.categoryName)) {
            mFooterBinding.categoryName.setText(mData.categoryName);
        }
        if (mData.goodsImgs != null && mData.goodsImgs.size() > 0) {
            mHeaderBinding.addPictures.setVisibility(View.GONE);
            mHeaderBinding.showPictures.setVisibility(View.VISIBLE);
            mGoodsHelper.initViewPager(mHeaderBinding, mData.goodsImgs, 0);
            mHeaderBinding.indicatorView.setText("1/" + mData.goodsImgs.size());
        } else {
            // Without an image list, a one-item list is built from imageUrl so the pager still
            // shows the main image. No indicator text is set in this case.
            mData.goodsImgs = new ArrayList<>();
            mHeaderBinding.addPictures.setVisibility(View.GONE);
            mHeaderBinding.showPictures.setVisibility(View.VISIBLE);
            mData.goodsImgs.add(new GoodsImage(mData.imageUrl));
            mGoodsHelper.initViewPager(mHeaderBinding, mData.goodsImgs, 0);
        }
    }

    //添加商品
    @Override
    public void addUpload() {
        // Posts a success event and closes the screen; the edit variant below also sends the
        // changed mData.
        RxBus.getInstance().post(new Event.GoodsAddSuccess());
        finish();
    }

    //编辑商品
    @Override
    public void editUpload() {
        RxBus.getInstance().post(new Event.GoodsEditSuccess(mData));
        finish();
    }

    //商品分类
    @Override
    public void getGoodsCategory(List<Category> data) {
        // Finds the top-level category by categoryId1. When categoryId2 is positive, its child is
        // searched and "Parent Child" is shown. If no child matches, the label stays unchanged. A
        // categoryId2 of -1 or 0 shows the parent name alone.
        for (Category category : data) {
            if (category.id == mData.categoryId1) {
                if (mData.categoryId2 > 0) {
                    if (category.childs != null && category.childs.size() > 0) {
                        for (Category child : category.childs) {
                            if (child != null && child.id == mData.categoryId2) {
                                mFooterBinding.categoryName.setText(category.categoryName + " " + child.categoryName);
                                return;
                            }
                        }
                    }
                } else {
                    mFooterBinding.categoryName.setText(category.categoryName);
                    break;
                }
            }
        }
    }

    @Override
    public void getGoodsCategoryId(Integer categoryId) {
        // Replaces only the top-level id; categoryId2 keeps its earlier value.
        mData.categoryId1 = categoryId;
    }

    //上传商品图片返回
    @Override
    public void updateImage(String imageUrl, Boolean success) {
        // Each returned image is appended and the pager moves to it, so a third image shows "3/3"
        // at index 2. The success flag is not read here.
        if (mData.goodsImgs == null) {
            mData.goodsImgs = new ArrayList<>();
        }
        mData.goodsImgs.add(new GoodsImage(imageUrl));
        mHeaderBinding.addPictures.setVisibility(View.GONE);
        mHeaderBinding.showPictures.setVisibility(View.VISIBLE);
        mHeaderBinding.indicatorView.setText(mData.goodsImgs.size() + "/" + mData.goodsImgs.size());
        mGoodsHelper.initViewPager(mHeaderBinding, mData.goodsImgs, mData.goodsImgs.size() - 1);
    }

    @Override
    public void loadData() {
        // Shows batch management once SKUs exist. In this code it is hidden again only by
        // skuDelete, when the list becomes empty.
        if (mData.models.goodsSkus.size() > 0) {
            mHeaderBinding.batchManagement.setVisibility(View.VISIBLE);
        }
        mRecyclerViewDelegate.render(mData.models.goodsSkus);
    }

    //商品规格列表（动态）
    @Override
    public void updateView(final GoodsSku data, ViewDataBinding binding, int position) {
        final ItemGoodsBinding itemBinding = (ItemGoodsBinding) binding;
        // Row text falls back to the numeric fields when none has been typed. Zero values become
        // empty text, so a price formatting to "0.00" or a stock of 0 shows blank. Upload's
        // patterns reject empty text, so such a row must be filled in before upload passes.
        data.priceText = TextUtils.isEmpty(data.priceText) ?
                MoneyUtils.getMoney(data.price) : data.priceText;
        data.skuStockText = TextUtils.isEmpty(data.skuStockText) ?
                data.skuStock + "" : data.skuStockText;
        if (data.priceText.equals("0.00")) {
            data.priceText = "";
        }
        if (data.skuStockText.equals("0")) {
            data.skuStockText = "";
        }
        itemBinding.setData(data);
        itemBinding.itemPriceLayout.setVisibility(View.VISIBLE);
        itemBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(data);
            }
        });
        //二维码扫描
        itemBinding.scanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers which row asked for the scan, so onActivityResult writes the result
                // into that row.
                mItemGoodsBinding = itemBinding;
                Intent intent = new Intent(GoodsActivity.this, CaptureActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 111);
            }
        });
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        // Every row uses the item_goods layout whatever the view type.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods, null, false);
    }

    public void showDeleteDialog(final GoodsSku data) {
        DialogPresenter.show(this, null, "是否确定删除？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                skuDelete(data);
            }
        }, null);
    }

    private void skuDelete(GoodsSku data) {
        // The position comes from the delegate and is used to remove from mData.models.goodsSkus.
        // This relies on both having the same order, as rendered in loadData.
        int index = mRecyclerViewDelegate.indexOf(data);
        mData.models.goodsSkus.remove(index);
        mRecyclerViewDelegate.notifyItemRangeRemoved(data);
        if (mData.models.goodsSkus.size() <= 0) {
            mHeaderBinding.batchManagement.setVisibility(View.GONE);
        }
        // Once no SKUs remain, the goods-level code row comes back, as in the UpdateSku handler.
        if (mData.models.goodsSkus.size() == 0) {
            mHeaderBinding.lltGoodsCode.setVisibility(View.VISIBLE);
            mHeaderBinding.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handlers for the header and footer layouts, bound in initView. Each receives the
     * clicked View.
     */
    public class Presenter extends BaseObservable {

        //相册
        public void addPictures(View view) {
            mGoodsHelper.openAlbum(8);
        }

        //继续添加图片，最多八张
        public void camera(View view) {
            // Keeps the total at eight images: with 5 images, the album opens for 3 more.
            if (mData.goodsImgs != null) {
                if (mData.goodsImgs.size() < 8) {
                    mGoodsHelper.openAlbum(8 - mData.goodsImgs.size());
                } else {
                    ToastUtil.show("最多只能添加八张图片");
                }
            } else {
                mGoodsHelper.openAlbum(8);
            }
        }

        //添加规格
        public void addAttrs(View view) {
            startActivity(AddAttrsActivity.class);
        }

        //商品详情
        public void goodsDetail(View view) {
            // Passes the current detail JSON so the detail editor can start from the existing
            // content.
            if (mData != null) {
                Intent intent = new Intent(GoodsActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("EXTRA_KEY_STRING", mData.detail);
                startActivity(intent);
            }
        }

        //选择商品分类
        public void category(View view) {
            startActivity(ChooseGoodsCategoryActivity.class);
        }

        //上传商品
        public void upload(View view) {
            // Checks run in this order: row texts, images, name, header price and stock when there
            // are no SKUs, category, then detail. The first failure shows a toast and stops. The
            // rows come from the delegate's rendered list.
            List<GoodsSku> goodsSkus = mRecyclerViewDelegate.getDataList();
            if (goodsSkus.size() > 0) {
                // With SKUs, total stock is recomputed as the sum of row stocks, so rows with 5
                // and 7 give 12.
                mData.goodsStock = 0;
            }
            //校验规格库存和价格
            for (int i = 0; i < goodsSkus.size(); i++) {
                GoodsSku goodsSku = goodsSkus.get(i);
                // Stock text must be digits only. "5" and "012" pass, while "", "-1" and "3.0"
                // fail.
                Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
                Matcher matcher = pattern.matcher(goodsSku.skuStockText);
                if (!matcher.matches()) {
                    Toast.makeText(GoodsActivity.this, "你输入的型号库存类型有误！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    goodsSku.skuStock = Integer.parseInt(goodsSku.skuStockText);
                }
                // Price text allows an optional minus, no leading zero before other digits, and up
                // to two decimals. "0.5", "12" and "-3.25" pass, while "012", "1.234" and ".5"
                // fail.
                Pattern pattern1 = Pattern.compile("^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1,2})?$");
                Matcher matcher1 = pattern1.matcher(goodsSku.priceText);
                if (!matcher1.matches()) {
                    Toast.makeText(GoodsActivity.this, "你输入的型号价格有误！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    goodsSku.price = Double.parseDouble(goodsSku.priceText);
                }
                mData.goodsStock += goodsSku.skuStock;
            }
            Gson gson = new Gson();
            // Titles from a newly received UpdateSku come first; otherwise an existing attrJson is
            // kept as the title JSON.
            if (mData.titSku != null && mData.titSku.size() > 0) {
                mData.skusTitleJson = gson.toJson(mData.titSku);
            } else if (!TextUtils.isEmpty(mData.attrJson)) {
                mData.skusTitleJson = mData.attrJson;
            }
            // Serialized before the image and name checks, so skusJson is set even when upload
            // stops at those checks.
            mData.skusJson = gson.toJson(goodsSkus);
            if (mData.goodsImgs == null || mData.goodsImgs.size() == 0) {
                ToastUtil.show("请添加商品图片");
            } else if (TextUtils.isEmpty(mHeaderBinding.goodsName.getText().toString().trim())){
                ToastUtil.show("请输入商品名称");
            } else {
                // Without SKUs, header price and stock are required. Price passes through
                // MoneyUtils.judgeMoney before parsing, and a stock too large for an int is
                // reported as over the limit.
                if (goodsSkus.size() == 0) {
                    if (TextUtils.isEmpty(mHeaderBinding.price.getText().toString().trim())) {
                        ToastUtil.show("请输入商品价格");
                        return;
                    } else if (TextUtils.isEmpty(mHeaderBinding.goodsStock.getText().toString().trim())) {
                        ToastUtil.show("请输入商品库存");
                        return;
                    } else {
                        mData.price = new Double(Double.parseDouble(MoneyUtils.judgeMoney(mHeaderBinding.price.getText().toString().trim())));
                        try {
                            mData.goodsStock = new Integer(mHeaderBinding.goodsStock.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            ToastUtil.show("已超过最大限制");
                            return;
                        }
                    }
                } else {
                    // With SKUs, the goods price is the first row's price.
                    mData.price = goodsSkus.get(0).price;
                }
                if (mData.categoryId1 == -1) {
                    ToastUtil.show("请选择一个商品分类");
                    return;
                }
                if (TextUtils.isEmpty(mData.detail)) {
                    ToastUtil.show("请输入商品详情");
                    return;
                }
                // The first image becomes imageUrl and the full list is stored as JSON. Status is
                // set to 1 on every upload, and goodsCode is cleared when SKUs exist.
                mData.imageUrl = mData.goodsImgs.get(0).imgUrl;
                mData.imageJson = new Gson().toJson(mData.goodsImgs);
                mData.goodsName = mHeaderBinding.goodsName.getText().toString().trim();
                mData.status = 1;
                if (goodsSkus != null && goodsSkus.size() > 0) {
                    mData.goodsCode = null;
                }
                // isAddGoods, set once in initTitle, chooses between the helper's add and edit
                // calls.
                if (isAddGoods) {
                    mGoodsHelper.addUpload(mData);
                } else {
                    mGoodsHelper.editUpload(mData);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the helper before the base class teardown.
        mGoodsHelper.onDestroy();
        super.onDestroy();
    }
}
