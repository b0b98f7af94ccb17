/*
 * Form for creating a job posting or editing one passed in by the caller. The "type" intent extra
 * chooses the mode: 1 adds, and 2 edits a Job taken from the "data" extra. Eight text fields live
 * in AddJobViewModel, bound to the layout. The view model combines six of them to enable a Save
 * button that this activity adds to the title bar. Save sends the edit-text contents to addJob or
 * UpdataJob, and on success closes the screen and posts "jobupdata" on the event bus. Two watchers
 * keep character counters beside the duty and sort-index fields.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Job;
import com.pritera.socialelectronicbusiness.databinding.ActivityAddJobBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.eltania.demo2.util.TextUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;

/**
 * 添加职位
 */
public class AddJobActivity extends BaseActivity2 {
    public ActivityAddJobBinding binding;
    /**
     * 1 means add and 2 means edit. It is assigned only in getPageTitle, so initFormData and save
     * see 0 unless the title was requested first.
     */
    public int type;
    private TextView saveButton;
    public AddJobViewModel viewModel;
    /**
     * Set only in edit mode; updateJob reads its id.
     */
    private Job job;

    @Override
    public String getPageTitle() {
        // A missing extra defaults to 0. That shows the edit title but neither loads data nor
        // saves.
        type = getIntent().getIntExtra("type", 0);
        return type == 1 ? "新增职位" : "编辑职位";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_add_job, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The save button must exist before initFormData: the view model's constructor subscribes
        // immediately and enables or disables saveButton.
        initSaveButton();
        initFormData();
    }

    private void initFormData() {
        viewModel = new AddJobViewModel();
        // Every field starts as an empty string rather than null, so add mode shows blank fields.
        viewModel.jobName.set("");
        viewModel.sortIndex.set("");
        viewModel.jobPay.set("");
        viewModel.jobType.set("");
        viewModel.jobLife.set("");
        viewModel.address.set("");
        viewModel.duty.set("");
        viewModel.requires.set("");
        binding.dutyEdit.addTextChangedListener(new DutyWatcher());
        binding.sortIndexEdit.addTextChangedListener(new SortIndexWatcher());
        if (type == 2) {
            // Edit mode needs a Serializable Job under "data". A missing extra leaves job null,
            // and the next line throws.
            job = (Job) getIntent().getSerializableExtra("data");
            viewModel.jobName.set(job.jobName);
            viewModel.jobLife.set(job.jobLife);
            viewModel.jobPay.set(job.jobPay);
            viewModel.jobType.set(job.jobType);
            viewModel.address.set(job.address);
            // The number becomes text by concatenation, e.g. 3 becomes "3".
            viewModel.sortIndex.set(job.sortIndex + "");
            viewModel.duty.set(job.duty);
            viewModel.requires.set(job.requires);

        }
        // Bound after the fields hold their final values, so the layout shows the loaded job from
        // the start.
        binding.setViewModel(viewModel);
    }

