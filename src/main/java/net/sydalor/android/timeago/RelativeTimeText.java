/*
 * Turns an epoch-millisecond timestamp into a short label measured against the device clock:
 * "now", minutes or hours ago, "yesterday", a month-and-day date, or a date with the year. It can
 * also append the reading-time suffix to a text. relativeTimeText reads the current instant once
 * and passes it, with the timestamp, to isWithinOneToTwoDays and toLocalDateTime. toLocalDateTime
 * places both moments in the system default zone. Texts come from the app's resources, with
 * plurals picked by the count.
 */
package net.sydalor.android.timeago;

import android.content.Context;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Clock;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.DatePeriod;
import kotlinx.datetime.DateTimeArithmeticException;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.MonthNames;
import kotlinx.datetime.format.Padding;

import mnn.Android.R;

/**
 * The rows' time labels ("now", minutes or hours ago, "yesterday", a calendar date; the reading
 * time), moved out of ads8/ButtonRenderer and overlay/HtmlFormatter, where the obfuscated build had
 * merged them with unrelated helpers.
 */
public final class RelativeTimeText {
    private RelativeTimeText() {
    }

    /**
     * Joins the text and the min_read string with no separator, so any space has to be inside one
     * of the two strings.
     */
    public static String appendMinRead(Context context, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(context.getString(R.string.min_read));
        return sb.toString();
    }

