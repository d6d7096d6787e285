/*
 * Holds the suspended state of SdkTaskHandler.removeStoredEvents. Its fields carry the handler,
 * list, mutex and checkpoint across suspension points, and invokeSuspend resumes that method with
 * this frame.
 */
package net.sydalor.android.parsely;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.lambdas2.SdkTaskHandler;
import kotlinx.coroutines.sync.Mutex;

public final class ArrayListContinuation extends ContinuationImpl {
    public SdkTaskHandler collectionInstance;
    public ArrayList arraylist;
    public Mutex mutex;
    public Object result;
    public int currentCheckpoint;

    public final SdkTaskHandler owner;

    public ArrayListContinuation(SdkTaskHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the checkpoint as a resumption, so the callee reuses this
        // frame instead of making a new one.
        this.currentCheckpoint |= Integer.MIN_VALUE;
        return this.owner.removeStoredEvents(null, this);
    }
}
