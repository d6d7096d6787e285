package net.sydalor.android.parsely;

import net.sydalor.android.context.ContextUtils;
import net.sydalor.android.coroutine.CoroutineScopes;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.coroutine.ScopeName;
import net.sydalor.android.coroutine.SupervisorHandle;
import net.sydalor.android.scheduler.IoDispatcher;
import net.sydalor.android.scheduler.SchedulerDispatcher;
import net.sydalor.android.scope.BoundScope;

public abstract class ParselyScope {
    /**
     * Process-wide scope created once when the class loads; work launched here outlives any single
     * screen.
     */
    public static final BoundScope scope;

    static {
        // A supervisor job keeps one failed child coroutine from cancelling the others in this
        // scope.
        SupervisorHandle supervisor = CoroutineScopes.supervisorJob();
        SchedulerDispatcher defaultDispatcher = Dispatchers.getDefault();
        // supervisor job on the IO dispatcher, named for debugging
        scope = CoroutineScopes.create(ContextUtils.combine(supervisor, IoDispatcher.INSTANCE)
                .plus(new ScopeName("Parse.ly SDK Scope")));
    }
}
