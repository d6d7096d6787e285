/*
 * Holds one shared instance that implements Listener and Tag2 and adds no members of its own.
 */
package net.sydalor.android.shared;

import androidx.annotation.NonNull;

import net.sydalor.android.contracts.Tag2;
import net.sydalor.android.contracts.Listener;

public final class SharedHolder implements Listener, Tag2 {

   @NonNull
   public static final SharedHolder instance = new SharedHolder();
}
