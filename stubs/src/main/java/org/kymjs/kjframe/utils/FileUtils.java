// Stand-in for the KJFrameForAndroid library (org.kymjs.kjframe, not served by any registry): file
// helpers of the chat screen.
package org.kymjs.kjframe.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file behind a picked item: a file: URI's own path, else the file path the content
     * provider gives for it, else a copy of its bytes in the cache folder. Null when it cannot be
     * read.
     */
    public static File uriToFile(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = column < 0 ? null : cursor.getString(column);
                if (path != null && new File(path).isFile()) {
                    return new File(path);
                }
            }
        } catch (RuntimeException ignored) {
            // a provider without a file path column: the bytes are copied below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return copy;
    }
}
