/*
 * Adapts a ResponseProcessor's body reader into an asynchronous transform step. Each apply reads
 * the target ResponseBody, registers the resulting future with the source's tracker, and returns
 * that same future; the input value itself is not used.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class AsyncStep implements AsyncTransform {

    public final int mode;
    public final ResponseBody target;
    public final ResponseProcessor source;

    public AsyncStep(ResponseProcessor source, ResponseBody target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // Mode 0 expects a null Void input and any other mode expects a List, so a value of
        // another type fails the cast with ClassCastException before any read starts.
        switch (this.mode) {
            case 0: {
                Void input = (Void) obj;
                SignalFuture futureResponseBodyToString = this.source.bodyReader.read(this.target);
                this.source.tracker.track(20303, futureResponseBodyToString);
                return futureResponseBodyToString;
            }
            default: {
                List inputs = (List) obj;
                SignalFuture futureResponseBodyToString = this.source.bodyReader.read(this.target);
                this.source.tracker.track(20303, futureResponseBodyToString);
                return futureResponseBodyToString;
            }
        }
    }
}
