package net.sydalor.android.errors;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.coroutines.SubjectHolder;
import net.sydalor.android.identification.UserIdProvider;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.platform.PlatformProvider;
import net.sydalor.android.continuations2.SuspendTaskRunner;
import kotlin.jvm.functions.Function0;

/**
 * Error logger that records at most one error per instance, on Function0 coroutine, along with session,
 * app and user details.
 */
public final class ErrorReporter implements ErrorLogger {
    public final CoroutineScope coroutineScope;
    public final CoroutineDispatcher dispatcher;
    public final ErrorPurger errorRecorder;
    public final PlatformProvider platformProvider;
    public final UserIdProvider userIdProvider;
    public final SubjectHolder scriptProvider;
    public final String sessionId;
    public final String appId;
    public final String apiKey;
    public final String region;
    public final LogTree logger;
    /**
     * Flips to true on the first log call and is never reset, so later errors are dropped.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);
    public final Function0 currentTimeFunc;

    /**
     * sessionId, appId, apiKey and region are not null-checked and may be null.
     */
    public ErrorReporter(ErrorPurger errorPurger, UserIdProvider userIdProvider, SubjectHolder scriptProvider, PlatformProvider platformInfoProvider, String sessionId, String appId, String apiKey, String region, Logger logger, CoroutineScope coroutineScope, CoroutineDispatcher dispatcher, Function0 currentTimeFunc) {
        Intrinsics.checkNotNullParameter(errorPurger, "errorRecorder");
        Intrinsics.checkNotNullParameter(userIdProvider, "userIdProvider");
        Intrinsics.checkNotNullParameter(scriptProvider, "scriptProvider");
        Intrinsics.checkNotNullParameter(platformInfoProvider, "platformProvider");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(currentTimeFunc, "currentTimeFunc");
    public ErrorReporter(ErrorPurger errorPurger, UserIdProvider userIdProvider, SubjectHolder scriptProvider, PlatformProvider platformInfoProvider, String sessionId, String appId, String apiKey, String region, Logger logger, CoroutineScope coroutineScope, CoroutineDispatcher dispatcher, a currentTimeFunc) {
    public ErrorReporter(ErrorPurger errorPurger, UserIdProvider userIdProvider, SubjectHolder scriptProvider, PlatformProvider platformInfoProvider, String sessionId, String appId, String apiKey, String region, LogTree logger, CoroutineScope coroutineScope, CoroutineDispatcher dispatcher, a currentTimeFunc) {
        Intrinsics.checkNotNullParameter(errorPurger, "errorRecorder");
        Intrinsics.checkNotNullParameter(userIdProvider, "userIdProvider");
        Intrinsics.checkNotNullParameter(scriptProvider, "scriptProvider");
        Intrinsics.checkNotNullParameter(platformInfoProvider, "platformProvider");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(currentTimeFunc, "currentTimeFunc");
        this.errorRecorder = errorPurger;
        this.userIdProvider = userIdProvider;
        this.scriptProvider = scriptProvider;
        this.platformProvider = platformInfoProvider;
        this.sessionId = sessionId;
        this.appId = appId;
        this.apiKey = apiKey;
        this.region = region;
        this.logger = logger;
        this.coroutineScope = coroutineScope;
        this.dispatcher = dispatcher;
        this.currentTimeFunc = currentTimeFunc;
    }

    @Override
    public final void log(String message, Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        AtomicBoolean atomicBoolean = this.reported;
        // Only the first error is ever reported.
        if (!atomicBoolean.compareAndSet(false, true)) {
            return;
        }
        // The timestamp is taken on the calling thread, before the work is dispatched, so it
        // reflects when the error was logged.
        Date date = new Date(((Number) this.currentTimeFunc.invoke()).longValue());
        SuspendTaskRunner suspendTaskRunner = new SuspendTaskRunner(this, message, error, date, null, 2);
        // Runs the recording asynchronously on the given dispatcher; log returns without waiting
        // for it.
        kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, this.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, suspendTaskRunner);
    }
}
