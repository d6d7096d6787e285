/*
 * A BaseFuture whose setException throws a NullPointerException on every call.
 */
package net.sydalor.android.futures;

public final class FailingFuture extends BaseFuture {

    @Override
    public final boolean setException(Throwable throwable) {
        throw null;
    }
    
}
