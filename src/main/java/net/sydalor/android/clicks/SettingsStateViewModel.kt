package net.sydalor.android.clicks

import androidx.lifecycle.ViewModel
import net.sydalor.android.v9.h0

/**
 * Each field starts empty or false until the settings screen sets it.
 */
class SettingsStateViewModel : d1() {
    val selection = h0(null as Boolean?)
    val isChecked = h0(false)
    val isEnabled = h0(false)
    val isVisible = h0(false)
    val text = h0(null as String?)
}
