/*
 * Predicate over navigation destinations that returns true when the owning BackStackManager's
 * backStackMap has no entry for the destination's id. The mode is stored, but mode 0 and every
 * other value run the same test. A null destination throws from checkNotNullParameter before the
 * map is read.
 */
package net.sydalor.android.ad;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDestination;

public final class DestinationFilter implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final BackStackManager owner;

    public DestinationFilter(BackStackManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                NavDestination destination = (NavDestination) obj;
                Intrinsics.checkNotNullParameter(destination, "destination");
                return Boolean.valueOf(!this.owner.backStackMap.containsKey(destination.impl.id));
            default:
                NavDestination destination2 = (NavDestination) obj;
                Intrinsics.checkNotNullParameter(destination2, "destination");
                return Boolean.valueOf(!this.owner.backStackMap.containsKey(destination2.impl.id));
        }
    }
}
