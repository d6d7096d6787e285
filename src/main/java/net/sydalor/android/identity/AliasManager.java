/*
 * Keeps one alias identity, which moves from an initial state to set or cleared, and forwards each
 * change to an attached AliasService's alias store under a fixed tag. A service can be attached
 * after changes were made: register replays the current set or cleared state and logs any error
 * reported while no service was present. Without a service, setAlias and clearAlias only update
 * the stored state.
 */
package net.sydalor.android.identity;

import net.sydalor.android.aliases.AliasCleared;
import net.sydalor.android.aliases.AliasSet;
import net.sydalor.android.identification.AliasService;
import kotlin.jvm.internal.Intrinsics;

public abstract class AliasManager {

    /**
     * Null until register is called; register(null) detaches it again, after which changes are
     * only stored.
     */
    private AliasProvider service;

    private final String tag = "aaid";

    /**
     * Starts as the initial sentinel, which register does not forward; only the set and cleared
     * states reach the store.
     */
    private IdentityState identity = SentinelIdentity.initial;

    /**
     * Holds only the latest error reported while no service was attached; a second error replaces
     * the first.
     */
    private Throwable pendingError;

    public final void clearAlias() {
        identity = SentinelIdentity.cleared;
        AliasProvider service = this.service;
        if (service != null) {
            String tag = this.tag;
            // Every forwarding path casts the provider to AliasService, so register must receive
            // that class or a subclass, or the cast throws once something is forwarded.
            AliasService aliasService = (AliasService) service;
            Intrinsics.checkNotNullParameter(tag, "tag");
            aliasService.aliasStore.update(AliasCleared.INSTANCE, tag, null, null);
        }
    }

    public final String getIdentity() {
        IdentityState identity = this.identity;
        // Returns null both before any alias is set and after clearAlias.
        if (identity instanceof IdentitySet) {
            return ((IdentitySet) identity).identity;
        }
        return null;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean hasIdentity() {
        return identity instanceof IdentitySet;
    }

    public final void register(AliasProvider service) {
        this.service = service;
        if (service != null) {
            // Deliver an error that was reported before a service was attached.
            Throwable pendingError = this.pendingError;
            if (pendingError != null) {
                String tag = this.tag;
                AliasService aliasService = (AliasService) service;
                Intrinsics.checkNotNullParameter(tag, "tag");
                aliasService.logger.error("Error in alias provider '".concat(tag), pendingError);
                // Cleared after logging so the same error is logged only once.
                this.pendingError = null;
            }
            IdentityState identity = this.identity;
            if (identity instanceof IdentitySet) {
                String tag = this.tag;
                String value = ((IdentitySet) identity).identity;
                AliasService aliasService = (AliasService) service;
                Intrinsics.checkNotNullParameter(tag, "tag");
                aliasService.aliasStore.update(new AliasSet(value), tag, null, null);
                // A set identity is pushed as an AliasSet carrying the stored value; the initial
                // state pushes nothing.
                return;
            }
            if (Intrinsics.areEqual(identity, SentinelIdentity.cleared)) {
                String tag = this.tag;
                AliasService aliasService = (AliasService) service;
                Intrinsics.checkNotNullParameter(tag, "tag");
                aliasService.aliasStore.update(AliasCleared.INSTANCE, tag, null, null);
            }
        }
    }

    public final void reportError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        AliasProvider service = this.service;
        if (service == null) {
            // Replaces any earlier pending error, which register will log once a service is
            // attached.
            pendingError = throwable;
            return;
        }
        String tag = this.tag;
        AliasService aliasService = (AliasService) service;
        Intrinsics.checkNotNullParameter(tag, "tag");
        aliasService.logger.error("Error in alias provider '".concat(tag), throwable);
    }

    public final void setAlias(String identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        // State is updated before forwarding, so a later register replays this value even if no
        // service is attached now.
        this.identity = new IdentitySet(identity);
        AliasProvider service = this.service;
        if (service != null) {
            String tag = this.tag;
            AliasService aliasService = (AliasService) service;
            Intrinsics.checkNotNullParameter(tag, "tag");
            aliasService.aliasStore.update(new AliasSet(identity), tag, null, null);
        }
    }

}
