/*
 * Reads and writes single string, int and long values in one private SharedPreferences file named
 * store_sp, opened through the application context so any Context the caller holds reaches the
 * same file.
 */
package com.pritera.socialelectronicbusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's SharedPreferences file.
 */
public class SPUtil {

    private static final String FILE_NAME = "store_sp";

    private SPUtil() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns -1 when the key is absent.
     */
    public static int getInt(Context context, String key) {
        // A stored -1 reads the same as a missing key, as does a stored 0 in getLong.
        return sp(context).getInt(key, -1);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
