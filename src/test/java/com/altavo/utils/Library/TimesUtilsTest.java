/*
 * Pins down the TimesUtils date helpers against one fixed Wednesday, 2024-02-07 10:30:00. The
 * first test covers moving to week, day and month boundaries, reformatting between patterns,
 * comparing dates written in different patterns and naming weekdays. A second test shows how each
 * helper reports unparsable input: the string ERROR, an ERROR enum value, or null. A third checks
 * how parseRowDate splits a date into zero-padded fields. All tests run with the JVM default zone
 * switched to Asia/Seoul and put back afterwards.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TimesUtilsTest {

	/**
	 * Reference instant. Its week runs from Sunday 4 February to Saturday 10 February 2024, and
	 * the week assertions depend on that.
	 */
	private static final String WEDNESDAY = "2024-02-07 10:30:00";
	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Captured when the class loads, before noDaylightSaving changes it, so restoreZone can put
	 * the JVM-wide default back for test classes that run later.
	 */
	private static final TimeZone DEFAULT_ZONE = TimeZone.getDefault();

	@BeforeClass
	public static void noDaylightSaving() {
		// Asia/Seoul has no daylight saving, so adding days or months and the 24-hour tomorrow
		// calculation never end up an hour off.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
	}

	@AfterClass
	public static void restoreZone() {
		TimeZone.setDefault(DEFAULT_ZONE);
	}

	@Test
	public void dateHelpersMoveFormatCompareAndName() {
		// Monday and Sunday move to 00:00:00, while Wednesday and Saturday move to 23:59:59. The
		// expected Sunday, 4 February, comes before Monday 5 February, so the week counts as
		// starting on Sunday.
		assertEquals("2024-02-05 00:00:00", TimesUtils.getDayOfNowWeek(WEDNESDAY, TimesUtils.WEEK_TYPE.MONDAY));
		assertEquals("2024-02-07 23:59:59", TimesUtils.getDayOfNowWeek(WEDNESDAY, TimesUtils.WEEK_TYPE.WEDNESDAY));
		assertEquals("2024-02-10 23:59:59", TimesUtils.getDayOfNowWeek(WEDNESDAY, TimesUtils.WEEK_TYPE.SATURDAY));
		assertEquals("2024-02-04 00:00:00", TimesUtils.getDayOfNowWeek(WEDNESDAY, TimesUtils.WEEK_TYPE.SUNDAY));

		assertEquals("2024-03-05 23:59:59", TimesUtils.changeTimeToTargetMidNight24ago("2024-03-05"));
		assertEquals("2024-03-05 00:00:00", TimesUtils.changeTimeToTargetMidNight0("2024-03-05"));
		// Going forward two months keeps the day and time, 7 February to 7 April. Going back two
		// lands on 9 December, which is 60 days earlier. Both expectations are pinned as they are.
		assertEquals("2024-04-07 10:30:00", TimesUtils.getCurrentPositionToAfterTargetMonth(WEDNESDAY, 2));
		assertEquals("2023-12-09 10:30:00", TimesUtils.getCurrentPositionToBeforeTargetMonth(WEDNESDAY, 2));
		// One week forward from 7 February gives 14 February, then moved to the last second of
		// that day.
		assertEquals("2024-02-14 23:59:59", TimesUtils.getCurrentPositionToAfterWeek(WEDNESDAY));
		// The expected value comes from the same clock: now plus 86400000 ms, one full day,
		// formatted in the default zone.
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
		assertEquals(tomorrow + " 00:00:00", TimesUtils.getTomorrowMidNightTime());

		assertEquals("2024/02/07", TimesUtils.changePatternString(WEDNESDAY, PATTERN, "yyyy/MM/dd"));
		// The two-argument form parses and formats with the same single pattern, so valid input
		// comes back unchanged.
		assertEquals("2024-02-07", TimesUtils.changePatternString("2024-02-07", "yyyy-MM-dd"));
		long time = TimesUtils.parseToCalendar(WEDNESDAY, PATTERN).getTimeInMillis();
		assertEquals(WEDNESDAY, TimesUtils.changeLongTimeToString(time, PATTERN));
		// Turning millis into a Date through a date-only pattern drops the time of day, which
		// leaves midnight of 7 February.
		assertEquals(TimesUtils.parseToCalendar("2024-02-07", "yyyy-MM-dd").getTime(), TimesUtils.changeLongTimeToDate(time, "yyyy-MM-dd"));
		assertEquals(7, TimesUtils.parseToCalendar(WEDNESDAY, PATTERN).get(Calendar.DAY_OF_MONTH));

		// Each side is parsed with its own pattern before the comparison. The reference is later
		// than 6 February, earlier than 8 February, and equal to the same instant written without
		// separators.
		assertEquals(TimesUtils.RETURN_COMPARE_TYPE.LARGE_THAN_DATE02, TimesUtils.dateCompare(WEDNESDAY, PATTERN, "2024/02/06", "yyyy/MM/dd"));
		assertEquals(TimesUtils.RETURN_COMPARE_TYPE.SMALL_THAN_DATE02, TimesUtils.dateCompare(WEDNESDAY, PATTERN, "2024-02-08", "yyyy-MM-dd"));
		assertEquals(TimesUtils.RETURN_COMPARE_TYPE.SAME, TimesUtils.dateCompare(WEDNESDAY, PATTERN, "20240207103000", "yyyyMMddHHmmss"));

		// The day name is a single character and is the same for any time on that day.
		assertEquals("수", TimesUtils.getDateDayToString(WEDNESDAY, PATTERN));
		assertEquals("일", TimesUtils.getDateDayToString("2024-02-04", "yyyy-MM-dd"));
		assertEquals(TimesUtils.WEEK_TYPE.WEDNESDAY, TimesUtils.getDateDayToWEEKTYPE(WEDNESDAY, PATTERN));
		assertEquals(TimesUtils.WEEK_TYPE.SUNDAY, TimesUtils.getDateDayToWEEKTYPE("2024-02-04", "yyyy-MM-dd"));
	}

	@Test
	public void unparsableInputGivesErrorOrNull() {
		// A date without the time part does not match the full pattern. The helper then returns
		// ERROR instead of throwing.
		assertEquals("ERROR", TimesUtils.getDayOfNowWeek("2024-02-07", TimesUtils.WEEK_TYPE.MONDAY));
		assertEquals("ERROR", TimesUtils.changeTimeToTargetMidNight0("어제"));
		assertEquals("ERROR", TimesUtils.changeTimeToTargetMidNight24ago("어제"));
		assertEquals("ERROR", TimesUtils.getCurrentPositionToAfterTargetMonth("2024-02-07", 1));
		assertEquals("ERROR", TimesUtils.getCurrentPositionToBeforeTargetMonth("2024-02-07", 1));
		assertEquals("ERROR", TimesUtils.getCurrentPositionToAfterWeek("2024-02-07"));
		assertEquals("ERROR", TimesUtils.changePatternString("x", PATTERN, "yyyy"));
		assertEquals("ERROR", TimesUtils.changePatternString("x", PATTERN));
		assertEquals(TimesUtils.RETURN_COMPARE_TYPE.ERROR, TimesUtils.dateCompare(WEDNESDAY, PATTERN, "x", PATTERN));
		assertEquals("ERROR", TimesUtils.getDateDayToString("x", PATTERN));
		// Helpers that return an enum or a Calendar give null for bad input, not ERROR.
		// parseRowDate still returns an object, but its fields are null.
		assertNull(TimesUtils.getDateDayToWEEKTYPE("x", PATTERN));
		assertNull(TimesUtils.parseToCalendar("x", PATTERN));
		assertNull(TimesUtils.parseRowDate("x", PATTERN).YEAR);
	}

	@Test
	public void parseRowDateSplitsIntoZeroPaddedFields() {
		TimesUtils.ROW_DATE row = TimesUtils.parseRowDate("2024-02-05 07:08:09", "yyyy-MM-dd HH:mm:ss");
		assertEquals("2024", row.YEAR);
		assertEquals("02", row.MONTH);
		assertEquals("05", row.DAY);
		assertEquals("07", row.HOUR);
		assertEquals("08", row.MINUTE);
		assertEquals("09", row.SECOND);
		// Fields are printed at a fixed width, so year 99 reads as 0099.
		assertEquals("12", TimesUtils.parseRowDate("0099-12-31", "yyyy-MM-dd").MONTH);
		assertEquals("0099", TimesUtils.parseRowDate("0099-12-31", "yyyy-MM-dd").YEAR);
	}
}
