/*
 * Loads authorization details from the API while the content view is created, and only after a
 * successful response binds them to the layout and wires the buttons, so the commit status decides
 * which actions are available. Taps pass a fast-click guard, then open a confirm dialog (upload or
 * submit for audit), a tester-ID input dialog, a QR code fetch or a release request. Each of the
 * upload, audit, release and tester requests shows the server message and, on success, reloads the
 * details, which re-runs initView so button states follow the new status. The shared dialog field
 * links the custom dialogs to their button handlers, and qrCodeContent carries a URL across the
 * storage permission request.
 */
package com.pritera.socialelectronicbusiness.ui.manage.updatecode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.ClickUtils;
import com.pritera.common.util.ImageLoader2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.AuthorizationDetails;
import com.pritera.socialelectronicbusiness.databinding.ActivityUpdateCodeBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.QRSaveUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UpdateCodeActivity extends BaseActivity2 implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Inflated in createContentView before any request returns; initView relies on it already
     * existing.
     */
    private ActivityUpdateCodeBinding binding;
    private AlertDialogWrapper alertDialog;
    /**
     * Stays null until the first successful load; onError uses that null to tell a first-load
     * failure from a failed reload.
     */
    private AuthorizationDetails authorizationDetails;
    /**
     * Set by both showQrCodeDialog and showBindWechatDialog; their button handlers dismiss
     * whatever dialog was stored here last.
     */
    private AlertDialog dialog = null;
    /**
     * Kept as a field because the permission callback has no access to the URL passed to
     * saveQrCode.
     */
    private String qrCodeContent;

    public static Intent newIntent(Context context) {
        return new Intent(context, UpdateCodeActivity.class);
    }

    @Override
    public View createContentView() {
        // The details request starts before the root view is returned, so the screen appears with
        // no listeners until the response runs initView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_update_code, null, false);
        loadAuthorizationDetails();
        return binding.getRoot();
    }

    /**
     * Runs after every successful load, so each call re-binds the details and recomputes every
     * enabled and visible state from the current commitStatus.
     */
    private void initView() {
        binding.setAuthorizationDetails(authorizationDetails);
        binding.detailText.setMovementMethod(ScrollingMovementMethod.getInstance());
        String statusStr = "";
        // A status outside 1 to 7 matches no case and leaves the status text empty.
        switch (authorizationDetails.commitStatus) {
            case 1:
                statusStr = "没有上传代码";
                break;
            case 2:
                statusStr = "上传代码";
                break;
            case 3:
                statusStr = "提交代码审核中";
                break;
            case 4:
                statusStr = "代码审核成功";
                break;
            case 5:
                statusStr = "审核失败";
                break;
            case 6:
                statusStr = "发布代码成功";
                break;
            case 7:
                statusStr = "发布代码失败";
                break;
        }
        binding.statusText.setText(statusStr);
        // Upload is allowed for statuses 1, 2 and 5 or higher, and blocked for 3 (under audit) and
        // 4 (audit passed); for example status 6 enables it and status 3 disables it.
        if (authorizationDetails.commitStatus == 1 ||
            authorizationDetails.commitStatus == 2 ||
            authorizationDetails.commitStatus >= 5) {
            binding.btnWhite.setEnabled(true);
        } else {
            binding.btnWhite.setEnabled(false);
        }

        // Submitting for audit needs uploaded code (2) or a failed audit (5).
        if (authorizationDetails.commitStatus == 2 || authorizationDetails.commitStatus == 5) {
            binding.btnBlue.setEnabled(true);
        } else {
            binding.btnBlue.setEnabled(false);
        }

        // The release button is shown only for status 4 and 7.
        if (authorizationDetails.commitStatus == 4 || authorizationDetails.commitStatus == 7) {
            binding.aUpdateCodeBtnFaBu.setVisibility(View.VISIBLE);
        } else {
            binding.aUpdateCodeBtnFaBu.setVisibility(View.GONE);
        }

        binding.btnWhite.setOnClickListener(this);
        binding.btnBlue.setOnClickListener(this);
        binding.aUpdateCodeBtnAddTiYan.setOnClickListener(this);
        binding.aUpdateCodeBtnGetTiYanQrcode.setOnClickListener(this);
        binding.aUpdateCodeBtnFaBu.setOnClickListener(this);
    }

    @Override
    public String getTitleText() {
        return "更新代码";
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within the guard's window are dropped, so one tap cannot start two
        // requests.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_white:
                // The label doubles as the key showConfirmDialog switches on, so it must match
                // that method's case labels exactly.
                showConfirmDialog("上传小程序代码");
                break;
            case R.id.btn_blue:
                showConfirmDialog("提交小程序代码审核");
                break;
            case R.id.a_updateCode_btn_addTiYan:
                showBindWechatDialog();
                break;
            case R.id.a_updateCode_btn_getTiYanQrcode:
                loadQrCode();
                break;
            case R.id.a_updateCode_btn_faBu:
                reqReleaseAuditAppletCode();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the fetched QR image; the save button closes the dialog and hands the same URL to
     * saveQrCode.
     */
    private void showQrCodeDialog(String qrCodeUrl) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_applet_qrcode, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        builder.setView(dialogView);
        builder.setCancelable(true);
        dialog = builder.show();

        TextView saveAlbum = (TextView) dialogView.findViewById(R.id.dialog_aq_btnSeveAlbum);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.dialog_aq_ImageView);
        ImageLoader2.load(imageView, qrCodeUrl);
        // The lambda captures qrCodeUrl, so saving uses the URL of this dialog, not a later one.
        saveAlbum.setOnClickListener(v -> onSaveAlbumClick(qrCodeUrl, v));
    }

    private void onSaveAlbumClick(String qrCodeUrl, View v) {
        dialog.dismiss();
        saveQrCode(qrCodeUrl);
    }
    /**
     * Collects a tester ID; the OK button follows the trimmed input and sends it through
     * bindTester.
     */
    private void showBindWechatDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_wechat_account, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        builder.setView(dialogView);
        builder.setCancelable(true);
        dialog = builder.show();

        EditText editText = (EditText) dialogView.findViewById(R.id.dialog_bwa_editText);
        Button btnCancel = (Button) dialogView.findViewById(R.id.dialog_bwa_btnCancel);
        Button btnOk = (Button) dialogView.findViewById(R.id.dialog_bwa_btnOk);
        btnCancel.setOnClickListener(v -> onBindCancel(v));
        btnOk.setOnClickListener(v -> onBindConfirm(editText, v));
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty and keeps OK disabled.
                String input = s.toString().trim();
                if(TextUtils.isEmpty(input)){
                    btnOk.setEnabled(false);
                }else{
                    btnOk.setEnabled(true);
                }
            }
        });
    }
    private void onBindCancel(View v) {
        dialog.dismiss();
    }

    private void onBindConfirm(EditText editText, View v) {
        // The ID is trimmed the same way as in the watcher, so the request never carries
        // surrounding spaces.
        bindTester(editText.getText().toString().trim());
        dialog.dismiss();
    }

    /**
     * The type string picks both the message and the confirmed action; an unmatched type gives an
     * empty message and a confirm button that does nothing.
     */
    private void showConfirmDialog(final String type) {
        String message = "";
        switch (type) {
            case "上传小程序代码":
                message = "您的小程序已发布，确定要重新上传小程序代码吗？";
                break;
            case "提交小程序代码审核":
                message = "确定要提交小程序审核？";
                break;
        }

        alertDialog = new AlertDialogWrapper.AlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the request starts, so a slow request does not
                    // leave it open.
                    alertDialog.dismiss();
                    switch (type) {
                        case "上传小程序代码":
                            uploadAppletCode();
                            break;
                        case "提交小程序代码审核":
                            reqSubmitAudit();
                            break;
                    }
                }
            })
            .setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            })
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .create();
        // Adds back-key dismissal on top of the cancelable settings.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> dismissOnBack(dialog, keyCode, event));
        alertDialog.show();
    }

    /**
     * Returns false so the key event is not consumed and default handling still runs after the
     * dismiss.
     */
    private static boolean dismissOnBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return false;
    }

    /**
     * Saves at once when both storage permissions are held; otherwise asks with request code 4 and
     * lets onPermissionsGranted finish the save.
     */
    public void saveQrCode(String qrCodeUrl) {
        this.qrCodeContent = qrCodeUrl;
        String[] permission = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permission)) {
            QRSaveUtil.saveBitmap(this, qrCodeContent);
        } else {
            String describe = "需要以下权限:\n\n1.二维码图片的存储权限";
            EasyPermissions.requestPermissions(this, describe, 4, permission);
        }
    }

    public void loadAuthorizationDetails() {
        // The subscription is added to subscriptions together with those of the other requests.
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().getAuthorizationDetails(), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                // The raw cast assumes the service emits a Response whose result is
                // AuthorizationDetails.
                handleResponse((Response) o);
            }

            public void handleResponse(Response<AuthorizationDetails> response) {
                // A response that reports failure closes the screen. A network error (onError)
                // shows a message, and closes the screen if nothing has loaded yet.
                if (!response.success) {
                    // A failed first load leaves nothing to show. A failed reload after an action
                    // also closes the screen.
                    finish();
                    return;
                }
                authorizationDetails = response.result;
                // initView is called again on each reload, so button states are refreshed from the
                // new status.
                initView();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("网络异常，请稍后重试");
                // On a reload the old details remain, so the screen stays open with its previous
                // state after the toast.
                if (authorizationDetails == null) {
                    finish();
                }
            }
        }));
    }


    //代码上传
    public void uploadAppletCode() {
        // Same pattern as the other action requests: the toast shows errorMsg, and a success
        // triggers a reload.
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().uploadAppletCode(), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Object> response) {
                // errorMsg is shown whether or not the call succeeded, so the server's text covers
                // both outcomes.
                ToastUtil.show(response.errorMsg);
                if (response.success) {
                    // Reloading moves the screen to the new commit status, which changes which
                    // buttons are enabled.
                    loadAuthorizationDetails();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("网络异常，请稍后重试");
            }
        }));
    }

    // 发布接口
    public void reqReleaseAuditAppletCode() {
        // Release is only reachable through the button that initView shows for statuses 4 and 7.
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().reqReleaseAuditAppletCode(), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
                if (response.success) {
                    loadAuthorizationDetails();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("网络异常，请稍后重试");
            }
        }));
    }

    //提交小程序审核
    public void reqSubmitAudit() {
        // Reached only after the audit confirmation dialog is accepted.
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().reqSubmitAudit(), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
                if (response.success) {
                    loadAuthorizationDetails();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("网络异常，请稍后重试");
            }
        }));
    }

    //添加授权测试人员
    public void bindTester(String wechatId) {
        // Sends the ID entered in the tester dialog; a success reloads the details like the other
        // actions.
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().reqBindTester(wechatId), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
                if (response.success) {
                    loadAuthorizationDetails();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("网络异常，请稍后重试");
            }
        }));
    }

    public void loadQrCode() {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().getAppletQrcodeUrl(), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            // An unsuccessful response does nothing here, and network errors are ignored in
            // onError, so the user sees no message in either case.
            public void handleResponse(Response<Object> response) {
                if (response.success) {
                    String qrCodeUrl = response.result.toString();
                    // A successful response with an empty URL shows the server message instead of
                    // opening the dialog.
                    if (TextUtils.isEmpty(qrCodeUrl)) {
                        ToastUtil.show(response.errorMsg);
                    } else {
                        showQrCodeDialog(qrCodeUrl);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }


    /******************权限相关*******************/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int code, List<String> perms) {
        switch (code) {
            case 4:
                // Code 4 is the one saveQrCode uses; it saves the URL stored just before the
                // permission request.
                QRSaveUtil.saveBitmap(this, qrCodeContent);
                break;
        }
    }

    /**
     * A denial leaves the QR code unsaved and shows no message.
     */
    @Override
    public void onPermissionsDenied(int code, List<String> perms) {

    }
}
