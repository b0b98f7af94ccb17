package com.pritera.socialelectronicbusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritera.socialelectronicbusiness.App;

/**
 * App settings that outlive a session: the paired printer, the print-copy switch, the one-time
 * category warning and the customer-service client id.
 */
public class DataWareHouse {

    private static final String FILE_NAME = "data_ware_house";
    private static final String KEY_BLUE_ADDRESS = "blue_address";
    private static final String KEY_PRINT_COPY = "print_copy";
    private static final String KEY_FIRST_SHOW = "first_show";
    private static final String KEY_MEIQIA_CLIENT_ID = "meiqia_client_id";

    private DataWareHouse() {
    }

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * MAC address of the last connected bluetooth printer, or "" if none.
     */
    public static String getBlueAddress() {
        return sp().getString(KEY_BLUE_ADDRESS, "");
    }

    public static void setBlueAddress(String address) {
        sp().edit().putString(KEY_BLUE_ADDRESS, address).apply();
    }

    /**
     * Whether every order is printed twice.
     */
    public static boolean isPrintCopy() {
        return sp().getBoolean(KEY_PRINT_COPY, false);
    }

    public static void setPrintCopy(boolean printCopy) {
        sp().edit().putBoolean(KEY_PRINT_COPY, printCopy).apply();
    }

    /**
     * True once the business-category warning has been shown.
     */
    public static boolean isFirstShow() {
        return sp().getBoolean(KEY_FIRST_SHOW, false);
    }

    public static void setFirstShow(boolean firstShow) {
        sp().edit().putBoolean(KEY_FIRST_SHOW, firstShow).apply();
    }

    /**
     * Client id for the customer-service chat, or null if none is stored.
     */
    public static String getMeiQiaClentId() {
        return sp().getString(KEY_MEIQIA_CLIENT_ID, null);
    }
}
