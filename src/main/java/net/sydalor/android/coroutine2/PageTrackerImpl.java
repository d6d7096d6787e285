/*
 * Binds one page tracker to a workspace session. The constructor copies the session's scheduler,
 * pending queue, API tracker, event store, config provider, link handler, client context provider
 * and logger into fields. It also opens a coroutine scope of its own, and the getters hand these
 * values out through the tracker interfaces it implements. The only mutable field is the optional
 * pageview tracker, which close shuts down when it is set.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.event.TrackerType;

import java.io.Closeable;

import net.sydalor.android.clientcontext.ClientContextProvider;
import net.sydalor.android.concurrency.CompletableJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.au0.Job;
import net.sydalor.android.config.ConfigSource;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.resultcleanup.LazyCloseable;
import net.sydalor.android.scope.ContextScope;
import net.sydalor.android.tracking.SharedConfigState;
import net.sydalor.android.tracking2.PageviewTracker;

public final class PageTrackerImpl implements FlowProvider, TrackerComponents, CloseableProvider, TrackerInfo, Closeable {
   /**
    * The session's pendingQueue, handed out by getFlow.
    */
   public final ConfigSource flow;
   public final LazyCloseable provide;
   public final ClientContextProvider clientContextProvider;
   public final TrackerDelegate trackerDelegate;
   public final TrackerType trackerType;
   public final EventStore eventStore;
   public final ConfigProviderImpl configProvider;
   public final LinkHandler linkHandler;
   public final Logger2 logger;
   public final WorkspaceSession workspace;
   public final ContextScope coroutineScope;
   /**
    * Not final and may be null; close skips it while it is unset.
    */
   public PageviewTracker pageviewTracker;

   public PageTrackerImpl(WorkspaceSession workspace) {
      this.workspace = workspace;
      this.provide = workspace.getScheduler();
      this.flow = workspace.pendingQueue;
      this.trackerDelegate = workspace.getApiTracker();
      this.eventStore = workspace.getEventStore();
      this.configProvider = workspace.getConfigProvider();
      // Reads cohortCacheLazy during construction, so that lazy value is created here rather than
      // on first use.
      this.linkHandler = (LinkHandler)workspace.cohortCacheLazy.getValue();
      this.clientContextProvider = workspace.getClientContextProvider();
      this.logger = workspace.getLogger();
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // getJob throws IllegalStateException when the SDK scope's context holds no Job, so that
      // scope must carry one before a tracker is built.
      Job parentJob = kotlinx.coroutines.JobKt.getJob(workspace.getSdkScope().getCoroutineContext());
      // child job of the SDK scope, so cancelling the SDK scope also cancels this tracker's work
      CompletableJob job = new CompletableJob(parentJob);
      // Work launched in this scope runs on the Default dispatcher.
      this.coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ApplicationContexts.plus(dispatcher, job));
      this.trackerType = TrackerType.PAGE;
   }

   @Override
   public final TrackerType getTrackerType() {
      return this.trackerType;
   }

   @Override
   public final TrackerDelegate getTrackerDelegate() {
      return this.trackerDelegate;
   }

   @Override
   public final void close() {
      // Only the pageview tracker is closed here; the coroutine scope's job is not cancelled by
      // this method.
      PageviewTracker tracker = this.pageviewTracker;
      if (tracker != null) {
         tracker.close();
      }

   }

   @Override
   public final LazyCloseable provide() {
      return this.provide;
   }

   @Override
   public final SharedConfigState getAdapter() {
      // Unlike linkHandler, storageLazy is read on each call instead of once during construction.
      return (SharedConfigState)this.workspace.storageLazy.getValue();
   }

   @Override
   public final ConfigSource getFlow() {
      return this.flow;
   }
}
