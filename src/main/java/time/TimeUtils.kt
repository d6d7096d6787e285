package time

import org.joda.time.DateTime

object TimeUtils {
    /** The instant of the time, in milliseconds since the epoch. */
    @JvmStatic
    fun millisOf(dateTime: DateTime): Long = dateTime.millis
}
