/*
 * Finds the ViewModelStoreOwner for the current composition. It first reads the composition local
 * keyed by viewModelKey. When nothing was provided there, it looks an owner up from the Android
 * view held in LocalView.
 */
package net.sydalor.android.viewmodel;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import net.sydalor.android.lifecycle.LifecycleOwners;
import androidx.lifecycle.ViewModelStoreOwner;
import net.sydalor.android.registration2.LazyValueProvider;
import androidx.compose.runtime.Composer;
import net.sydalor.android.runtime.componentContext;

public abstract class ViewModels {
    public static final componentContext viewModelKey;

    static {
        LazyValueProvider lazyValueProvider = new LazyValueProvider(13);
        viewModelKey = new componentContext(lazyValueProvider);
    }

    public static ViewModelStoreOwner currentViewModel(Composer composer) {
        Composer composerImpl = (Composer) composer;
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composerImpl.consume(viewModelKey);
        if (viewModelStoreOwner == null) {
            // Nothing provided: fall back to the owner found from the current view.
            composerImpl.startReplaceGroup(1260197609);
            viewModelStoreOwner = LifecycleOwners.get((View) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView));
        } else {
            composerImpl.startReplaceGroup(1260196493);
        }
        composerImpl.endReplaceGroup();
        return viewModelStoreOwner;
    }
}
