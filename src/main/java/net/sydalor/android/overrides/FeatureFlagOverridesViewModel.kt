/*
 * Holds the overrides screen's list: one item for each flag, with its stored override and the
 * remote configuration's own boolean. The list is built at construction and rebuilt whole after
 * each change.
 */
package net.sydalor.android.overrides

import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.sydalor.android.featureflag.FeatureFlagOverrideItem

/**
 * The feature-flag overrides screen's state: one item a flag, with its stored override and the
 * remote configuration's own value.
 */
class FeatureFlagOverridesViewModel : ViewModel() {
    private val _overrides = MutableStateFlow(items())
    val overrides: StateFlow<List<FeatureFlagOverrideItem>> = _overrides.asStateFlow()

    fun setOverride(flag: FirebaseFeatureFlag, state: FeatureFlagOverrideState) {
        FeatureFlagOverrides.set(flag, state)
        // Rebuilding right after the write reads the new override back, since apply() updates the
        // preferences in memory before it saves to disk.
        _overrides.value = items()
    }

    private fun items(): List<FeatureFlagOverrideItem> =
        FirebaseFeatureFlag.entries.map {
            // The remote value is shown raw, without applyTo.
            FeatureFlagOverrideItem(it, FeatureFlagOverrides.stateOf(it), FirebaseRemoteConfig.getInstance().getBoolean(it.key))
        }
}
