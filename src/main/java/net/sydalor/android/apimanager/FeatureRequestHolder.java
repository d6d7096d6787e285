/*
 * Concrete FeatureRequest that keeps a RequestBuilder next to the features, requireAll flag and
 * minimum version, which pass to the base unchanged.
 */
package net.sydalor.android.apimanager;

import com.google.android.gms.common.Feature;

import net.sydalor.android.coroutine.RequestBuilder;

public final class FeatureRequestHolder extends FeatureRequest
{
   public final RequestBuilder options;

   public FeatureRequestHolder(final RequestBuilder options, final Feature[] array, final boolean b, final int n) {
      super(array, b, n);
      this.options = options;
   }
}
