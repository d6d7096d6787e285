/*
 * Holds the cleanup step returned to a Compose DisposableEffect: when Compose disposes the effect,
 * dispose hands the stored value to the stored callback. Both switch branches make the same call,
 * so caseIndex does not change what happens.
 */
package net.sydalor.android.account2;

import net.sydalor.android.references.UnaryReference;

public final class CallbackDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final int caseIndex;
    public final UnaryReference callback;
    public final String value;

    public CallbackDisposable(UnaryReference callback, String value, int i) {
        this.caseIndex = i;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Compose calls this when the effect leaves composition or its keys change, and value is
     * passed exactly as captured in the constructor.
     */
    @Override
    public final void dispose() {
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke(this.value);
                return;
            default:
                this.callback.invoke(this.value);
                return;
        }
    }
}
