/*
 * Empty marker interface that gives the UI state classes one common type.
 */
package net.sydalor.android.ui.state;

public interface UiState2 {}
