package net.sydalor.android.holder;

import net.sydalor.android.ui.state.AuthEvent;

/**
 * A remembered slot for the sign-in sheet: the last auth event that opened it, kept so the sheet
 * can still draw its content while it hides.
 */
public final class ValueHolder {
    public AuthEvent value = null;
}
