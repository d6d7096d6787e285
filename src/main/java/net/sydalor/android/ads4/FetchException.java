/*
 * A checked exception carrying no message or cause, so callers must declare or catch it.
 */
package net.sydalor.android.ads4;

public final class FetchException extends Exception{
    public FetchException(){}
}
