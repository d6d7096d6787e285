/*
 * Shared registry of ad session entries in two lists. sessions is iterated for lock and foreground
 * notices. viewSessions is iterated for focus checks and update times.
 */
package net.sydalor.android.omid;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import net.sydalor.android.session.AdSessionEntry;

public final class SessionRegistry{

   @NonNull
   public static final SessionRegistry instance = new SessionRegistry();

   /**
    * The view sessions.
    */
   @NonNull
   public final ArrayList<AdSessionEntry> viewSessions;

   /**
    * The sessions.
    */
   @NonNull
   public final ArrayList<AdSessionEntry> sessions;

   public SessionRegistry() {
      viewSessions = new ArrayList();
      sessions = new ArrayList();
   }

}
