/*
 * Shows the shop's marketing activity cards, merging four local placeholder cards with the
 * activity list from the server. createView builds the placeholders, inflates the layout and
 * starts a load. Each reply overwrites the matching placeholder and pushes the whole list to the
 * controller. Every card is styled from the lookup arrays below, indexed by promotionType and
 * promotionStatus, and a click opens a screen chosen by the card's position. A "marketing" string
 * on RxBus reloads the list, and a GroupActivityCreatedEvent closes this screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage.huoDong;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.util.Logger;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.MarketingBinding;
import com.pritera.socialelectronicbusiness.databinding.MarketingItemBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Marketing;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动界面
 */
public class MarketingActivity extends BaseActivity2 {

    private MarketingBinding binding;
    private ListController<String> listHelper;
    /**
     * A zero-saturation filter, applied to the icon of a card whose status is 3.
     */
    ColorMatrixColorFilter grayFilter;
    /**
     * Created once and updated in place by every load, so earlier server values stay until a later
     * reply overwrites them.
     */
    List<Marketing> list;
    /**
     * Indexed directly by promotionType, so only types 1 to 5 are valid indexes, and index 0 is
     * padding.
     */
    int[] typeIcons = {0, R.mipmap.e_fullreduction_orange,
            R.mipmap.e_discount_blue,
            R.mipmap.e_sendfull_red,
            R.mipmap.pt, R.mipmap.youhui_liang};
    /**
     * Index 5, the gray background, also serves as the background for any card with status 3.
     */
    int[] typeBackgrounds = {0, R.mipmap.e_orange_bg, R.mipmap.e_blue_bg,
            R.mipmap.e_red_bg, R.mipmap.e_green_bg, R.mipmap.e_gray_bg};

    /**
     * Indexed from the status switch in bindItem: status 1 uses index 2, status 2 uses index 1,
     * and status 3 uses index 3.
     */
    int[] statusIcons = {0, R.mipmap.e_ongoing_orange,
            R.mipmap.e_notatthe_blue,
            R.mipmap.e_hasended_gray};

    /**
     * Type 5 has an empty rule name, so the coupon card shows no rule text.
     */
    String[] typeRuleNames = {"", "满减规则", "折扣规则", "满送规则", "拼团规则", ""};
    String[] typeTitles = {"", "满减优惠", "商品折扣", "满额送礼", "特惠拼团", "优惠券"};
    String[] typeHints = {"", "请添加满减优惠活动内容哦", "请添加商品折扣活动内容哦",
            "请添加满额送礼活动内容哦", "请添加特惠拼团活动内容哦", "请添加新的优惠券哦"};

    @Override
    public View createView() {
        initGrayFilter();
        // The listeners are registered before listHelper is built, so the event handler has to
        // check it for null.
        registerEventListeners();
        list = new ArrayList<>();
        // Looping over i = 1 to 5 while skipping 3 gives four cards: position 0 is type 1,
        // position 1 is type 2, position 2 is type 4 and position 3 is type 5. Each starts with
        // status 1 and a hint as its content.
        for (int i = 1; i < 6; i++) {
            Marketing marketing = new Marketing();
            if (i != 3) {
                marketing.promotionType = i;
                marketing.promotionStatus = 1;
                marketing.promotionName = typeTitles[i];
                marketing.abbrContent = typeHints[i];
                list.add(marketing);
            }
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(MarketingActivity.this), R.layout.activity_marketing, null, false);
        // Loading goes through the OnEmptyListener from createLoader, and item views through the
        // OnLoadListener from createAdapter. refresh() starts the first load.
        listHelper = ListController.create(createLoader(), createAdapter())
                .setViews(binding.refreshLayout, binding.recyclerView)
                .setPaging(true, true)
                .build();
        listHelper.refresh();
        return binding.getRoot();
    }


