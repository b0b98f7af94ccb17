/*
 * Shows the shop management menu for the Shop passed in the intent extra "shop". It hides the
 * restricted entry views for certain package and keyword combinations. The bound ClickHandler
 * routes taps to function settings, QR code, LunBoTu management, notice and distribution screens.
 */
package com.pritera.socialelectronicbusiness.ui.manage.shopManage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityShopManageBinding;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity;
import com.pritera.socialelectronicbusiness.ui.manage.FunctionSetActivity;
import com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity;
import com.pritera.socialelectronicbusiness.ui.manage.NoticeActivity;

public class ShopManageActivity extends BaseActivity2 {

    private ActivityShopManageBinding binding;
    private Shop shop;

    /**
     * The shop is always put under "shop", which is the key createContentView reads back.
     */
    public static Intent createIntent(Context context, Shop shop) {
        Intent intent = new Intent(context,ShopManageActivity.class);
        intent.putExtra("shop",shop);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "店铺管理";
    }

    @Override
    public View createContentView() {
        // This must run before initView, which dereferences shop and its keywordId without null
        // checks.
        shop = (Shop) getIntent().getSerializableExtra("shop");
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_shop_manage,null,false);
        binding.setHandler(new ClickHandler());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The entries are hidden only when selectedPkg is 1 or 2 and keywordId equals "A000000".
        // For example, a selectedPkg of 3 keeps them visible whatever the keyword.
        if((shop.selectedPkg ==1||shop.selectedPkg ==2)&&shop.keywordId.equals("A000000")){
            binding.restrictedEntryArea.setVisibility(View.GONE);
            binding.restrictedEntry.setVisibility(View.GONE);
        }
    }

    /**
     * An instance is handed to the binding through setHandler; onClick dispatches on the tapped
     * view's id.
     */
    public class ClickHandler {

        public void onClick(View v) {
            // Ids not listed below fall through and do nothing.
            switch (v.getId()) {
                //功能设置
                case R.id.asm_tv_functionSettings:
                   openActivity(FunctionSetActivity.class);
                    break;
                //二维码
                case R.id. asm_tv_qrCode:
                    Intent intent = new Intent(ShopManageActivity.this, MyQRActivity.class);
                    // The QR screen receives the whole Shop under "EXTRA_KEY_OBJECT".
                    intent.putExtra("EXTRA_KEY_OBJECT",shop);
                    startActivity(intent);
                    break;
                //轮播图
                case R.id. asm_tv_slideshowManage:
                    startActivity(LunBoTuManageActivity.createIntent(ShopManageActivity.this));
                    break;

                //公告
                case R.id. asm_tv_announcement:
                    openActivity(NoticeActivity.class);
                    break;
                //分销管理
                case R.id.asm_tv_distributionManage:
                    openActivity(DistributionActivity.class);
                    break;
            }
        }
    }


}
