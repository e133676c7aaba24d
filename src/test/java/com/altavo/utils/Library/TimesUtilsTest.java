package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimesUtilsTest {

	@Test
	public void parseRowDateSplitsIntoZeroPaddedFields() {
		TimesUtils.ROW_DATE row = TimesUtils.parseRowDate("2024-02-05 07:08:09", "yyyy-MM-dd HH:mm:ss");
		assertEquals("2024", row.YEAR);
		assertEquals("02", row.MONTH);
		assertEquals("05", row.DAY);
		assertEquals("07", row.HOUR);
		assertEquals("08", row.MINUTE);
		assertEquals("09", row.SECOND);
	}
}
