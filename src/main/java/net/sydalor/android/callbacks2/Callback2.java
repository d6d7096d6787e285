/*
 * Abstract completion callback that subclasses implement for a failure Throwable or an
 * argument-less success.
 */
package net.sydalor.android.callbacks2;

public abstract class Callback2 {
    public abstract void onError(Throwable th);

    public abstract void onSuccess();
}
