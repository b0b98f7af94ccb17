/*
 * Shows the refund negotiation history of one chargeback, passed in the intent, as a list that can
 * be refreshed but not paged. ListController calls loadData, which fetches the process entries for
 * the chargeback id. It copies the chargeback's refund type, reason, amount, remark and up to
 * three image URLs onto the last entry before handing the list over with setData. bindItem then
 * renders each entry: the operator, the date and time split from createDt, and one text row per
 * ';'-separated progress item. It also adds one row per non-empty refund field and a three-column
 * image grid when images exist.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.ImageListAdapter;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Chargeback;
import com.pritera.socialelectronicbusiness.data.model.NegotiationHistory;
import com.pritera.socialelectronicbusiness.databinding.ActivityNegotiationHistoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemNegotiationChildBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemNegotiationHistoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemNegotiationImgBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ImageUtil;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class NegotiationHistoryActivity extends BaseActivity2 implements OnLoadListener<NegotiationHistory>, OnEmptyListener, Refreshable{

    /**
     * May be null, in which case loadData issues no request and the list stays empty.
     */
    private Chargeback chargeback;

    public static Intent createIntent(Context context, Chargeback chargeback) {
        Intent intent = new Intent(context, NegotiationHistoryActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", chargeback);
        return intent;
    }

    /**
     * Replaced by each response's result; showEmptyView checks it so the empty view stays hidden
     * while entries exist.
     */
    private List<NegotiationHistory> historyList = new ArrayList<>();

    private ActivityNegotiationHistoryBinding binding;
    private ListController listController;

    @Override
    public View createContentView() {
        // The chargeback is read before initView starts the first load, since loadData needs its
        // id.
        chargeback = (Chargeback) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_negotiation_history, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        listController = ListController.builder(this, this)
                .setViews(binding.refreshLayout, binding.recyclerView, this)
                .enableRefreshAndLoadMore(true, false)
                .build();
        listController.load();
    }

    @Override
    public void loadData() {
        if (chargeback != null) {
            disposables.add(RequestHelper.request(ApiManager.getInstance().getApi().getRefundProcessList(chargeback.id), new ResponseSubscriber<Response<ArrayList<NegotiationHistory>>>() {

                @Override
                public void handleFailure(Response<ArrayList<NegotiationHistory>> response) {
                    listController.onLoadError();
                }

                @Override
                public void onError(Throwable e) {
                    listController.onLoadError();
                }

                @Override
                public void onNext(Response<ArrayList<NegotiationHistory>> response) {
                    if (response != null) {
                        historyList = response.result;
                        if(historyList.size() > 0 && chargeback != null){
                            // Only the entry at the end of the returned list receives the
                            // chargeback's refund type, reason, amount and remark, so these rows
                            // render under that single item.
                            NegotiationHistory negotiationHistory = historyList.get(historyList.size()-1);
                            negotiationHistory.refundTypeStr = chargeback.refundTypeStr;
                            negotiationHistory.refundReasonStr = chargeback.refundReasonStr;
                            negotiationHistory.applyRefundAmount = chargeback.applyRefundAmount;
                            negotiationHistory.refundRemark =  chargeback.refundRemark;
                            // Images are rebuilt from the three URL fields, skipping empty ones;
                            // with only imgUrl1 and imgUrl3 set, the list holds two URLs.
                            negotiationHistory.imgs = new ArrayList<>();
                            if(!TextUtils.isEmpty(chargeback.imgUrl1)){
                                negotiationHistory.imgs.add(chargeback.imgUrl1);
                            }
                            if(!TextUtils.isEmpty(chargeback.imgUrl2)){
                                negotiationHistory.imgs.add(chargeback.imgUrl2);
                            }
                            if(!TextUtils.isEmpty(chargeback.imgUrl3)){
                                negotiationHistory.imgs.add(chargeback.imgUrl3);
                            }
                        }
                        listController.setData(historyList);
                    }
                }
            }));
        }
    }

    @Override
    public void bindItem(NegotiationHistory negotiationHistory, ViewDataBinding viewDataBinding, int i) {
        ItemNegotiationHistoryBinding binding = (ItemNegotiationHistoryBinding) viewDataBinding;
        // Row 0 hides its top line and every later row shows it, so a reused row is reset either
        // way.
        binding.topLine.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);

        ImageUtil.loadImage(binding.ivIcon, negotiationHistory.icon, R.drawable.placeholder_figure_120_gray);

        binding.tvOperator.setText(negotiationHistory.operator);
        if (negotiationHistory.createDt != null) {
            // createDt is split on spaces: a value "d t" gives date text d and time text t.
            // Without a space only the date view is set, and a null createDt leaves both views
            // untouched.
            String[] arrayDate = negotiationHistory.createDt.split(" ");
            if(arrayDate != null && arrayDate.length > 0){
                binding.tvDate.setText(arrayDate[0].toString());
            }
            if(arrayDate != null && arrayDate.length > 1){
                binding.tvTime.setText(arrayDate[1].toString());
            }
        }

        // Progress is split on ';' into one text row per piece; String.split drops trailing empty
        // pieces, so "a;b;" gives two rows.
        String[] arrayProgress = negotiationHistory.progress.split(";");
        // Child rows are cleared first because the item view is reused; without this, rows from
        // earlier binds would pile up.
        binding.llContent.removeAllViews();
        if (arrayProgress != null) {
            for (int n = 0; n < arrayProgress.length; n++) {
                // Rows are inflated without a parent and added to llContent directly, so each one
                // gets that layout's default layout params.
                ItemNegotiationChildBinding childBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.item_negotiation_history_child_content, null, false);
                childBinding.tvContent.setText(arrayProgress[n]);
                binding.llContent.addView(childBinding.getRoot());
            }
        }
        // Each refund field adds a labelled row after the progress rows, but only when the field
        // is non-empty.
        if(!TextUtils.isEmpty(negotiationHistory.refundTypeStr)){
            ItemNegotiationChildBinding childBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.item_negotiation_history_child_content, null, false);
            childBinding.tvContent.setText("退款方式：" + negotiationHistory.refundTypeStr);
            binding.llContent.addView(childBinding.getRoot());
        }
        if(!TextUtils.isEmpty(negotiationHistory.refundReasonStr)){
            ItemNegotiationChildBinding childBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.item_negotiation_history_child_content, null, false);
            childBinding.tvContent.setText("退款原因：" + negotiationHistory.refundReasonStr);
            binding.llContent.addView(childBinding.getRoot());
        }
        if(!TextUtils.isEmpty(negotiationHistory.applyRefundAmount)){
            ItemNegotiationChildBinding childBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.item_negotiation_history_child_content, null, false);
            childBinding.tvContent.setText("退款金额：" + negotiationHistory.applyRefundAmount);
            binding.llContent.addView(childBinding.getRoot());
        }
        if(!TextUtils.isEmpty(negotiationHistory.refundRemark)){
            ItemNegotiationChildBinding childBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.item_negotiation_history_child_content, null, false);
            childBinding.tvContent.setText("退款说明：" + negotiationHistory.refundRemark);
            binding.llContent.addView(childBinding.getRoot());
        }
        // A new image adapter is built on every bind and shown in a three-column grid. Entries
        // without images hide the grid, so a reused row does not show pictures left over from
        // another entry.
        if(negotiationHistory.imgs != null && negotiationHistory.imgs.size() > 0){
            binding.rvImages.setVisibility(View.VISIBLE);
            ImageListAdapter adapter = new ImageListAdapter(negotiationHistory.imgs) {
                @Override
                public ViewDataBinding onCreateBinding(ViewGroup viewGroup) {
                    return DataBindingUtil.inflate(LayoutInflater.from(NegotiationHistoryActivity.this), R.layout.item_negotiation_history_child_img, viewGroup, false);
                }

                @Override
                public void onBind(ViewDataBinding binding, String s, int i) {
                    ItemNegotiationImgBinding childBinding = (ItemNegotiationImgBinding) binding;
                    ImageUtil.loadImage(childBinding.ivImage,
                            s, R.drawable.placeholder_figure_120_gray);
                }
            };
            binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rvImages.setAdapter(adapter);
        }else{
            binding.rvImages.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup viewGroup, int i) {
        // Each history row inflates the item layout that bindItem casts to
        // ItemNegotiationHistoryBinding.
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_negotiation_history, viewGroup, false);
    }

    @Override
    public void showEmptyView() {
        // The empty view is shown only when no entries are held, even when the controller asks for
        // it.
        if(historyList == null || historyList.size() == 0){
            binding.emptyView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
        }
    }

    @Override
    public void hideEmptyView() {
        binding.emptyView.hide();
    }

    @Override
    public String getTitleText() {
        // Fixed screen title supplied to the base activity.
        return "协商历史";
    }
}
