package net.sydalor.android.mainactivity;

import android.os.Bundle;

import com.torvalix.app.activity.MainActivity;

import java.util.Objects;

import net.sydalor.android.coroutines.m0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.appdi.ComponentFactory;
import net.sydalor.android.appdi.FutureResultHandler;
import net.sydalor.android.fy.s0;
import net.sydalor.android.v9.f1;
import net.sydalor.android.v9.j1;

/**
 * Base activity that creates and retains its DI component across configuration changes.
 */
public abstract class BaseInjectActivity extends net.sydalor.android.k1.k implements net.sydalor.android.yo0.b {

    public m0 componentManager;
    public volatile net.sydalor.android.wo0.b componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        // The listener takes MainActivity, so every subclass must be MainActivity or the cast
        // throws.
        addOnContextAvailableListener(new net.sydalor.android.k1.j((MainActivity) this, 1));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final f1 getDefaultViewModelProviderFactory() {
        // The hilt factory wraps the default factory, which must not be null.
        final f1 delegate = super.getDefaultViewModelProviderFactory();
        ComponentFactory hiltViewModelFactory =
                (ComponentFactory) s0.l(net.sydalor.android.vo0.a.class, this);
        final net.sydalor.android.zo0.b provider = hiltViewModelFactory.viewModelKeys();
        final FutureResultHandler extras = new FutureResultHandler(hiltViewModelFactory.appComponent, hiltViewModelFactory.retainedComponent);
        return new net.sydalor.android.vo0.f(provider, Objects.requireNonNull(delegate), extras);
    }

    public final net.sydalor.android.wo0.b getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the holder exists, and the
        // second check stops two threads from each creating one.
        if (componentHolder == null) {
            final Object lockObject;
            lockObject = componentLock;
            synchronized (lockObject) {
                if (componentHolder == null) {
                    componentHolder = new net.sydalor.android.wo0.b(this, 0);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        net.sydalor.android.wo0.b retainedManager = (net.sydalor.android.wo0.b) getComponentManager().e;
        net.sydalor.android.k1.k owner = retainedManager.c;
        net.sydalor.android.k1.k creator = (net.sydalor.android.k1.k) retainedManager.e;
        net.sydalor.android.vo0.c factory = new net.sydalor.android.vo0.c(creator, 1);
        j1 viewModelStore = owner.getViewModelStore();
        net.sydalor.android.y9.c defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
        net.sydalor.android.ff.n viewModelProvider = new net.sydalor.android.ff.n(viewModelStore, factory, defaultViewModelCreationExtras);
        // The holder class is looked up through the ViewModel store, so it survives recreation.
        net.sydalor.android.gr0.d modelClass = net.sydalor.android.mx.g.C(net.sydalor.android.wo0.d.class);
        String qualifiedName = modelClass.A();
        // Anonymous and local classes have no qualified name and so cannot form a store key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key format as the default ViewModelProvider, so the same instance is
        // returned.
        m0 holder = ((net.sydalor.android.wo0.d) viewModelProvider.O("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass)).c;
        componentManager = holder;
        // Extras are only set once, on the first creation of the retained holder
        if (holder.d == null) {
            net.sydalor.android.y9.c creationExtras = getDefaultViewModelCreationExtras();
            net.sydalor.android.lx.d.v(holder.c_3,
                    "setExtras should only be called for an Activity that extends ComponentActivity");
            holder.d = creationExtras;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            // Clears the extras so a later onCreate sets them again from the new activity.
            componentManager.d = null;
        }
    }
}
