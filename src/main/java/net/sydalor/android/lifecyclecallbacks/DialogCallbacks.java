package net.sydalor.android.lifecyclecallbacks;

/**
 * Contract for two dialog events: a visibility change carrying a flag, and dismissal.
 */
public interface DialogCallbacks {

    void onVisibilityChanged(boolean it);

    void onDismiss();
}
