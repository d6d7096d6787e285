/*
 * Handles a dialog button press according to an action code, with primary and secondary holding
 * different objects for each code. Code 0 confirms a JavaScript prompt with the text typed into an
 * EditText. Code 1 opens a chooser to share a plain-text string. Any other code starts a
 * resolution intent for a result from a GoogleApiActivity and dismisses the dialog whether or not
 * that succeeds.
 */
package net.sydalor.android.ads4;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.google.android.gms.common.api.GoogleApiActivity;

import net.sydalor.android.ads5.ShareContext;
import net.sydalor.android.ads5.componentLock;
import net.sydalor.android.services.AdServices;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
   public final int action;
   public final Object primary;
   public final Object secondary;

   public DialogClickHandler(int action, Object primary, Object secondary) {
      this.action = action;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0: {
         String text = ((EditText)this.secondary).getText().toString();
         ((JsPromptResult)this.primary).confirm(text);
         return;
      }
      case 1: {
         ShareContext shareContext = (ShareContext)this.primary;
         String content = (String)this.secondary;
         componentLock utils = AdServices.instance.utils;
         // Wraps a SEND intent carrying the text as a plain-text extra in a system chooser titled
         // "Share via".
         Intent intent = Intent.createChooser((new Intent("android.intent.action.SEND")).setType("text/plain").putExtra("android.intent.extra.TEXT", content), "Share via");
         componentLock.launch(shareContext.context, intent);
         return;
      }
      default:
         try {
            Intent intent = (Intent)this.primary;
            // A null intent starts nothing, but the finally block still dismisses the dialog.
            if (intent != null) {
               ((GoogleApiActivity)this.secondary).startActivityForResult(intent, 2);
            }
         } catch (ActivityNotFoundException e) {
            String message;
            // Emulator builds, whose fingerprint contains "generic", get a longer hint about
            // missing Play Store support.
            if (Build.FINGERPRINT.contains("generic")) {
               message = "Failed to start resolution intent. This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store.";
            } else {
               message = "Failed to start resolution intent.";
            }

            Log.e("DialogRedirect", message, e);
         } finally {
            // The dialog is dismissed on every path, including when no activity can handle the
            // intent.
            dialog.dismiss();
         }
         return;
      }
   }
}
