/*
 * Holds a breaking-news alert with its id, type, title and raw creation date string. setDateString
 * keeps the derived Date in step with that string. parseDateString converts an ISO-like timestamp
 * into a UTC Date and falls back to the current time for anything it cannot read.
 */
package com.ap.data;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BreakingNews {
	private String id;
	private String type;
	private String title;
	private String dateString;
	/**
	 * setDate can overwrite this value without changing dateString.
	 */
	private Date date;// after parse date string.

	public BreakingNews() {
	}

	public BreakingNews(String id, String type, String title, String dateStr) {
		this.id = id;
		this.type = type;
		this.title = title;
		// Goes through setDateString so that date is parsed at construction.
		setDateString(dateStr);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
		this.date = parseDateString(dateString);
	}

	/**
	 * For "2015-03-04T12:30:45.123Z", T is at index 10, giving "2015-03-04" and "12:30:45.123Z";
	 * cutting at the dot leaves "12:30:45", which yields 12:30:45 UTC on March 4. "12:30:45Z"
	 * without a fraction keeps "45Z", which fails to parse, so the result is now. A space is
	 * accepted in place of T.
	 */
	public static Date parseDateString(String dateString) {
		Date date;
		try {
			int tIndex = dateString.indexOf("T");
			if (tIndex == -1) {
				int spaceIndex = dateString.indexOf(" ");
				if(spaceIndex == -1) {
					// A string with neither T nor a space yields the current time. A null string
					// throws inside the try and also ends up as the current time.
					return new Date();
				}
				tIndex = spaceIndex;
			}
			String datePart = dateString.substring(0, tIndex);
			String timePart = dateString.substring(tIndex + 1);
			// drop fractional seconds
			int dotIndex = timePart.indexOf(".");
			if (dotIndex > 0) {
				timePart = timePart.substring(0, dotIndex);
			}

			String[] dateSplitted = datePart.split("-");
			String[] timeSplitted = timePart.split(":");
			if (dateSplitted.length == 3 && timeSplitted.length == 3) {
				int year = Integer.valueOf(dateSplitted[0]);
				// Calendar months are zero-based, so "03" becomes 2.
				int month = Integer.valueOf(dateSplitted[1]) - 1;
				int day = Integer.valueOf(dateSplitted[2]);

				int hour = Integer.valueOf(timeSplitted[0]);
				int min = Integer.valueOf(timeSplitted[1]);
				int sec = Integer.valueOf(timeSplitted[2]);

				// getInstance starts at the current time, so every field down to milliseconds is
				// set explicitly. The lenient Calendar rolls out-of-range values such as month 13
				// into the next year instead of rejecting them.
				Calendar cal = Calendar.getInstance();
				//use UTC time
				cal.setTimeZone(TimeZone.getTimeZone("UTC"));

				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, month);
				cal.set(Calendar.DAY_OF_MONTH, day);
				cal.set(Calendar.HOUR_OF_DAY, hour);
				cal.set(Calendar.MINUTE, min);
				cal.set(Calendar.SECOND, sec);
				cal.set(Calendar.MILLISECOND, 0);

				date = cal.getTime();
			} else {
				date = new Date();
			}
		} catch (Exception e) {
			date = new Date();
		}
		return date;
	}

}
