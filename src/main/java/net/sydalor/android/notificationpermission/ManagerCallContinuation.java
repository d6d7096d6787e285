/*
 * Kotlin coroutine continuation for PermissionManager.fetchPermission that holds a saved manager,
 * the last result and a state label. On resumption it stores the result, sets the label's top bit
 * and calls fetchPermission again with itself.
 */
package net.sydalor.android.notificationpermission;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerCallContinuation extends ContinuationImpl {
    public PermissionManager savedManager;
    public Object result;
    public int label;
    public final PermissionManager manager;

    public ManagerCallContinuation(PermissionManager permissionManager, Continuation<? super ManagerCallContinuation> continuation) {
        super(continuation);
        this.manager = permissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 lets the re-entered method tell a resumption from a fresh call.
        this.label |= 0x80000000;
        return PermissionManager.fetchPermission(this.manager, this);
    }
}
