/*
 * Runs one lifecycle step of a WorkspaceSession, picked by mode, and returns Unit. Starting joins
 * the config sync with a stream that reacts to each changed mapped configuration and subscribes to
 * it. It stores the subscription in the session's disposables and gives the session's scheduler a
 * CloseableAction that calls b() on those disposables. Shutdown closes the scheduler and calls b()
 * itself. The attach modes read the running MainEventLoop to register its activation listener or
 * fill pendingQueue, and the default mode clears both.
 */
package net.sydalor.android.coroutine2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.au0.BiFunction2;
import net.sydalor.android.identification.CohortActivationListener;
import net.sydalor.android.resultcleanup.LazyCloseable;
import kotlin.Unit;
import net.sydalor.android.o70.EmptyConsumer;
import net.sydalor.android.config2.FetchingConfigProvider;
import io.reactivex.rxkotlin.SubscribersKt;

public final class StartupTask implements Callable {
    // 0: start the main reactive loop; 1: shut down; 2-4: attach or detach the running dependencies
    public final int mode;
    public final WorkspaceSession tracker;

    public StartupTask(WorkspaceSession workspaceSession, int i) {
        this.mode = i;
        this.tracker = workspaceSession;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                WorkspaceSession workspaceSession = this.tracker;
                // This guard sits outside the try, so a repeated start throws
                // IllegalStateException to the caller instead of going to handleFatalError.
                if (workspaceSession.disposables.c_3) {
                    throw new IllegalStateException("Welredor has already been initialized");
                }
                try {
                    io.reactivex.disposables.a disposables = workspaceSession.disposables;
                    FetchingConfigProvider configSyncer = workspaceSession.configSyncer;
                    // configSyncer is a late-initialised property. If it is unset, Kotlin's helper
                    // throws, and the catch below reports that as a fatal start error.
                    if (configSyncer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fetchingConfigProvider");
                        throw null;
                    }
                    Completable sync = configSyncer.sync();
                    Observable configuration = workspaceSession.getConfigProvider().configuration;
                    SessionFunction configMapper = new SessionFunction(workspaceSession, 2);
                    // Each configuration is mapped through SessionFunction mode 2. Consecutive
                    // results that the comparer treats as equal are then dropped, so the handler
                    // runs only when the mapped value changes.
                    Observable map = configuration.map(new SeekHolder(configMapper, 3));
                    BiFunction2 biFunction2 = new BiFunction2((byte) 0, 24);
                    Observable distinct = map.distinctUntilChanged((io.reactivex.functions.d) new SeekHolder(biFunction2, 4));
                    SessionFunction configHandler = new SessionFunction(workspaceSession, 3);
                    // switchMapCompletable drops the handling of an older configuration as soon as
                    // a newer one arrives, so only the latest one is being processed.
                    Completable combined = Completable.e(sync, distinct.switchMapCompletable(new SeekHolder(configHandler, 6)));
                    StartupAction startupAction = new StartupAction(workspaceSession);
                    com.lansano.otpublishers.headless.Internal.Helper.f emptyAction = io.reactivex.internal.functions.i.d;
                    EmptyConsumer emptyConsumer;
                    EmptyConsumer emptyConsumer2 = emptyConsumer = io.reactivex.internal.functions.i.c;
                    // The completable operator receives startupAction. In RxKotlin's Completable
                    // form, the second subscribeBy argument, SessionFunction mode 4, is the error
                    // handler.
                    disposables.a(SubscribersKt.subscribeBy(new io.reactivex.internal.operators.completable.k(combined, emptyAction, emptyConsumer2,
                            emptyConsumer, startupAction).h(io.reactivex.schedulers.e.c), new SessionFunction(workspaceSession, 4), io.reactivex.rxkotlin.b.b));
                    LazyCloseable eventStore = workspaceSession.getScheduler();
                    CloseableAction closeableAction = new CloseableAction(workspaceSession, 0);
                    eventStore.getClass();
                    // After this assignment, the scheduler's delegate is a CloseableAction in mode
                    // 0, which calls the same b() that mode 1 calls.
                    eventStore.delegate = closeableAction;
                } catch (Throwable th) {
                    // Any failure while building or subscribing ends up here; Unit is still
                    // returned, so the caller sees no exception.
                    workspaceSession.handleFatalError("Unhandled error starting main reactive loop", th);
                }
                return Unit.INSTANCE;
            case 1:
                WorkspaceSession workspaceSession2 = this.tracker;
                workspaceSession2.getScheduler().close();
                workspaceSession2.disposables.b();
                return Unit.INSTANCE;
            case 2:
                WorkspaceSession workspaceSession3 = this.tracker;
                // The running dependencies and the lazy activationListener are resolved at the
                // moment this mode runs.
                workspaceSession3.registerListeners((CohortActivationListener) ((MainEventLoop) workspaceSession3.getRunningDependencies().get()).activationListener.getValue());
                return Unit.INSTANCE;
            case 3:
                WorkspaceSession workspaceSession4 = this.tracker;
                workspaceSession4.pendingQueue.set((MainEventLoop) workspaceSession4.getRunningDependencies().get());
                return Unit.INSTANCE;
            default:
                WorkspaceSession workspaceSession5 = this.tracker;
                // The queue is cleared before the listeners are unregistered, the reverse of how
                // modes 3 and 2 set them up.
                workspaceSession5.pendingQueue.set(null);
                workspaceSession5.registerListeners(null);
                return Unit.INSTANCE;
        }
    }
}
