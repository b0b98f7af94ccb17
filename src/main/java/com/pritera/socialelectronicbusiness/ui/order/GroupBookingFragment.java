/*
 * Shows one paged list of group-buying activities, filtered by a status type read from the
 * fragment arguments, and lets each row open details, open the edit screen, delete the activity or
 * make it invalid. setBinding builds a ListController around the refresh layout and recycler view,
 * with this fragment as the callback target. lazyLoad, each successful delete or invalidate, and
 * two event-bus events all call listController.refresh(). loadGroupList picks the endpoint from
 * the type and hands the returned page to the controller. Network requests go into the inherited
 * disposables container, while the two bus subscriptions are kept in their own fields and released
 * in onDestroy.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.util.Logger;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.databinding.FragmentGroupBookingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemGroupBookingBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.ui.BaseLazyFragment;
import com.pritera.socialelectronicbusiness.ui.manage.OpenGroupActivity;
import com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:拼团活动fragment
 */
public class GroupBookingFragment extends BaseLazyFragment implements OnLoadListener<GroupBooking>, OnEmptyListener, Refreshable {

    /**
     * Indexed directly by GroupBooking.status in bindItem; status 1, for example, shows the second
     * icon.
     */
    int[] statusIcons = new int[]{
            R.mipmap.e_notatthe_blue,
            R.mipmap.e_ongoing_orange,
            R.mipmap.e_hasended_gray
    };
    private FragmentGroupBookingBinding groupBookingBinding;
    /**
     * Outlives view recreation in the sense that setBinding copies its rows into the new
     * controller it builds.
     */
    private ListController<GroupBooking> listController;
    /**
     * Set from the "type" argument each time setBinding runs; 3 selects the unfiltered endpoint in
     * loadGroupList, and any other value is sent to the server as the filter.
     */
    private int type; //（0-未开始，1-进行中，2-结束； 3.全部）
    /**
     * Holds the last page returned by loadGroupList; setBinding restores rows from the old
     * controller, not from this field.
     */
    private List<GroupBooking> groupBookings = new ArrayList<>();
    /**
     * Kept as a field so the button listeners inside showInvalidateDialog can dismiss the dialog
     * they belong to.
     */
    AlertDialogWrapper dialog;
    /**
     * These subscriptions are held outside disposables so registerEvents can drop the old pair
     * before subscribing again.
     */
    private Disposable stringEventDisposable;
    private Disposable groupRefreshDisposable;

