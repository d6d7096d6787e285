/*
 * Converts between the engine's ExportedQueryLocalState and its JSON form, which stores dirty and
 * result as integer flags. Moshi calls fromJson after decoding ExportedQueryLocalStateJson and
 * calls toJson before encoding it.
 */
package com.welredor.android.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import net.sydalor.android.engine.ExportedQueryLocalState

internal class ExportedQueryLocalStateAdapter {

    @FromJson
    fun fromJson(exportedQueryLocalStateJson: ExportedQueryLocalStateJson): ExportedQueryLocalState {
        // Only exactly 1 counts as true, so 0, 2 and -1 all become false.
        return ExportedQueryLocalState(
            dirty = exportedQueryLocalStateJson.dirty == 1,
            result = exportedQueryLocalStateJson.result == 1,
            state = exportedQueryLocalStateJson.state as String?,
            tpdUsage = exportedQueryLocalStateJson.tpdUsage
        )
    }

    @ToJson
    fun toJson(exportedQueryLocalState: ExportedQueryLocalState): ExportedQueryLocalStateJson {
        // Booleans are written back as 1 or 0.
        return ExportedQueryLocalStateJson(
            dirty = if (exportedQueryLocalState.dirty) 1 else 0,
            result = if (exportedQueryLocalState.result) 1 else 0,
            state = exportedQueryLocalState.state,
            tpdUsage = exportedQueryLocalState.tpdUsage
        )
    }
}
