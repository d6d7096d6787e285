/*
 * Compose Modifier that carries one Action. Its string form always reports a fixed ripple override
 * of 0, whatever the action is.
 */
package net.sydalor.android.action;

import androidx.compose.ui.Modifier;

public final class ActionModifier implements Modifier {
    public final Action action;

    public ActionModifier(Action action) {
        this.action = action;
    }

    @Override
    public final String toString() {
        return "ActionModifier(action=" + this.action + ", rippleOverride=0)";
    }
}
