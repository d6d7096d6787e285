/*
 * Produces one of four log messages about copying data between the two repositories. caseIndex
 * picks the message, and the pair's second element names the user. invoke builds the string afresh
 * on each call.
 */
package net.sydalor.android.coroutines;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.tagged.StringUtils;
import kotlin.Pair;

public final class MigrationMessageProvider implements Function0 {
    public final int caseIndex;
    public final Pair userState;

    public MigrationMessageProvider(Pair userState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.userState = userState;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 2 report a skip, while 1 and any other value report a copy; for example,
        // index 2 with a second element of u1 yields the message ending "user: u1, skipping
        // migration".
        switch (this.caseIndex) {
            case 0:
                return "exportedUserStateRepository already has data for user: " + this.userState.getSecond() + ", skipping migration";
            case 1:
                return StringUtils.concat(this.userState.getSecond(), "Migrating data from internalQueryStatesRepository to exportedUserStateRepository for user: ");
            case 2:
                return "internalQueryStatesRepository already has data for user: " + this.userState.getSecond() + ", skipping migration";
            default:
                return StringUtils.concat(this.userState.getSecond(), "Migrating data from exportedUserStateRepository to internalQueryStatesRepository for user: ");
        }
    }
}
