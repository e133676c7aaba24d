/*
 * Static helpers that turn date-time strings into shifted date-time strings, weekday names or enum
 * values, comparisons, and Calendar or field-split forms. Each call builds its own
 * SimpleDateFormat in the default time zone and locale. Most methods parse the input with a
 * pattern, shift or reformat the resulting Date, and format it back. A parse failure is printed
 * and reported as the string "ERROR", a null, or the ERROR enum value rather than thrown.
 * getDayOfNowWeek relies on getDateDayToWEEKTYPE to learn the input's weekday first, and all day
 * shifts add fixed 24-hour spans of milliseconds rather than calendar days.
 */
package com.altavo.utils.Library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimesUtils {
	/**
	 * Weekdays in Monday-first order; TRUEDAY is the value getDateDayToWEEKTYPE returns for
	 * Calendar.TUESDAY.
	 */
	public static enum WEEK_TYPE {
		MONDAY, TRUEDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
	}
	/**
	 * Result of dateCompare, stating where DATE01 lies relative to DATE02, with ERROR when either
	 * string failed to parse.
	 */
	public static enum RETURN_COMPARE_TYPE {
		ERROR, SAME, LARGE_THAN_DATE02, SMALL_THAN_DATE02
	}

	/**
	 * Holds the parts of a parsed date-time as strings, filled by parseRowDate; every field stays
	 * null if parsing fails.
	 */
	public static class ROW_DATE {
		public String YEAR;
		public String MONTH;
		public String DAY;
		public String HOUR;
		public String MINUTE;
		public String SECOND;
	}

	/**
	 * Returns the date of the requested weekday within the week of TIME (pattern yyyy-MM-dd
	 * HH:mm:ss) with a fixed clock time appended. For targets Monday to Saturday the offset is the
	 * target position minus the current position, with Monday as 0. A SUNDAY target always
	 * resolves to the Sunday on or before TIME: the offset is minus (current position + 1), or 0
	 * when TIME is itself a Sunday.
	 */
	public static String getDayOfNowWeek(String TIME, WEEK_TYPE mWEEK_TYPE) {
		WEEK_TYPE currentWeekType = TimesUtils.getDateDayToWEEKTYPE(TIME,"yyyy-MM-dd HH:mm:ss");
		int moveDaySt = 0;
		// A TIME that does not parse has no weekday, and gives "ERROR" like the parse below.
		if (currentWeekType == null)
			return "ERROR";

		// Example: if TIME falls on a Wednesday, target MONDAY gives -2, FRIDAY gives 2 and SUNDAY
		// gives -3.
		switch (currentWeekType) {
			case MONDAY:
				switch (mWEEK_TYPE) {
				case MONDAY:
					moveDaySt = 0;
					break;
				case TRUEDAY:
					moveDaySt = 1;
					break;
				case WEDNESDAY:
					moveDaySt = 2;
					break;
				case THURSDAY:
					moveDaySt = 3;
					break;
				case FRIDAY:
					moveDaySt = 4;
					break;
				case SATURDAY:
					moveDaySt = 5;
					break;
				case SUNDAY:
					moveDaySt = -1;
					break;
				}
				break;
			case TRUEDAY:
				switch (mWEEK_TYPE) {
				case MONDAY:
					moveDaySt = -1;
					break;
				case TRUEDAY:
					moveDaySt = 0;
					break;
				case WEDNESDAY:
					moveDaySt = 1;
					break;
				case THURSDAY:
					moveDaySt = 2;
					break;
				case FRIDAY:
					moveDaySt = 3;
					break;
				case SATURDAY:
					moveDaySt = 4;
					break;
				case SUNDAY:
					moveDaySt = -2;
					break;
				}
				break;
			case WEDNESDAY:
				switch (mWEEK_TYPE) {
				case MONDAY:
					moveDaySt = -2;
					break;
				case TRUEDAY:
					moveDaySt = -1;
					break;
				case WEDNESDAY:
					moveDaySt = 0;
					break;
				case THURSDAY:
					moveDaySt = 1;
					break;
				case FRIDAY:
					moveDaySt = 2;
					break;
				case SATURDAY:
					moveDaySt = 3;
					break;
				case SUNDAY:
					moveDaySt = -3;
					break;
				}
				break;
			case THURSDAY:
				switch (mWEEK_TYPE) {
				case MONDAY:
					moveDaySt = -3;
					break;
				case TRUEDAY:
					moveDaySt = -2;
					break;
				case WEDNESDAY:
					moveDaySt = -1;
					break;
				case THURSDAY:
					moveDaySt = 0;
					break;
				case FRIDAY:
					moveDaySt = 1;
					break;
				case SATURDAY:
					moveDaySt = 2;
					break;
				case SUNDAY:
					moveDaySt = -4;
					break;
				}
				break;
			case FRIDAY:
				switch (mWEEK_TYPE) {
				case MONDAY:
					moveDaySt = -4;
					break;
				case TRUEDAY:
					moveDaySt = -3;
					break;
				case WEDNESDAY:
					moveDaySt = -2;
					break;
				case THURSDAY:
					moveDaySt = -1;
					break;
				case FRIDAY:
					moveDaySt = 0;
					break;
				case SATURDAY:
					moveDaySt = 1;
					break;
				case SUNDAY:
					moveDaySt = -5;
					break;
				}
				break;
			case SATURDAY:
				switch (mWEEK_TYPE) {
				case MONDAY:
					moveDaySt = -5;
					break;
				case TRUEDAY:
					moveDaySt = -4;
					break;
				case WEDNESDAY:
					moveDaySt = -3;
					break;
				case THURSDAY:
					moveDaySt = -2;
					break;
				case FRIDAY:
					moveDaySt = -1;
					break;
				case SATURDAY:
					moveDaySt = 0;
					break;
				case SUNDAY:
					moveDaySt = -6;
					break;
				}
				break;
			case SUNDAY:
				switch (mWEEK_TYPE) {
				case MONDAY:
					moveDaySt = -6;
					break;
				case TRUEDAY:
					moveDaySt = -5;
					break;
				case WEDNESDAY:
					moveDaySt = -4;
					break;
				case THURSDAY:
					moveDaySt = -3;
					break;
				case FRIDAY:
					moveDaySt = -2;
					break;
				case SATURDAY:
					moveDaySt = -1;
					break;
				case SUNDAY:
					moveDaySt = 0;
					break;
				}
				break;
		}

		String detailTime = "";
		// Negative offsets land before TIME and get the start of the day. Zero or positive ones
		// get the end of the day, so asking for TIME's own weekday yields that date at 23:59:59.
		if (moveDaySt < 0)
			detailTime = " 00:00:00";
		else
			detailTime = " 23:59:59";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date day = null;
		try {
			day = format.parse(TIME);
		} catch (ParseException e) {
			e.printStackTrace();
			return "ERROR";
		}
		// The long day length makes the product with moveDaySt long arithmetic. Only the date part
		// of the shifted instant is kept, so offset -2 from a Wednesday afternoon gives the Monday
		// date plus 00:00:00.
		Date afterweek = new Date(day.getTime() + (1000L * 60 * 60 * 24)
				* moveDaySt);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(afterweek) + detailTime;
	}

	/**
	 * Parsing stops once the yyyy-MM-dd pattern is matched, so a full date-time input is accepted
	 * and its clock part is replaced by 23:59:59.
	 */
	public static String changeTimeToTargetMidNight24ago(String TIME) {// 특정일 자정 24시로 변환
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date day = format.parse(TIME);
			return format.format(day) + " 23:59:59";
		} catch (ParseException e) {
			e.printStackTrace();
			return "ERROR";
		}
	}

	/**
	 * Same prefix parsing as the method above, but the clock part becomes 00:00:00.
	 */
	public static String changeTimeToTargetMidNight0(String TIME) {// 특정일 자정 0시로 변환
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date day = format.parse(TIME);
			return format.format(day) + " 00:00:00";
		} catch (ParseException e) {
			e.printStackTrace();
			return "ERROR";
		}
	}

	/**
	 * A month is taken as exactly 30 days and the clock time is kept. For example,
	 * afterTargetMonth 2 adds 60 × 86,400,000 ms. afterTargetMonth * 30 is computed as an int
	 * before it is widened to long.
	 */
	public static String getCurrentPositionToAfterTargetMonth(String TIME, int afterTargetMonth) {// 특정일을 기준으로 특정달 이후로 Time
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date day = null;
		try {
			day = format.parse(TIME);
		} catch (ParseException e) {
			e.printStackTrace();
			return "ERROR";
		}
		Date aftermonth = new Date(day.getTime() + (1000L * 60 * 60 * 24)
				* (afterTargetMonth * 30));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(aftermonth);
	}

	/**
	 * Mirror of the method above: it subtracts afterTargetMonth × 30 days, so a negative argument
	 * moves forward instead.
	 */
	public static String getCurrentPositionToBeforeTargetMonth(String TIME, int afterTargetMonth) {// 특정일을 기준으로 특정달 이전로 만들어준다.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date day = null;
		try {
			day = format.parse(TIME);
		} catch (ParseException e) {
			e.printStackTrace();
			return "ERROR";
		}
		Date aftermonth = new Date(day.getTime() - (1000L * 60 * 60 * 24)
				* (afterTargetMonth * 30));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(aftermonth);
	}

	public static String getCurrentPositionToAfterWeek(String TIME) {// 특정일을 기준으로 다음주
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date day = null;
		try {
			day = format.parse(TIME);
		} catch (ParseException e) {
			e.printStackTrace();
			return "ERROR";
		}
		// Seven days in milliseconds, 604,800,000, still fits in an int. Only the date is kept,
		// and it is closed at 23:59:59.
		Date afterweek = new Date(day.getTime() + (1000 * 60 * 60 * 24 * 7));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(afterweek) + " 23:59:59";
	}

	public static String getTomorrowMidNightTime() {// 내일 자정시로 만들어준다
		Date today = new Date();
		// Adds 24 hours to now and keeps only the date, which gives the start of the next calendar
		// day.
		Date tomorrow = new Date(today.getTime() + (1000 * 60 * 60 * 24));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(tomorrow) + " 00:00:00";
	}

	/**
	 * Formats an epoch-millisecond value with the given pattern; a null time throws when it is
	 * unboxed.
	 */
	public static String changeLongTimeToString(Long time, String format) {
		SimpleDateFormat simpleFormat = new SimpleDateFormat(format);
		return simpleFormat.format(new Date(time));
	}

	/**
	 * Formatting and then reparsing with the same pattern drops the fields the pattern lacks, so
	 * with yyyy-MM-dd the result is local midnight of that day. Any failure is printed and yields
	 * null.
	 */
	public static Date changeLongTimeToDate(Long time, String format) {
		try {
			SimpleDateFormat simpleFormat = new SimpleDateFormat(format);
			String day = simpleFormat.format(new Date(time));
			return simpleFormat.parse(day);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String currentTime(String PATTERN) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN);
		return dateFormat.format(calendar.getTime());
	}

	/**
	 * Parses and reformats with the same pattern, which normalises the text. SimpleDateFormat is
	 * lenient by default, so an out-of-range field such as month 13 rolls into the next year
	 * instead of failing.
	 */
	public static String changePatternString(String TIME, String CHANGE_PATTERN) {
		SimpleDateFormat format = new SimpleDateFormat(CHANGE_PATTERN);
		try {
			Date day = format.parse(TIME);
			return format.format(day);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return "ERROR";
	}

	/**
	 * Converts TIME from CURRENT_PATTERN to CHANGE_PATTERN. For example, yyyy-MM-dd HH:mm:ss to
	 * HH:mm keeps only the hour and minute.
	 */
	public static String changePatternString(String TIME,
			String CURRENT_PATTERN, String CHANGE_PATTERN) {
		SimpleDateFormat format = new SimpleDateFormat(CURRENT_PATTERN);
		SimpleDateFormat format_new = new SimpleDateFormat(CHANGE_PATTERN);
		try {
			Date day = format.parse(TIME);
			return format_new.format(day);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return "ERROR";
	}

	public static RETURN_COMPARE_TYPE dateCompare(String DATE01, String PATTERN01,
												  String DATE02, String PATTERN02) {// DATE01 을 DATE02 와 비교
		SimpleDateFormat format1 = new SimpleDateFormat(PATTERN01);
		SimpleDateFormat format2 = new SimpleDateFormat(PATTERN02);
		Date day1 = null;
		Date day2 = null;

		// Both parses share one try, so when DATE01 fails, DATE02 is never parsed; in either case
		// a null Date leads to ERROR below.
		try {
			day1 = format1.parse(DATE01);
			day2 = format2.parse(DATE02);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (day1 != null && day2 != null) {
			// The Dates are compared as instants, so strings in different patterns count as SAME
			// when they resolve to the same millisecond.
			int compare = day1.compareTo(day2);

			if (compare > 0) {
				return RETURN_COMPARE_TYPE.LARGE_THAN_DATE02;
			}  else if (compare < 0) {
				return RETURN_COMPARE_TYPE.SMALL_THAN_DATE02;
			} else {
				return RETURN_COMPARE_TYPE.SAME;
			}
		} else {
			return RETURN_COMPARE_TYPE.ERROR;
		}
	}

	/**
	 * Returns the one-character Korean weekday name for the parsed date, or "ERROR" when the date
	 * or pattern fails.
	 */
	public static String getDateDayToString(String date, String dateType) {
		String day = "";
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(dateType);
			Date nDate = dateFormat.parse(date);

			Calendar cal = Calendar.getInstance();
			cal.setTime(nDate);

			int dayNum = cal.get(Calendar.DAY_OF_WEEK);

			switch (dayNum) {
			case Calendar.SUNDAY:
				day = "일";
				break;
			case Calendar.MONDAY:
				day = "월";
				break;
			case Calendar.TUESDAY:
				day = "화";
				break;
			case Calendar.WEDNESDAY:
				day = "수";
				break;
			case Calendar.THURSDAY:
				day = "목";
				break;
			case Calendar.FRIDAY:
				day = "금";
				break;
			case Calendar.SATURDAY:
				day = "토";
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			day = "ERROR";
		}
		return day;
	}

	/**
	 * Maps the parsed date's Calendar.DAY_OF_WEEK to WEEK_TYPE. It returns null on any failure,
	 * which getDayOfNowWeek checks before it switches.
	 */
	public static WEEK_TYPE getDateDayToWEEKTYPE(String date, String dateType) {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(dateType);
			Date nDate = dateFormat.parse(date);

			Calendar cal = Calendar.getInstance();
			cal.setTime(nDate);

			int dayNum = cal.get(Calendar.DAY_OF_WEEK);

			switch (dayNum) {
				case Calendar.SUNDAY:
					return WEEK_TYPE.SUNDAY;
				case Calendar.MONDAY:
					return WEEK_TYPE.MONDAY;
				case Calendar.TUESDAY:
					return WEEK_TYPE.TRUEDAY;
				case Calendar.WEDNESDAY:
					return WEEK_TYPE.WEDNESDAY;
				case Calendar.THURSDAY:
					return WEEK_TYPE.THURSDAY;
				case Calendar.FRIDAY:
					return WEEK_TYPE.FRIDAY;
				case Calendar.SATURDAY:
					return WEEK_TYPE.SATURDAY;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null when TIME does not parse, otherwise a Calendar set to the parsed instant.
	 */
	public static Calendar parseToCalendar(String TIME, String CURRENT_PATTERN) {

		Calendar calendar = null;
		SimpleDateFormat format = new SimpleDateFormat(CURRENT_PATTERN);
		try {
			Date d = format.parse(TIME);
			calendar = Calendar.getInstance();
			calendar.setTime(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * On parse failure the returned object is still non-null, but all of its fields are null.
	 */
	public static ROW_DATE parseRowDate(String TIME, String CURRENT_PATTERN) {

		ROW_DATE mPARSE_DATE = new ROW_DATE();
		SimpleDateFormat format = new SimpleDateFormat(CURRENT_PATTERN);
		try {
			Date d = format.parse(TIME);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);

			mPARSE_DATE.YEAR = StringUtils.convertFillZeroToLeft(4,calendar.get(Calendar.YEAR));
			// Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
			mPARSE_DATE.MONTH = StringUtils.convertFillZeroToLeft(2,calendar.get(Calendar.MONTH) + 1);
			mPARSE_DATE.DAY = StringUtils.convertFillZeroToLeft(2,calendar.get(Calendar.DAY_OF_MONTH));
			// HOUR_OF_DAY is the 24-hour clock, 0 to 23.
			mPARSE_DATE.HOUR = StringUtils.convertFillZeroToLeft(2,calendar.get(Calendar.HOUR_OF_DAY));
			mPARSE_DATE.MINUTE = StringUtils.convertFillZeroToLeft(2,calendar.get(Calendar.MINUTE));
			mPARSE_DATE.SECOND = StringUtils.convertFillZeroToLeft(2,calendar.get(Calendar.SECOND));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return mPARSE_DATE;
	}
}
