package com.pritera.socialelectronicbusiness.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pritera.socialelectronicbusiness.App;

/**
 * Cancels the update download when the user taps its notification.
 */
public class ClickReceiver extends BroadcastReceiver {

    private long mReference;//下载的ID

    private DownloadManager mManager;

    public ClickReceiver(long reference, DownloadManager manager) {
        mReference = reference;
        mManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long[] references = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
        if (references == null) {
            return;
        }
        for (long reference : references) {
            // Only the download this receiver was registered for is cancelled.
            if (reference == mReference) {
                mManager.remove(mReference);
                App.isUpApkLoading = false;
                return;
            }
        }
    }
}
