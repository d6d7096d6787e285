/*
 * Represents a failed outcome as a CookieParser subtype holding a reason string and an optional
 * ReflectiveOperationException, with equals, hashCode and toString all based on both fields.
 */
package com.lansano.otpublishers.headless.gcm.firebase;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.parser.CookieParser;

public final class Failure extends CookieParser {

    public final ReflectiveOperationException exception;

    public final String reason;

    public Failure(String reason) {
        super(0);
        this.reason = reason;
        this.exception = null;
    }

    @Override
    public final boolean equals(Object other) {
        // The reason on this side must not be null because reason.equals is called directly, while
        // the exception comparison allows null, so two failures with no exception match on reason
        // alone.
        return this == other || (
                (other instanceof Failure
                        && reason.equals(((Failure) other).reason)) && Intrinsics.areEqual(exception, ((Failure) other).exception)
        );
    }

    public final int hashCode() {
        int hashCode = reason.hashCode() * 31;
        Exception exc = exception;
        return hashCode + (exc == null ? 0 : exc.hashCode());
    }

    public final String toString() {
        return "Failure(reason=" + reason + ", exception=" + exception + ")";
    }

    public Failure(String reason, ReflectiveOperationException exception) {
        super(0);
        this.reason = reason;
        this.exception = exception;
    }
}
