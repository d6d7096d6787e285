/*
 * Builds a ContextualInformation for a page path and records its cohorts and ad activations in
 * state flows. The api's state for the path and the first config emission together select one of
 * three ContextualFlag cases. A disabled configuration returns the state's data with no
 * activations, and no flow is updated. Otherwise the information comes from the state itself or
 * from a second api request, and its cohorts and matching activation entries are stored.
 */
package net.sydalor.android.tracking

import com.welredor.android.EventProperties
import com.welredor.android.event.ACTIVATIONS
import com.welredor.android.event.ContextualFlagMapper.ContextualFlag
import com.welredor.android.event.api.ContextualInformationApi
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.ContextualInformationRequest
import com.welredor.android.event.api.model.ContextualState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import net.sydalor.android.config2.ConfigProvider
import net.sydalor.android.analytics2.ContextualInformationMapper
import net.sydalor.android.analytics2.FlagSupplier

class ContextualInformationRepository(
    private val api: ContextualInformationApi,
    private val contextualInformationMapper: ContextualInformationMapper,
    private val requestMapper: FlagSupplier,
    private val configProvider: ConfigProvider,
    private val contextualFlagMapper: ContextualFlagOrdinals,
) : ContextualInformationSource {
    private val contextualTopics = MutableStateFlow(listOf<Any>())
    private val googleAdManagerTopics = MutableStateFlow(listOf<Any>())
    private val appNexusTopics = MutableStateFlow(listOf<Any>())

    override suspend fun fetchContextualInformation(path: String, properties: EventProperties?): ContextualInformation {
        val contextualState = api.getState(path)
        return contextualState.buildRequest(path, properties)
    }

    private suspend fun ContextualState.buildRequest(
        path: String,
        properties: EventProperties?,
    ): ContextualInformation {
        // Only the first emission of configUpdates is used; a null configuration, contextual block
        // or enabled flag counts as disabled.
        val configuration = configProvider.configUpdates.first()
        val state = if (configuration?.contextual?.enabled != true) {
            ContextualFlag.SEGMENTATION_DISABLED
        } else {
            if (!requiresSegmentation) {
                ContextualFlag.SEGMENTATION_ENABLED
            } else {
                ContextualFlag.REQUIRES_SEGMENTATION
            }
        }
        return when (state) {
            // Disabled returns empty activations and leaves all three topic flows at their last
            // values.
            ContextualFlag.SEGMENTATION_DISABLED -> ContextualInformation(
                contextualData,
                cohorts,
                emptyList(),
            )
            ContextualFlag.SEGMENTATION_ENABLED -> {
                val information = ContextualInformation(
                    contextualData,
                    cohorts,
                    activations,
                )
                // Null cohorts or activations leave the matching flow unchanged rather than
                // clearing it.
                information.cohorts?.let { contextualTopics.value = it }
                // Filtering a map by key equality keeps at most one entry, so at most one value is
                // emitted per flow. On a MutableStateFlow, tryEmit replaces the value and does not
                // suspend.
                information.activations?.let { activationMap ->
                    activationMap
                        .filter { it.key == ACTIVATIONS.GOOGLE_AD_MANAGER.activation }
                        .values
                        .map { googleAdManagerTopics.tryEmit(it) }
                }
                information.activations?.let { activationMap ->
                    activationMap
                        .filter { it.key == ACTIVATIONS.APPNEXUS.activation }
                        .values
                        .map { appNexusTopics.tryEmit(it) }
                }
                information
            }
            // Only this case makes a second network call, sending the path together with the
            // flattened event properties, or null when none are given.
            ContextualFlag.REQUIRES_SEGMENTATION -> {
                val request = ContextualInformationRequest(
                    path,
                    properties?.toFlattenedMap(),
                )
                val information = api.getContextualInformation(request)
                information.also { info ->
                    info.cohorts?.let { contextualTopics.value = it }
                    info.activations?.let { activationMap ->
                        activationMap
                            .filter { it.key == ACTIVATIONS.GOOGLE_AD_MANAGER.activation }
                            .values
                            .map { googleAdManagerTopics.tryEmit(it) }
                    }
                    info.activations?.let { activationMap ->
                        activationMap
                            .filter { it.key == ACTIVATIONS.APPNEXUS.activation }
                            .values
                            .map { appNexusTopics.tryEmit(it) }
                    }
                }
            }
        }
    }
}
