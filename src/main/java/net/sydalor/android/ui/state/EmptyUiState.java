/*
 * Marker class with no fields or methods; it does not implement UiState2.
 */
package net.sydalor.android.ui.state;

public final class EmptyUiState {}
