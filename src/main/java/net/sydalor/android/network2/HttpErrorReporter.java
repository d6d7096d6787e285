/*
 * Implements NetworkSource with four injected collaborators: the connectivity provider, a JSON
 * adapter for error bodies, a logger and an error reporter. The helpers wrap Kotlin flows or Rx
 * singles. collect runs a suspend block through withRetry and returns its first value. catchAndLog
 * reaches reportError through ErrorReportingContinuation. reportError sorts a throwable into three
 * cases: I/O failures are dropped, HTTP failures are logged and may be reported, and anything else
 * is reported with the caller's message.
 */
package net.sydalor.android.network2;

import com.welredor.android.common.model.RequestError;
import com.squareup.moshi.JsonAdapter;
import com.uber.rxdogtag.p;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.adapters.CallbackAdapter;
import net.sydalor.android.ads8.ButtonRenderer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.coroutines.SuspendBlock;
import kotlinx.coroutines.flow.FlowKt;
import net.sydalor.android.flow.DerivedValueState;
import kotlinx.coroutines.flow.Flow;
import net.sydalor.android.flow.OperatorFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.json.Utf8JsonReader;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.messages.MessageFunction;
import net.sydalor.android.metrics.FunctionAdapter;
import net.sydalor.android.options.Empty;
import net.sydalor.android.options.Failure;
import net.sydalor.android.options.Outcome;
import net.sydalor.android.options.Present;
import net.sydalor.android.options.Result;
import net.sydalor.android.options.ResultSuccess;
import net.sydalor.android.welredor.Logger;
import net.sydalor.android.welredor.WelredorLogger;
import net.sydalor.android.storage.WelredorException;
import net.sydalor.android.streams.BufferedSource;
import net.sydalor.android.streams.Streams;
import net.sydalor.android.ic0.AppUtils;

import retrofit2.HttpException;
import retrofit2.Response;

public final class HttpErrorReporter implements NetworkSource {
    public final ConnectivityProvider networkConnectivityProvider;
    public final JsonAdapter errorAdapter;
    public final Logger logger;
    public final ErrorLogger errorReporter;

    public HttpErrorReporter(ConnectivityProvider networkConnectivityProvider, JsonAdapter errorAdapter, Logger logger, ErrorLogger errorLogger) {
        Intrinsics.checkNotNullParameter(networkConnectivityProvider, "networkConnectivityProvider");
        Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(errorLogger, "errorReporter");
        this.networkConnectivityProvider = networkConnectivityProvider;
        this.errorAdapter = errorAdapter;
        this.logger = logger;
        this.errorReporter = errorLogger;
    }

    @Override // net.sydalor.android.network2.NetworkSource
    public Object collect(Function1 function, ContinuationImpl continuationImpl) {
        // The block is wrapped as a flow and passed through withRetry. Flow first() then suspends
        // until one value arrives and returns it, or throws NoSuchElementException if the flow
        // completes empty.
        SuspendBlock block = new SuspendBlock(function, null);
        return FlowKt.first(withRetry(new DerivedValueState(block)), continuationImpl);
    }

    @Override // net.sydalor.android.network2.NetworkSource
    public Flow catchAndLog(Flow flowValue, boolean reportClientErrors, Function0 errorMessage) {
        Intrinsics.checkNotNullParameter(flowValue, "<this>");
        // The continuation given here is null. ErrorReportingContinuation.invoke makes a copy
        // bound to the real continuation for each failure, so this instance only carries the flag
        // and the message supplier.
        return new OperatorFlow(flowValue, new ErrorReportingContinuation(this, reportClientErrors, errorMessage, null));
    }

    @Override // net.sydalor.android.network2.NetworkSource
    public io.reactivex.SingleTransformer createSingle(Function0 errorMessage) {
        return new CallbackAdapter(19, this, errorMessage);
    }

    @Override // net.sydalor.android.network2.NetworkSource
    public Flow withRetry(Flow flowValue) {
        // collect goes through this method too, so changing the retry step here also changes
        // collect.
        return new OperatorFlow(flowValue, new ConnectivityRetry(this, null));
    }

    @Override // net.sydalor.android.network2.NetworkSource
    public io.reactivex.SingleTransformer connectivityStatus() {
        return new FunctionAdapter(this, 27);
    }

    @Override // net.sydalor.android.network2.NetworkSource
    public com.pubmatic.sdk.common.cache.a cachedFetch(boolean reportClientErrors, Function0 errorMessage) {
        return new com.pubmatic.sdk.common.cache.a(this, errorMessage, reportClientErrors);
    }

