/*
 * Builds the asynchronous chain that turns a zzcbv request into a result future. fetch fails at
 * once with a zzehp when the request's zzd string is missing; otherwise it submits a TaskCallable
 * on the client's request executor. Failures of either kind then pass to recovery handlers on the
 * client's callback executor. The recovered future is traced, transformed on this object's
 * executor, optionally bounded by a flag-controlled timeout, logged, and given a completion
 * listener before it is returned. All collaborators come in through the constructor and are final.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;
import com.google.common.util.concurrent.ListenableFuture;

import net.sydalor.android.adclient.FlagRegistry;
import net.sydalor.android.core.AdsRuntime;
import net.sydalor.android.tasks.TaskCallable;
import net.sydalor.android.util.DeviceUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class AdRequestFetcher implements AdRequestSource {
    /**
     * Group 1 captures everything after the fixed prefix, so "Received error HTTP response code:
     * 404" yields "404".
     */
    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final Context context;
    public final TaskExecutor executor;
    public final AdRequestConfig requestBuilder;
    public final AdRequestClient client;
    public final ErrorReporter errorHandler;
    public final RequestLogger loggingHelper;
    public final ScheduledExecutorService scheduler;

    @Override
    public final ListenableFuture fetch(zzcbv request) {
        ChainedFuture future;
        AdRequestClient client = this.client;
        TaskExecutor callbackExecutor = (TaskExecutor) client.callbackExecutor;
        String requestData = request.zzd;
        DeviceUtils deviceUtils = AdsRuntime.INSTANCE.deviceUtils;
        // A missing request string skips submission and yields an already failed future, which
        // still reaches the zzehp recovery step below.
        if (DeviceUtils.isMissing(requestData)) {
            future = FutureOps.immediateFailure(new zzehp(1));
        } else {
            // Only ExecutionException is caught at this stage; other failures propagate to the
            // next catching stage.
            future = FutureOps.catching(((AdExecutor) ((TaskExecutor) client.requestExecutor)).submit(new TaskCallable(client, 9, request, false)), ExecutionException.class, FallbackHandlers.onExecutionFailure, callbackExecutor);
        }
        // Binder.getCallingUid is read here, on the calling thread, because the recovery handler
        // runs later on the callback executor.
        CatchingFuture recovered = FutureOps.catching(future, zzehp.class, new FailureRecovery(client, request, Binder.getCallingUid(), 0), callbackExecutor);
        RequestTrace trace = RequestTrace.forType(11, this.context);
        RequestOptions.attachTrace(recovered, trace);
        ChainedFuture result = FutureOps.transformAsync(recovered, new TransformAdapter(this, 5), this.executor);
        FlagRegistry flags = FlagRegistry.INSTANCE;
        // With the flag on, a result still pending after requestTimeoutSeconds becomes a
        // TimeoutException that FallbackHandlers.onTimeout handles; with the flag off the future
        // has no time bound.
        if ((Boolean) flags.values.get(Flags.requestTimeoutEnabled)) {
            long timeoutSeconds = ((Integer) flags.values.get(Flags.requestTimeoutSeconds)).intValue();
            result = FutureOps.catching(FutureOps.withTimeout(result, timeoutSeconds, TimeUnit.SECONDS, this.scheduler), TimeoutException.class, FallbackHandlers.onTimeout, AdExecutors.direct);
        }
        RequestOptions.trackResult(result, this.loggingHelper, trace, false);
        CallbackTask callbackTask = new CallbackTask(this, 20);
        // The listener is attached last, so it observes the final future, including any timeout
        // wrapper.
        result.addListener(new ListenerRunnable(0, result, callbackTask), AdExecutors.direct);
        return result;
    }

    public AdRequestFetcher(Context context, AdRequestConfig requestConfig, AdRequestClient client, TaskExecutor executor, ScheduledExecutorService scheduler, ErrorReporter errorReporter, RequestLogger logger) {
        this.context = context;
        this.requestBuilder = requestConfig;
        this.client = client;
        this.executor = executor;
        this.scheduler = scheduler;
        this.errorHandler = errorReporter;
        this.loggingHelper = logger;
    }
}
