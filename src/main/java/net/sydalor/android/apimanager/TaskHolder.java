/*
 * Pairs an ApiKey with a new Completer created for each holder.
 */
package net.sydalor.android.apimanager;

import net.sydalor.android.tasks.Completer;

public final class TaskHolder {
   public final Completer taskSource;
   public final ApiKey callback;

   public TaskHolder(final ApiKey callback) {
      this.taskSource = new Completer();
      this.callback = callback;

   }
}
