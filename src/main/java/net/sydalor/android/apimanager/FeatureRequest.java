/*
 * Base that holds the features a request needs, whether all of them must be present, and a minimum
 * APK version, plus a factory for a builder with default settings.
 */
package net.sydalor.android.apimanager;

import com.google.android.gms.common.Feature;

import net.sydalor.android.coroutine.RequestBuilder;

public abstract class FeatureRequest
{
   public final Feature[] features;
   public final boolean requireAll;
   public final int minApkVersion;

   public FeatureRequest(final Feature[] features, final boolean requireAll, final int minApkVersion) {
      this.features = features;
      // requireAll can be true only when a feature array is given; null features always yield
      // false.
      this.requireAll = features != null && requireAll;
      this.minApkVersion = minApkVersion;
   }

   /**
    * Defaults: all features required and a minimum version of 0.
    */
   public static RequestBuilder defaultBuilder() {
      final RequestBuilder builder = new RequestBuilder();
      builder.requireAll = true;
      builder.minApkVersion = 0;
      return builder;
   }
}
