// Stand-in for the PictureSelector library (LuckSiege, support-library era, not served by any
// registry). Picking is left to the device: forResult starts the system gallery
// (ACTION_GET_CONTENT) or camera, and obtainMultipleResult turns the returned Intent into
// LocalMedia entries with file paths, compressing images when the request asked for it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub takes the context, output folder and compression settings from the static lastRequest.
 * Unlike this stub, the library's obtainMultipleResult reads only the EXTRA_RESULT_SELECTION list
 * that its own selection screen returns. It has no fallback to system picker Uris, "path" extras
 * or camera thumbnails.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Settings of the last request started by forResult, read back by obtainMultipleResult. */
    static PictureSelectionModel lastRequest;

    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /** Starts intent for a result from the Fragment when there is one, else from the Activity. */
    void startForResult(Intent intent, int requestCode) {
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (mActivity.get() != null) {
            mActivity.get().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Reads a picker result: an ArrayList of LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION,
     * otherwise the clip data / data Uri of the system picker, a "path" String list extra, or a
     * camera thumbnail in the "data" extra. Never null.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable selection = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (selection instanceof List) {
            result.addAll((List<LocalMedia>) selection);
            return result;
        }
        PictureSelectionModel request = lastRequest;
        Context context = request != null ? request.appContext : null;

        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    paths.add(uriToPath(context, uri));
                }
            }
        } else if (data.getData() != null) {
            paths.add(uriToPath(context, data.getData()));
        }
        if (paths.isEmpty()) {
            ArrayList<String> extraPaths = data.getStringArrayListExtra("path");
            if (extraPaths != null) {
                paths.addAll(extraPaths);
            } else if (data.getStringExtra("path") != null) {
                paths.add(data.getStringExtra("path"));
            }
        }
        if (paths.isEmpty() && data.getParcelableExtra("data") instanceof Bitmap && context != null) {
            String suffix = request.imageFormat != null ? request.imageFormat : ".jpeg";
            File out = new File(request.outputDir(), "IMG_" + System.currentTimeMillis() + suffix);
            if (saveBitmap((Bitmap) data.getParcelableExtra("data"), out,
                    suffix.endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100)) {
                paths.add(out.getAbsolutePath());
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            LocalMedia media = new LocalMedia(paths.get(i));
            // Here compression runs while the result is read, and only when lastRequest still
            // holds a request with a context. In the library, its selection screen compresses the
            // images before it returns the result.
            if (request != null && request.compress && request.isImageRequest() && context != null) {
                compress(media, request, i);
            }
            result.add(media);
        }
        return result;
    }

    /** A file path for uri: the path of a file Uri, the MediaStore DATA column, or a cached copy. */
    private static String uriToPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (context == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.toString();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "query " + uri + " failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_"
                + Math.abs(uri.hashCode()));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return uri.toString();
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "copy " + uri + " failed", e);
            return uri.toString();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Files up to minimumCompressSize KB keep their own path as compress path. Larger ones are
     * scaled down by powers of two until the long side is at most 1920 px and written as JPEG.
     */
    private static void compress(LocalMedia media, PictureSelectionModel request, int index) {
        File source = new File(media.getPath());
        if (!source.isFile()) {
            return;
        }
        if (source.length() <= request.minimumCompressSize * 1024L) {
            media.setCompressPath(source.getAbsolutePath());
            media.setCompressed(true);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > 1920) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return;
        }
        File out = new File(request.compressDir(),
                "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        if (saveBitmap(bitmap, out, Bitmap.CompressFormat.JPEG, request.compressQuality)) {
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        }
        bitmap.recycle();
    }

    private static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.w(TAG, "write " + file + " failed", e);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
