package net.sydalor.android.coroutines

import com.welredor.android.config.api.model.SdkConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The gate's configuration flow mapped to the core engine A/B test named after the gate's SDK
 * version (null when the configuration has none). Mode 0 is the only form AbTestGate builds.
 */
class AbTestConfigFlow(
    private val mode: Int,
    private val source: Flow<*>,
    private val gate: AbTestGate,
) : Flow<SdkConfiguration.CoreEngineAbTest?> {
    override suspend fun collect(collector: FlowCollector<SdkConfiguration.CoreEngineAbTest?>) {
        source.collect { value ->
            collector.emit(AbTestGate.findTestByName(value as SdkConfiguration, gate.sdkVersion))
        }
    }
}
