/*
 * Background service for app updates. It reads a VersionInfo from the start intent and looks for
 * the APK under the public Downloads directory. An existing file signed like this app goes
 * straight to the installer, and then the service stops itself. A missing file is downloaded. A
 * file that fails the check is deleted and downloaded again. A download goes through
 * DownloadManager, and its request id is handed to ClickReceiver and CompleteReceiver, which react
 * to that download's broadcasts. Stopping the service clears App.isUpApkLoading.
 */
package com.pritera.socialelectronicbusiness.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.data.model.VersionInfo;
import com.pritera.socialelectronicbusiness.receiver.ClickReceiver;
import com.pritera.socialelectronicbusiness.receiver.CompleteReceiver;

import java.io.File;
import java.util.Arrays;

public class DownloadService extends Service {


    /**
     * Set from the start intent; supplies apkName for the file path and apkUrl for the download.
     */
    private VersionInfo mVersionInfo;


    private String apkUrl;

    private DownloadManager mDownloadManager;

    private DownloadManager.Request mRequest;

    /**
     * Id returned by enqueue; the receivers use it to recognise broadcasts for this download.
     */
    private long reference;



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default onStartCommand result lets the system restart the service with a null
        // intent, so that case does nothing.
        if(intent!=null){
            // The intent must carry a VersionInfo under this key, since it is used right away
            // without a null check.
            mVersionInfo = (VersionInfo) intent.getSerializableExtra("EXTRA_KEY_OBJECT");
            // Builds the same path that the download destination and CompleteReceiver use.
            File file=new File(Environment.getExternalStorageDirectory(),Environment.DIRECTORY_DOWNLOADS+"/"+mVersionInfo.apkName);
            if(!file.exists()){
                downloadApk();
            }else if(isSignedAsThisApp(file)){
                startActivity(file);
            }else{
                file.delete();
                // A file that fails the signature check is removed first, so the new download does
                // not collide with it.
                downloadApk();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }



    private void downloadApk() {
        apkUrl=mVersionInfo.apkUrl;
        mDownloadManager= (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mRequest=new DownloadManager.Request(Uri.parse(apkUrl));
        // Writes to Downloads/apkName under public external storage, the path checked in
        // onStartCommand.
        mRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,mVersionInfo.apkName);
        mRequest.allowScanningByMediaScanner();
        mRequest.setVisibleInDownloadsUi(true);
        // Uses the app label as the notification title.
        mRequest.setTitle(getResources().getString(getApplicationInfo().labelRes));//设置标题
        mRequest.setDescription(getPackageName());
        mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        reference = mDownloadManager.enqueue(mRequest);
        // Registered after enqueue because both receivers need the returned id.
        initNotificationReceiver();
    }

    /**
     * tips: 注册通知栏点击与下载完成的广播接收者
     */
    private void initNotificationReceiver() {

        // 下载的广播接收者----
        // 通知栏点击广播事件
        IntentFilter intentFilterCancel = new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        ClickReceiver cancelReceiver = new ClickReceiver(reference, mDownloadManager);
        this.registerReceiver(cancelReceiver, intentFilterCancel);

        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //下载完成后安装
        CompleteReceiver receiver = new CompleteReceiver(mDownloadManager, reference,mVersionInfo);
        this.registerReceiver(receiver, intentFilter);

    }

    private void startActivity(File targetFile){
        Intent intent=new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            // The authority must equal the one DownLoadProvider is registered under, or
            // getUriForFile fails.
            Uri uri= DownLoadProvider.getUriForFile(getApplication(), "com.pritera.socialelectronicbusiness.fileprovider", targetFile);
            // Needed because the activity is started from a service, not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(targetFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // The service stops only on this path; in the download path the receivers take over.
        stopSelf();
    }

    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects an archive that cannot be parsed, has no signatures, or belongs to a different
        // package.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Element-by-element array comparison: same number of signatures in the same order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the update-in-progress flag whenever the service is destroyed.
        App.isUpApkLoading=false;
    }
}
