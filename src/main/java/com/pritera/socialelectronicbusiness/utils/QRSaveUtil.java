package com.pritera.socialelectronicbusiness.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a remote image, such as the shop QR code, into the public Pictures folder.
 */
public class QRSaveUtil {

    private QRSaveUtil() {
    }

    /**
     * Starts downloading url in the background and returns the file it will be written to. When
     * done, the gallery is told about the file and a toast reports the outcome.
     */
    public static File saveBitmap(Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final File file = new File(dir, "qr_" + System.currentTimeMillis() + ".jpg");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    OutputStream out = new FileOutputStream(file);
                    try {
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                    if (saved) {
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    }
                } catch (Exception e) {
                    saved = false;
                }
                final boolean ok = saved;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(ok ? "二维码已保存到相册" : "二维码保存失败");
                    }
                });
            }
        }).start();
        return file;
    }
}