    public static final String minutesAgoText(int minutes, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Negative counts are clamped to zero, so 0 or a negative count gives "now"; a count of 5
        // gives "5 " followed by the mins_ago plural for 5.
        int iMax = Math.max(0, minutes);
        if (iMax == 0) {

            String string = context.getResources().getString(R.string.now);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        return iMax + " " + context.getResources().getQuantityString(R.plurals.mins_ago, iMax);
    }

    public static String relativeTimeText(long epochMillis, Context context, boolean compact, int mask) {
        // Bit value 2 of mask resets compact to false, the way a caller leaving it at its default
        // does. Bit value 4 asks for upper case, and without it the label is lower-cased.
        if ((mask & 2) != 0) {
            compact = false;
        }
        int uppercase = (mask & 4) != 0 ? 1 : 0;
        Intrinsics.checkNotNullParameter(context, "context");
        kotlin.time.Instant now = Clock.System.INSTANCE.now();
        kotlin.time.Instant then = kotlin.time.Instant.Companion.fromEpochMilliseconds(epochMillis);
        // A timestamp in the future makes elapsed negative, so minutes is below 1 and the label is
        // "now".
        long elapsed = now.toEpochMilliseconds() - then.toEpochMilliseconds();
        // The conversions truncate: 119 seconds gives 1 minute, and 90 minutes gives hours 1, so
        // the hours branch is taken.
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(elapsed);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(elapsed);
        String string;
        if (minutes < 1) {
            string = context.getResources().getString(R.string.now);
        } else if (hours < 1) {
            string = minutes + " " + context.getResources().getQuantityString(R.plurals.mins_ago, minutes);
        } else if (hours < 24) {
            // In compact mode only "now" and minute labels are produced; from one hour on, every
            // branch sets null.
            if (!compact) {
                if (hours < 12) {
                    string = hours + " " + context.getResources().getQuantityString(R.plurals.hours_ago, hours);
                } else if (isWithinOneToTwoDays(now, then)) {
                    string = context.getResources().getString(R.string.yesterday);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else {
                    string = hours + " " + context.getResources().getQuantityString(R.plurals.hours_ago, hours);
                }
            } else {
                string = null;
            }
        } else if (isWithinOneToTwoDays(now, then)) {
            if (!compact) {
                string = context.getResources().getString(R.string.yesterday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            } else {
                string = null;
            }
        } else {
            // Both instants become calendar dates in the device's zone, so the date labels follow
            // local days rather than elapsed hours.
            kotlinx.datetime.LocalDateTime nowDateTime = toLocalDateTime(now);
            LocalDate nowDate = ConvertersKt.toJavaLocalDateTime(nowDateTime).toLocalDate();
            Intrinsics.checkNotNullExpressionValue(nowDate, "toLocalDate(...)");
            new kotlinx.datetime.LocalDate(nowDate);
            LocalDate thenDate = ConvertersKt.toJavaLocalDateTime(toLocalDateTime(then)).toLocalDate();
            Intrinsics.checkNotNullExpressionValue(thenDate, "toLocalDate(...)");
            new kotlinx.datetime.LocalDate(thenDate);
            // The gap is split into whole months plus the remaining days. For example, 14 months
            // and 3 days gives months 14 and days 3, and 14 / 12 is 1, so the year is shown.
            long months = thenDate.until(nowDate, ChronoUnit.MONTHS);
            LocalDate afterMonths = thenDate.plusMonths(months);
            Intrinsics.checkNotNullExpressionValue(afterMonths, "plusMonths(...)");
            int days = (int) afterMonths.until(nowDate, ChronoUnit.DAYS);
            // Under a year, the label is the abbreviated English month name and the unpadded day,
            // e.g. month 3 day 5 formats as "Mar 5".
            if ((int) (new DatePeriod(months, days).getTotalMonths$kotlinx_datetime() / 12) < 1) {
                if (!compact) {
                    kotlinx.datetime.LocalDateTime thenDateTime = toLocalDateTime(then);
                    DateTimeFormat format = kotlinx.datetime.LocalDateTime.Companion.Format(formatBuilder -> {
                        formatBuilder.monthName(MonthNames.Companion.getENGLISH_ABBREVIATED());
                        formatBuilder.chars(" ");
                        formatBuilder.day(Padding.NONE);
                        return Unit.INSTANCE;
                    });
                    string = format.format(thenDateTime);
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                } else {
                    string = null;
                }
            } else if (!compact) {
                kotlinx.datetime.LocalDateTime thenDateTime = toLocalDateTime(then);
                DateTimeFormat format = kotlinx.datetime.LocalDateTime.Companion.Format(formatBuilder -> {
                    formatBuilder.monthName(MonthNames.Companion.getENGLISH_ABBREVIATED());
                    formatBuilder.chars(" ");
                    formatBuilder.day(Padding.NONE);
                    formatBuilder.chars(", ");
                    formatBuilder.year(Padding.ZERO);
                    return Unit.INSTANCE;
                });
                string = format.format(thenDateTime);
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            } else {
                string = null;
            }
        }
        // Locale.ROOT keeps the case mapping the same whatever the device language, so "Mar 5"
        // becomes "mar 5" by default. A null label stays null in either case.
        if (uppercase != 0) {
            if (string != null) {
                String upper = string.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                return upper;
            }
        } else if (string != null) {
            String lower = string.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            return lower;
        }
        return null;
    }

    /**
     * Converts through java.time in the system default zone. A DateTimeException, as for an
     * instant outside LocalDateTime's range, is rethrown as kotlinx's DateTimeArithmeticException.
     */
    public static final kotlinx.datetime.LocalDateTime toLocalDateTime(kotlin.time.Instant moment) {
        TimeZone.Companion.getClass();
        ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
        Intrinsics.checkNotNullExpressionValue(zoneIdSystemDefault, "systemDefault(...)");
        TimeZone zoneOffsetInfo = ConvertersKt.toKotlinTimeZone(zoneIdSystemDefault);
        try {
            Instant instant = Instant.ofEpochSecond(moment.getEpochSeconds(), moment.getNanosecondsOfSecond());
            Intrinsics.checkNotNullExpressionValue(instant, "ofEpochSecond(...)");

            LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, zoneOffsetInfo.getZoneId$kotlinx_datetime());

            return new kotlinx.datetime.LocalDateTime(localDateTime);

        } catch (DateTimeException e) {

            throw new DateTimeArithmeticException(e);
        }
    }

    /**
     * True when later minus earlier lies between one and two days, both ends included: 36 hours
     * gives true, 23 hours false. Swapping the arguments makes the gap negative, which gives
     * false.
     */
    public static final boolean isWithinOneToTwoDays(kotlin.time.Instant later, kotlin.time.Instant earlier) {
        // kotlin.time.Duration is a value class whose members Java cannot call, so the gap is
        // measured in milliseconds.
        long elapsed = later.toEpochMilliseconds() - earlier.toEpochMilliseconds();
        long oneDay = TimeUnit.DAYS.toMillis(1);
        long twoDays = TimeUnit.DAYS.toMillis(2);

        return elapsed <= twoDays
                && elapsed >= oneDay;
    }
}
