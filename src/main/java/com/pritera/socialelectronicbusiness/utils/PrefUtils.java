package com.pritera.socialelectronicbusiness.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Values kept in the same SharedPreferences file as SPUtil: strings, and Serializable objects
 * (such as the Shop under "user") stored as Base64 of their Java serialization.
 */
public class PrefUtils {

    private PrefUtils() {
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getString(Context context, String key) {
        return SPUtil.getString(context, key);
    }

    public static void putObject(Context context, String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            SPUtil.putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    /**
     * The object putObject stored under key; null when there is none or it cannot be read back.
     */
    public static Object getObject(Context context, String key) {
        String text = SPUtil.getString(context, key);
        if (text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
