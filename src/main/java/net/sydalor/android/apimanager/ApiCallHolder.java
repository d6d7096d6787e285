/*
 * Immutable grouping of an ApiCall with the request code it was issued under and the
 * FusedLocationApi callback that goes with it.
 */
package net.sydalor.android.apimanager;

import net.sydalor.android.api.FusedLocationApi;

public final class ApiCallHolder {
   public final ApiCall task;
   public final FusedLocationApi callback;
   public final int requestCode;

   public ApiCallHolder(final ApiCall task, final int requestCode, final FusedLocationApi callback) {
      this.task = task;
      this.requestCode = requestCode;
      this.callback = callback;

   }
}
