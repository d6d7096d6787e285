package net.sydalor.android.datetime;

import java.time.ZoneId;
import kotlinx.serialization.Serializable;
import kotlinx.datetime.serializers.TimeZoneSerializer;

/**
 * A time zone backed by a {@code java.time} zone id.
 *
 * @see ZoneId
 */
@Serializable(with = TimeZoneSerializer.class)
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
