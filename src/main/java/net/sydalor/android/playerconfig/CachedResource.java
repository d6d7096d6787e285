/*
 * Mutable holder pairing optional resource bytes with a name; both start null.
 */
package net.sydalor.android.playerconfig;

import androidx.annotation.Nullable;

public final class CachedResource {
   /**
    * Resource data.
    */
   @Nullable
   public byte[] data;
   /**
    * Resource name.
    */
   @Nullable
   public String name;
}
