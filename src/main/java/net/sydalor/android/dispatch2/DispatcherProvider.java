/*
 * Provides the IO CoroutineDispatcher taken from DispatchersModule. The value is passed through
 * checkNotNullFromProvides before it is returned.
 */
package net.sydalor.android.dispatch2;

import com.torvalix.app.core.common.di.DispatchersModule;

import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.dao.Preconditions2;
import javax.inject.Provider;

public abstract class DispatcherProvider implements Provider {

    public static CoroutineDispatcher provideIoDispatcher() {
        CoroutineDispatcher providesIODispatcher = DispatchersModule.INSTANCE.providesIODispatcher();
        Preconditions2.checkNotNullFromProvides(providesIODispatcher);
        return providesIODispatcher;
    }

}
