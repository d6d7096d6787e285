/*
 * Mutable OMID switch plus a raw list of verifications, which may be null.
 */
package net.sydalor.android.ads6;

import java.util.ArrayList;

public final class OmidConfig {
    public boolean enabled;
    public ArrayList verifications;
}
