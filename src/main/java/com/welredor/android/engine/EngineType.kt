/*
 * Maps each engine kind to its string value. Legacy is the default.
 */
package com.welredor.android.engine

internal enum class EngineType(val value: String) {
    Core("coreEngine"),
    Legacy("nativeStateSyncEngine");

    companion object {
        val default: EngineType
            get() = Legacy
    }
}