    public GroupBookingFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_booking;
    }

    @Override
    public void setupBinding(ViewDataBinding binding) {
        setBinding((FragmentGroupBookingBinding) binding); //注意方法调用
    }

    /**
     * Use this factory rather than the bare constructor, because setBinding reads the status
     * filter back from the arguments with getInt("type").
     */
    public static GroupBookingFragment newInstance(int  type) {
        GroupBookingFragment fragment = new GroupBookingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type );
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setBinding(FragmentGroupBookingBinding binding) {
        groupBookingBinding = binding;
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        // Takes the old controller's rows before replacing it, so a rebuilt view shows the
        // previous list rather than an empty one until the next load.
        List<GroupBooking> groupBookings = null;
        if (listController != null) {
            groupBookings = listController.getData(); //旧数据
        }
        // The fragment is passed as load listener, empty-view listener and binding target of the
        // new controller.
        listController = ListController.create(this, this)
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        if (groupBookings != null) {
            listController.setData(groupBookings);
        }
        // Called only after the controller is built, because both event handlers refresh
        // listController.
        registerEvents();
    }

    //执行懒加载方法
    @Override
    public void lazyLoad() {
        // The first load of the page happens here, through the controller's refresh.
        listController.refresh();
    }

    //刷新
    @Override
    public void loadData() {
        // 加载数据
        loadGroupList(type);
    }

    //item自定义按钮的点击事件
    public void bindItem(GroupBooking groupBooking, ViewDataBinding viewDataBinding, int position) {
        // The cast relies on rows being item_group_booking bindings, which createBinding inflates.
        ItemGroupBookingBinding binding = (ItemGroupBookingBinding) viewDataBinding;
        binding.setItem(groupBooking);
        // Joins the two date strings with 至 as they come from the model, with no formatting.
        binding.tvTime.setText(groupBooking.startDate + "至" + groupBooking.endDate); //时间
        binding.ivStatus.setImageResource(statusIcons[groupBooking.status]); //状态
        binding.btnDetail.setOnClickListener(new View.OnClickListener() { //详情
            @Override
            public void onClick(View view) { //跳到详情
                // Details receive only the id and the status; the edit screen below receives the
                // whole GroupBooking under "data".
                Intent intent = new Intent(getActivity(), SpellDealsActivity.class);
                intent.putExtra("id", groupBooking.id);
                intent.putExtra("status", groupBooking.status);
                startActivity(intent);
            }
        });

        binding.btnEdit.setOnClickListener(new View.OnClickListener() { //编辑
            @Override
            public void onClick(View view) { //跳到修改页面
                Intent intent = new Intent(getActivity(), OpenGroupActivity.class);
                intent.putExtra("data", groupBooking);
                startActivity(intent);
            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() { //删除
            @Override
            public void onClick(View view) {
                // Delete and invalidate both ask for confirmation in a dialog before any request
                // is sent.
                showDeleteDialog(groupBooking.id);
            }
        });
        binding.btnInvalidate.setOnClickListener(new View.OnClickListener() { //失效
            @Override
            public void onClick(View view) {
                showInvalidateDialog(groupBooking.id);
            }
        });
    }

    public void showInvalidateDialog(final int groupId) {
        // The dialog can be cancelled or closed by tapping outside; only the confirm button calls
        // invalidateGroup, and it dismisses the dialog after starting the request.
        dialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity())
                .setMessage("确认使失效")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        invalidateGroup(groupId);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).setCancelable(true).setCanceledOnTouchOutside(true).build();
        dialog.show();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflated with no parent and not attached, so the recycler attaches the row itself.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_group_booking, null, false);
    }

    private void invalidateGroup(int groupId) {
        Flowable observable = ApiManager.getInstance().getApi().invalidate(groupId);
        // On success it shows a toast and refreshes the list, so the activity's new state is
        // reloaded from the server.
        disposables.add(RequestHelper.request(observable, new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onFailure(Response<Object> obj) {

            }

            @Override
            public void onNext(Response<Object> obj) {
                ToastUtil.show("操作成功");
                listController.refresh();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    private void showDeleteDialog(final int groupId) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        // The custom layout is set on the window after show(), replacing the dialog's default
        // content; the buttons and text are then looked up in that layout.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button cancelButton = (Button) window.findViewById(R.id.btn_cancel);
        Button okButton = (Button) window.findViewById(R.id.btn_ok);
        TextView textView = (TextView) window.findViewById(R.id.tv_details);
        textView.setText("确定要删除此次活动吗");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 确定
                deleteGroup(groupId);
                dialog.dismiss();
            }
        });
    }

    //删除拼团
    public void deleteGroup(int id) {
        Flowable observable = ApiManager.getInstance().getApi().getGroupDelete(id);
        // Same flow as invalidateGroup: a toast, then a refresh that reloads the list from the
        // server.
        disposables.add(RequestHelper.request(observable, new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onFailure(Response<Object> obj) {

            }

            @Override
            public void onNext(Response<Object> obj) {
                ToastUtil.show("删除成功");
                listController.refresh();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    //拼团列表
    public void loadGroupList(int type) {
        Flowable loadGroupList;
        // Type 3 means all statuses, so only page and page size are sent; type 1, for example,
        // calls getGroupListAll(page, size, 1).
        if (type == 3) {
            loadGroupList = ApiManager.getInstance().getApi().getGroupListAll1(listController.getPage(), listController.getPageSize());
        } else {
            loadGroupList = ApiManager.getInstance().getApi().getGroupListAll(listController.getPage(), listController.getPageSize(), type);
        }
        disposables.add(RequestHelper.request(loadGroupList, new ResponseSubscriber<Response<Page<GroupBooking>>>() {
            @Override
            public void onFailure(Response<Page<GroupBooking>> obj) {

            }

            @Override
            public void onNext(Response<Page<GroupBooking>> obj) {
                // Keeps the page's data list in groupBookings and hands the same list to the
                // controller.
                groupBookings = obj.result.data;
                listController.setData(groupBookings);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    //添加拼团活动按钮
    public void submit(View view) {
        // Opens SpellDealsActivity without the id and status extras that the details button
        // passes.
        navigateTo(SpellDealsActivity.class);
    }

    @Override
    public void showEmptyView() {
        groupBookingBinding.emptyView.showEmpty("当前订单为空", R.drawable.order_empty);
    }

    @Override
    public void hideEmptyView() {
        groupBookingBinding.emptyView.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the two bus subscriptions; request subscriptions are held in disposables.
        disposeEvents();
    }

    private void disposeEvents() {
        if (stringEventDisposable != null) {
            stringEventDisposable.dispose();
        }
        if (groupRefreshDisposable != null) {
            groupRefreshDisposable.dispose();
        }
    }

    private void registerEvents() {
        // Disposing first makes repeated calls from setBinding replace the subscriptions rather
        // than add more, so one event never triggers two refreshes.
        disposeEvents();
        stringEventDisposable = RxBus.getDefault().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String eventType) throws Exception {
                // Every String posted on the bus reaches this consumer; only the exact text
                // "spellDealsRefresh" triggers a reload.
                if ("spellDealsRefresh".equals(eventType)) {
                    listController.refresh();
                }
            }
        });

        groupRefreshDisposable = RxBus.getDefault().subscribe(AppEvents.GroupRefreshEvent.class, new Consumer<AppEvents.GroupRefreshEvent>() {
            @Override
            public void accept(AppEvents.GroupRefreshEvent event) throws Exception {
                Logger.e("8","GroupBookingFragment--》event：刷新拼团列表数据");
                listController.refresh();
            }
        });
    }
}
