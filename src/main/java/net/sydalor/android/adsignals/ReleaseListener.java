/*
 * Restarts unfinished tasks of the shared TaskTracker when a release signal arrives. Under the
 * owner's lock it takes a snapshot of the task set and clears each task that is neither complete
 * nor cleared. It then begins that task at once, or adds it to pendingTasks when the tracker is
 * paused.
 */
package net.sydalor.android.adsignals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.sydalor.android.requests.TrackedTask;
import net.sydalor.android.tracking.ReleaseObserver;
import net.sydalor.android.tracking.TaskTracker;
import net.sydalor.android.util.Utils;

public final class ReleaseListener implements ReleaseObserver {
    public final ViewCallback owner;
    public final TaskTracker state;

    public ReleaseListener(ViewCallback owner, TaskTracker state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onRelease(boolean released) {
        // A false signal does nothing.
        if (released) {
            // Locking on owner keeps this pass from interleaving with other code that synchronizes
            // on the same ViewCallback.
            synchronized (owner) {
                // Restart every task that is neither complete nor cleared
                TaskTracker playerModel = state;
                ArrayList<TrackedTask> tasks = (ArrayList<TrackedTask>) Utils.snapshot((Set) playerModel.tasks);

                for (TrackedTask task: tasks) {
                    if (!task.isComplete() && !task.isCleared()) {
                        // Clear
                        task.clear();

                        if (!playerModel.paused) {
                            // Not paused: begin right away
                            task.begin();
                        } else {
                            // Paused: keep it as pending
                            ((HashSet<TrackedTask>) playerModel.pendingTasks).add(task);
                        }
                    }
                }
            }
        }
    }
}
