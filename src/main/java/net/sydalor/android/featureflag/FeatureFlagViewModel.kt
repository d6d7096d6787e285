package net.sydalor.android.featureflag

import androidx.lifecycle.ViewModel

/**
 * The feature-flag overrides fragment's own view model: the fragment holds it but calls nothing on
 * it (the screen's state is in overrides.FeatureFlagOverridesViewModel).
 */
class FeatureFlagViewModel : ViewModel()
