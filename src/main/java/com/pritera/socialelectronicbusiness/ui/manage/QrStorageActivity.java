/*
 * Edits the stock of one goods item, or of one of its skus, passed in the intent extra "goods".
 * initView fills the form from that object. submit validates the entered number and writes it into
 * the sku if present, otherwise into the goods. updateOneSkuStock then sends the value to the
 * matching endpoint and closes the screen on success.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityQcStorageBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import io.reactivex.Flowable;

public class QrStorageActivity extends StateFulActivity {

    /**
     * Read from the intent in initView, which runs during initContentView; submit and
     * updateOneSkuStock rely on it being set.
     */
    Goods goods;
    private ActivityQcStorageBinding mBinding;

    @Override
    public String initTitle() {

        return "扫码入库";
    }
    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_qc_storage, null, false);
        initView();

        return mBinding.getRoot();
    }

    /**
     * 提交修改
     *
     */
    public void submit(View v){
        String stockText = mBinding.etStock.getText().toString().trim();
        // Empty text and zero (in any written form) are rejected, while other values, negatives
        // included, pass on.
        // Integer.parseInt throws on text that is not a decimal int, such as anything above
        // 2147483647.
        if (stockText.length() == 0 || stockText.equals("") || stockText == null || stockText.matches("[+-]?0+")) {
            ToastUtil.show("库存不能为0");
        }else {
            int stock;
            try {
                stock = Integer.parseInt(stockText);
            } catch (NumberFormatException e) {
                ToastUtil.show("库存格式不正确");
                return;
            }
            // The presence of a sku picks the target field. updateOneSkuStock makes the same check
            // to pick the request, so the value written here is the one that gets sent.
            if(goods.sku!=null){
                goods.sku.skuStock = stock;
            }else {
                goods.goods.goodsStock = stock;
            }
            updateOneSkuStock();
        }

    }

    public void initView() {
        goods = (Goods) getIntent().getSerializableExtra("goods");
        Glide.with(this).load(goods.goods.imageUrl).into(mBinding.ivQcPic);
        // Prefilled with the stock that submit changes: the sku's when there is one.
        mBinding.etStock.setText("" + (goods.sku != null ? goods.sku.skuStock : goods.goods.goodsStock));
        if (goods.sku != null) {
            mBinding.sku.setVisibility(View.VISIBLE);
            // The sku's attribute values are shown only when a sku is being edited; otherwise that
            // view keeps its layout visibility.
            mBinding.sku.setText("" + goods.sku.attrValues);

        }
        mBinding.setGoods(goods.goods);

    }

    /**
     * Without a sku this posts goods id and goodsStock; with one it posts goods id, sku id and
     * skuStock. Errors and non-matching responses leave the screen open with no message.
     */
    public void updateOneSkuStock() {
        Flowable flowable;
        if (goods.sku==null){
            flowable = DataManager.getInstance().getHttpHelper().updateOneGoodsStock(goods.goods.id,goods.goods.goodsStock);
        }else{
             flowable = DataManager.getInstance().getHttpHelper().updateOneSkuStock(goods.goods.id, goods.sku.id, goods.sku.skuStock);
        }

         mDisposables.add(RxUtils.rx(flowable, (new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> goodsResponse) {
                ToastUtil.show("成功");
                // The screen closes only after a successful response.
                finish();
            }

            @Override
            public void notMatch(Response<Object> objectResponse) {

            }
        })));
    }



}
