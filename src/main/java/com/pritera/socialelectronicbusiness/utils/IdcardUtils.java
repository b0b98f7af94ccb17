package com.pritera.socialelectronicbusiness.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks mainland Chinese resident ID numbers (GB 11643): 18 characters with a check character,
 * or the older 15-digit form.
 */
public class IdcardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int[] PROVINCE_CODES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    private IdcardUtils() {
    }

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim();
        if (card.length() == 18) {
            return validateCard18(card);
        }
        if (card.length() == 15) {
            return validateCard15(card);
        }
        return false;
    }

    /**
     * 6-digit area code, 8-digit birth date, 3-digit sequence and a check character (digit or X)
     * computed from the first 17 digits with the ISO 7064 MOD 11-2 weights.
     */
    public static boolean validateCard18(String card) {
        if (!card.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!isProvince(card.substring(0, 2)) || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == Character.toUpperCase(card.charAt(17));
    }

    /**
     * 6-digit area code, 6-digit birth date (year without "19"), 3-digit sequence.
     */
    public static boolean validateCard15(String card) {
        if (!card.matches("\\d{15}")) {
            return false;
        }
        return isProvince(card.substring(0, 2)) && isDate("19" + card.substring(6, 12));
    }

    private static boolean isProvince(String code) {
        int value = Integer.parseInt(code);
        for (int province : PROVINCE_CODES) {
            if (province == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A real calendar date in yyyyMMdd, from 1900 up to today.
     */
    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
