/*
 * Runs an order search screen. The fromPage extra decides which order list fragment goes into the
 * container. Pressing the keyboard's search action posts the typed keyword on the event bus as a
 * SearchEvent. The empty view shows a search prompt until the first non-empty search is posted.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pritera.common.rx.RxBus;
import com.pritera.common.ui.BaseActivity;
import com.pritera.common.util.ToastUtils;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityOrderSearchBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;

public class OrderSearchActivity extends BaseActivity {

    private ActivityOrderSearchBinding binding;
    
    private String fromPage;

    /**
     * fromPage "1" hosts the refund order list and "2" the order list; any other value adds no
     * fragment.
     */
    public static Intent createIntent(Context context, String fromPage) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        intent.putExtra("fromPage", fromPage);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromPage = getIntent().getStringExtra("fromPage");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_search);
        OrderFragment orderFragment;
        RefundOrderFragment refundOrderFragment;
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        //1：退款订单；2：订单
        if (savedInstanceState == null && "1".equals(fromPage)) {
            // A fragment is added only on a fresh start, because after recreation the fragment
            // manager restores the added fragment and adding it again would stack a second copy.
            refundOrderFragment = RefundOrderFragment.newInstance(4);
            transaction.add(binding.container.getId(), refundOrderFragment, null).commit();
        }
        if (savedInstanceState == null && "2".equals(fromPage)) {
            orderFragment = OrderFragment.newInstance(3,299);
            transaction.add(binding.container.getId(), orderFragment, null).commit();
        }
        if ("3".equals(fromPage)) {

        }
        
        setupSearchListener();
        initView();
    }

    public void setupSearchListener() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false lets other editor actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = binding.etSearch.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(OrderSearchActivity.this, "搜索内容为空");
                    } else {
                        RxBus.getDefault().post(new AppEvents.SearchEvent(keyword));
                        // The prompt is hidden only once a keyword has actually been posted.
                        binding.emptyView.hide();
                    }
                    // Returns true for an empty keyword too, so the keyboard action counts as
                    // handled even though nothing is posted.
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        binding.emptyView.showEmpty("你想搜索啥...?", R.mipmap.f_blank_search_gray);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
