/*
 * A retry policy for Rx streams. Mode 0 receives the stream of errors and hands each one to a mode
 * 1 instance. Mode 1 returns a stream built either from a backoff delay or from the throwable
 * itself. The delay path is taken for I/O errors, and for HTTP errors whose status
 * AppUtils.isClientError rejects. All other errors, and every error once three attempts are
 * counted, take the throwable path.
 */
package net.sydalor.android.network2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.metrics.FunctionAdapter;
import net.sydalor.android.ic0.AppUtils;

import retrofit2.HttpException;

public final class RetryOnErrorFunction implements Function1 {
    public final int mode;

    /**
     * This counter is shared by the mode 0 instance and every mode 1 instance it creates. Counts
     * therefore add up across errors and are never reset here.
     */
    public final IntRef retryCounter;
    public final HttpErrorReporter reporter;

    public RetryOnErrorFunction(IntRef intRef, HttpErrorReporter httpErrorReporter, int i) {
        this.mode = i;
        this.retryCounter = intRef;
        this.reporter = httpErrorReporter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        io.reactivex.f result;
        switch (this.mode) {
            case 0:
                io.reactivex.f retryStream = (io.reactivex.f) obj;
                Intrinsics.checkNotNullParameter(retryStream, "retryStream");
                RetryOnErrorFunction retryOnErrorFunction = new RetryOnErrorFunction(this.retryCounter, this.reporter, 1);
                return retryStream.g(new FunctionAdapter(retryOnErrorFunction, 22));
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "throwable");
                IntRef counter = this.retryCounter;
                int attempts = counter.element;
                // Once the counter reaches 3, every later error takes the throwable path, and the
                // counter stops growing.
                if (attempts >= 3) {
                    result = io.reactivex.f.a(th);
                } else {
                    int nextAttempt = attempts + 1;
                    // The counter rises before the type check, so errors that take the throwable
                    // path below still use up an attempt.
                    counter.element = nextAttempt;
                    // Exponential backoff starting at 500 ms.
                    long delay = 500;
                    // Example: a count of 0 gives nextAttempt 1 and a delay of 500 ms. A count of
                    // 1 gives 1000 ms, and a count of 2 gives 2000 ms.
                    for (int i = 1; i < nextAttempt; i++) {
                        delay *= 2;
                    }
                    long max = Math.max(500L, delay);
                    if (th instanceof IOException) {
                        result = io.reactivex.f.h(max, TimeUnit.MILLISECONDS);
                        SwitchingFunction switchingFunction = new SwitchingFunction(this.reporter, 21);
                        result = result.g(new FunctionAdapter(switchingFunction, 23));
                    } else if (th instanceof HttpException) {
                        // Unlike I/O errors, HTTP errors that get a delay skip the extra step
                        // built with the reporter.
                        result = AppUtils.isClientError(((HttpException) th).code()) ? io.reactivex.f.a(th) : io.reactivex.f.h(max, TimeUnit.MILLISECONDS);
                    } else {
                        result = io.reactivex.f.a(th);
                    }
                }
                return result;
        }
    }
}
