/*
 * ListenerWrapper that carries a d options object next to the ResultHolder passed to the base.
 */
package net.sydalor.android.apimanager;

public final class OptionsWrapper extends ListenerWrapper
{
   public final com.lansano.otpublishers.headless.Internal.Preferences.d options;

   public OptionsWrapper(final com.lansano.otpublishers.headless.Internal.Preferences.d options, final ResultHolder resultHolder) {
      super(resultHolder);
      this.options = options;
   }
}
