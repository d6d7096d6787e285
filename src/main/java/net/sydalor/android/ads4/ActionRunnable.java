/*
 * Runs one playback callback on the AdPresenter held by an ActionOwner, chosen by an action code
 * fixed at construction. Every branch does nothing when the owner has no presenter. The owner's
 * started flag is shared by all runnables built for that owner, so onFirstFrame fires only while
 * that flag is still false.
 */
package net.sydalor.android.ads4;

import android.os.Handler;

import net.sydalor.android.ads5.componentLock;

public final class ActionRunnable implements Runnable {
   public final int action;
   public final ActionOwner owner;

   public ActionRunnable(ActionOwner owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Codes: 0 marks ready, 1 resumes progress updates, 2 pauses and ends, 3 plays, and any
      // other value pauses.
      switch (this.action) {
         case 0: {
            AdPresenter presenter = this.owner.presenter;
            if (presenter != null) {
               presenter.onReady();
            }
            return;
         }
         case 1: {
            AdPresenter presenter = this.owner.presenter;
            if (presenter != null) {
               ProgressTask progressTask = presenter.progressTask;
               progressTask.stopped = false;
               Handler handler = componentLock.handler;
               // Removing pending copies before posting leaves exactly one queued progressTask,
               // 250 ms out, however often action 1 runs.
               handler.removeCallbacks(progressTask);
               handler.postDelayed(progressTask, 250L);
               handler.post(new PresenterTask(presenter, 0));
            }
            return;
         }
         case 2: {
            ActionOwner owner = this.owner;
            AdPresenter presenter = owner.presenter;
            if (presenter != null) {
               presenter.onPause();
               owner.presenter.onEnd();
            }
            return;
         }
         case 3: {
            ActionOwner owner = this.owner;
            AdPresenter presenter = owner.presenter;
            if (presenter != null) {
               // The flag is set right after the first-frame callback, so later plays on this
               // owner skip it.
               if (!owner.started) {
                  presenter.onFirstFrame();
                  owner.started = true;
               }
               owner.presenter.onPlay();
            }
            return;
         }
         default: {
            AdPresenter presenter = this.owner.presenter;
            if (presenter != null) {
               presenter.onPause();
            }
            return;
         }
      }
   }
}
