package com.pritera.socialelectronicbusiness.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount and discount text. Every result is plain digits with a '.' decimal point, so it can be
 * parsed back with Double.parseDouble.
 */
public class MoneyUtils {

    private MoneyUtils() {
    }

    private static String scale(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two decimals, rounded half up: 7.5 gives "7.50".
     */
    public static String getMoney(double money) {
        return scale(money, 2);
    }

    public static String format(double money) {
        return scale(money, 2);
    }

    public static String formatMoney(double money) {
        return scale(money, 2);
    }

    /**
     * One decimal, for discounts counted in tenths: 8.4999 gives "8.5".
     */
    public static String getMoney2(double discount) {
        return scale(discount, 1);
    }

    public static String formatDiscount(double discount) {
        return scale(discount, 1);
    }

    /**
     * Up to two decimals without trailing zeros: 12.50 gives "12.5" and 0 gives "0".
     */
    public static String getMoney3(double money) {
        BigDecimal value = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Completes amount text as typed into an input: ".5" gives "0.5" and "12." gives "12".
     */
    public static String judgeMoney(String money) {
        String text = money.trim();
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }
}
