/*
 * Builds a single process-wide coroutine scope at class load to run background work.
 */
package net.sydalor.android.parsely;

import kotlin.coroutines.CoroutineContext.DefaultImpls;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class ParselyScope {
    public static final CoroutineScope scope;

    static {
        // A supervisor with no parent, so a failing child cancels neither its siblings nor the
        // scope.
        CompletableJob supervisor = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // supervisor job on the IO dispatcher, named for debugging
        scope = CoroutineScopeKt.CoroutineScope(DefaultImpls.plus(supervisor, DefaultIoScheduler.INSTANCE)
                .plus(new CoroutineName("Parse.ly SDK Scope")));
    }
}
