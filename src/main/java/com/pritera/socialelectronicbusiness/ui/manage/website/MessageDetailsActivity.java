/*
 * Shows one guest message passed in as a serializable extra, lets the user set its handling status
 * from a popup and edit its remarks, and saves both. onCreate reads the message, adds a disabled
 * save button, wires up the listeners, then initData builds the display texts, fills a
 * three-column image grid and records the original status text and remarks through
 * updateStatusView(true). Each status choice or remarks edit calls updateSaveButton, which
 * compares the current values with those originals to decide whether saving is allowed. A
 * successful save posts MessageRefreshEvent on RxBus and closes the screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.MessageManagement;
import com.pritera.socialelectronicbusiness.databinding.MessageDetailsBinding;
import com.pritera.socialelectronicbusiness.databinding.MessageImageItemBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.DimenUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.popup.StatusPopupWindow;
import com.eltania.demo2.util.DensityUtil;
import com.garvario.databinding.ListAdapter;
import com.garvario.sr.listener.OnLoadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageDetailsActivity extends BaseActivity2 {

    public MessageDetailsBinding binding;
    private MessageManagement message;
    /**
     * Captured once, when the screen is first set up, and used as the baseline for enabling the
     * save button.
     */
    private String originalStatusText;
    private String originalRemarks;
    TextView saveButton;

    private List<String> images = new ArrayList<>();
    private ListAdapter adapter;

    @Override
    public String getTitleText() {
        return "留言详情";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_message_details, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must use the same key that createIntent writes.
        message = (MessageManagement) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        addSaveButton();
        bindListeners();
        // initData runs after addSaveButton, so saveButton exists before anything calls
        // updateSaveButton.
        initData();
    }

    private void bindListeners() {
        binding.etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example "37/200"; the limit itself is
                // not enforced here.
                binding.tvCount.setText(s.toString().length() + "/200");
                updateSaveButton();
            }
        });
        binding.tvStatus.setOnClickListener(this::onStatusButtonClick);
    }

    private void onStatusButtonClick(View v) {
        // The checkbox stays checked while the popup is open, and onPopupDismissed clears it
        // again.
        binding.cbStatus.setChecked(true);
        showStatusPopup();
    }

    private void initData() {
        // TextUtils.isEmpty covers both null and "", so either gives no images. "a,b" splits into
        // two grid entries.
        if (!TextUtils.isEmpty(message.imageUrl)) {
            String[] imgUrls = message.imageUrl.split(",");
            for (int i = 0; i < imgUrls.length; i++) {
                images.add(imgUrls[i]);
            }
        }
        // Formats the date with dots, then the 24-hour time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        message.createTimeText = format.format(message.createTime);
        // Types outside 1 to 4 leave typeText unchanged.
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
        updateStatusView(true);
        adapter = ListAdapter.create(null, new OnLoadListener<String>() {
            @Override
            public void onBind(String item, ViewDataBinding d, int position) {
                MessageImageItemBinding itemBinding = (MessageImageItemBinding) d;
                ImageLoader2.load(itemBinding.ivImage, item);
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(MessageDetailsActivity.this), R.layout.item_msg_details_img, null, false);
            }
        }).grid(binding.recyclerView, 3).build();
        adapter.setData(images);
    }

    private void updateStatusView(boolean isInit) {
        // The defaults are reset first so every call starts from the same visibility, whatever the
        // previous status was.
        binding.layoutProcessed.setVisibility(View.GONE);
        binding.cbStatus.setVisibility(View.VISIBLE);
        switch (message.status) {
            case 0:
                message.statusText = "处理";
                break;

            case 1:
                message.statusText = "处理中";
                break;

            case 2:
                message.statusText = "已处理";
                // The processed section appears only for a message that was already processed when
                // the screen opened; choosing processed in the popup just locks the status
                // control.
                if (isInit) {
                    binding.layoutProcessed.setVisibility(View.VISIBLE);
                }
                binding.tvStatus.setSelected(true);
                binding.cbStatus.setVisibility(View.GONE);
                // Once processed, the status control is disabled, so its click listener no longer
                // fires and the popup cannot reopen.
                binding.tvStatus.setEnabled(false);
                break;
        }
        if (isInit) {
            // The originals are stored before setMessage, so any later updateSaveButton call has a
            // baseline to compare against.
            originalStatusText = message.statusText;
            originalRemarks = message.remarks;
        }
        binding.setMessage(message);
    }

    private void showStatusPopup() {
        // The popup only ever gets 0 (unprocessed) or 1. Status 2 cannot reach here because the
        // status control is disabled then.
        int status = message.status == 0 ? 0 : 1;
        StatusPopupWindow statusPopup = new StatusPopupWindow(this, status);
        statusPopup.setOnStatusListener(new StatusPopupWindow.OnStatusListener() {
            @Override
            public void onProcessing() {
                message.status = 1;
                updateStatusView(false);
                updateSaveButton();
                statusPopup.dismiss();
            }

            @Override
            public void onProcessed() {
                message.status = 2;
                updateStatusView(false);
                updateSaveButton();
                statusPopup.dismiss();
            }
        });
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Places the popup 10dp from the right edge and 90dp below the top of the visible window
        // area, which starts under the status bar.
        statusPopup.showAtLocation(binding.tvStatus, Gravity.TOP | Gravity.RIGHT, DimenUtil.dip2px(this, 10), frame.top + DimenUtil.dip2px(this, 90));
        statusPopup.setOnDismissListener(this::onPopupDismissed);
    }

    private void onPopupDismissed() {
        binding.cbStatus.setChecked(false);
    }

    private void addSaveButton() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        saveButton = new TextView(this);
        saveButton.setLayoutParams(params);
        saveButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        saveButton.setPadding(DensityUtil.dp2px(15), 0, 0, 0);
        saveButton.setText("保存");
        saveButton.setTextSize(14);
        saveButton.setTextColor(Color.parseColor("#D2D2D2"));
        titleBinding.rightLayout.addView(saveButton);
        // Stays disabled until updateSaveButton sees a change.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View v) {
        ToastUtil.show("点我");
        save();
    }


    private void save() {
        // Sends the message's current status and remarks; the request is added to disposables.
        disposables.add(RequestHelper.requestWithLoading(this, ApiManager.getInstance().getApiService().saveLeaMsg(message.id, message.status, message.remarks),
                new ResponseNextSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // On success the server's message is shown, listeners are told to refresh,
                        // and the screen closes.
                        ToastUtil.show(response.errorMsg);
                        RxBus.getInstance().post(new AppEvents.MessageRefreshEvent());
                        finish();
                    }
                }));
    }

    // The save button is enabled only when the status or remarks differ from the loaded values
    private void updateSaveButton() {
        // The check compares statusText, not status. Example: a message loaded as 1 ("处理中") and
        // set to processing again keeps the same text, so save stays disabled.
        if (originalStatusText.equals(message.statusText)
                && originalRemarks.equals(message.remarks)) {
            saveButton.setTextColor(Color.parseColor("#D2D2D2"));
            saveButton.setEnabled(false);
        } else {
            saveButton.setTextColor(Color.parseColor("#048CFF"));
            saveButton.setEnabled(true);
        }
    }

    /**
     * Pairs with the getSerializableExtra call in onCreate; the message must be Serializable for
     * putExtra to accept it.
     */
    public static Intent createIntent(Context context, MessageManagement message){
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", message);
        return intent;
    }
}
