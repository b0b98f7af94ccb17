/*
 * Shows a paged list of website messages that can be filtered by status and by date range, and
 * lets each message be opened or deleted. The list controller drives loading: it calls loadData,
 * which picks one of four query overloads from the current filter state, and then renders rows
 * through createItemBinding and bindItem. Every change that affects the list (a new status, a new
 * range, a deletion, or a refresh event on the bus) ends in pageLoader.refresh(). The filter
 * fields selectedStatus, startTime and endTime are shared state that the pickers write and
 * loadData reads.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.MessageManagement;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.databinding.ActivityMessageManagementBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemMessageManagementBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.dialog.DateRangePickerDialog;
import com.pritera.socialelectronicbusiness.view.dialog.StatusPickerDialog;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.eltania.demo2.util.TextUtil;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageManagementActivity extends BaseActivity2 implements OnLoadListener<MessageManagement>, OnEmptyListener, Refreshable {

    /**
     * Holds the items from the most recent successful load; each load replaces it with that
     * response's page data.
     */
    private List<MessageManagement> messages = new ArrayList<>();

    public ActivityMessageManagementBinding binding;
    /**
     * Raw picker strings; both stay null until a range is chosen, and loadData converts them only
     * when it sends a request.
     */
    private String startTime;
    private String endTime;
    private ListController pageLoader;
    /**
     * Index 0 is the "all" entry with id "-1", which loadData treats as "no status filter".
     */
    private ArrayList<StatusCode> statusList;
    /**
     * Always one of the statusList instances, so showStatusPicker can find it by reference.
     */
    private StatusCode selectedStatus;
    /**
     * Kept as a field so the button listeners built before create() returns can dismiss the same
     * dialog.
     */
    private AlertDialogWrapper confirmDialog;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_message_management, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData reads selectedStatus, so the status list and default selection are set before
        // initViews asks for the first refresh.
        initData();
        initViews();
        subscribeRefreshEvent();
        addSearchIcon();
    }

    /**
     * Any MessageRefreshEvent posted on the bus reloads the list; the subscription goes into
     * disposables with the activity's other requests.
     */
    private void subscribeRefreshEvent() {
        disposables.add(RxBus.getInstance().subscribe(AppEvents.MessageRefreshEvent.class, new Consumer<AppEvents.MessageRefreshEvent>() {
            @Override
            public void accept(AppEvents.MessageRefreshEvent event) throws Exception {
                // The check allows for an event that arrives while pageLoader is not set.
                if (pageLoader != null) {
                    pageLoader.refresh();
                }
            }
        }));
    }

    private void initData() {
        statusList = new ArrayList<>();
        statusList.add(new StatusCode("-1", "全部"));
        statusList.add(new StatusCode("0", "未处理"));
        statusList.add(new StatusCode("1", "处理中"));
        statusList.add(new StatusCode("2", "已处理"));
        // Starts on the "all" entry, so the first load sends no status filter.
        selectedStatus = statusList.get(0);
    }

    private void addSearchIcon() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(this);
        layoutParams.gravity = Gravity.RIGHT;
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(TextUtil.dpToPx(15), 0, 0, 0);
        imageView.setImageResource(R.drawable.navbar_search_black);
        // The icon goes into the title bar's right container; its left padding is 15dp converted
        // to pixels.
        titleBar.rightContainer.addView(imageView);
        imageView.setOnClickListener(v -> MessageManagementActivity.this.openSearch(v));
    }

    private void openSearch(View v) {
        startActivity(SearchWebActivity.createIntent(this, 4));
    }

    private void initViews() {
        pageLoader = ListController.builder(this, this)
                .bindViews(binding.refreshLayout, binding.recyclerView, this)
                .build();
        pageLoader.refresh();
        binding.timeTab.setSelected(true);
        binding.timeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timeTab.setSelected(true);
                binding.typeTab.setSelected(false);
                showTimePicker(binding.timeTab, "请选择时间段");
            }
        });
        binding.typeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timeTab.setSelected(false);
                binding.typeTab.setSelected(true);
                showStatusPicker("请选择信息类型", statusList, binding.typeTab);
            }
        });
    }

    /**
     * An empty or null list shows nothing. Choosing an entry stores it, reloads the list and
     * closes the dialog.
     */
    private void showStatusPicker(String title, List<StatusCode> values, View anchor) {
        if (values == null || values.size() <= 0) {
            return;
        }
        final StatusPickerDialog picker = new StatusPickerDialog(this, values);
        picker.setTitle(title);
        // 添加默认选中项
        int size = values.size();
        for (int i = 0; i < size; i++) {
            StatusCode item = values.get(i);
            // A reference comparison is enough because selectedStatus is always taken from this
            // same list.
            if (selectedStatus == item) {
                picker.setCurrentItem(i);
                break;
            }
        }
        picker.showAt(anchor);
        picker.setOnItemSelectedListener(new StatusPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A negative index is ignored and the dialog stays open.
                if (index >= 0) {
                    selectedStatus = values.get(index);
                    pageLoader.refresh();
                    picker.dismiss();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The query overload depends on whether a status filter and a time range are set
        io.reactivex.Flowable<Response<Page<MessageManagement>>> listObservable = null;
        // With status "-1" and no range, only page number and size are sent.
        if ("-1".equals(selectedStatus.id) && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            listObservable = ApiManager.getInstance().getApi().getMsgMessageList(pageLoader.getPageNo(), pageLoader.getPageSize());
        } else if (!"-1".equals(selectedStatus.id) && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            listObservable = ApiManager.getInstance().getApi().getMsgMessageList(pageLoader.getPageNo(), pageLoader.getPageSize(), Integer.parseInt(selectedStatus.id));
        } else if ("-1".equals(selectedStatus.id) && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Every "-" in the range strings is replaced by "/" before sending, so "a-b-c" is sent
            // as "a/b/c".
            String startTimeTemp = startTime.replace("-", "/");
            String endTimeTemp = endTime.replace("-", "/");
            listObservable = ApiManager.getInstance().getApi().getMsgMessageList(pageLoader.getPageNo(), pageLoader.getPageSize(), startTimeTemp, endTimeTemp);
        } else {
            String startTimeTemp = startTime.replace("-", "/");
            String endTimeTemp = endTime.replace("-", "/");
            listObservable = ApiManager.getInstance().getApi().getMsgMessageList(pageLoader.getPageNo(), pageLoader.getPageSize(), Integer.parseInt(selectedStatus.id), startTimeTemp, endTimeTemp);
        }
        disposables.add(RequestHelper.request(true, listObservable, new ResponseSubscriber<Response<Page<MessageManagement>>>() {
            @Override
            public void onNext(Response<Page<MessageManagement>> response) {
                // The current page's data replaces messages and is handed to the controller.
                messages = response.result.data;
                pageLoader.setData(messages);
            }

            @Override
            public void onLoadFailed(Response<Page<MessageManagement>> response) {
                // Both a failed response and a thrown error report the same error to the
                // controller.
                pageLoader.onError();
            }

            @Override
            public void onError(Throwable t) {
                pageLoader.onError();
            }
        }));
    }

    @Override
    public String getPageTitle() {
        return "留言管理";
    }

    /**
     * Fills the display fields on the model before setMessage, so the bound layout reads text that
     * is already set. A status outside 0 to 2 or a type outside 1 to 4 leaves that text and the
     * status color unchanged.
     */
    @Override
    public void bindItem(MessageManagement message, ViewDataBinding itemBinding, int position) {
        ItemMessageManagementBinding binder = (ItemMessageManagementBinding) itemBinding;
        switch (message.status) {
            case 0:
                message.statusText = "未处理";
                binder.tvStatus.setTextColor(Color.parseColor("#F30E0E"));
                break;
            case 1:
                message.statusText = "处理中";
                binder.tvStatus.setTextColor(Color.parseColor("#00C400"));
                break;
            case 2:
                message.statusText = "已处理";
                binder.tvStatus.setTextColor(Color.parseColor("#999999"));
                break;
        }

        switch (message.type) {
            case 1:
                message.typeText = "【建议】";
                break;
            case 2:
                message.typeText = "【问题】";
                break;
            case 3:
                message.typeText = "【感谢】";
                break;
            case 4:
                message.typeText = "【投诉】";
                break;
        }
        // The pattern gives a four-digit year, month and day separated by dots, after a fixed
        // label prefix.
        message.createTimeText = "反馈时间：" + new SimpleDateFormat("yyyy.MM.dd").format(message.createTime);
        binder.setMessage(message);
        // Listeners are set again on every bind, so a reused row always acts on the message it
        // currently shows.
        binder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageDetailsActivity.createIntent(MessageManagementActivity.this, message));
            }
        });
        binder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm(message);
            }
        });
    }

    private void showDeleteConfirm(MessageManagement message) {
        // A confirmed delete starts the request and closes the dialog; cancel only closes it.
        confirmDialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("确定删除吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMessage(message);
                        confirmDialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                })
                .create();
        confirmDialog.show();
    }

    private void deleteMessage(MessageManagement message) {
        // On success, the server's errorMsg is shown as a toast and the list is reloaded, so the
        // deleted item drops out.
        disposables.add(RequestHelper.request(this, true, ApiManager.getInstance().getApi().deleteMsgManagement(message.id), new ResponseNextSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                ToastUtil.showToast(response.errorMsg);
                pageLoader.refresh();
            }
        }));
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_message_management, parent, false);
    }

    @Override
    public void showEmpty() {
        binding.emptyView.show("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void hideEmpty() {
        binding.emptyView.hide();
    }

    private void showTimePicker(View anchor, String title) {
        DateRangePickerDialog datePicker = new DateRangePickerDialog(this);
        datePicker.setTitle(title);
        datePicker.showAt(anchor);
        // A previously chosen range is loaded into the picker only when both ends are set.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            datePicker.setRange(startTime, endTime);
        }
        datePicker.setOnTimeRangeSelectedListener((start, end) -> onTimeRangeSelected(datePicker, start, end));
    }

    /**
     * The stored range applies to every later load, including reloads after deletions and bus
     * events, until another range is picked.
     */
    private void onTimeRangeSelected(DateRangePickerDialog picker, String start, String end) {
        this.startTime = start;
        this.endTime = end;
        pageLoader.refresh();
        picker.dismiss();
    }
}
