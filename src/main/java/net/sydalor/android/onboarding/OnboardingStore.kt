package net.sydalor.android.onboarding

import net.sydalor.android.storage.KeyValueStore

/**
 * Whether the sign-up onboarding was shown, kept in the app's key-value store.
 */
class OnboardingStore(@JvmField val store: KeyValueStore)
