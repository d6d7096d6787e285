/*
 * Sets a view's gravity inside RemoteViews by recording a setInt call on setGravity, and refuses
 * to run below API 31.
 */
package net.sydalor.android.widget;

import android.os.Build;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteViewsGravity {
    public static final RemoteViewsGravity INSTANCE = new RemoteViewsGravity();

    public final void applyGravity(RemoteViews remoteViews, int viewId, int gravity) {
        Intrinsics.checkNotNullParameter(remoteViews, "<this>");
        // Checks the version before touching the RemoteViews, so on older devices nothing is
        // recorded and IllegalArgumentException is thrown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            throw new IllegalArgumentException("setGravity is only available on SDK 31 and higher".toString());
        }
        remoteViews.setInt(viewId, "setGravity", gravity);
    }
}
