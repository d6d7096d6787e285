/*
 * Saves one log request as an encoded file and then trims older files. handle loads the top-level
 * and per-event fields, builds a LogRecord, encodes it, and writes it into the FileStore's
 * directory under its config. Any refusal or exception inside the save block becomes false, which
 * the last line turns into an IllegalStateException.
 */
package net.sydalor.android.logbatch

import android.util.Log
import net.sydalor.android.diagnostics.LogRequest
import net.sydalor.android.diagnostics.LogRetentionPolicy
import net.sydalor.android.diagnostics.SuspendingRequestHandler
import net.sydalor.android.filestore.FileStore
import net.sydalor.android.logfields.PerEventFields
import net.sydalor.android.logfields.TopLevelFields
import net.sydalor.android.kg0.LogRecord
import net.sydalor.android.logrecord.LogRecordEncoder
import java.io.File
import java.util.UUID

/**
 * Implements [SuspendingRequestHandler]: persists one structured record (built from a
 * [LogRequest] plus this store's own [topLevelFields] and [perEventFields]) as a file in the
 * file store's directory, refusing records over the configured size limit, then prunes old
 * logs. A refused or failed save throws.
 */
class FileLogStore(
    private val fileStore: LogRetentionPolicy,
    private val topLevelFields: TopLevelFields,
    private val perEventFields: PerEventFields,
) : SuspendingRequestHandler {
    override suspend fun handle(request: LogRequest) {
        val top = topLevelFields.load()

        // Per-event attributes first, the record's own attributes override them.
        val mergedAttributes = perEventFields.load() + request.attributes

        // Without a request timestamp, current milliseconds times 1_000_000 gives nanoseconds,
        // e.g. 1_500 ms becomes 1_500_000_000 ns.
        val record =
            LogRecord(
                severity = request.severity,
                body = request.body,
                attributes = mergedAttributes,
                timeUnixNano = request.timeUnixNanos ?: (System.currentTimeMillis() * 1_000_000),
                boolAttributes = request.boolAttributes,
            )

        val bytes = LogRecordEncoder.encode(listOf(record), top)
        val store = fileStore as FileStore
        val config = store.config

        val persisted =
            runCatching {
                // The size check runs before any disk work, so an oversized record leaves no file
                // and still ends in the thrown error.
                if (bytes.size.toLong() > config.maxRecordBytes) {
                    Log.w(
                        "OneSignal",
                        "FileLogStore: refusing record of ${bytes.size} bytes, over the ${config.maxRecordBytes}-byte limit",
                    )
                    return@runCatching false
                }

                val dir = store.directory()
                if (!dir.exists()) dir.mkdirs()

                // The UUID keeps two saves in the same millisecond from sharing a name, and the
                // millisecond prefix puts older files first by name.
                val name = "${System.currentTimeMillis()}-${UUID.randomUUID()}${config.ownedSuffix}"
                val target = File(dir, name)
                val tmp = File(dir, name + ".tmp")
                tmp.writeBytes(bytes)

                // The target name appears only when the rename succeeds; if it fails, the bytes
                // are written to the target directly and the temp file is removed.
                if (!tmp.renameTo(target)) {
                    target.writeBytes(bytes)
                    tmp.delete()
                }
                Log.i("OneSignal", "FileLogStore: saved name=${target.name} bytes=${bytes.size} dir=${dir.path}")

                // The new file's name is passed as the set to keep, so pruning cannot delete the
                // record just saved.
                store.prune(dir, setOf(target.name))
                true
            }.getOrElse {
                Log.w("OneSignal", "FileLogStore: save failed: ${it.message}")
                false
            }

        if (!persisted) error("ILogFileStore.save returned false")
    }
}
