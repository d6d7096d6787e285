/*
 * Lookup table that turns a JetpackLibraryStatus into a small case number: MISSING maps to 1,
 * OUTDATED to 2 and every other status to 0.
 */
package net.sydalor.android.subscriptions;

import com.onesignal.core.internal.device.IDeviceService;

// Maps JetpackLibraryStatus ordinals to switch case numbers
public abstract class JetpackStatusMap {
    public static final int[] $SwitchMap$com$onesignal$core$internal$device$IDeviceService$JetpackLibraryStatus;

    static {
        // Sized from values(), so each ordinal is a valid index; if a constant is absent, the
        // NoSuchFieldError leaves its slot at 0 instead of failing class initialization.
        int[] mapping = new int[IDeviceService.JetpackLibraryStatus.values().length];
        try {
            mapping[IDeviceService.JetpackLibraryStatus.MISSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IDeviceService.JetpackLibraryStatus.OUTDATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$onesignal$core$internal$device$IDeviceService$JetpackLibraryStatus = mapping;
    }
}
