/*
 * Application base that owns a ComponentHolder for the dependency component. In onCreate it copies
 * services from that component into fields of MyApplication, and only then calls the platform's
 * onCreate. The initialized flag limits this wiring to one pass, and provideData lets other code
 * reach the same component through the holder.
 */
package net.sydalor.android.appdi;

import android.app.Application;

import com.torvalix.app.application.MyApplication;

import net.sydalor.android.configuration.ConfigStore;
import net.sydalor.android.parsing.NumberParser;
import net.sydalor.android.preferences.DefaultSettingsParser;
import net.sydalor.android.scheduling.Scheduler;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.appsettings.SettingsStore;
import net.sydalor.android.bookmarks.BookmarksDataStore;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.provider.DataProvider;
import net.sydalor.android.analytics4.ConsentGatedTracker;
import net.sydalor.android.managers.ComponentHolder;
import net.sydalor.android.memory.MemoryTimer;
import net.sydalor.android.donation.OneSignalManager;

public abstract class InjectedApplication extends Application implements DataProvider {

    public boolean initialized = false;

    public final ComponentHolder injector;

    public InjectedApplication() {
        // The supplier builds the application component the first time it is asked for.
        injector = new ComponentHolder(() -> new AppComponent(new com.lansano.otpublishers.headless.gpp.templates.a(this),
                new Scheduler(), new DefaultSettingsParser(), new NumberParser(), new ConfigStore(), new Scheduler()));
    }

    @Override
    public final Object provideData() {
        return injector.provideData();
    }

    @Override
    public void onCreate() {
        // A second onCreate call skips the wiring and only runs super.onCreate.
        if (!initialized) {
            initialized = true;

            // The holder's result is cast first to AppInjector and then to AppComponent; any other
            // object from the holder would throw ClassCastException here.
            AppInjector componentHolder = (AppInjector)injector.provideData();
            AppComponent component = (AppComponent)componentHolder;
            // This cast requires the running application to be MyApplication, the subclass whose
            // fields are set below.
            MyApplication application = (MyApplication)this;

            application.dataStore = (BookmarksDataStore)component.analyticsProvider.get();
            application.oneSignal = (OneSignalManager)component.oneSignalManagerProvider.get();
            application.appIoCoroutineScope = (CoroutineScope)component.appScopeProvider.get();
            application.analyticsManager = (AnalyticsDispatcher)component.analyticsDispatcherProvider.get();
            // The values from this provider, ratingsStoreProvider and videoScreenHolderProvider
            // are not kept; these calls only make those providers produce their values now.
            component.googleAnalyticsClientProvider.get();
            application.googleAnalyticsTracker = (ConsentGatedTracker)component.consentGatedTrackerProvider.get();

            application.settingsStore = (SettingsStore)component.settingsStoreProvider.get();
            component.ratingsStoreProvider.get();
            // preferences gets its own RegistrationRepository, separate from the ones
            // ServiceFactory creates for view models.
            application.preferences = component.createRegistrationRepository();
            application.sessionTracker = (MemoryTimer)component.memoryTimerProvider.get();
            component.videoScreenHolderProvider.get();
        }

        super.onCreate();
    }
}
