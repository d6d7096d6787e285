// Stand-in for the unserved comments SDK: the process lifecycle it observes (AndroidX's
// ProcessLifecycleOwner).
package net.sydalor.android.viafoura3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class AppLifecycleOwner {
    public static final AppLifecycleOwner instance = new AppLifecycleOwner();

    public final Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
}
