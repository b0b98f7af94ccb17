/*
 * Shows a paged, pull-to-refresh list of group-buy deals that a row of tabs filters by status, and
 * lets each deal be edited, have its opened-group list viewed, or be deleted. The activity gives a
 * SwipeRecyclerViewDelegate itself as row adapter (createView, updateView) and as loader
 * (loadData). loadData fetches one page for current_status and hands the result to render. The tab
 * listener, the RxBus refresh message and a successful delete all end in reLoadData, so
 * current_status must already hold the wanted status when that call is made. Empty and content
 * states are switched on the stateful view in the binding.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityGroupBookingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemGroupbookingBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.StateFulLisenter;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingActivity extends StateFulActivity implements RecyclerViewContract.IFAdapter<GroupBooking>,
        RecyclerViewContract.IFLoadData, StateFulLisenter {
    private SwipeRecyclerViewDelegate mSwipeRecyclerViewDelegate;
    private ActivityGroupBookingBinding mBinding;
    /**
     * Tab texts, read by index in initdata in the same order the tabs are added.
     */
    private List<String> mTitles = new ArrayList<>(); // 列表的标题
    //全部: 3, 未开始: 0, 进行中: 1, 已结束: 2
    private int current_status = 3;// 当前选择的tab 默认显示全部
    //未开始：e_notatthe_blue, 进行中：e_ongoing_orange, 已结束：e_hasended_gray
    int[] imageHint = {R.mipmap.e_notatthe_blue, R.mipmap.e_ongoing_orange, R.mipmap.e_hasended_gray};
    /**
     * Replaced by each fetched page's list rather than appended to.
     */
    private List<GroupBooking> mDatas = new ArrayList<>();

    @Override
    public String initTitle() {
        return "特惠拼团";
    }

    @Override
    public View initContentView() {
        // No parent and attachToRoot false, because the root view is returned to the base class
        // rather than attached here.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_group_booking, null, false);
        // The delegate must exist before initEventBus and initdata run, because both the bus
        // handler and the tab listener call reLoadData on it.
        mSwipeRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this, this).recyclerView(
                mBinding.swipeRefreshLayout, mBinding.recyclerView, this)
                .build();


        initEventBus();
        // The first load runs while current_status is still its default of 3, before any tab
        // exists.
        mSwipeRecyclerViewDelegate.reLoadData();
        initdata();
        return mBinding.getRoot();
    }

    private void initEventBus() {
        // Stored in mDisposables together with the network subscriptions; any other String posted
        // on the bus is ignored.
        mDisposables.add(RxBus.getInstance().register(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("spellDealsRefresh".equals(s)) {
                    mSwipeRecyclerViewDelegate.reLoadData();
                }
            }
        }));
    }


    public void initdata() {
        mTitles.add("全部");
        mTitles.add("未开始");
        mTitles.add("进行中");
        mTitles.add("已结束");
        mBinding.tabs.setTabMode(TabLayout.MODE_FIXED);
        // Each tag is the status code the listener copies into current_status, so the tab order
        // (全部 first) differs from the code order 3, 0, 1, 2.
        mBinding.tabs.addTab(mBinding.tabs.newTab().setTag(3).setText(mTitles.get(0)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setTag(0).setText(mTitles.get(1)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setTag(1).setText(mTitles.get(2)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setTag(2).setText(mTitles.get(3)));
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tag outside 0 to 3 matches no case, so current_status stays unchanged and no
                // reload is requested. Example: tapping 进行中 gives tag 1, sets current_status to 1,
                // then reloads, and the request carries status 1.
                int tag = (int) tab.getTag();
                switch (tag) {
                    case 0: // 未开始
                        current_status = 0;
                        mSwipeRecyclerViewDelegate.reLoadData();
                        break;
                    case 1: // 进行中
                        current_status = 1;
                        mSwipeRecyclerViewDelegate.reLoadData();
                        break;
                    case 2: // 已结束
                        current_status = 2;
                        mSwipeRecyclerViewDelegate.reLoadData();
                        break;
                    case 3:  // 全部
                        current_status = 3;
                        mSwipeRecyclerViewDelegate.reLoadData();
                        break;
                }
                // Runs on every selection, after the reload request.
                mSwipeRecyclerViewDelegate.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void loadData() {
        // The status comes from the last selected tab, or 3 before any selection.
        getGroupListAll(current_status);
    }

    // 根据id删除条目
    public void getGroupDelete(final int id) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getGroupDelete(id),
                new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void notMatch(Response<Object> objectResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        ToastUtil.show("删除成功");
                        mSwipeRecyclerViewDelegate.reLoadData();
                    }
                }));
    }


    // 获取特惠拼团的列表 按状态
    public void getGroupListAll(int status) {
        // Left as a raw Flowable so either endpoint can be assigned to it; the subscriber treats
        // both results as Response<Page<GroupBooking>>.
        Flowable flowable;
        // Status 3 calls getGroupListAll1, which takes no status, while 0 to 2 pass the status as
        // a filter; the page number and size both come from the delegate.
        if (status == 3) {
            flowable = DataManager.getInstance().getHttpHelper().getGroupListAll1(mSwipeRecyclerViewDelegate.nextPage(), mSwipeRecyclerViewDelegate.getPageSize());
        } else {
            flowable = DataManager.getInstance().getHttpHelper().getGroupListAll(mSwipeRecyclerViewDelegate.nextPage(), mSwipeRecyclerViewDelegate.getPageSize(), status);
        }
        mDisposables.add(RxUtils.rx(flowable, new OnNextOnErrorNoMatch<Response<Page<GroupBooking>>>() {
            @Override
            public void notMatch(Response<Page<GroupBooking>> groupBookingResponseResult) {
                // A non-matching response and a thrown error are reported to the delegate in the
                // same way.
                mSwipeRecyclerViewDelegate.onError();
            }

            @Override
            public void onError(Throwable e) {
                mSwipeRecyclerViewDelegate.onError();
            }

            @Override
            public void onNext(Response<Page<GroupBooking>> groupBookingResponseResult) {
                // Only the data list inside the page is kept and rendered.
                mDatas = groupBookingResponseResult.result.data;
                mSwipeRecyclerViewDelegate.render(mDatas);
            }
        }));
    }


    @Override
    public void updateView(final GroupBooking item, ViewDataBinding binding, int position) {
        ItemGroupbookingBinding itemBinding = (ItemGroupbookingBinding) binding;
        itemBinding.setGroupBooking(item);
        // Shows the deal's period as the start date, 至, then the end date.
        itemBinding.time.setText(item.startDate + "至" + item.endDate);
        itemBinding.bookingIm.setImageResource(imageHint[item.status]);
        //编辑
        itemBinding.rlCompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupBookingActivity.this, SpellDealsActivity.class);
                // The edit screen receives the id and status as separate extras.
                intent.putExtra("id", item.id);
                intent.putExtra("status", item.status);
                startActivity(intent);
            }
        });
        // 开团名单
        itemBinding.rlList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupBookingActivity.this, OpenGroupActivity.class);
                // The whole item is passed as the "data" extra, so GroupBooking has to be a type
                // an Intent can carry.
                intent.putExtra("data", item);
                startActivity(intent);
            }
        });
        //删除
        itemBinding.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting first asks for confirmation; the request is only sent from the dialog's
                // OK button.
                showDeleteDialog(item.id);
            }
        });
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        // The type argument is not used, so every row inflates the same layout.
        return DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.item_groupbooking, parent, false);
    }

    // 删除弹窗
    private void showDeleteDialog(final int id) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, and the buttons and text are
        // then looked up inside dialog_delete_hint.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);

        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView title = (TextView) window.findViewById(R.id.tv_details);
        title.setText("确定要删除此次活动吗");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is started and the dialog closes straight away, whatever the
                // request's outcome.
                getGroupDelete(id);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Public, with the View parameter a layout onClick handler needs; it opens SpellDealsActivity
     * without the id and status extras that the edit button passes.
     */
    public void submit(View v) {
        startActivity(SpellDealsActivity.class);
    }

    @Override
    public void showEmptyView() {
        // Shown with this message and image when the delegate reports no data.
        mBinding.stateful.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void showContentView() {
        mBinding.stateful.showContent();
    }
}
