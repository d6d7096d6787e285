/*
 * Converts between java.util.Calendar in the GMT zone and GMTDate. createDate writes date parts
 * into a fresh calendar and hands it to toGmtDate, which can first move the calendar to a given
 * epoch time and then reads every field back.
 */
package net.sydalor.android.date;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class GmtDateUtils {
    public final static TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");

    /**
     * The raw field ids are the Calendar constants YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE,
     * SECOND and MILLISECOND. Every field down to milliseconds is set, so the result does not
     * depend on the current time. The calendar is lenient, so out-of-range parts roll over: day 32
     * of January becomes 1 February.
     */
    public static final GMTDate createDate(int seconds, int minutes, int hours, int dayOfMonth, Month month, int year) {
        Intrinsics.checkNotNullParameter(month, "month");
        Calendar calendar = Calendar.getInstance(GMT_TIME_ZONE, Locale.ROOT);
        Intrinsics.checkNotNull(calendar);
        calendar.set(1, year);
        // Calendar months start at 0 for January, so the Month enum must list months in calendar
        // order.
        calendar.set(2, month.ordinal());
        calendar.set(5, dayOfMonth);
        calendar.set(11, hours);
        calendar.set(12, minutes);
        calendar.set(13, seconds);
        calendar.set(14, 0);
        // A null timestamp keeps the fields just set instead of resetting the time.
        return toGmtDate(calendar, (Long)null);
    }

    /**
     * When the timestamp is not null, the caller's calendar is changed in place.
     */
    public static final GMTDate toGmtDate(Calendar calendar, Long timestamp) {
        if (timestamp != null) {
            calendar.setTimeInMillis(timestamp);
        }

        // zone offset plus daylight saving offset
        int dstOffset = calendar.get(15) + calendar.get(16);
        int seconds = calendar.get(13);
        int minutes = calendar.get(12);
        int hours = calendar.get(11);
        // Calendar numbers weekdays 1 = Sunday to 7 = Saturday. Adding 5 and taking mod 7 gives
        // Monday 0 and Sunday 6, so Wednesday (4) gives 9 % 7 = 2. WeekDay.values() must therefore
        // start with Monday.
        int dayOfWeekIndex = (5 + calendar.get(7)) % 7;
        WeekDay.Companion.getClass();

        WeekDay dayOfWeek = WeekDay.values()[dayOfWeekIndex];
        int dayOfMonth = calendar.get(5);
        int dayOfYear = calendar.get(6);
        Month.Companion monthCompanion = Month.Companion;
        int monthIndex = calendar.get(2);
        monthCompanion.getClass();

        // The month index is 0-based and indexes Month.values() directly.
        Month month = Month.values()[monthIndex];
        int year = calendar.get(1);
        long timeInMillis = calendar.getTimeInMillis();
        // GMT has no zone or daylight offset, so with GMT_TIME_ZONE the stored timestamp equals
        // the epoch milliseconds. With a zone one hour ahead it would be 3,600,000 higher.
        return new GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, timeInMillis + (long)dstOffset);
    }
}
