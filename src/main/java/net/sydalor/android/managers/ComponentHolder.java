package net.sydalor.android.managers;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import net.sydalor.android.provider.DataProvider;

/**
 * Component manager of the application and of the injected fragments. Built with a supplier it
 * creates the application's component once; built with a fragment it creates the fragment's
 * component from its host activity. The work is done by Hilt's own managers.
 */
public final class ComponentHolder implements DataProvider {
    public final GeneratedComponentManager<?> manager;

    public ComponentHolder(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    public ComponentHolder(Fragment fragment) {
        this.manager = new FragmentComponentManager(fragment);
    }

    /** Built with a view (an injected web view) it creates the view's component. */
    public ComponentHolder(View view) {
        this.manager = new ViewComponentManager(view, false);
    }

    @Override
    public Object provideData() {
        return manager.generatedComponent();
    }

    /**
     * The activity a fragment's context wraps; a wrapper that holds no activity throws.
     */
    public static Context unwrapContext(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
