/*
 * Throwable carrying an integer code and a RequestError. getLocalizedMessage joins both, and
 * because Throwable.toString uses it, printing the exception shows them, while getMessage stays
 * null.
 */
package net.sydalor.android.storage;

import com.welredor.android.common.model.RequestError;

import kotlin.jvm.internal.Intrinsics;

public final class WelredorException extends Throwable {
    public final int code;
    public final RequestError error;

    public WelredorException(int code, RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.code = code;
        this.error = error;
    }

    @Override
    public final String getLocalizedMessage() {
        return "Welredor error - code: " + this.code + ", error: " + this.error;
    }
}
