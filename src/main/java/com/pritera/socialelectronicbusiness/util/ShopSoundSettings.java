package com.pritera.socialelectronicbusiness.util;

import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;

/**
 * The logged-in shop's order sounds, as the shop kept under "user" (see PrefUtils) carries them,
 * and the customer-service client id. A sound is its play count (one digit, 1-3) followed by the
 * sound file name, e.g. "1neworder.caf"; a sound the shop has not chosen yet reads as its default.
 */
public class ShopSoundSettings {
    public static final String DEFAULT_NEW_ORDER_SOUND = "1neworder.caf";
    public static final String DEFAULT_REFUND_SOUND = "1orderrefundwomen.caf";
    public static final String DEFAULT_ORDER_SOUND = "1neworder.caf";

    private ShopSoundSettings() {
    }

    /**
     * The sound played for a new order.
     */
    public static String getNewOrderSound() {
        Shop shop = shop();
        return shop == null || isEmpty(shop.newOrderSound) ? DEFAULT_NEW_ORDER_SOUND : shop.newOrderSound;
    }

    /**
     * The sound played for a refund request.
     */
    public static String getRefundSound() {
        Shop shop = shop();
        return shop == null || isEmpty(shop.refundSound) ? DEFAULT_REFUND_SOUND : shop.refundSound;
    }

    public static String getOrderSound() {
        Shop shop = shop();
        return shop == null || isEmpty(shop.orderSound) ? DEFAULT_ORDER_SOUND : shop.orderSound;
    }

    /**
     * Client id for the customer-service chat, or null if none is stored.
     */
    public static String getClientId() {
        return DataWareHouse.getMeiQiaClentId();
    }

    private static Shop shop() {
        Object shop = PrefUtils.getObject(App.getContext(), "user");
        return shop instanceof Shop ? (Shop) shop : null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
