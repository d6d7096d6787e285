package net.sydalor.android.startup

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The launch screen's view model; its work runs on [dispatcher].
 */
class LaunchViewModel(@JvmField val dispatcher: CoroutineDispatcher) : ViewModel()
