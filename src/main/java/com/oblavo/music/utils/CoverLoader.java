/*
 * Loads album cover bitmaps for Music items in three forms: plain thumbnail, scaled round cover
 * and blurred background. Each form is cached in its own LruCache. init must run before any
 * lookup, because it stores the application context and builds the cache map. A lookup derives a
 * key from the track and returns the cached bitmap if there is one. Otherwise it decodes from
 * media-store album art (type 0) or a cover file (type 1), transforms the result, caches it and
 * returns it. When there is no key or decoding yields null, a per-type default image is cached
 * under the key "null".
 */
package com.oblavo.music.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.oblavo.music.R;
import com.oblavo.music.model.Music;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CoverLoader {

    /**
     * The instance is built when InstanceHolder is first loaded, which is on the first getInstance
     * call, and class loading makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static CoverLoader instance = new CoverLoader();
    }

    private CoverLoader() {

    }

    public static CoverLoader getInstance() {
        return InstanceHolder.instance;
    }

    private Context context;
    private Map<Type, LruCache<String, Bitmap>> bitmapCaches;
    /**
     * Round covers are squares half the screen width on a side, fixed at construction; for
     * example, a 1080 px wide screen gives 540×540.
     */
    private int coverSize = ScreenUtils.getScreenWidth() / 2;

    private enum Type {
        THUMB, ROUND, BLUR
    }

    public void init(Context context) {

        this.context = context.getApplicationContext();

        // 计算缓存大小
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The budget is in KB, for example a 256 MB heap gives 262144 KB / 8 = 32768 KB for
        // thumbnails.
        int cacheSize = maxMemory / 8;

        // 封面缩略图使用 LruCache 缓存
        LruCache<String, Bitmap> thumbBitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes are reported in KB so they match the KB unit of cacheSize; without this
                // override each entry would count as 1.
                return sizeOfBitmap(key, value);
            }

            protected int sizeOfBitmap(String key, Bitmap value) {
                // From KitKat, getAllocationByteCount counts the full backing buffer, which can
                // exceed the pixel bytes of a reused bitmap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return value.getAllocationByteCount() / 1024;
                }
                return value.getByteCount() / 1024;
            }
        };

        // 圆形封面和模糊图缓存使用 LruCache
        LruCache<String, Bitmap> roundBitmapCaches = new LruCache<>(10);
        // These two caches have no sizeOf override, so they count entries, not KB: each holds at
        // most 10 bitmaps regardless of size.
        LruCache<String, Bitmap> blurBitmapCaches = new LruCache<>(10);


        bitmapCaches = new HashMap<>(3);
        bitmapCaches.put(Type.THUMB, thumbBitmapCache);
        bitmapCaches.put(Type.ROUND, roundBitmapCaches);
        bitmapCaches.put(Type.BLUR, blurBitmapCaches);
    }


    /**
     * A null result means no usable key: null music, type 0 without a positive album ID, type 1
     * without a path, or any other type. loadCover treats null as "use the default cover".
     */
    private String getCoverKey(Music music) {
        if (music == null) {
            return null;
        }
        // 类型 0 以专辑 ID 为键，类型 1 以封面路径为键
        if (music.getType() == 0 && music.getAlbumId() > 0) {
            return String.valueOf(music.getAlbumId());
        } else if (music.getType() == 1 && !TextUtils.isEmpty(music.getCoverPath())) {
            return music.getCoverPath();
        }
        return null;
    }


    /**
     * THUMB and any unmatched type share default_cover; only the ROUND default is resized to
     * coverSize, matching what loadCoverBitmap does to real round covers.
     */
    private Bitmap loadDefaultCover(Type type) {
        switch (type) {
            case THUMB:
            default:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_cover);
            case ROUND:
                Bitmap temp = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_page_default_cover);
                return BitmapTransformer.resize(temp, coverSize, coverSize);
            case BLUR:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.play_page_default_bg);
        }
    }

    public Bitmap getThumbnail(Music music) {

        return loadCover(music, Type.THUMB);
    }

    private Bitmap loadCover(Music music, Type type) {
        String albumArtKey = getCoverKey(music);
        // 直接返回 LruCache 缓存的专辑封面
        LruCache<String, Bitmap> bitmapCache = bitmapCaches.get(type);
        if (TextUtils.isEmpty(albumArtKey)) {
            // Default covers live in the same per-type cache under the literal key "null", so each
            // default is decoded once per type until evicted.
            Bitmap cover = bitmapCache.get("null");
            if (cover != null) {
                return cover;
            }
            cover = loadDefaultCover(type);
            bitmapCache.put("null", cover);
            return cover;
        } else {
            Bitmap cover = bitmapCache.get(albumArtKey);
            if (cover != null) {
                return cover;
            }
        }

        // 缓存中没有专辑封面时
        Bitmap cover = loadCoverBitmap(music, type);
        if (cover != null) {
            bitmapCache.put(albumArtKey, cover);
            return cover;
        }
        // Recursing with null music always takes the empty-key branch above, which returns a
        // default without recursing again.
        return loadCover(null, type);
    }


    /**
     * Only reached with a non-empty key, so the type is 0 (album ID) or 1 (cover path); any
     * non-zero type is read as a path here.
     */
    private Bitmap loadCoverBitmap(Music music, Type type) {

        Bitmap bitmap = null;
        if (music.getType() == 0) {
            bitmap = loadAlbumArt(music.getAlbumId());
        } else {
            bitmap = decodeCoverFile(music.getCoverPath());
        }
        switch (type) {
            case BLUR:
                bitmap = BitmapTransformer.blur(bitmap);
                break;

            case ROUND:
                bitmap = BitmapTransformer.resize(bitmap, coverSize, coverSize);
                bitmap = BitmapTransformer.toRound(bitmap);
                break;

            case THUMB:
                break;
        }
        return bitmap;
    }

    /**
     * Returns null when the album-art URI cannot be opened. RGB_565 uses 2 bytes per pixel instead
     * of 4 for ARGB_8888, halving the memory that cached thumbnails take.
     */
    private Bitmap loadAlbumArt(long albumId) {

        ContentResolver contentResolver = context.getContentResolver();
        Uri albumUri = AlbumArtUris.getAlbumArtUri(albumId);
        InputStream in = null;
        try {
            in = contentResolver.openInputStream(albumUri);
        } catch (FileNotFoundException e) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // The finally block closes the stream whether decoding returns or throws; a failure on
        // close is ignored.
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, which
     * sends loadCover to the default cover.
     */
    private Bitmap decodeCoverFile(String coverPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(coverPath, options);

    }
}
