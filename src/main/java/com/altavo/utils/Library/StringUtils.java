/*
 * Pads an integer with leading zeros to a fixed width using String.format.
 */
package com.altavo.utils.Library;

public class StringUtils {

	/**
	 * value 를 length 자리가 되도록 왼쪽에 0 을 채운다. 예) (2, 5) -> "05", (4, 2024) -> "2024"
	 */
	public static String convertFillZeroToLeft(int length, int value) {
		return String.format("%0" + length + "d", value);
	}
}
