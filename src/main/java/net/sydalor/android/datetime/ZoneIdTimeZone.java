package net.sydalor.android.datetime;

import java.time.ZoneId;
import net.sydalor.android.serialization.PolymorphicAnnotation;
import net.sydalor.android.serializers.ZoneIdTimeZoneSerializer;

/**
 * A time zone backed by a {@code java.time} zone id.
 *
 * @see ZoneId
 */
@PolymorphicAnnotation(with = ZoneIdTimeZoneSerializer.class)
public final class ZoneIdTimeZone extends ZoneOffsetInfo {
    /**
     * Shared companion, created once when this class loads.
     */
    public static final TimeZoneCompanion Companion = new TimeZoneCompanion();

    /**
     * The zone id is passed unchanged to the superclass.
     */
    public ZoneIdTimeZone(ZoneId zoneId) {
        super(zoneId);
    }
}
