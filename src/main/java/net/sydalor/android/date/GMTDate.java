package net.sydalor.android.date;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.hashing.HashUtils;

/**
 * Broken-down date fields plus a millisecond timestamp; ordering uses only the timestamp.
 */
public final class GMTDate implements Comparable {
    public final int seconds;
    public final int minutes;
    public final int hours;
    public final WeekDay dayOfWeek;
    public final int dayOfMonth;
    public final int dayOfYear;
    public final Month month;
    public final int year;
    public final long timestamp;

    public GMTDate(int seconds, int minutes, int hours, WeekDay dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
        Intrinsics.checkNotNullParameter(month, "month");
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    /**
     * Compares timestamps alone, while equals compares every field, so compareTo returning 0 does
     * not guarantee equals is true.
     */
    @Override
    public final int compareTo(Object o) {
        // Any other type fails here with ClassCastException; a null argument passes the cast and
        // is then rejected by the null check.
        GMTDate other = (GMTDate) o;
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.compare(this.timestamp, other.timestamp);
    }

    static {
        Long epochMillis = 0L;
        Calendar calendar = Calendar.getInstance(GmtDateUtils.GMT_TIME_ZONE, Locale.ROOT);
        Intrinsics.checkNotNull(calendar);
        GmtDateUtils.toGmtDate(calendar, epochMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GMTDate)) {
            return false;
        } else {
            GMTDate that = (GMTDate) other;
            if (this.seconds != that.seconds) {
                return false;
            } else if (this.minutes != that.minutes) {
                return false;
            } else if (this.hours != that.hours) {
                return false;
            } else if (this.dayOfWeek != that.dayOfWeek) {
                return false;
            } else if (this.dayOfMonth != that.dayOfMonth) {
                return false;
            } else if (this.dayOfYear != that.dayOfYear) {
                return false;
            } else if (this.month != that.month) {
                return false;
            } else if (this.year != that.year) {
                return false;
            } else {
                // Timestamp is checked last, after all the calendar fields have matched.
                return this.timestamp == that.timestamp;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds in every field that equals compares, in the same order, so equal dates produce
        // equal hashes.
        int result = Integer.hashCode(this.seconds) * 31;
        int withMinutes = HashUtils.combine(this.minutes, result, 31);
        int withHours = HashUtils.combine(this.hours, withMinutes, 31);
        int withDayOfWeek = (this.dayOfWeek.hashCode() + withHours) * 31;
        int withDayOfMonth = HashUtils.combine(this.dayOfMonth, withDayOfWeek, 31);
        int withDayOfYear = HashUtils.combine(this.dayOfYear, withDayOfMonth, 31);
        int withMonth = (this.month.hashCode() + withDayOfYear) * 31;
        int withYear = HashUtils.combine(this.year, withMonth, 31);
        return Long.hashCode(this.timestamp) + withYear;
    }

    @Override
    public final String toString() {
        StringBuilder sv = new StringBuilder();
        sv.append("GMTDate(seconds=")
        .append(this.seconds)
        .append(", minutes=")
        .append(this.minutes)
        .append(", hours=")
        .append(this.hours)
        .append(", dayOfWeek=")
        .append(this.dayOfWeek)
        .append(", dayOfMonth=")
        .append(this.dayOfMonth)
        .append(", dayOfYear=")
        .append(this.dayOfYear)
        .append(", month=")
        .append(this.month)
        .append(", year=")
        .append(this.year)
        .append(", timestamp=")
        .append(this.timestamp)
        .append(')');
        return sv.toString();
    }
}
