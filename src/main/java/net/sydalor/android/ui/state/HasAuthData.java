/*
 * Lets callers read an event's UI state without knowing its concrete class.
 */
package net.sydalor.android.ui.state;

public interface HasAuthData {
    
    UiState2 getData();
}
