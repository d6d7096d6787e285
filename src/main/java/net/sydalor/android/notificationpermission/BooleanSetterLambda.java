/*
 * One-argument Kotlin function object that captures a boolean when it is built. When invoked with
 * an observer, it casts the observer to NotificationsManager, calls onPermissionChanged with the
 * captured boolean, and returns Unit.
 */
package net.sydalor.android.notificationpermission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.sydalor.android.notifications.NotificationsManager;
import net.sydalor.android.permissionobserver.PermissionObserver;

/**
 * Passes the captured permission state to the observer it is invoked with.
 */
public final class BooleanSetterLambda extends Lambda implements Function1 {
    public final boolean enabled;

    public BooleanSetterLambda(boolean z) {
        // Arity 1 matches Function1.
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PermissionObserver that is also a NotificationsManager; any other
        // type throws ClassCastException, and a null fails the check below.
        PermissionObserver observer = (PermissionObserver) obj;
        Intrinsics.checkNotNullParameter(observer, "it");
        ((NotificationsManager) observer).onPermissionChanged(this.enabled);
        return Unit.INSTANCE;
    }
}
