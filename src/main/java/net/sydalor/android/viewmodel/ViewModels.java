package net.sydalor.android.viewmodel;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import net.sydalor.android.lifecycle.LifecycleOwners;
import androidx.lifecycle.ViewModelStoreOwner;
import net.sydalor.android.registration2.LazyValueProvider;
import net.sydalor.android.state3.Composer;
import net.sydalor.android.state3.ComposerImpl;
import net.sydalor.android.runtime.componentContext;

public abstract class ViewModels {
    public static final componentContext viewModelKey;

    static {
        LazyValueProvider lazyValueProvider = new LazyValueProvider(13);
        viewModelKey = new componentContext(lazyValueProvider);
    }

    /**
     * Returns the owner supplied through viewModelKey, or otherwise the owner found from the
     * current LocalView.
     */
    public static ViewModelStoreOwner currentViewModel(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composerImpl.consume(viewModelKey);
        if (viewModelStoreOwner == null) {
            // Nothing provided: fall back to the owner found from the current view.
            composerImpl.startGroup(1260197609);
            viewModelStoreOwner = LifecycleOwners.get((View) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView));
        } else {
            composerImpl.startGroup(1260196493);
        }
        composerImpl.endGroup(false);
        return viewModelStoreOwner;
    }
}
