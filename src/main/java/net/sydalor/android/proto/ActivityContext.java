/*
 * Wraps a base Context; while the public activity field is set, getSystemService and startActivity
 * go to that activity, and while it is null both fall back to the wrapped context.
 */
package net.sydalor.android.proto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

public final class ActivityContext extends ContextWrapper {
    public Activity activity;

    @Override
    public final Object getSystemService(String str) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field changes.
        Activity activity2 = this.activity;
        return activity2 != null ? activity2.getSystemService(str) : super.getSystemService(str);
    }

    // Without an attached activity, the intent is started as a new task.
    @Override
    public final void startActivity(Intent intent) {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            activity2.startActivity(intent);
            return;
        }
        // setFlags replaces every flag already on the intent; it does not add to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    public ActivityContext(Context context) {
        super(context);
    }
}
