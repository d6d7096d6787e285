/*
 * Abstract ApiCall whose subclasses answer, for a given client record, whether the call is
 * supported, which features it needs and which feature version applies.
 */
package net.sydalor.android.apimanager;

import com.google.android.gms.common.Feature;

public abstract class FeatureCheckCall extends ApiCall
{
   public FeatureCheckCall(final int n) {
      super(n);
   }

   public abstract boolean isSupported(final ApiClientRecord record);

   public abstract Feature[] getRequiredFeatures(final ApiClientRecord record);

   public abstract int getFeatureVersion(final ApiClientRecord record);
}
