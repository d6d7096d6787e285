/*
 * Builds a table once at class load, indexed by OtpEntryReason ordinal, that gives each of the
 * four constants a fixed case number from 1 to 4, independent of declaration order.
 */
package net.sydalor.android.otp;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;

/**
 * Ordinal lookup table for switches over OtpEntryReason.
 */
public abstract class OtpEntryReasonMapping {
    public static final int[] $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$autootp$type$OtpEntryReason;

    static {
        // The table is sized from values().length, and a constant not set below keeps 0.
        int[] is = new int[OtpEntryReason.values().length];
        // Each entry has its own NoSuchFieldError guard, so a missing constant leaves only its own
        // slot at 0. For example, DIALOG_DISMISSED always maps to 4.
        try {
            is[OtpEntryReason.RESEND_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OtpEntryReason.FIRST_ENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OtpEntryReason.RETURNED_FROM_PERMISSION_SCREEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OtpEntryReason.DIALOG_DISMISSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$autootp$type$OtpEntryReason = is;
    }
}
