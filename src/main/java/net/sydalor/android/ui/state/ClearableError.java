/*
 * Contract for resetting a state's error; implementers set their error field to null.
 */
package net.sydalor.android.ui.state;

public interface ClearableError {
    void clearError();
}
