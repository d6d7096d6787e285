/*
 * Holds the suspended state of CrashRecordStore.logInventory. Between suspensions, L$0 to L$3 and
 * I$0 hold the store, a List, an Iterator, a StoredLogFile and an int. invokeSuspend records the
 * result, sets the top bit of label and calls logInventory again with itself.
 */
package net.sydalor.android.crashretention;

import java.util.Iterator;
import java.util.List;

import net.sydalor.android.diagnostics.StoredLogFile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InventoryContinuation extends ContinuationImpl {
    public CrashRecordStore L$0;
    public List L$1;
    public Iterator L$2;
    public StoredLogFile L$3;
    public int I$0;
    /* synthetic */ public Object result;
    public int label;
    public final CrashRecordStore this$0;

    public InventoryContinuation(CrashRecordStore store, Continuation<? super InventoryContinuation> completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.logInventory(this);
    }
}
