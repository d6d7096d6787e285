package net.sydalor.android.upgrade

/**
 * What the environments file says about upgrading: the message and store link to show, and whether
 * an upgrade may be offered at all.
 */
data class AppUpgradeInfo(
    val upgradeMessage: String,
    val appStoreUrl: String,
    val canShowUpgrade: Boolean,
)
