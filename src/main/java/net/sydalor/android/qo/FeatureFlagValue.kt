package net.sydalor.android.qo

/** A feature switch's value as it was read when the holder was made. */
class FeatureFlagValue(@JvmField val enabled: Boolean)
