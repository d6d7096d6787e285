/*
 * Ties a consent UI state and an error message together with two collectors in viewModelScope: any
 * non-null error resets the state to INITIAL, and each emitted state clears the error.
 */
package net.sydalor.android.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ConsentViewModel(
    private val scope: CoroutineScope,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ConsentUiState.INITIAL)
    val uiState: StateFlow<ConsentUiState> = _uiState

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    init {
        viewModelScope.launch {
            error.collect { message ->
                if (message != null) {
                    _uiState.value = ConsentUiState.INITIAL
                }
            }
        }
        viewModelScope.launch {
            // StateFlow skips equal values, so an error arriving while the state is already
            // INITIAL stays set.
            uiState.collect {
                _error.value = null
            }
        }
    }
}
