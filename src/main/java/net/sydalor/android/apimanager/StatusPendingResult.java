/*
 * Pending result whose failed result is the Status itself, so a failure carries no data beyond
 * that status.
 */
package net.sydalor.android.apimanager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import net.sydalor.android.api.ApiResult;
import net.sydalor.android.api.ResultContext;

public final class StatusPendingResult extends BasePendingResult {
   @Override
   public final ApiResult createFailedResult(final Status status) {
      return status;
   }

   public StatusPendingResult(ResultContext manager) {
      super(manager);
   }
}
