package net.sydalor.android.datetime;

import kotlinx.serialization.Serializable;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;

/**
 * Base class of the date-time units. Loading it builds the standard units;
 * only the single day-based unit is kept in a field.
 */
@Serializable(with = DateTimeUnitSerializer.class)
public abstract class DateTimeUnit {
    public static final DateTimeUnitCompanion Companion = new DateTimeUnitCompanion();
    public static final DayBasedUnit SingleUnit;

    static {
        // One nanosecond times 1000 three times gives a second; times 60 twice gives
        // 3,600,000,000,000 ns.
        new TimeBasedNanos(1L).times(1000).times(1000).times(1000).times(60).times(60);
        SingleUnit = new DayBasedUnit(1);
        new DayBasedUnit(Math.multiplyExact(1, 7));
        new MonthBasedUnit(1);
        new MonthBasedUnit(Math.multiplyExact(1, 3));
        int multiplyExact;
        // The 12-month count is kept so the last unit is 12 × 100 = 1200 months.
        new MonthBasedUnit(multiplyExact = Math.multiplyExact(1, 12));
        new MonthBasedUnit(Math.multiplyExact(multiplyExact, 100));
    }

    /** Returns the name alone for a count of one, else "count-name". */
    public static String formatCount(int count, String name) {
        // A count of 1 gives "day"; a count of 3 gives "3-day".
        if (count == 1) {
            return name;
        }
        return count + "-" + name;
    }
}
