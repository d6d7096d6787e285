/*
 * Common base for the authentication events here; it holds no state.
 */
package net.sydalor.android.ui.state;

public abstract class AuthEvent {
    
    public AuthEvent() {
    }
}
