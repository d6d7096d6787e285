package net.sydalor.android.identity

import android.content.Context

/**
 * Gives the screens that key their synced settings by the device (the settings screen's
 * notification settings) the application context the device's ANDROID_ID is read through.
 */
class DeviceIdentifier(@JvmField val context: Context)
