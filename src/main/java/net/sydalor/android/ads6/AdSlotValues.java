/*
 * Plain mutable holder for a timeout, buffer size, retry count and label.
 */
package net.sydalor.android.ads6;

public final class AdSlotValues {
    public Integer timeoutMs;
    public Integer bufferSize;
    public Integer retryCount;
    public String label;
}
