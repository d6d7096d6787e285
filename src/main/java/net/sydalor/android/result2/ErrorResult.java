/*
 * Result variant carrying a FacebookException. Equality and hashing delegate to that exception, so
 * two instances match only when the exception's own equals says they do.
 */
package net.sydalor.android.result2;

import com.facebook.FacebookException;

public final class ErrorResult extends Result {
    public final FacebookException error;

    public ErrorResult(FacebookException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Anything other than an ErrorResult compares unequal.
            return (obj instanceof ErrorResult) && this.error.equals(((ErrorResult) obj).error);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
