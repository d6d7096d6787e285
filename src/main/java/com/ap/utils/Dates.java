package com.ap.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers of the app: the dates of the content and weather feeds, the dates of page view
 * reports, and ages written as durations ("5 minutes", "1 hour 20 minutes").
 */
public final class Dates {

	/** Duration written in minutes only. */
	private static final int MINUTES = 2;

	private static final String[] PUBLISHED_FORMATS = { "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ssZ",
			"EEE, dd MMM yyyy HH:mm:ss Z", "yyyy-MM-dd HH:mm:ss" };

	private Dates() {
	}

	private static long parse(String text, String[] formats) {
		if (text == null) {
			return 0;
		}
		text = text.trim();
		for (String format : formats) {
			SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			try {
				return f.parse(text).getTime();
			} catch (ParseException e) {
				// try the next format
			}
		}
		return 0;
	}

	/** The published date of a story (ms), 0 when it cannot be read. */
	public static long fastParsePublishedDate(String text) {
		return parse(text, PUBLISHED_FORMATS);
	}

	/** The time of a weather observation, e.g. "2:35 PM" today, or a full date (ms). */
	public static long parseObservationTime(String text) {
		long full = parse(text, PUBLISHED_FORMATS);
		if (full != 0) {
			return full;
		}
		try {
			Date time = new SimpleDateFormat("h:mm a", Locale.US).parse(text.trim());
			Calendar t = Calendar.getInstance();
			t.setTime(time);
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
			c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			return c.getTimeInMillis();
		} catch (Exception e) {
			return 0;
		}
	}

	/** The day of a forecast, e.g. "12/31/2014" (ms). */
	public static long parseObservationDate(String text) {
		return parse(text, new String[] { "MM/dd/yyyy", "yyyy-MM-dd" });
	}

	/** The date of a page view as the service expects it. */
	public static String toPageViewDate(long time) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date(time));
	}

	public static String getTimeDuration(long millis, int precision) {
		long minutes = Math.max(0, millis / 60000L);
		if (precision <= MINUTES || minutes < 60) {
			return minutes + (minutes == 1 ? " minute" : " minutes");
		}
		long hours = minutes / 60;
		long rest = minutes % 60;
		String text = hours + (hours == 1 ? " hour" : " hours");
		return rest == 0 ? text : text + " " + rest + (rest == 1 ? " minute" : " minutes");
	}

	public static String getTimeDuration(long millis, int precision, Context context) {
		return getTimeDuration(millis, precision);
	}
}
