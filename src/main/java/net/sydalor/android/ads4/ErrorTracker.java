package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Reports event codes, messages and errors, and traces spans of work.
 */
public final class ErrorTracker {
    public final EventLogger logger;

    public ErrorTracker(ParentLogger parentLogger,
                 EventLogger logger) {
      this.logger = logger;
    }

  /** Start a new span of work. */
  public final TraceSpan startSpan(int eventType) {
    return new TraceSpan(eventType, logger);
 }

  /* Error reporting methods that do not start a span of work; the logger takes the code less one */
  public final void logErrorCode(int eventType) {
    ((DefaultEventLogger) logger).log(/* message= */ null, /* exception= */ null, eventType - 1, -1L);
  }

  public final void logErrorMessage(int eventType, String message) {
    ((DefaultEventLogger) logger).log(message, /* exception= */ null, eventType - 1, -1L);
  }

  public final void logException(int eventType, Throwable exception) {
    ((DefaultEventLogger) logger).log(/* message= */ null, exception, eventType - 1, -1L);
  }

  /**
   * Traces a span of work represented by the given future.
   *
   * <p>The span begins immediately; a callback on the span is run when the future completes.
   *
   * @param eventType The event type of the work being performed; used to report the event.
   * @param future The future to trace.
   */
  public final void traceFuture(final int eventType, ListenableFuture<?> future) {
    TraceSpan traceSpan = startSpan(eventType);
    traceSpan.begin();
    // The span is ended by the callback when the future completes, not here, so it stays open
    // across asynchronous work.
    TraceCallback callback = new TraceCallback(this, traceSpan);
    // The listener runs inline on whichever thread completes the future, so the callback should
    // stay short.
    future.addListener(new CallbackRunner(0, future, callback), InlineExecutor.INSTANCE);
  }

  /**
   * Run a runnable inside a span of work.
   *
   * @param eventType The event type of the runnable; used to report the event.
   * @param runnable The runnable to run.
   */
  public final void traceRunnable(final int eventType, Runnable runnable) {
      TraceSpan traceSpan = startSpan(eventType);
      try {
          traceSpan.begin();
          runnable.run();
      } catch (Throwable t) {
          traceSpan.recordError(t);
          throw t;
      } finally {
          traceSpan.end();
      }
  }
}
