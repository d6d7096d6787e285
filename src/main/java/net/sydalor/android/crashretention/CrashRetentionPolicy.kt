package net.sydalor.android.crashretention

/**
 * Retention rules for persisted crash records.
 */
data class CrashRetentionPolicy(
    /** Max age of a record that is still read (72 hours by default). */
    val maxReadAgeMillis: Long = 72L * 60 * 60 * 1000,
    /** Max number of stored records. */
    val maxRecordCount: Int = 50,
    /** Max combined size of stored records, in bytes. */
    val maxTotalBytes: Long = 2L * 1024 * 1024,
    /** Max size of a single record, in bytes. */
    val maxRecordBytes: Long = 512L * 1024,
    /** Suffix of the files this policy applies to. */
    val ownedSuffix: String = ".otlp",
)
