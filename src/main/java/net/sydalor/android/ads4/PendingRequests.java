/*
 * Iterable list of PendingRequest entries. cancelForKey cancels the handle of each request tied to
 * one AdWebView and reports whether any matched.
 */
package net.sydalor.android.ads4;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingRequests implements Iterable {
   public final ArrayList items = new ArrayList();

   public final boolean cancelForKey(AdWebView key) {
      // Matches are gathered before anything is cancelled. Cancelled requests stay in items.
      ArrayList matches = new ArrayList();
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         PendingRequest request = (PendingRequest)iterator.next();
         // Keys are compared by identity, so only the same AdWebView instance matches.
         if (request.key == key) {
            matches.add(request);
         }
      }

      if (matches.isEmpty()) {
         return false;
      } else {
         iterator = matches.iterator();

         while(iterator.hasNext()) {
            ((PendingRequest)iterator.next()).handle.cancel();
         }

         return true;
      }
   }

   @Override
   public final Iterator iterator() {
      return this.items.iterator();
   }
}
