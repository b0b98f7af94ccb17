package com.pritera.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts of money with two decimals, rounding half up: 12.345 gives "12.35", 3 gives
 * "3.00".
 */
public class MoneyFormat {

	private MoneyFormat() {
	}

	public static String format(double amount) {
		return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
