/*
 * Clears one skip flag on ConsentDetailsFragment when run: kind 0 clears skipNextUpdate, and any
 * other kind clears skipNextSync.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class ResetFlagRunnable implements Runnable {
    /**
     * Only 0 is special; every non-zero value, including negatives, resets skipNextSync.
     */
    public final int kind;
    public final ConsentDetailsFragment fragment;

    public ResetFlagRunnable(ConsentDetailsFragment consentDetailsFragment, int i) {
        this.kind = i;
        this.fragment = consentDetailsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConsentDetailsFragment consentDetailsFragment = this.fragment;
                // Kotlin null check on the captured fragment; a null fragment throws before the
                // flag is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentDetailsFragment, "this$0");
                consentDetailsFragment.skipNextUpdate = false;
                return;
            default:
                ConsentDetailsFragment consentDetailsFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentDetailsFragment2, "this$0");
                consentDetailsFragment2.skipNextSync = false;
                return;
        }
    }
}
