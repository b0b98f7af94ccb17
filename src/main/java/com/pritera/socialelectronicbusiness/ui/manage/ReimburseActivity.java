/*
 * Shows one refund order, fetched by the id in the launching intent, and lets the seller call the
 * buyer, open the negotiation history, preview evidence images, and agree to or refuse the
 * request. loadRefundOrder stores the server's order in the refund field and fills the data
 * binding. The click handlers read refund at click time, so they depend on a load having finished.
 * The agree and refuse buttons pick a request from refund.refundStatus and refund.refundType, some
 * only after a dialog collects a reason or a return address. Every successful submit reloads the
 * order so the screen follows the server's new state, and a failed load offers a retry through the
 * base class's state view.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.ToastUtils;
import com.pritera.common.net.Response;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityReimburseBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Chargeback;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.common.ui.photoview.ImageViewPagerActivity;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.pritera.common.rx.subscribers.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ReimburseActivity extends BaseActivity2 implements EasyPermissions.PermissionCallbacks {

    private ActivityReimburseBinding binding;
    /**
     * Order being shown; null until the first successful onNext, and replaced on every reload.
     */
    private Chargeback refund;
    /**
     * Refund id from the intent extra "id", 0 when absent; kept so retries and reloads fetch the
     * same order.
     */
    int id;
    /**
     * Remark field and confirm button of whichever refusal dialog was opened last;
     * RefundRemarkWatcher reads and restyles these shared fields.
     */
    EditText remarkInput;
    Button confirmButton;
    /**
     * Call confirmation dialog, held in a field so its own button listeners can dismiss it.
     */
    AlertDialogWrapper dialog;
    Shop shop;

    @Override
    public View createContentView() {
        // The binding must exist before bindListeners attaches handlers to its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_reimburse, null, false);
        bindListeners();
        id = getIntent().getIntExtra("id",0);
        loadRefundOrder(id);
        // Read from the "user" preference. Only showReturnAddressDialog uses it, to prefill the
        // return contact and address.
        shop = (Shop) PrefUtils.getObject(this,"user");
        return binding.getRoot();
    }

    /**
     * Fetches the order for the given id. Failures toast the message and switch to the retry
     * state, while success refreshes refund and the bound views.
     */
    private void loadRefundOrder(int id){
        RequestHelper.request(this, ApiManager.getInstance().getApiService().getRefundOrderByRefundId(id), new ResponseSubscriber<Response<Chargeback>>() {


            @Override
            public void handleFailure(Response<Chargeback> response) {
                ToastUtil.show(response.errorMsg);
                error();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
               error();
            }

            @Override
            public void onNext(Response<Chargeback> response) {
                refund = response.result;

                // The leave-time row is shown only when leaveTimeMsg has text; this toggle runs
                // before response.success is checked.
                if (TextUtils.isEmpty(refund.leaveTimeMsg)){
                    binding.leaveTimeLayout.setVisibility(View.GONE);
                }else {
                    binding.leaveTimeLayout.setVisibility(View.VISIBLE);
                }

                // Only a successful response binds the order and loads the goods and evidence
                // images.
                if(response.success){
                    binding.setChargeback(refund);
                    ImageLoader2.load(binding.goodsImage,refund.goodsImgUrl);
                    // Each evidence slot loads only when its URL is non-empty, so a slot with no
                    // URL keeps whatever image it already had.
                    if(!TextUtils.isEmpty(refund.imgUrl1)){
                        ImageLoader2.load(binding.evidenceImage1,refund.imgUrl1);
                    }

                    if(!TextUtils.isEmpty(refund.imgUrl2)){
                        ImageLoader2.load(binding.evidenceImage2,refund.imgUrl2);
                    }

                    if(!TextUtils.isEmpty(refund.imgUrl3)){
                        ImageLoader2.load(binding.evidenceImage3,refund.imgUrl3);
                    }

                    // The evidence title and area appear if at least one of the three URLs is set;
                    // for example, with only imgUrl2 set they are still shown.
                    if(!TextUtils.isEmpty(refund.imgUrl1)||!TextUtils.isEmpty(refund.imgUrl2)||!TextUtils.isEmpty(refund.imgUrl3)){
                        binding.evidenceTitle.setVisibility(View.VISIBLE);
                        binding.evidenceLayout.setVisibility(View.VISIBLE);
                    }else {
                        binding.evidenceTitle.setVisibility(View.GONE);
                        binding.evidenceLayout.setVisibility(View.GONE);
                    }


                }

            }


        });
    }

    /**
     * Shows a retry prompt on the base state view; tapping it hides the prompt and repeats
     * loadRefundOrder with the stored id. Only load failures call this, while submit failures just
     * toast.
     */
    @Override
    public void error() {
        baseBinding.stateView.showRetry("点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseBinding.stateView.hide();
                loadRefundOrder(id);
            }
        });

    }

    /**
     * Sends the seller's consent. Type 0 calls updateRefundOrderConsent1 with only id, consentType
     * and refundStatus, ignoring the address, contact and phone arguments; type 1 calls
     * updateRefundOrderConsent with them; any other type sends nothing. On success the order is
     * reloaded so the status-dependent buttons act on the new state.
     */
    private void submitConsent(int type,int id,int consentType,String address,String contact,String phone,int refundStatus){
        if(type==0){
            RequestHelper.request(this, ApiManager.getInstance().getApiService().updateRefundOrderConsent1(id,consentType,refundStatus), new ResponseSubscriber<Response<Object>>() {


                @Override
                public void handleFailure(Response<Object> response) {
                    ToastUtil.show(response.errorMsg);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.show(e.getMessage());
                }

                @Override
                public void onNext(Response<Object> response) {
                    loadRefundOrder(id);
                    ToastUtil.show("操作成功");
                }


            });
        }else if(type==1) {
            RequestHelper.request(this, ApiManager.getInstance().getApiService().updateRefundOrderConsent(id,consentType,address,contact,phone,refundStatus), new ResponseSubscriber<Response<Object>>() {


                @Override
                public void handleFailure(Response<Object> response) {
                    ToastUtil.show(response.errorMsg);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.show(e.getMessage());
                }

                @Override
                public void onNext(Response<Object> response) {
                    loadRefundOrder(id);
                    ToastUtil.show("操作成功");
                }


            });
        }
    }

    /**
     * Sends a refusal with the typed reason. Like every submit here, success reloads the order and
     * failure only toasts.
     */
    private void submitRefuse(int id,int refundType,String reason,int refundStatus){
        RequestHelper.request(this, ApiManager.getInstance().getApiService().updateRefundOrderRefuse(id,refundType,reason,refundStatus), new ResponseSubscriber<Response<Object>>() {


            @Override
            public void handleFailure(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(Response<Object> response) {
                loadRefundOrder(id);
                ToastUtil.show("操作成功");
            }
        });
    }

    /**
     * Sends the receive update without a note; the agree button uses it when refundStatus is 4.
     */
    private void submitReceive(int id,int refundType,int refundStatus){
        RequestHelper.request(this, ApiManager.getInstance().getApiService().updateRefundOrderReceive(id,refundType,refundStatus), new ResponseSubscriber<Response<Object>>() {


            @Override
            public void handleFailure(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(Response<Object> response) {
                loadRefundOrder(id);
                ToastUtil.show("操作成功");
            }
        });
    }

    /**
     * Same as submitReceive but also sends the typed reason; the refusal dialog uses it when
     * refundStatus is 4.
     */
    private void submitReceiveWithNote(int id,int refundType,int refundStatus,String reason){
        RequestHelper.request(this, ApiManager.getInstance().getApiService().updateRefundOrderReceive1(id,refundType,refundStatus,reason), new ResponseSubscriber<Response<Object>>() {


            @Override
            public void handleFailure(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(Response<Object> response) {
                loadRefundOrder(id);
                ToastUtil.show("操作成功");
            }
        });
    }


    private void bindListeners() {
        binding.callBuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty buyerPhone only toasts, and no dialog opens.
                if (TextUtils.isEmpty(refund.buyerPhone)) {
                    ToastUtil.show("号码为空");
                } else {
                    dialog = new AlertDialogWrapper.AlertDialogBuilder(ReimburseActivity.this).setMessage("是否拨打" + refund.buyerPhone + "?").setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the dialer with the number filled in when CALL_PHONE is held;
                            // otherwise asks for it with request code 3.
                            if (EasyPermissions.hasPermissions(ReimburseActivity.this, Manifest.permission.CALL_PHONE)) {
                                startActivity(new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + refund.buyerPhone)));
                            } else {
                                EasyPermissions.requestPermissions(ReimburseActivity.this, "需要以下权限:\n\n1.拨打电话", 3, Manifest.permission.CALL_PHONE);
                            }
                            // The dialog is dismissed in both branches, so after a permission
                            // prompt the user has to tap call again; the permission callbacks
                            // below do nothing.
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).setCancelable(true).setCanceledOnTouchOutside(true).build();
                    dialog.show();
                }
            }

        });

        binding.negotiationHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NegotiationHistoryActivity.createIntent(ReimburseActivity.this,refund));
            }
        });

        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree depends on refundStatus. For 1, refundType 1 sends consent type 2 with
                // empty address fields, and refundType 2 first asks for a return address. For 4 it
                // sends submitReceive with refundType 2. Other statuses do nothing.
                if(refund.refundStatus==1){
                     if(refund.refundType==1){
                         if(refund.refundType==1){
                             submitConsent(0,refund.id,2,"","","",refund.refundStatus);
                         }else if(refund.refundType==2){
                             submitConsent(0,refund.id,3,"","","",refund.refundStatus);
                         }
                    }else if(refund.refundType==2){
                         showReturnAddressDialog();
                     }
                 }else if(refund.refundStatus==4){
                     submitReceive(refund.id,2,refund.refundStatus);
                 }
            }
        });

        binding.refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse opens a reason dialog for refundStatus 1 (submitRefuse) or 4
                // (submitReceiveWithNote); other statuses do nothing.
                if(refund.refundStatus==1){
                    showRefundDialog();
                }else if(refund.refundStatus==4){
                    showRefundRemarkDialog();
                }
            }
        });

        binding.evidenceImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a slot with no URL are ignored. The slot position 0 to 2 goes to
                // showImagePreview, which maps it into the compacted list.
                if(!TextUtils.isEmpty(refund.imgUrl1)){
                    showImagePreview(0);
                }
            }
        });

        binding.evidenceImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(refund.imgUrl2)) {
                    showImagePreview(1);
                }
            }
        });

        binding.evidenceImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(refund.imgUrl3)) {
                    showImagePreview(2);
                }
            }
        });
    }

    /**
     * Opens the pager with only the non-empty URLs, so the start index is the tapped slot minus
     * the empty slots before it. For example, with imgUrl1 empty, imgUrl2 and imgUrl3 set, and pos
     * 2, the index drops to 1 at the first check. The list is then [imgUrl2, imgUrl3], and index 1
     * is the tapped imgUrl3.
     */
    public void showImagePreview(int pos) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        int index = pos;
        ArrayList<String> urls = new ArrayList<>();
        if(!TextUtils.isEmpty(refund.imgUrl1)){
            urls.add(refund.imgUrl1);
        }else if(pos>0){
            index--;
        }
        if(!TextUtils.isEmpty(refund.imgUrl2)){
            urls.add(refund.imgUrl2);
        }else if(pos>1){
            index--;
        }
        // The index is final here because only slots before the tapped one shift it, and the third
        // slot is never before another.
        intent.putExtra("EXTRA_KEY_INDEX",index);
        if(!TextUtils.isEmpty(refund.imgUrl3)){
            urls.add(refund.imgUrl3);
        }

        intent.putStringArrayListExtra("EXTRA_KEY_URLS",urls);
        startActivity(intent);
    }

    /**
     * Dialog for refusing at refundStatus 1; its confirm button sends submitRefuse with refundType
     * 6 and the typed reason.
     */
    private void showRefundDialog(){
       final AlertDialog dialog;
        Button btn_no;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        // The layout is set on the window after show(), so this custom view is what the dialog
        // displays, and the findViewById calls below search it.
        window.setContentView(R.layout.dialog_refund);
        btn_no = (Button)window.findViewById(R.id.btn_cancel);
        confirmButton = (Button)window.findViewById(R.id.btn_ok);
        remarkInput = (EditText)window.findViewById(R.id.et_remark);
        // Turns the shared confirmButton blue while remarkInput has text and gray once it is
        // emptied.
        remarkInput.addTextChangedListener(new RefundRemarkWatcher());
        // AlertDialog sets this flag when it has no text-input view of its own, which would keep
        // the soft keyboard from the remark field.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason only toasts and leaves the dialog open.
                if(TextUtils.isEmpty(remarkInput.getText().toString())){
                    ToastUtil.show("请填写拒绝原因");
                }else{
                    // The dialog closes right after the request is sent, without waiting for the
                    // response.
                    submitRefuse(refund.id,6,remarkInput.getText().toString(),refund.refundStatus);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same layout and checks as showRefundDialog, used for refundStatus 4; confirm sends
     * submitReceiveWithNote with refundType 6 instead.
     */
    private void showRefundRemarkDialog(){
        final AlertDialog dialog;
        Button btn_no;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_refund);
        btn_no = (Button)window.findViewById(R.id.btn_cancel);
        confirmButton = (Button)window.findViewById(R.id.btn_ok);
        remarkInput = (EditText)window.findViewById(R.id.et_remark);
        remarkInput.addTextChangedListener(new RefundRemarkWatcher());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(remarkInput.getText().toString())){
                    ToastUtil.show("请填写拒绝原因");
                }else{
                    submitReceiveWithNote(refund.id,6,refund.refundStatus,remarkInput.getText().toString());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Collects a return address before consenting; the fields are prefilled from the stored shop
     * and can be edited.
     */
    private void showReturnAddressDialog(){
        final AlertDialog dialog;
        Button btn_no,btn_confirm;
        EditText address,phone,contact;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sales_return);
        btn_no = (Button)window.findViewById(R.id.btn_no);
        btn_confirm = (Button)window.findViewById(R.id.btn_confirm);
        address = (EditText) window.findViewById(R.id.address);
        phone = (EditText) window.findViewById(R.id.phone);
        contact = (EditText) window.findViewById(R.id.contact);
        phone.setText(shop.contractPhone);
        contact.setText(shop.contractName);
        // The parts are joined with no separator, e.g. "A"+"B"+"C"+"D" gives "ABCD". A null part
        // is left out.
        address.setText(orEmpty(shop.province)+orEmpty(shop.city)+orEmpty(shop.area)+orEmpty(shop.address));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//解决edittext无法弹出软键盘问题
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String addressText = address.getText().toString();
                String phoneText = phone.getText().toString();
                String contactText = contact.getText().toString();
                // All three fields must be non-empty; otherwise a toast appears and the dialog
                // stays open.
                if(TextUtils.isEmpty(addressText)||TextUtils.isEmpty(phoneText)||TextUtils.isEmpty(contactText)){
                    ToastUtils.show(ReimburseActivity.this,"请填写完整！");
                }else{
                    // The only caller opens this dialog when refundType is 2, so the request sent
                    // here uses consent type 3. A refundType other than 1 or 2 sends nothing but
                    // still closes the dialog.
                    if(refund.refundType==1){
                        submitConsent(1,refund.id,2,addressText,contactText,phoneText,refund.refundStatus);
                    }else if(refund.refundType==2){
                        submitConsent(1,refund.id,3,addressText,contactText,phoneText,refund.refundStatus);
                    }
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Both callbacks are empty, so a grant or denial from the call permission request triggers
     * nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public String getTitleText() {
        return "退款售后";
    }

    /**
     * Turns null into "" so concatenation does not insert the text "null"; other values go through
     * String.valueOf.
     */
    private static String orEmpty(Object s) {
        return s == null ? "" : String.valueOf(s);
    }


    /**
     * Restyles the shared confirmButton after each edit of the shared remarkInput; the other two
     * callbacks do nothing.
     */
    public class RefundRemarkWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the field itself rather than the Editable argument. The button keeps its
            // layout background until the first edit.
            if(TextUtils.isEmpty(remarkInput.getText().toString())){
                confirmButton.setBackgroundResource(R.drawable.button_s_gray);
            }else{
                confirmButton.setBackgroundResource(R.drawable.button_s_blue);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }
}
