/*
 * Immutable bundle of a registration, its listener wrapper and an unregister Runnable, so the
 * three can be passed around as one value.
 */
package net.sydalor.android.apimanager;

public final class RegistrationHolder {
   public final RegistrationBase registration;
   public final ListenerWrapper listener;
   public final Runnable unregisterRunnable;

   public RegistrationHolder(final RegistrationBase registration, final ListenerWrapper listener, final Runnable unregisterRunnable) {
      this.registration = registration;
      this.listener = listener;
      this.unregisterRunnable = unregisterRunnable;

   }
}
