/*
 * Records one friendly obstruction: a ViewReference built from the view, the view's canonical
 * class name and its FriendlyObstructionPurpose, all fixed at construction.
 */
package net.sydalor.android.omid;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.nativo.adsession.FriendlyObstructionPurpose;

import net.sydalor.android.callbacks2.ViewReference;

public final class ObstructionInfo {

   /**
    * Initializes with the new view
    *
    * @param view    the view
    * @param purpose the purpose
    */
   public ObstructionInfo(@NonNull View view, @NonNull FriendlyObstructionPurpose purpose) {
      viewTracker = new ViewReference(view);
      // Null for anonymous or local view classes, because getCanonicalName returns null for them.
      className = view.getClass().getCanonicalName();
      this.purpose = purpose;
   }

   @NonNull
   public final ViewReference viewTracker;

   @NonNull
   public final String className;

   @NonNull
   public final FriendlyObstructionPurpose purpose;

}
