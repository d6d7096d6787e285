/*
 * Holds five observable values: selection and text start as null, while the checked, enabled and
 * visible flags start as false.
 */
package net.sydalor.android.clicks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class SettingsStateViewModel : ViewModel() {
    val selection = MutableLiveData(null as Boolean?)
    val isChecked = MutableLiveData(false)
    val isEnabled = MutableLiveData(false)
    val isVisible = MutableLiveData(false)
    val text = MutableLiveData(null as String?)
}
