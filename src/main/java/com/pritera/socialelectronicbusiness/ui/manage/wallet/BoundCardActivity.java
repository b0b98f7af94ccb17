/*
 * Shows the shop's withdrawal bank account and lets the user bind one, edit it, or unbind it. Each
 * of those actions ends by requesting an SMS code and opening UnboundCodeActivity. onCreate runs
 * initView (view model and toolbar button), then bindListeners (buttons and bus), then
 * loadBankDetail. loadBankDetail fetches the account and switches the screen between bind mode (no
 * account id) and bound mode. The shared bankAccount field is filled by that load and later
 * overwritten from the edit fields before it is handed on. SMS type 8 is sent for bind or save,
 * type 9 for unbind, and the screen closes when the bus posts "isbound".
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.databinding.ActivityBoundBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.eltania.demo2.util.TextUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;
import io.reactivex.Observable;

public class BoundCardActivity extends BaseActivity2 {

    public ActivityBoundBinding binding;
    public BindCardViewModel viewModel;
    /**
     * Toolbar text button whose label, 编辑 or 保存, is the only record of whether the screen is in
     * edit mode; onEditSaveClick reads it to decide what to do.
     */
    TextView editSaveButton;
    public AlertDialogWrapper confirmDialog;
    /**
     * Set from the response in loadBankDetail; sendSmsCode writes the current edit-field values
     * into this object and sends it as the "data" extra, so the load must have succeeded first.
     */
    BankAccount bankAccount;

    @Override
    public View createContentView() {
        // initView, bindListeners and the response handlers all go through binding, so it must be
        // assigned before onCreate's own calls run.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_bound, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before loadBankDetail because the response handler shows or hides
        // toolbar.rightContainer, which initView fills with editSaveButton and hides by default.
        initView();
        bindListeners();
        loadBankDetail();
    }

    public void showUnbindDialog() {
        // Confirmation for unbinding; the positive button closes the dialog, then requests a type
        // 9 code for the number currently in the mobile field.
        confirmDialog = new AlertDialogWrapper.AlertDialogBuilder(BoundCardActivity.this)
                .setMessage("确定解绑此提现账户吗？")
                .setPositiveButton("立即解绑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();

                        sendSmsCode(binding.mobileEdit.getText().toString(),9);

                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                }).create();
        confirmDialog.show();
    }

    @Override
    public String getToolbarTitle() {
        return "绑定银行卡";
    }



    /**
     * 发送验证码
     */
    private void sendSmsCode(String mobile,final int type){
        // The subscription is kept in disposables; on a response the server's errorMsg is toasted
        // and the type decides what is copied into bankAccount before UnboundCodeActivity starts.
        disposables.add(RequestHelper.request(this,
                ApiManager.getInstance().getApiService().sendSmsCode1(mobile,type),new EmptyResponseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<Object>) o);
                    }

                    private void handleResponse(Response<Object> response) {
                        ToastUtil.show(response.errorMsg);
                        // Type 8 (bind, or save after editing) copies all three edit fields into
                        // bankAccount, so the next screen receives what the user typed rather than
                        // what was loaded.
                        if (type == 8){
                            Intent intent = new Intent(BoundCardActivity.this,UnboundCodeActivity.class);
                            intent.putExtra("type",type);
                            bankAccount.accountNo=binding.accountNoEdit.getText().toString();
                            bankAccount.bankName=binding.bankNameEdit.getText().toString();
                            bankAccount.mobile=binding.mobileEdit.getText().toString();
                            intent.putExtra("data",bankAccount);
                            BoundCardActivity.this.startActivity(intent);
                        }else if (type == 9) {
                            Intent intent = new Intent(BoundCardActivity.this,UnboundCodeActivity.class);
                            intent.putExtra("type",type);
                            bankAccount.mobile=binding.mobileEdit.getText().toString();
                            intent.putExtra("data",bankAccount);
                            BoundCardActivity.this.startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a network error only a toast appears and no screen is opened.
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                }));

    }

    /**
     * Hint dialog on a transparent-background style; its width is two thirds of the screen width,
     * e.g. 1080 px wide gives 720 px.
     */
    private void showHintDialog(String message){
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_withdraw_hint_dialog, null);
        Dialog dialog = new Dialog(this, R.style.TransparentBgDialog);
        dialog.setContentView(dialogView);
        ((TextView)dialogView.findViewById(R.id.hintText)).setText(message);
        // 设置宽度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero x/y offsets keep the window at the position its gravity gives it.
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        window.setAttributes(lp);

        // Tapping outside closes the hint, so the user can go back to the form at once.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * 加载绑定银行卡信息
     */
    private void loadBankDetail(){
        disposables.add(RequestHelper.request(this,
                ApiManager.getInstance().getApiService().getShopBankDetail(),new ResponseSubscriber<Response<BankAccount>>(){
                    private void showFailure(Response<BankAccount> bankAccountResponse) {
                        ToastUtil.show(bankAccountResponse.errorMsg);
                    }

                    @Override
                    public void onFailed(Response<BankAccount> bankAccountResponse) {
                        showFailure(bankAccountResponse);
                    }

                    @Override
                    public void onNext(Response<BankAccount> response) {
                        showBankAccount(response);
                    }

                    private void showBankAccount(Response<BankAccount> response) {
                        // The result is stored for sendSmsCode and also bound to the layout
                        // through setBankAccount.
                        bankAccount = response.result;
                        binding.setBankAccount(response.result);

                        // A null id means no account is bound: show only the bind button, keep the
                        // edit toolbar hidden and leave every field editable.
                        if (bankAccount.id == null) {
                                binding.bindButton.setVisibility(View.VISIBLE);
                                binding.unbindButton.setVisibility(View.GONE);
                                toolbar.rightContainer.setVisibility(View.GONE);
                                binding.accountNoEdit.setEnabled(true);
                                binding.bankNameEdit.setEnabled(true);
                                binding.mobileEdit.setEnabled(true);
                        }else {
                            binding.accountNoEdit.setText(bankAccount.accountNo);
                            binding.bankNameEdit.setText(bankAccount.bankName);
                            binding.mobileEdit.setText(bankAccount.mobile);
                            toolbar.rightContainer.setVisibility(View.VISIBLE);
                            binding.bindButton.setVisibility(View.GONE);
                            binding.unbindButton.setVisibility(View.VISIBLE);
                            binding.accountNoEdit.setEnabled(false);
                            binding.bankNameEdit.setEnabled(false);
                            binding.mobileEdit.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                }
            ));
    }

    private void bindListeners() {

        binding.unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnbindDialog();
            }
        });

        binding.bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three fields are checked in order and the first empty one stops the click
                // with the same hint, so no code is requested for an incomplete form.
                if (TextUtils.isEmpty(binding.accountNoEdit.getText().toString())){

                    showHintDialog("请填写完整信息");

                    return;
                }
                if (TextUtils.isEmpty(binding.bankNameEdit.getText().toString())){

                    showHintDialog("请填写完整信息");

                    return;
                }
                if (TextUtils.isEmpty(binding.mobileEdit.getText().toString())){

                    showHintDialog("请填写完整信息");

                    return;
                }
                // Binding a new card uses SMS type 8, the same type used when saving an edit.
                sendSmsCode(binding.mobileEdit.getText().toString(),8);
            }
        });

        // Any String posted on RxBus equal to "isbound" closes this screen; other strings are
        // ignored.
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                if ("isbound".equals(o)){
                    finish();
                }
            }
        }));
    }
    /**
     * Holds five observable text fields and derives canSubmit from them each time any of them
     * changes.
     */
    public class BindCardViewModel {
        public ObservableField<String> accountNo = new ObservableField<>();
        public ObservableField<String> bankName = new ObservableField<>();
        public ObservableField<String> mobile = new ObservableField<>();
        public ObservableField<String> bankBranch = new ObservableField<>();
        public ObservableField<String> holderName = new ObservableField<>();
        public ObservableBoolean canSubmit = new ObservableBoolean(false);

        public BindCardViewModel() {
            // combineLatest emits nothing until every one of the five sources has produced a
            // value, which is why initView sets all five fields before binding the model.
            Observable.combineLatest(RequestHelper.toObservable(accountNo),
                    RequestHelper.toObservable(bankName),
                    RequestHelper.toObservable(mobile),
                    RequestHelper.toObservable(bankBranch),
                    RequestHelper.toObservable(holderName),
                    new Function5<String, String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String s, String s1, String s2, String s3, String s4) throws Exception {
                            // Submission rule: account number non-empty and at least 16
                            // characters, bank name and mobile non-empty; branch and holder name
                            // are ignored. For example, a 15-digit account gives false.
                            return !TextUtils.isEmpty(s) && s.length() >= 16 && !TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2);
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    canSubmit.set(aBoolean);
                }
            });
        }
    }
    private void initView() {
        // Every field starts as an empty string rather than null, so canSubmit begins as false.
        viewModel = new BindCardViewModel();
        viewModel.accountNo.set("");
        viewModel.bankName.set("");
        viewModel.mobile.set("");

        viewModel.bankBranch.set("");
        viewModel.holderName.set("");
        binding.setViewModel(viewModel);

        // The toolbar button is built in code: it fills the container's height, is aligned right
        // with 15 dp of left padding, and uses 14 sp blue text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editSaveButton = new TextView(this);
        editSaveButton.setLayoutParams(layoutParams);
        editSaveButton.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        editSaveButton.setPadding(TextUtil.dpToPx(15),0,0,0);
        editSaveButton.setText("编辑");
        editSaveButton.setTextSize(14);
        editSaveButton.setTextColor(Color.parseColor("#048CFF"));
        toolbar.rightContainer.addView(editSaveButton);
        editSaveButton.setOnClickListener(this::onEditSaveClick);
        // Hidden until loadBankDetail finds an existing account, because editing only applies to a
        // bound card.
        toolbar.rightContainer.setVisibility(View.GONE);
    }

    /**
     * The first click (label 编辑) unlocks the fields and hides unbind. The second click (label 保存)
     * validates the fields like the bind button and requests a type 8 code.
     */
    private void onEditSaveClick(View view) {
        if (editSaveButton.getText().equals("编辑")){
            editSaveButton.setText("保存");
            binding.accountNoEdit.setEnabled(true);
            binding.bankNameEdit.setEnabled(true);
            binding.mobileEdit.setEnabled(true);
            // Unbind is hidden while editing so the two flows cannot be mixed on the same screen.
            binding.unbindButton.setVisibility(View.GONE);
        } else if (editSaveButton.getText().equals("保存")){

            if (TextUtils.isEmpty(binding.accountNoEdit.getText().toString())){

                showHintDialog("请填写完整信息");

                return;
            }
            if (TextUtils.isEmpty(binding.bankNameEdit.getText().toString())){

                showHintDialog("请填写完整信息");

                return;
            }
            if (TextUtils.isEmpty(binding.mobileEdit.getText().toString())){

                showHintDialog("请填写完整信息");

                return;
            }

            // Saving does not set the label back to 编辑; the button stays in save mode after the
            // code is requested.
            sendSmsCode(binding.mobileEdit.getText().toString(),8);
        }
    }
}