    private OnEmptyListener createLoader() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                loadMarketingList();
            }
        };
    }

    private void loadMarketingList() {
        // Failure and error only stop the refresh spinner, so the cards keep their previous
        // values.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getService().getCommentList(),
                new ResponseSubscriber<Response<ArrayList<Marketing>>>() {
            @Override
            public void onFailure(Response<ArrayList<Marketing>> response) {
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Response<ArrayList<Marketing>> response) {
                // Server types 1, 2 and 3 fill slots 0, 1 and 2, and any other type is
                // skipped. A type 3 entry replaces the type-4 placeholder at position 2, including
                // its promotionType, so that card is then drawn with type 3 icons and texts.
                for (int i = 0; i < response.result.size(); i++) {
                    // Every listed type sets its own index, and any other type skips the entry
                    // through continue, so the starting 0 is never used.
                    int index = 0;
                    switch (response.result.get(i).promotionType) {
                        case 1:
                            index = 0;
                            break;
                        case 2:
                            index = 1;
                            break;
                        case 3:
                            index = 2;
                            break;
                        default:
                            continue;

                    }
                    list.get(index).promotionId = response.result.get(i).promotionId;
                    list.get(index).promotionStatus = response.result.get(i).promotionStatus;
                    list.get(index).endDt = response.result.get(i).endDt;
                    list.get(index).promotionName = response.result.get(i).promotionName;
                    list.get(index).abbrContent = response.result.get(i).abbrContent;
                    list.get(index).promotionType = response.result.get(i).promotionType;
                    list.get(index).startDt = response.result.get(i).startDt;
                }
                // The same list instance is handed over each time, with the local placeholders
                // still in it.
                listHelper.addData(list);
                binding.refreshLayout.setRefreshing(false);
            }
        }));
    }

    private OnLoadListener createAdapter() {
        return new OnLoadListener<Marketing>() {
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(MarketingActivity.this), R.layout.item_marketing, parent, false);
            }

            @Override
            public void bindItem(Marketing marketing, ViewDataBinding b, final int position) {
                MarketingItemBinding binding = (MarketingItemBinding) b;
                // This runs on every bind, resetting visibility on recycled rows. With the check
                // at position 2, the status icon is shown only at positions 0 and 1.
                binding.ivStatus.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
                binding.setMarketing(marketing);
                // Clears any gray filter left from an earlier bind of this recycled view, before
                // the status switch may set it again.
                binding.ivIcon.clearColorFilter();
                if (position == 2)
                    binding.ivStatus.setVisibility(View.GONE);
                binding.ivIcon.setImageResource(typeIcons[marketing.promotionType]);
                // A card with status 3 gets the gray background inside the switch instead of its
                // type background.
                if (marketing.promotionStatus != 3)
                    binding.ivBackground.setImageResource(typeBackgrounds[marketing.promotionType]);
                binding.tvRule.setText(typeRuleNames[marketing.promotionType]);
                // A status outside 1 to 3 leaves the status image and background as the layout or
                // an earlier bind left them.
                switch (marketing.promotionStatus) {
                    case 1:
                        binding.ivStatus.setImageResource(statusIcons[2]);
                        break;
                    case 2:
                        binding.ivStatus.setImageResource(statusIcons[1]);
                        break;
                    case 3:
                        binding.ivBackground.setImageResource(typeBackgrounds[5]);
                        binding.ivIcon.setColorFilter(grayFilter);
                        binding.ivStatus.setImageResource(statusIcons[3]);
                        break;
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routing depends on position, not type. Position 2 opens
                        // SpellDealsActivity even after a type 3 entry has replaced it, position 3
                        // opens the coupon list, and other positions pass the card as
                        // "EXTRA_KEY_OBJECT".
                        if (position == 2) {
                            openActivity(SpellDealsActivity.class);
                        } else if (position == 3) {
                            startActivity(CouponListActivity.createIntent(MarketingActivity.this));
                        } else {
                            Intent intent = new Intent(MarketingActivity.this, GoodsMarketingActivity.class);
                            intent.putExtra("EXTRA_KEY_OBJECT", marketing);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
    }

    private void registerEventListeners() {
        // Refresh the list when a "marketing" event arrives
        disposables.add(RxBus.getInstance().observe(String.class, new Consumer<String>() {
            public void accept(String event) throws Exception {
                onMarketingMessage(event);
            }

            public void onMarketingMessage(String event) throws Exception {
                // Only the exact string "marketing" reloads the list. The null check covers events
                // that arrive before createView has built listHelper.
                if ("marketing".equals(event) && listHelper != null) {
                    Logger.e("======", "收到消息了");
                    listHelper.refresh();
                }
            }


        }));

        // Any GroupActivityCreatedEvent closes this screen, whatever the event holds.
        disposables.add(RxBus.getInstance().observe(AppEvents.GroupActivityCreatedEvent.class, event -> onCloseEvent(event)));
    }


    private void onCloseEvent(AppEvents.GroupActivityCreatedEvent event) throws Exception {
        finish();
    }

    private void initGrayFilter() {
        //设置颜色
        ColorMatrix cm = new ColorMatrix();
        // 设置饱和度
        cm.setSaturation(0);
        // Saturation 0 maps every color to gray, which marks a card with status 3 as ended.
        grayFilter = new ColorMatrixColorFilter(cm);
    }

    @Override
    public String getPageTitle() {
        return "营销活动";
    }
}
