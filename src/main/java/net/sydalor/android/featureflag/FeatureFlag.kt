package net.sydalor.android.featureflag

/** A feature flag of the earlier flag service, named by its key (optimizelyfeatureflag.FeatureFlags' rawValue). */
class FeatureFlag(val key: String)
