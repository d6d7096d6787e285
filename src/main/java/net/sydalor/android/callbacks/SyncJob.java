/*
 * Runs one of three suspend bodies as a two-argument coroutine lambda, selected by branch.
 * Branches 0 and 1 carry a LocationHelper, a payload and a TaskDispatcher, and forward resolved
 * addresses or a user-location update; branch 2 carries a StateHolder and a StateValue and
 * launches three coroutines in the calling scope. Each invoke goes through create, which builds a
 * fresh SyncJob bound to the given continuation, and then runs invokeSuspend on that copy.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;

import java.util.List;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.lambdas2.StateObserver;
import kotlin.ResultKt;
import kotlin.Unit;
import net.sydalor.android.state.MutateRunner;
import net.sydalor.android.state.StateCallback;
import net.sydalor.android.state.StateHolder;
import net.sydalor.android.suspend.ContinuationImpl2;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.values.StateValue;

// Suspend lambda shared by three launch sites; branch selects which body runs.
public final class SyncJob extends ContinuationImpl2 implements Function2 {
    /**
     * Set to 0 or 1 through the first constructor's choice and to 2 by the four-argument
     * constructor; create, invoke and invokeSuspend treat every value other than 0 and 1 like 2.
     */
    public final int branch;
    /**
     * Holds the LocationHelper for branches 0 and 1; for branch 2 it starts null until create
     * stores the CoroutineScope there, which invokeSuspend then launches into.
     */
    public Object receiver;
    public final Object argument;
    /**
     * A TaskDispatcher, possibly null, for branches 0 and 1, and the StateValue for branch 2.
     */
    public final Object job;
    public final boolean replaceExisting;

    public SyncJob(LocationHelper helper, Object argument, boolean replaceExisting, TaskDispatcher dispatcher, Continuation resultCallback, int choice) {
        super(2, resultCallback);
        branch = choice;
        receiver = helper;
        this.argument = argument;
        this.replaceExisting = replaceExisting;
        job = dispatcher;
    }

    @Override
    public final Continuation create(Object was, Continuation resultCallback) {
        Continuation result;
        switch (branch) {
            case 0:
                {
                    // The copy keeps the same fields but resumes into resultCallback; the scope
                    // passed as was is ignored for branches 0 and 1.
                    SyncJob syncJob = new SyncJob((LocationHelper) receiver, (List) argument, replaceExisting, (TaskDispatcher) job, resultCallback, 0);
                    result = syncJob;
                }
                break;
            case 1:
                {
                    SyncJob syncJob = new SyncJob((LocationHelper) receiver, (UserLocation) argument, replaceExisting, (TaskDispatcher) job, resultCallback, 1);
                    result = syncJob;
                }
                break;
            default:
                {
                    SyncJob syncJob = new SyncJob((StateHolder) argument, (StateValue) job, replaceExisting, resultCallback);
                    // Only branch 2 records the scope, because its body launches coroutines there.
                    syncJob.receiver = was;
                    result = syncJob;
                }
                break;
        }
        return result;
    }

    @Override
    public final Object invoke(Object was, Object arg) {
        switch (branch) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) was;
                    Continuation callback = (Continuation) arg;
                    SyncJob syncJob = (SyncJob) create(scope, callback);
                    Unit unit = Unit.INSTANCE;
                    // Branches 0 and 1 discard what invokeSuspend returns and always give Unit;
                    // the default branch returns it, which is the Job of its last launch.
                    syncJob.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) was;
                    Continuation callback = (Continuation) arg;
                    SyncJob syncJob = (SyncJob) create(scope, callback);
                    Unit unit = Unit.INSTANCE;
                    syncJob.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) was;
                    Continuation callback = (Continuation) arg;
                    return ((SyncJob) create(scope, callback)).invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (branch) {
            case 0:
                {
                    // throwOnFailure rethrows when the value resumed with is a failed Result, so
                    // nothing below runs on failure.
                    ResultKt.throwOnFailure(result);
                    LocationHelper.onAddressesResolved((LocationHelper) receiver, (List) argument, replaceExisting, (TaskDispatcher) job);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    ((LocationHelper) receiver).repository.onUserLocationUpdated((UserLocation) argument, replaceExisting);
                    TaskDispatcher dispatcher = (TaskDispatcher) job;
                    // Consent is updated only after the repository has the new location, and it is
                    // skipped when no dispatcher was supplied.
                    if (dispatcher != null) {
                        dispatcher.updateConsent(null);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) receiver;
                    // With UNDISPATCHED, each launched body runs on the current thread until its
                    // first suspension, so the three start in the written order: the observer,
                    // then the first mutation, then the second.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    StateHolder holder = (StateHolder) argument;
                    StateValue value = (StateValue) job;
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new StateObserver(holder, value, null, 4));
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new MutateRunner(value, holder, replaceExisting, null))
                            .invokeOnCompletion(new StateCallback(holder, 1));
                    // Only the Job of this second MutateRunner is returned; its holder and value
                    // arguments are in the opposite order to the first one.
                    return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new MutateRunner(holder, value, replaceExisting, null));
                }
        }
    }

    /**
     * Leaves receiver unset; create assigns the scope before invokeSuspend reads it.
     */
    public SyncJob(StateHolder holder, StateValue value, boolean replaceExisting, Continuation resultCallback) {
        super(2, resultCallback);
        branch = 2;
        argument = holder;
        job = value;
        this.replaceExisting = replaceExisting;
    }
}
