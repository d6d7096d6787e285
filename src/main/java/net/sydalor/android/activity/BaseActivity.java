/*
 * Base for activities in which both creation and the arrival of a new intent run the same steps:
 * the framework call via super, then Initializer.ensureInitialized, then launching a fresh
 * LaunchTask for this activity through CoroutineLauncher. Both overrides are final, so subclasses
 * cannot change that order.
 */
package net.sydalor.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.async.CoroutineLauncher;
import net.sydalor.android.lifecyclecallbacks.DialogMarker;
import net.sydalor.android.startup.Initializer;

public abstract class BaseActivity extends Activity implements DialogMarker {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Initializer.ensureInitialized();
        CoroutineLauncher.launch(new LaunchTask(this, null), false);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        Initializer.ensureInitialized();
        CoroutineLauncher.launch(new LaunchTask(this, null), false);
    }
}
