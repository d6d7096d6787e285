/*
 * Dispatcher subclass that pushes foreground state to session web views and reports whether any
 * tracked view has window focus. setForeground sends setState, with foregrounded or backgrounded
 * and the session id, through JavascriptBridge for each entry in sessions. hasFocusedView scans
 * viewSessions instead.
 */
package net.sydalor.android.omid;

import android.view.View;
import android.webkit.WebView;

import java.util.Collections;

import net.sydalor.android.session.AdSessionEntry;
import net.sydalor.android.ads4.Dispatcher;
import net.sydalor.android.websession.WebSession;

public final class WebViewStateNotifier extends Dispatcher {

    public static final WebViewStateNotifier instance = new WebViewStateNotifier(1);

    public WebViewStateNotifier(int kind) {
        super(kind);
    }

   /**
    * Sets the foreground
    *
    */
     @Override
     public final void setForeground(final boolean foreground) {
       for (AdSessionEntry sessionEntry : Collections.unmodifiableCollection(SessionRegistry.instance.sessions)) {
         WebSession session = sessionEntry.webSession;

         // Sessions whose owner reference has been cleared are skipped, so nothing is sent to
         // them.
         if (session.owner.get() != null) {
           String intent = foreground ? "foregrounded" : "backgrounded";
           WebView webView = session.webView();
           String id = session.id;
           JavascriptBridge.instance.invokeBridge(webView, "setState", intent, id);
         }
       }
     }


   /**
    * Checks whether has focused view.
    *
    * @return <code>true</code> if has focused
    * view; <code>false</code> otherwise
    */
   @Override
   public final boolean hasFocusedView()      {
      // Returns true at the first view that is still referenced and has window focus. Cleared
      // references are passed over, and an empty list gives false.
      for (AdSessionEntry sessionEntry : Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions)) {
         View view = (View) sessionEntry.viewReference.get();

         if (view != null && view.hasWindowFocus()) {
            return true;
         }
      }
      return false;
   }


}
