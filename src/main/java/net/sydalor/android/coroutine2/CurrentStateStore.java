/*
 * Holds four named StoredValue entries for current segments, reactions, cohorts and activations.
 * Each is built with a StartupStepProvider bound to the owning workspace and its own code. Four
 * plain fields hold the same kinds of data.
 */
package net.sydalor.android.coroutine2;

import java.util.List;
import java.util.Map;

public final class CurrentStateStore {

    public final WorkspaceSession owner;
    public final StoredValue currentSegments;
    public final StoredValue currentReactions;
    public final StoredValue currentCohorts;
    public final StoredValue currentActivations;

    /**
     * These fields start null, because the constructor does not fill them.
     */
    public List segments;

    public List cohorts;

    public Map reactions;

    public Map activations;

    public CurrentStateStore(WorkspaceSession owner) {
        this.owner = owner;
        owner.getLogger();
        this.currentSegments = new StoredValue("CurrentSegments", new StartupStepProvider(owner, 17));
        this.currentReactions = new StoredValue("CurrentReactions", new StartupStepProvider(owner, 18));
        this.currentCohorts = new StoredValue("CurrentCohorts", new StartupStepProvider(owner, 19));
        this.currentActivations = new StoredValue("CurrentActivations", new StartupStepProvider(owner, 20));
    }
}
