/*
 * A one-argument callback that, for any variant, dismisses the MaterialDialog it was built with
 * and returns Unit.
 */
package net.sydalor.android.listitems;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DismissHandler implements Function1 {
   public final MaterialDialog dialog;

   public final int variant;

   public DismissHandler(MaterialDialog dialog, int variant) {
      this.variant = variant;
      this.dialog = dialog;
   }

   // Every variant dismisses the dialog.
   @Override
   public final Object invoke(Object value) {
      int selected = this.variant;
      // A non-MaterialDialog argument throws ClassCastException here. A null argument passes the
      // cast but fails the null check before dismiss. The stored dialog is dismissed, not the
      // argument.
      MaterialDialog it = (MaterialDialog)value;
      switch (selected) {
         case 0:
            Intrinsics.checkNotNullParameter(it, "it");
            this.dialog.dismiss();
            break;
         case 1:
            Intrinsics.checkNotNullParameter(it, "it");
            this.dialog.dismiss();
            break;
         case 2:
            Intrinsics.checkNotNullParameter(it, "it");
            this.dialog.dismiss();
            break;
         default:
            Intrinsics.checkNotNullParameter(it, "it");
            this.dialog.dismiss();
      }

      return Unit.INSTANCE;
   }
}
