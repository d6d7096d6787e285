package net.sydalor.android.onboarding

import androidx.lifecycle.ViewModel

/**
 * The onboarding pages' view model. The privacy policy page obtains it and keeps the tracking
 * choice itself, so it holds no state of its own yet.
 */
class OnboardingViewModel : ViewModel()
