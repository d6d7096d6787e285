/*
 * Behaves the same as BooleanSetterLambda: it captures a boolean, casts the invoked observer to
 * NotificationsManager, passes the boolean to onPermissionChanged, and returns Unit.
 */
package net.sydalor.android.notificationpermission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.sydalor.android.notifications.NotificationsManager;
import net.sydalor.android.permissionobserver.PermissionObserver;

public final class BooleanSetterLambdaAlt extends Lambda implements Function1 {
    public final boolean enabled;

    public BooleanSetterLambdaAlt(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-PermissionObserver argument throws ClassCastException here, and a null one fails
        // the non-null check that follows.
        PermissionObserver observer = (PermissionObserver) obj;
        Intrinsics.checkNotNullParameter(observer, "it");
        ((NotificationsManager) observer).onPermissionChanged(this.enabled);
        return Unit.INSTANCE;
    }
}
