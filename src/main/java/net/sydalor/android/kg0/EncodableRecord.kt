package net.sydalor.android.kg0

import com.onesignal.logger.LogSeverity

/** One log record ready for encoding. */
internal data class EncodableRecord(
    val severity: LogSeverity,
    val body: String,
    val attributes: Map<String, String>,
    val timeUnixNanos: Long,
    val boolAttributes: Map<String, Boolean> = emptyMap()
)
