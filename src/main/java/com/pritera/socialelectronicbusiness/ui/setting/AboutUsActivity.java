/*
 * Shows the about screen with the app name and a version label, and checks for a newer build when
 * the check button is tapped. A check first makes sure the storage permissions are held. If they
 * are not, it asks through EasyPermissions, and a grant comes back through
 * onRequestPermissionsResult to onPermissionsGranted, which resumes the same steps. Each check
 * shows a loading dialog and enqueues a request for the version file. The reply dismisses the
 * loading dialog and opens either the update dialog or the up-to-date dialog. Choosing download
 * hands the version info to DownloadService as an Intent extra.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.VersionInfo;
import com.pritera.socialelectronicbusiness.databinding.ContentAboutUsBinding;
import com.pritera.socialelectronicbusiness.service.DownloadService;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关于我们
 */
public class AboutUsActivity extends StateFulActivity implements EasyPermissions.PermissionCallbacks {
    private ContentAboutUsBinding mBinding;
    /**
     * Ties the permission prompt to its result: onPermissionsGranted continues the check only when
     * the result carries this value.
     */
    private static int STORAGE_PERMISSIONS_REQUESTCODE = 100;
    /**
     * Loading dialog from the latest check. It is replaced on each showCheckingDialog call, so the
     * reply handlers dismiss only the newest one.
     */
    private Dialog mDialog;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Call<VersionInfo> mVersionCall;

    @Override
    public String initTitle() {
        return "关于我们";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_about_us, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mBinding.versionName.setText("V 1.4.1 版本");
        // The app name is the package manager's label for this application rather than a fixed
        // string.
        mBinding.appName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        mBinding.checkUpApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取权限。安装下载apk文件需要权限
                initUpVersion();
            }
        });
    }

    private void initUpVersion() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};
        // When every permission is already held, the check runs at once. Otherwise it waits for
        // the grant callback.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经拥有权限
            showCheckingDialog();
            getVersionInfo();
        } else {
            EasyPermissions.requestPermissions(this, "更新下载apk需要的权限", STORAGE_PERMISSIONS_REQUESTCODE, perms);
        }
    }

    private void showCheckingDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_loading_dialog, null);
        mDialog = new Dialog(this, R.style.loadingDialog);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        // A transparent window background means only the loading layout shows, without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Touches outside do not close the loading dialog; the reply handlers close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    private void getVersionInfo() {
        mVersionCall = DataManager.getInstance().getHttpHelper().getVersionInfo("seller_version.json");
        mVersionCall.enqueue(new Callback<VersionInfo>() {
            @Override
            public void onResponse(Call<VersionInfo> call, Response<VersionInfo> response) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // A reply without a body dismisses the loading dialog but shows no dialog or
                // message.
                if (response != null && response.body() != null) {
                    VersionInfo versionInfo = response.body();
                    // The server's version code is compared with a fixed number. Anything greater
                    // opens the update dialog; an equal or lower code opens the up-to-date dialog.
                    if (versionInfo.vsCode > 2018030616) {
                        showUpVersionDialog(versionInfo);
                    } else {
                        showCurrentVersionDialog();
                    }
                }

            }

            @Override
            public void onFailure(Call<VersionInfo> call, Throwable t) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // A call cancelled in onDestroy ends here too, and has nothing to report.
                if (!call.isCanceled()) {
                    Toast.makeText(AboutUsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply after the screen has closed would show its dialog on a window that is gone.
        if (mVersionCall != null) {
            mVersionCall.cancel();
        }
    }

    /**
     * 当前是最新版本
     */
    private void showCurrentVersionDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would overwrite a layout set earlier.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_newestversion_dialog);
        alertDialog.setCancelable(true);
        // The later call wins, so this dialog can be closed by back, by an outside touch or by the
        // know button.
        alertDialog.setCanceledOnTouchOutside(true);

        Button know = (Button) window.findViewById(R.id.know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 更新版本弹框
     */
    private void showUpVersionDialog(final VersionInfo versionInfo) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        // Unlike the up-to-date dialog, this one ignores outside touches and closes through its
        // two buttons or back.
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_upversion_dialog);
        Button talkLater = (Button) window.findViewById(R.id.talkLater);
        Button download = (Button) window.findViewById(R.id.download);
        TextView upContent = (TextView) window.findViewById(R.id.upContent);
        TextView title = (TextView) window.findViewById(R.id.title);

        // The title and the update notes come straight from the fetched version info.
        title.setText("发现新版本 V" + versionInfo.vsName);
        upContent.setText(versionInfo.upContent);
        talkLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(AboutUsActivity.this, "正在后台下载最新版本", Toast.LENGTH_SHORT).show();
                // This calls the private overload below, which builds the Intent for
                // DownloadService.
                startService(versionInfo);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 下载Apk
     */
    private void startService(VersionInfo versionInfo) {
        Intent intent = new Intent(this, DownloadService.class);
        // Sending the object as an extra requires VersionInfo to be Serializable or Parcelable.
        intent.putExtra("EXTRA_KEY_OBJECT", versionInfo);
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("===", "onRequestPermissionsResult");
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == STORAGE_PERMISSIONS_REQUESTCODE) {
            // Runs the same two steps as the already-granted branch, so a grant resumes the check
            // without a second tap.
            showCheckingDialog();
            getVersionInfo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
