/*
 * Lists, page by page, the records of who received one coupon, whose id arrives as the "id" extra
 * set by createIntent. createView reads that id, and onCreate then builds the list controller and
 * starts the first load. Each load requests the controller's current page for that id and appends
 * the result. Empty and content states are switched through stateView, and each row hides its
 * divider when it is the last one currently held.
 */
package com.pritera.socialelectronicbusiness.ui.manage.huoDong;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseListActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.CouponReceiveBinding;
import com.pritera.socialelectronicbusiness.databinding.CouponReceiveItemBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.CouponReceiveDetail;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

public class CouponReceiveListActivity extends BaseListActivity implements
        OnLoadListener<CouponReceiveDetail>, OnEmptyListener, Refreshable {


    private CouponReceiveBinding binding;
    private ListController<CouponReceiveDetail> listHelper;
    /**
     * Set to -1 when the intent has no "id" extra, and passed to the request in that state.
     */
    private int couponId;

    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, CouponReceiveListActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public String getPageTitle() {
        return "优惠券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses binding, which createView fills in, so it comes after super.onCreate.
        // refresh() then triggers loadData for the first page.
        listHelper = ListController.create(this, this)
                .setViews(baseBinding.refreshLayout, binding.recyclerView, this)
                .build();
        listHelper.refresh();
    }

    @Override
    public View createView() {
        // Read here, before any load, because loadData passes couponId straight to the request.
        couponId = getIntent().getIntExtra("id", -1);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_coupon_receive, null, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadReceivedList(couponId);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_coupon_receive, parent, false);
    }

    @Override
    public void bindItem(CouponReceiveDetail coupon, ViewDataBinding b, int position) {
        CouponReceiveItemBinding binding = (CouponReceiveItemBinding) b;
        binding.setDetail(coupon);
        // For example, with 5 items held, only position 4 hides its divider. The else branch is
        // needed because a recycled row may still carry GONE from an earlier bind.
        if (position == listHelper.getItems().size() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        binding.stateView.showEmpty("空空如也哦...", R.drawable.order_empty);
    }

    @Override
    public void hideEmpty() {
        // contentLayout is made visible here together with the state switch, so content appears
        // once there are items.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.stateView.showContent();
    }

    public void loadReceivedList(int id) {
        // Page index and size come from listHelper. Success appends result.data, while failure and
        // errors both call listHelper.onError.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getService().getCouponReceivedList(listHelper.getPageIndex(),
                listHelper.getPageSize(), id, ""), new ResponseSubscriber<Response<Page<CouponReceiveDetail>>>() {
            @Override
            public void onNext(Response<Page<CouponReceiveDetail>> response) {
                listHelper.addData(response.result.data);
            }

            @Override
            public void onFailure(Response<Page<CouponReceiveDetail>> response) {
                listHelper.onError();
            }

            @Override
            public void onError(Throwable e) {
                listHelper.onError();
            }
        }));
    }
}
