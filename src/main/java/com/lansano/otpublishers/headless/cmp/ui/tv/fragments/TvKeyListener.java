/*
 * Key listener for a TvFocusFragment that consumes only the left D-pad key, as resolved by
 * KeyEventHelper.resolveKeyCode from the key code and event. It calls onFirstLeftKey in mode 0 and
 * onSecondLeftKey for any other mode.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.KeyEvent;
import android.view.View;

import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TvKeyListener implements View.OnKeyListener {
    public final int mode;
    public final TvFocusFragment fragment;

    public TvKeyListener(TvFocusFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z;
        int i2 = this.mode;
        TvFocusFragment focusFragment = this.fragment;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                // Throws a NullPointerException for a null event before resolveKeyCode sees it.
                Intrinsics.checkNotNull(keyEvent);
                // 21: KeyEvent.KEYCODE_DPAD_LEFT
                if (KeyEventHelper.resolveKeyCode(i, keyEvent) == 21) {
                    focusFragment.onFirstLeftKey();
                    z = true;
                } else {
                    // Returning false lets the view and its parents handle every other key, such
                    // as up, down or select.
                    z = false;
                }
                return z;
            default:
                // Every mode other than 0 arrives here.
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                Intrinsics.checkNotNull(keyEvent);
                if (KeyEventHelper.resolveKeyCode(i, keyEvent) == 21) {
                    focusFragment.onSecondLeftKey();
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }
}
