/*
 * Fetches a picture with ApiClient's download call on an io thread and streams the body into a new
 * file under Pictures/poster. Then, on the main thread, it asks the media scanner to index the
 * file and shows a toast. A failure at any step, whether the request, creating the folder or
 * writing the file, goes to the error consumer, which shows a failure toast.
 */
package com.pritera.poster.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.pritera.poster.data.net.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Saves a picture from the network into the pictures folder (Pictures/poster), tells the media
 * scanner and toasts the outcome.
 */
public class ImageDownloadUtil {

    private ImageDownloadUtil() {
    }

    public static void download(Context context, String url) {
        // The callbacks capture only the application context, so they hold no reference to the
        // calling screen.
        final Context app = context.getApplicationContext();
        ApiClient.getService().downloadPicFromNet(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        // Runs on the io thread, because subscribeOn puts the whole upstream chain
                        // there.
                        return save(body);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The scan broadcast makes the new file show up in gallery apps.
                        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        Toast.makeText(app, "图片已保存到相册", Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static File save(ResponseBody body) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster");
        // mkdirs is tried only when the folder is missing; the exception thrown here ends in the
        // failure toast.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        MediaType type = body.contentType();
        // Only a png subtype gives .png; any other type, or no content type at all, is saved as
        // .jpg.
        String suffix = type != null && "png".equals(type.subtype()) ? ".png" : ".jpg";
        File file = new File(dir, "material_" + System.currentTimeMillis() + suffix);
        // try-with-resources closes both streams even when a read or a write throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
