/*
 * Implements both dialog callbacks as empty methods, so a subclass overrides only the events it
 * needs.
 */
package net.sydalor.android.lifecyclecallbacks;

public class DialogCallbackAdapter implements DialogCallbacks {

    @Override
    public void onVisibilityChanged(boolean it) {
    }

    @Override
    public void onDismiss() {
    }
}
