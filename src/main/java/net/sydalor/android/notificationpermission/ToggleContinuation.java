/*
 * Kotlin coroutine continuation for PermissionManager.togglePermission that holds a saved manager,
 * a saved flag, the last result and a state label. On resumption it stores the result, sets the
 * label's top bit and calls togglePermission again with itself.
 */
package net.sydalor.android.notificationpermission;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public PermissionManager savedManager;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final PermissionManager manager;

    public ToggleContinuation(PermissionManager permissionManager, Continuation<? super ToggleContinuation> continuation) {
        super(continuation);
        this.manager = permissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The boolean passed here is always false, whatever savedFlag holds.
        return this.manager.togglePermission(false, this);
    }
}
