/*
 * Single-method callback whose execute may throw the checked zzfmd.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzfmd;

public interface ThrowingAction {
    void execute() throws zzfmd;
}
