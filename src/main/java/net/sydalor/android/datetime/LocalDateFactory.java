package net.sydalor.android.datetime;

import java.time.DateTimeException;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory methods for [LocalDate].
 */
public abstract class LocalDateFactory {
    public static final int ZERO;
    public static final long MIN_EPOCH_DAY;
    public static final long MAX_EPOCH_DAY;

    static {
        ZERO = 0;
        // Both bounds come from LocalDate's own limits, so they match what ofEpochDay can build.
        MIN_EPOCH_DAY = java.time.LocalDate.MIN.toEpochDay();
        MAX_EPOCH_DAY = java.time.LocalDate.MAX.toEpochDay();
    }

    /**
     * Returns the date for the given epoch day.
     *
     * @throws DateTimeException if the day is outside the supported LocalDate range.
     */
    public static LocalDate fromEpochDay(long epochDays) {
        // Both ends are inclusive, so the MIN and MAX epoch days are accepted. The message names
        // the rejected day.
        if (epochDays > MAX_EPOCH_DAY || MIN_EPOCH_DAY > epochDays) {
            throw new DateTimeException("The resulting day " + epochDays + " is out of supported LocalDate range.");
        }
        java.time.LocalDate ofEpochDay = java.time.LocalDate.ofEpochDay(epochDays);
        Intrinsics.checkNotNullExpressionValue(ofEpochDay, "ofEpochDay(...)");
        return ofEpochDay;
    }
}
