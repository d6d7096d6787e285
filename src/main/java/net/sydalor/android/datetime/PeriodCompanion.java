/*
 * Supplies the ISO 8601 text serializer used for date-time periods.
 */
package net.sydalor.android.datetime;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer;

public final class PeriodCompanion {
    public final KSerializer serializer() {
        return DateTimePeriodIso8601Serializer.INSTANCE;
    }
}
