/*
 * Shows the details of one booking order, passed in through the launching Intent as a serialized
 * BeautyOrders under the key EXTRA_KEY_OBJECT. onCreate reads the order and hands it to the
 * data-binding layout. It then loads the package image and writes the two price labels directly.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.MoneyFormat;
import com.pritera.common.ui.BaseToolbarActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.BookingOrderDetailsBinding;
import com.pritera.socialelectronicbusiness.data.model.BeautyOrders;

public class BookingOrderDetailsActivity extends BaseToolbarActivity {
    private BeautyOrders order;
    private BookingOrderDetailsBinding binding;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_booking_order_details, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = (BeautyOrders) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // binding is assigned only in createContentView; if it is still null here, no order is
        // bound and initView is skipped.
        if (binding == null) {
            return;
        }
        binding.setOrder(order);
        initView();
    }

    private void initView() {
        ImageLoader2.load(binding.packageImage, order.packageImgUrl, R.mipmap.img_default_goods);
        String price = MoneyFormat.format(order.packagePrice);
        // Each price label is the rmb string resource followed by the formatted amount, and the
        // total is built the same way.
        binding.packagePrice.setText(getString(R.string.rmb) + price);
        String totalPrice = MoneyFormat.format(order.totalMoney);
        binding.totalMoney.setText(getString(R.string.rmb) + totalPrice);
    }

    @Override
    public String getToolbarTitle() {
        return "订单详情";
    }
}
