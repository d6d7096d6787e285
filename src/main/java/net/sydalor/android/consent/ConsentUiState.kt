package net.sydalor.android.consent

/**
 * The state of the consent screen that ConsentViewModel holds; INITIAL is its starting state and
 * the one it returns to on an error.
 */
internal enum class ConsentUiState {
    INITIAL,
}