    /**
     * Decides what to do with a failure by its type. An IOException falls through the outer check
     * and returns with no logging or reporting. An HttpException is logged, and it is sent to the
     * error reporter only when reportClientErrors is true and AppUtils.isClientError accepts its
     * status. Any other throwable goes straight to the error reporter with the text from the
     * message supplier.
     */
    public final void reportError(boolean reportClientErrors, Function0 message, Throwable th) {
        if (!(th instanceof IOException)) {
            if (!(th instanceof HttpException)) {
                // Failures that are neither I/O nor HTTP skip the logger entirely.
                this.errorReporter.log((String) message.invoke(), th);
                return;
            }
            // The steps below chain optional stages. Each stage yields Empty or Present, and an
            // Empty passes through every later stage unchanged. Any other Result subtype throws
            // NoWhenBranchMatchedException.
            JsonAdapter errorAdapter = this.errorAdapter;
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            HttpException httpException = (HttpException) th;
            // The response's error body is only looked at when this first stage is Present.
            Result op = p.O(httpException.response());
            if (op instanceof Empty) {
                op = Empty.INSTANCE;
            } else {
                if (!(op instanceof Present)) {
                    throw new NoWhenBranchMatchedException();
                }
                op = p.O(((Response) ((Present) op).value).errorBody());
            }
            // Parse the error body into a RequestError, if there is one.
            if (op instanceof Empty) {
                op = Empty.INSTANCE;
            } else {
                if (!(op instanceof Present)) {
                    throw new NoWhenBranchMatchedException();
                }
                ResponseBody responseBody = (ResponseBody) ((Present) op).value;
                Outcome outcome;
                try {
                    // Reading the byte stream consumes the one-shot ResponseBody. The buffered
                    // source goes to the error adapter through a UTF-8 JSON reader, and the result
                    // is cast to RequestError.
                    BufferedSource source = Streams.buffer(Streams.source(responseBody.byteStream()));
                    outcome = new ResultSuccess((RequestError) errorAdapter.b(new Utf8JsonReader(source)));
                } catch (Throwable th2) {
                    // Only throwables that ButtonRenderer.isNonFatal accepts become a Failure,
                    // which then turns into Empty. Any other throwable propagates out of
                    // reportError.
                    if (ButtonRenderer.isNonFatal(th2)) {
                        outcome = new Failure(th2);
                    } else {
                        throw th2;
                    }
                }
                if (outcome instanceof ResultSuccess) {
                    op = new Present(((ResultSuccess) outcome).value);
                } else if (outcome instanceof Failure) {
                    op = Empty.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            if (op instanceof Empty) {
                op = Empty.INSTANCE;
            } else {
                if (!(op instanceof Present)) {
                    throw new NoWhenBranchMatchedException();
                }
                op = p.O((RequestError) ((Present) op).value);
            }
            if (op instanceof Empty) {
                op = Empty.INSTANCE;
            } else {
                if (!(op instanceof Present)) {
                    throw new NoWhenBranchMatchedException();
                }
                RequestError requestError = (RequestError) ((Present) op).value;
                int code = httpException.code();
                // A parsed body becomes a WelredorException that carries the HTTP status code.
                op = new Present(new WelredorException(code, requestError));
            }
            Object cause;
            if (op instanceof Empty) {
                // With no parsed body, the original HttpException is kept, so logging and
                // reporting still happen with the raw error.
                cause = th;
            } else if (!(op instanceof Present)) {
                throw new NoWhenBranchMatchedException();
            } else {
                cause = ((Present) op).value;
            }
            Throwable error = (Throwable) cause;
            boolean isWelredorError = error instanceof WelredorException;
            Logger logger = this.logger;
            // A converted error is logged with a message built from that exception; otherwise the
            // caller's supplier is used. Both calls pass th, the original HttpException, as the
            // throwable.
            if (isWelredorError) {
                MessageFunction action = new MessageFunction((WelredorException) error, 25);
                ((WelredorLogger) logger).getClass();
                WelredorLogger.log("Welredor-Internal", 3, action, th);
            } else {
                ((WelredorLogger) logger).getClass();
                WelredorLogger.log("Welredor-Internal", 3, message, th);
            }
            // The report carries the converted error, not the raw exception. For example, a
            // failure with code 422 and a parseable body is reported as an exception holding 422
            // and the parsed RequestError, if isClientError accepts 422. When the flag is false,
            // the HTTP failure is only logged.
            if (reportClientErrors) {
                int code2 = httpException.code();
                if (AppUtils.isClientError(code2)) {
                    this.errorReporter.log((String) message.invoke(), error);
                    return;
                }
                return;
            }
            return;
        }
    }
}
