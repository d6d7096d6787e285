/*
 * Maps each NotificationRestoreReason ordinal to a switch case number: SHADE_RESTORE to 1,
 * GROUP_REGROUP to 2, any other constant to 0.
 */
package net.sydalor.android.visibility;

import com.onesignal.notifications.internal.common.NotificationRestoreReason;

public abstract class NotificationRestoreReasonMap {
    public static final int[] $SwitchMap$com$onesignal$notifications$internal$common$NotificationRestoreReason;

    static {
        int[] is = new int[NotificationRestoreReason.values().length];
        // Each entry has its own catch, so a constant absent at run time skips only that entry.
        try {
            is[NotificationRestoreReason.SHADE_RESTORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationRestoreReason.GROUP_REGROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$onesignal$notifications$internal$common$NotificationRestoreReason = is;
    }
}
