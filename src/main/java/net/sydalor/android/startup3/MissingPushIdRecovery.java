package net.sydalor.android.startup3;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.services.StartableService;

/**
 * Restores the push subscription ID in the config model store when it is missing.
 */
public abstract class MissingPushIdRecovery implements StartableService {

    @Override
    final public void start() {
        // The repair runs only when the check returns true. start is final, so subclasses supply
        // only the check and the fix.
        if (isPushSubscriptionMissing()) {
            LogTree.log("Recovering missing push subscription ID in the config model store.", null);
            fixPushSubscriptionId();
        }
    }

    /**
     * Whether the push subscription ID is missing from the config model store and
     * the
     * push subscription is not null.
     *
     * @return True if the push subscription ID is missing, false otherwise.
     */
    public abstract boolean isPushSubscriptionMissing();

    /**
     * Sets the push subscription ID in the config model store based on the cached
     * push
     * subscription.
     */
    public abstract void fixPushSubscriptionId();
}
