package net.sydalor.android.explore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.callbacks.OneShotValue

/**
 * The explore screen's search state. A search runs in [scope] and posts its answer to [results],
 * each answer wrapped so that it is shown once.
 */
class ExploreViewModel : ViewModel() {

    /** Search work lives as long as the screen's view model. */
    val scope: CoroutineScope
        get() = viewModelScope

    /** Made on first use; observed by the fragment while its view exists. */
    val results: Lazy<MutableLiveData<OneShotValue?>> = lazy { MutableLiveData() }

    /** Drops the last answer, so nothing is shown again until the next search posts one. */
    fun reset() {
        if (results.isInitialized()) {
            results.value.value = null
        }
    }
}
