package net.sydalor.android.omid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Date;

import net.sydalor.android.providers.DateProvider;
import net.sydalor.android.session.AdSessionEntry;
import net.sydalor.android.ads4.Dispatcher;
import net.sydalor.android.websession.WebSession;

public final class StateTracker implements StateListener{
   @NonNull
   public static final StateTracker instance;

   /**
    * The date provider.
    */
   public DateProvider dateProvider;

   /**
    * The dispatcher.
    */
   public Dispatcher dispatcher;

   /**
    * The last update.
    */
   @Nullable
   public Date lastUpdate;

   /**
    * Whether notifying or not.
    */
   public boolean notifying;

   /**
    * Whether foreground or not.
    */
   public boolean foreground;

   static {
      // The dispatcher is built before the tracker, so the tracker always holds a non-null
      // dispatcher once the class has loaded.
      Dispatcher dispatcher = new Dispatcher(1);
      StateTracker stateTracker = new StateTracker();
      // Both collaborators are set before the instance is published, so readers of instance never
      // see them unset.
      stateTracker.dateProvider = new DateProvider(27);
      stateTracker.dispatcher = dispatcher;
      instance = stateTracker;
   }



   @Override
   public final void setForeground(final boolean foreground) {
      // Notifies only on a background-to-foreground change; repeated true calls and any false call
      // send nothing.
      if ((!this.foreground) && foreground){
         notifyListeners();
      }

      // The flag is updated after notifying, so the check above compares against the previous
      // state.
      this.foreground= foreground;
   }

   /**
    * Stores the current time when it is later than the last update and,
    * while notifying, passes a copy of it to every view session.
    */
   public final void notifyListeners(){
      Date date = new Date();
      // A time equal to or earlier than the stored one is ignored, which keeps lastUpdate from
      // moving backwards.
      if ((lastUpdate == null) || date.after(lastUpdate)) {
         lastUpdate = date;

         if (notifying) {
            // Only sessions in viewSessions are told; entries that appear only in sessions are
            // skipped.
            for (AdSessionEntry sessionEntry : Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions)) {
               WebSession session = sessionEntry.webSession;
               // Each session gets its own clone, so a change a session makes to its Date cannot
               // alter lastUpdate here.
               session.setLastUpdate(lastUpdate != null ? (Date)lastUpdate.clone() : null);
            }
         }
      }
   }
}
