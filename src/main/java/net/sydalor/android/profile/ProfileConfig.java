/*
 * Serializable consent setting, on by default. Its logger is transient and is never written.
 */
package net.sydalor.android.profile;

import java.io.Serializable;
import net.sydalor.android.logging.ClientLogger;

public final class ProfileConfig implements Serializable {
    public boolean enabled = true;
    public final transient ClientLogger profileKey = new ClientLogger("BC_PROFILE", 4);
}
