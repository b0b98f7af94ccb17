/*
 * Installs an APK that has finished downloading. DownloadService registers this receiver with the
 * id that DownloadManager gave its request. Every ACTION_DOWNLOAD_COMPLETE broadcast reaches
 * onReceive, so the id check makes it ignore unrelated downloads. For a matching download it
 * rebuilds the file path from VersionInfo.apkName. It then opens the system installer only if the
 * APK has this app's package name and the same signatures; otherwise it deletes the file.
 */
package com.pritera.socialelectronicbusiness.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.data.model.VersionInfo;
import com.pritera.socialelectronicbusiness.service.DownLoadProvider;

import java.io.File;
import java.util.Arrays;

public class CompleteReceiver extends BroadcastReceiver {

    private DownloadManager mManager;

    private long mReference;//下载的ID

    private VersionInfo mVersionInfo;


    private Context mContext;

    public CompleteReceiver(DownloadManager manager, long reference, VersionInfo versionInfo) {
        mManager = manager;
        mReference = reference;
        mVersionInfo = versionInfo;
    }




    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept in a field because isSignedAsThisApp and startActivity need a context and are only
        // called from here.
        mContext=context;
        //当完成后，获取广播对应的Id
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        /*
        tips: 判断这个id与之前的id是否相等，如果相等说明是之前的那个要下载的文件
         */
        if (downloadId == mReference) {
            // Clears the global "update downloading" flag once our download reports completion,
            // whether or not the file is then installed.
            App.isUpApkLoading=false;
            // Must resolve to the same path DownloadService passed to
            // setDestinationInExternalPublicDir, or the check below would read the wrong file.
            File file=new File(Environment.getExternalStorageDirectory(),Environment.DIRECTORY_DOWNLOADS+"/"+mVersionInfo.apkName);
            if (isSignedAsThisApp(file)) {
                startActivity(file);
            } else {
                file.delete();
            }
        }

    }

    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects an unparseable archive, one without signatures, or one for a different package.
        if (archive == null || archive.signatures == null || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so both the
            // count and each signature must match.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startActivity(File targetFile){
        Intent intent=new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            Uri uri= DownLoadProvider.getUriForFile(mContext, "com.pritera.socialelectronicbusiness.fileprovider", targetFile);
            // Required because the activity is started from a receiver's context, not from an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(targetFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);

    }



}
