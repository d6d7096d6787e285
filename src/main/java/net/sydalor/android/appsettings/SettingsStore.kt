package net.sydalor.android.appsettings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings file on the device, opened once at start-up.
 */
class SettingsStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
