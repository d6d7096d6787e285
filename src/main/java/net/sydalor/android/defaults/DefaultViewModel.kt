package net.sydalor.android.defaults

import androidx.lifecycle.ViewModel

/**
 * The view model of screens that hold nothing beyond the default lifecycle scope.
 */
class DefaultViewModel : ViewModel()
