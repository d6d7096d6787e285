/*
 * RegistrationBase that also holds a d options object; dispatch, features and the includeSpecified
 * flag go to the base constructor unchanged.
 */
package net.sydalor.android.apimanager;

import com.google.android.gms.common.Feature;

public final class OptionsRegistration extends RegistrationBase {
   public final com.lansano.otpublishers.headless.Internal.Preferences.d options;

   public OptionsRegistration(final com.lansano.otpublishers.headless.Internal.Preferences.d options, final ResultDispatch dispatch, final Feature[] features, final boolean includeSpecified) {
      super(dispatch, features, includeSpecified);
      this.options = options;
   }
}
