package net.sydalor.android.util3

/**
 * The video durations ("minutes:seconds") the player controls report to comScore. (The obfuscated
 * build had merged these into the static helpers of [CookieParser].)
 */
object VideoDurations {

    /** Whether a "minutes:seconds" duration is longer than ten minutes. */
    @JvmStatic
    fun isLongerThanTenMinutes(duration: String?): Boolean {
        val parts = duration?.split(":")
        if (parts != null && parts.size == 2) {
            val minutes = parts[0].toIntOrNull() ?: 0
            val seconds = parts[1].toIntOrNull() ?: 0
            if (seconds / 60.0 + minutes > 10.0) {
                return true
            }
        }
        return false
    }

    /** Parses "minutes:seconds" or plain seconds into milliseconds; 0 on failure. */
    @JvmStatic
    fun parseDurationMillis(duration: String?): Long {
        try {
            if (duration != null && duration.length != 0) {
                if (duration.contains(":")) {
                    val parts = duration.split(":")
                    val minutes = parts[0].toLong()
                    val seconds = parts[1].toLong()
                    val millis = 1000L
                    return seconds * millis + minutes * 60 * millis
                }
                return duration.toLong() * 1000
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }
}