    public class DutyWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the edit text itself rather than s, and shows its length: "12" for twelve
            // characters, "0" when empty.
            if (!binding.dutyEdit.getText().toString().isEmpty()) {
                binding.dutyCountText.setText(binding.dutyEdit.getText().length() + "");
            } else {
                binding.dutyCountText.setText("0");
            }
        }
    }

    public class SortIndexWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same counting for the sort-index field, e.g. "3" for the text "100".
            if (!binding.sortIndexEdit.getText().toString().isEmpty()) {
                binding.sortIndexCountText.setText(binding.sortIndexEdit.getText().length() + "");
            } else {
                binding.sortIndexCountText.setText("0");
            }
        }
    }

    private void initSaveButton() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built in code and added to the title bar's right layout, which comes from the base
        // class's titleBinding.
        saveButton = new TextView(this);
        saveButton.setLayoutParams(layoutParams);
        saveButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        saveButton.setPadding(TextUtil.dp2px(15), 0, 0, 0);
        saveButton.setText("保存");
        saveButton.setTextSize(14);
        saveButton.setTextColor(Color.parseColor("#048CFF"));
        titleBinding.rightLayout.addView(saveButton);
        saveButton.setOnClickListener(v -> onSaveClick(v));
    }

    private void onSaveClick(View v) {
        save();
    }

    private void save() {
        // Any type other than 1 or 2 makes Save do nothing.
        if (type == 1) {
            submitNewJob();
        } else if (type == 2) {
            updateJob();
        }

    }

    public class AddJobViewModel {

        public ObservableField<String> jobName = new ObservableField<>();
        public ObservableField<String> sortIndex = new ObservableField<>();
        public ObservableField<String> jobPay = new ObservableField<>();
        public ObservableField<String> jobType = new ObservableField<>();
        public ObservableField<String> jobLife = new ObservableField<>();
        public ObservableField<String> address = new ObservableField<>();
        public ObservableField<String> duty = new ObservableField<>();
        public ObservableField<String> requires = new ObservableField<>();


        /**
         * combineLatest emits only after each of the six sources has produced a value, then again
         * on every change. Duty and requires take no part, so they may still be empty when saving.
         */
        public AddJobViewModel() {
            // 前六项都填写后才可保存
            Observable.combineLatest(
                    RequestHelper.fromField(jobName),
                    RequestHelper.fromField(sortIndex),
                    RequestHelper.fromField(jobPay),
                    RequestHelper.fromField(jobType),
                    RequestHelper.fromField(jobLife),
                    RequestHelper.fromField(address),
                    new Function6<String, String, String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String p1, String p2, String p3, String p4, String p5, String p6) throws Exception {
                            // TextUtils.isEmpty treats null and "" alike, so an unset field blocks
                            // saving just as a cleared one does.
                            return !TextUtils.isEmpty(p1)
                                    && !TextUtils.isEmpty(p2)
                                    && !TextUtils.isEmpty(p3)
                                    && !TextUtils.isEmpty(p4)
                                    && !TextUtils.isEmpty(p5)
                                    && !TextUtils.isEmpty(p6);
                        }
                    }
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    updateSaveButton(aBoolean);
                }

                public void updateSaveButton(Boolean result) throws Exception {
                    // The colour mirrors the enabled state: blue when saving is allowed, light
                    // grey when not.
                    saveButton.setEnabled(result);
                    if (result) {
                        saveButton.setTextColor(Color.parseColor("#048CFF"));
                    } else {
                        saveButton.setTextColor(Color.parseColor("#D2D2D2"));
                    }

                }

            });
        }
    }

    /**
     * Values come from the edit texts, not the view model, so they are sent exactly as typed, with
     * sortIndex as text. The argument order is name, pay, type, life, requires, sortIndex, duty,
     * address, and it must match the API method's parameters.
     */
    public void submitNewJob() {
        String address = binding.addressEdit.getText().toString();

        RequestHelper.requestWithLoading(this, ApiManager.getInstance().getApiService().addJob(
                binding.jobNameEdit.getText().toString(),
                binding.jobPayEdit.getText().toString(),
                binding.jobTypeEdit.getText().toString(),
                binding.jobLifeEdit.getText().toString(),
                binding.requiresEdit.getText().toString(),
                binding.sortIndexEdit.getText().toString(),
                binding.dutyEdit.getText().toString(),
                address

        ), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void handleError(Response<Object> response) {
                // The server's error message is shown as is, and the form stays open for another
                // attempt.
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(t.getMessage());
            }

            @Override
            public void onNext(Response<Object> response) {
                // The screen closes, and any subscriber to the "jobupdata" string can then reload
                // its list.
                ToastUtil.show("新增职位成功");
                finish();
                RxBus.getDefault().post("jobupdata");

            }
        });

    }

    public void updateJob() {
        String address = binding.addressEdit.getText().toString();
        // Same arguments as submitNewJob plus job.id. This is only reached with type 2, where
        // initFormData has set job.
        RequestHelper.requestWithLoading(this, ApiManager.getInstance().getApiService().UpdataJob(
                binding.jobNameEdit.getText().toString(),
                binding.jobPayEdit.getText().toString(),
                binding.jobTypeEdit.getText().toString(),
                binding.jobLifeEdit.getText().toString(),
                binding.requiresEdit.getText().toString(),
                binding.sortIndexEdit.getText().toString(),
                binding.dutyEdit.getText().toString(),
                address,
                job.id

        ), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void handleError(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(t.getMessage());
            }

            @Override
            public void onNext(Response<Object> response) {
                ToastUtil.show("编辑职位成功");
                finish();
                RxBus.getDefault().post("jobupdata");

            }
        });

    }
}
