package com.oblavo.music.utils;

import android.content.ContentUris;
import android.net.Uri;

/**
 * Where the media store keeps the cover of an album.
 */
public class AlbumArtUris {
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    private AlbumArtUris() {
    }

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(ALBUM_ART, albumId);
    }
}
