/*
 * Lists the shop's promotion types as cards in a swipe-refresh list, starting from locally built
 * placeholder cards and overwriting them with whatever the server returns. initContentView builds
 * the placeholders, then wires the SwipeRecyclerViewDelegate to a loader and an adapter and
 * triggers the first load. The loader runs loadlist, whose success path merges server items into
 * the shared list and renders it. A "marketing" string posted on RxBus triggers the same reload.
 * The adapter chooses images by promotionType and promotionStatus, and each card opens its detail
 * screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Marketing;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityMarketingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemMarketingBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MarketingActivity extends StateFulActivity {
    private ActivityMarketingBinding mBinding;
    private SwipeRecyclerViewDelegate<String> mRecyclerViewDelegate;
    List<Marketing> list;
    ColorMatrixColorFilter filter;
    /**
     * The image and text arrays below are indexed directly by promotionType, so index 0 is an
     * empty placeholder and types 1 to 4 need no offset; imageHead has one more entry, used for
     * cards with status 3.
     */
    int[] imageIcon = {0, R.mipmap.e_fullreduction_orange, R.mipmap.e_discount_blue, R.mipmap.e_sendfull_red, R.mipmap.pt};
    int[] imageHead = {0, R.mipmap.e_orange_bg, R.mipmap.e_blue_bg, R.mipmap.e_red_bg, R.mipmap.e_green_bg, R.mipmap.e_gray_bg};
    int[] imageHint = {0, R.mipmap.e_ongoing_orange, R.mipmap.e_notatthe_blue, R.mipmap.e_hasended_gray};
    String[] ruleTitles = {"", "满减规则", "折扣规则", "满送规则", "拼团规则"};
    String[] strName = {"", "满减优惠", "商品折扣", "满额送礼", "特惠拼团"};
    String[] strContent = {"", "请添加满减优惠活动内容哦", "请添加商品折扣活动内容哦", "请添加满额送礼活动内容哦", "请添加特惠拼团活动内容哦"};

    @Override
    public String initTitle() {
        return "营销活动";
    }

    @Override
    public View initContentView() {
        // The filter must exist before any card is bound, because status 3 cards apply it to their
        // icon.
        initimage();
        // The subscription is registered before mRecyclerViewDelegate is built, which is why its
        // handler checks for null.
        initEvent();
        list = new ArrayList<>();
        // Builds three placeholder cards for types 1, 2 and 4, each with status 1 and its default
        // name and hint text; their list positions 0, 1 and 2 are the slots that loadlist fills.
        for (int i = 1; i < 5; i++) {
            Marketing m = new Marketing();
            if (i != 3) {
                m.promotionType = i;
                m.promotionStatus = 1;
                m.promotionName = strName[i];
                m.abbrContent = strContent[i];
                list.add(m);
            }
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_marketing, null, false);
        // cancelRefresh(true, true) is passed as is; the refresh indicator is switched off by hand
        // in every loadlist callback.
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(getLoader(), getAdapter())
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerView)
                .cancelRefresh(true, true)
                .build();
        // Starts the first load through getLoader, which calls loadlist.
        mRecyclerViewDelegate.reLoadData();
        return mBinding.getRoot();
    }

    private void initEvent() {

        // Any String posted on RxBus reaches this handler, so only the exact value "marketing"
        // triggers a reload. Adding the subscription to mDisposables ties it to the activity's
        // disposables.
        mDisposables.add(RxBus.getInstance().register(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("marketing".equals(s)) {
                    if (mRecyclerViewDelegate != null) {
                        Log.e("======","收到消息了");
                        mRecyclerViewDelegate.reLoadData();
                    }
                }
            }
        }));
    }

    private void initimage() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 makes the matrix map every colour to gray.
        matrix.setSaturation(0);//饱和度 0 为灰色
        filter = new ColorMatrixColorFilter(matrix);
    }

    private RecyclerViewContract.IFLoadData getLoader() {
        return new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {
                loadlist();
            }
        };
    }

    /**
     * Only onNext calls render, so on an error or a notMatch response the spinner simply stops and
     * the cards are not rendered.
     */
    private void loadlist() {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCommentList(),
                new OnNextOnErrorNoMatch<Response<ArrayList<Marketing>>>() {
                    @Override
                    public void notMatch(Response<ArrayList<Marketing>> marketingResponseList) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(Response<ArrayList<Marketing>> marketingResponseList) {
                        // Each server item overwrites every field of its slot, including
                        // promotionType. For example, an item of type 4 lands in slot 2 and
                        // replaces the placeholder type-4 card; a later item mapped to the same
                        // slot replaces the earlier one. An empty result renders the placeholders
                        // unchanged.
                        for (int i = 0; i < marketingResponseList.result.size(); i++) {
                            // Type 1 goes to slot 0, 2 to slot 1 and 3 or 4 to slot 2. Any other type
                            // falls to slot 0.
                            int slot = 0;
                            if (marketingResponseList.result.get(i).promotionType == 1){
                                slot = 0;
                            }else if (marketingResponseList.result.get(i).promotionType == 2){
                                slot = 1;
                            }else if (marketingResponseList.result.get(i).promotionType == 3 || marketingResponseList.result.get(i).promotionType == 4){
                                slot = 2;
                            }

                            list.get(slot).promotionId = marketingResponseList.result.get(i).promotionId;
                            list.get(slot).promotionStatus = marketingResponseList.result.get(i).promotionStatus;
                            list.get(slot).endDt = marketingResponseList.result.get(i).endDt;
                            list.get(slot).promotionName = marketingResponseList.result.get(i).promotionName;
                            list.get(slot).abbrContent = marketingResponseList.result.get(i).abbrContent;
                            list.get(slot).promotionType = marketingResponseList.result.get(i).promotionType;
                            list.get(slot).startDt = marketingResponseList.result.get(i).startDt;
                        }
                        mRecyclerViewDelegate.render(list);
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                }));
    }

    private RecyclerViewContract.IFAdapter getAdapter() {
        return new RecyclerViewContract.IFAdapter<Marketing>() {
            @Override
            public void updateView(final Marketing marketing, ViewDataBinding binding, final int position) {
                // The binding comes from createView, so the cast to ItemMarketingBinding holds.
                ItemMarketingBinding itemBinding = (ItemMarketingBinding) binding;
                itemBinding.setMarketing(marketing);
                // Rows are recycled, so the gray filter from an earlier status 3 card is cleared
                // before this card is bound.
                itemBinding.imageIcon.clearColorFilter();
                // The card at position 2 never shows the status hint image.
                if (position == 2) {
                    itemBinding.imageHint.setVisibility(View.GONE);
                }
                itemBinding.imageIcon.setImageResource(imageIcon[marketing.promotionType]);
                // Status 3 cards skip the type-coloured header, because the switch below gives
                // them the last imageHead entry instead.
                if (marketing.promotionStatus != 3) {
                    itemBinding.imageHead.setImageResource(imageHead[marketing.promotionType]);
                }
                itemBinding.tvContent.setText(ruleTitles[marketing.promotionType]);
                // Status 1 uses hint index 2 and status 2 uses index 1. Status 3 grays the icon
                // through the zero-saturation filter and uses hint index 3. Any other status
                // leaves whatever hint the recycled view already had.
                switch (marketing.promotionStatus) {
                    case 1:
                        itemBinding.imageHint.setImageResource(imageHint[2]);
                        break;
                    case 2:
                        itemBinding.imageHint.setImageResource(imageHint[1]);
                        break;
                    case 3:
                        itemBinding.imageHead.setImageResource(imageHead[5]);
                        itemBinding.imageIcon.setColorFilter(filter);
                        itemBinding.imageHint.setImageResource(imageHint[3]);
                        break;
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click target is chosen by list position, not by type: position 2
                        // (the slot for types 3 and 4) opens GroupBookingActivity and the others
                        // open GoodsMarketingActivity, each receiving the card under
                        // "EXTRA_KEY_OBJECT".
                        if (position == 2) {
                            Intent intent = new Intent(MarketingActivity.this, GroupBookingActivity.class);
                            intent.putExtra("EXTRA_KEY_OBJECT", marketing);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MarketingActivity.this, GoodsMarketingActivity.class);
                            intent.putExtra("EXTRA_KEY_OBJECT", marketing);
                            startActivity(intent);
                        }

                    }
                });
            }
            @Override
            public ViewDataBinding createView(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(MarketingActivity.this), R.layout.item_marketing, parent, false);
            }
        };
    }
}
