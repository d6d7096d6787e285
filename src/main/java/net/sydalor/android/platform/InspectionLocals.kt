package net.sydalor.android.platform

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Whether a composable is drawn in a layout preview rather than in the running app, under the
 * names the Java callers read it by.
 */
object InspectionLocals {

    @JvmField
    val LocalInspectionMode: ProvidableCompositionLocal<Boolean> = androidx.compose.ui.platform.LocalInspectionMode

    @JvmField
    val localInspectionMode: ProvidableCompositionLocal<Boolean> = LocalInspectionMode

    @JvmField
    val inInspection: ProvidableCompositionLocal<Boolean> = LocalInspectionMode

    @JvmField
    val INSPECTION_MODE: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
