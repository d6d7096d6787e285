package net.sydalor.android.state

/**
 * The settings screen's state when nothing is open over it: the state each resume of the settings
 * tab puts back, so a dialog or sheet state left from an earlier visit is not shown again.
 */
object DefaultSettingsState
