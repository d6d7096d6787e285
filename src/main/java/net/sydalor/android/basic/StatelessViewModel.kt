package net.sydalor.android.basic

import androidx.lifecycle.ViewModel

/**
 * A view model that keeps no state: screens that take one only for its scope.
 */
class StatelessViewModel : ViewModel()
