/*
 * An async function whose behaviour depends on a kind code fixed at construction. Kind 0 turns an
 * ApiException into a zzmk exception that carries the status code, the message and the original
 * cause. Kinds other than 0 and 1 ignore their Uri input and return a future that has already
 * completed. The two shared constants are instances of kind 0 and kind 2.
 */
package net.sydalor.android.proto2;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ErrorMapper implements AsyncFunction {
    public static final ErrorMapper APEX_MAPPER = new ErrorMapper(0);
    public static final ErrorMapper EMPTY_MAPPER = new ErrorMapper(2);
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                ApiException apiException = (ApiException) obj;
                // When Guava runs this function as a transform, the thrown exception makes the
                // resulting future fail instead of completing.
                throw new zzmk(apiException.b.getStatusCode(), apiException.getMessage(), apiException);
            case 1:
                ErrorInfo errorInfo = (ErrorInfo) obj;
                throw null;
            default:
                Uri uri = (Uri) obj;
                // The argument is only cast, so an input that is not a Uri still fails with
                // ClassCastException.
                return Futures.immediateFuture("");
        }
    }
}
