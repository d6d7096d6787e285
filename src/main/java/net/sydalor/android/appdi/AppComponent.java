/*
 * Builds and holds the application-wide set of dependency providers. The constructor stores six
 * supplied objects, creates one Provider per numbered binding, wraps bindings 24 and 25 so each is
 * computed a single time, and points several alias fields at providers that already exist. Callers
 * such as InjectedApplication and ServiceFactory read these fields, call get() and cast the result
 * to the type they expect. createRegistrationRepository assembles a new repository from five of
 * the providers on each call, and the component also answers Hilt's requests for a
 * retained-component builder and for the fragment context flag set.
 */
package net.sydalor.android.appdi;

import com.torvalix.app.core.network.registration.zephr.api.ZephrApi;
import com.torvalix.app.core.network.registration.zephr.api.ZephrNoRedirectApi;

import net.sydalor.android.configuration.ConfigStore;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.dispatch2.DispatcherProvider;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.flow.ReadOnlyState;
import net.sydalor.android.flow.StateFactory;
import net.sydalor.android.functions.IndexedInitializer;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.LazyKt;
import net.sydalor.android.parsing.NumberParser;
import net.sydalor.android.preferences.DefaultSettingsParser;
import net.sydalor.android.prefs.StoreAccessor;
import net.sydalor.android.registration.RegistrationRepository;
import net.sydalor.android.scheduling.Scheduler;
import net.sydalor.android.session.SessionStore;
import net.sydalor.android.storage.KeyValueStore;
import net.sydalor.android.tracking.TrackingBook;

/**
 * Implements the entry-point interfaces so code that holds the component as any of them can cast
 * it back to this class, as InjectedApplication.onCreate does after reading it as AppInjector.
 */
public final class AppComponent implements
    net.sydalor.android.launch.Marker,
    AppInjector,
    net.sydalor.android.homewidget.HomeWidgetMarker,
    net.sydalor.android.aptopix.PhotoSource,
    net.sydalor.android.glance.WidgetEntryPoint,
    net.sydalor.android.components.Marker,
    net.sydalor.android.managers.ViewComponentEntryPoint,
    net.sydalor.android.managers.ApplicationEntryPoint,
    net.sydalor.android.provider.ProviderTag,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
{
    /**
     * Points at this same instance, so code that reaches the component through self gets the
     * object that owns the providers.
     */
    public final AppComponent self;
    /**
     * ntProvider reads this object's context field on every get.
     */
    public final com.lansano.otpublishers.headless.gpp.templates.a gppTemplates;
    public final ConfigStore configStore;
    /**
     * ioScheduler and mainScheduler share one type; InjectedApplication passes a separate new
     * Scheduler for each.
     */
    public final Scheduler ioScheduler;
    public final NumberParser networkClient;
    public final DefaultSettingsParser preferenceStore;
    public final Scheduler mainScheduler;

    /**
     * Provider fields are raw, so get() returns Object and each user casts it; the class a field
     * yields follows from its binding number, not from its name, for example InjectedApplication
     * casts analyticsProvider's value to BookmarksDataStore and ServiceFactory casts
     * featureFlagsProvider's value to TopNewsBook.
     */
    public final Provider httpClientProvider;
    public final Provider analyticsProvider;
    public final Provider appScopeProvider;
    public final Provider feedbackProvider;
    public final Provider featureProvider;
    public final Provider oneSignalManagerProvider;
    public final Provider eventTrackerProvider;
    public final Provider googleAnalyticsClientProvider;
    public final Provider consentGatedTrackerProvider;
    public final Provider notificationPrefsProvider;
    public final Provider themeProvider;
    public final Provider infoProvider;
    public final Provider analyticsDispatcherProvider;
    public final Provider settingsStoreProvider;
    public final Provider dispatcherProvider;
    public final Provider ratingsStoreProvider;
    public final Provider zephrApiProvider;
    public final Provider zephrNoRedirectApiProvider;
    public final Provider keyValueStoreProvider;
    public final Provider sessionStoreProvider;
    public final Provider trackingBookProvider;
    public final Provider memoryTimerProvider;
    public final Provider videoScreenHolderProvider;
    public final Provider pageDataFetcherProvider;
    public final Provider primaryDeferredProvider;
    public final Provider secondaryDeferredProvider;
    public final Provider traceConfigProvider;
    public final Provider imageCacheProvider;
    public final Provider promptConfigProvider;
    public final Provider bookmarksRepositoryProvider;
    public final Provider feedSourceProvider;
    public final Provider remoteFlagsProvider;
    public final Provider analyticsConfigProvider;
    public final Provider traceSinkProvider;
    public final Provider storyCacheProvider;
    public final Provider featureFlagsProvider;
    public final Provider remoteConfigProvider;
    public final Provider entitlementStoreProvider;
    public final Provider topicsApiProvider;
    public final Provider promptSourceProvider;
    public final Provider storyRepositoryProvider;
    public final Provider pageFetcherProvider;
    public final Provider imageLoaderProvider;
    public final Provider dispatcherHolderProvider;
    public final Provider topicsCacheProvider;
    public final Provider onboardingConfigProvider;
    public final Provider topicSubscriptionSyncProvider;
    public final Provider displayStateProvider;
    public final Provider sectionTopicMergerProvider;
    public final Provider credentialStoreProvider;
    public final Provider onboardingStoreProvider;
    public final Provider promptCacheProvider;
    public final Provider promptTrackerProvider;
    public final Provider registrationOptionsProvider;
    public final Provider scopeHolderProvider;
    /**
     * This field and androidWebViewBridgeProvider are typed, but both are filled from raw
     * providers, so the element type is not checked.
     */
    public final Provider<net.sydalor.android.webbridge.MessageBridge> messageBridgeProvider;

    // The names the injected fragments and views read some bindings by.
    public final Provider featurePromoteManagerProvider;
    public final Provider articleSyncerProvider;
    public final Provider topStoriesSourceProvider;
    public final Provider<net.sydalor.android.webview.AndroidWebViewBridge> androidWebViewBridgeProvider;
    public final Provider dmProvider;
    public final Provider ntProvider;

    /**
     * Arguments arrive in a different order from the fields: the second becomes mainScheduler and
     * the last becomes ioScheduler, and since both are Scheduler a call site that swaps them still
     * compiles.
     */
    public AppComponent(
        com.lansano.otpublishers.headless.gpp.templates.a gppTemplates,
        Scheduler mainScheduler,
        DefaultSettingsParser preferenceStore,
        NumberParser networkClient,
        ConfigStore configStore,
        Scheduler ioScheduler
    ){
        this.self = this;
        this.gppTemplates = gppTemplates;
        this.configStore = configStore;
        this.ioScheduler = ioScheduler;
        this.networkClient = networkClient;
        this.preferenceStore = preferenceStore;
        this.mainScheduler = mainScheduler;

        // Each HashUtils.provider call ties a field to the binding numbered by its second
        // argument; the numbers are not in field order (3, 5, 4 and 2 follow 1), so a field's
        // binding must be read from its own number.
        Provider httpProvider = HashUtils.provider(this, 0);

        this.httpClientProvider = httpProvider;
        this.analyticsProvider = HashUtils.provider(this, 1);
        this.appScopeProvider = HashUtils.provider(this, 3);
        this.feedbackProvider = HashUtils.provider(this, 5);
        this.featureProvider = HashUtils.provider(this, 4);
        this.oneSignalManagerProvider = HashUtils.provider(this, 2);
        this.eventTrackerProvider = HashUtils.provider(this, 8);
        this.googleAnalyticsClientProvider = HashUtils.provider(this, 7);
        this.consentGatedTrackerProvider = HashUtils.provider(this, 9);
        this.notificationPrefsProvider = HashUtils.provider(this, 10);
        this.themeProvider = HashUtils.provider(this, 12);
        this.infoProvider = HashUtils.provider(this, 11);
        this.analyticsDispatcherProvider = HashUtils.provider(this, 6);
        this.settingsStoreProvider = HashUtils.provider(this, 13);
        this.dispatcherProvider = HashUtils.provider(this, 15);
        this.ratingsStoreProvider = HashUtils.provider(this, 14);
        this.zephrApiProvider = HashUtils.provider(this, 16);
        this.zephrNoRedirectApiProvider = HashUtils.provider(this, 17);
        this.keyValueStoreProvider = HashUtils.provider(this, 19);
        this.sessionStoreProvider = HashUtils.provider(this, 18);
        this.trackingBookProvider = HashUtils.provider(this, 20);
        this.memoryTimerProvider = HashUtils.provider(this, 21);
        this.videoScreenHolderProvider = HashUtils.provider(this, 22);
        this.pageDataFetcherProvider = HashUtils.provider(this, 23);

        // Bindings 24 and 25 are wrapped so their value is computed once and then reused
        ComponentProvider localLazyFirst = new ComponentProvider(this, 24);
        // DoubleCheck guards the first computation with a lock, so callers that arrive at the same
        // time on first use still all see one value.
        Provider deferredFirst = DoubleCheck.provider(localLazyFirst);
        this.primaryDeferredProvider = deferredFirst;

        // Same wrapping for binding 25; the two deferred providers are separate objects and each
        // caches its own value.
        ComponentProvider localLazySecond = new ComponentProvider(this, 25);
        Provider deferredSecond = DoubleCheck.provider(localLazySecond);
        this.secondaryDeferredProvider = deferredSecond;

        this.traceConfigProvider = HashUtils.provider(this, 30);
        this.imageCacheProvider = HashUtils.provider(this, 29);
        this.promptConfigProvider = HashUtils.provider(this, 28);
        this.bookmarksRepositoryProvider = HashUtils.provider(this, 27);
        this.feedSourceProvider = HashUtils.provider(this, 26);
        this.remoteFlagsProvider = HashUtils.provider(this, 31);
        this.analyticsConfigProvider = HashUtils.provider(this, 32);
        this.traceSinkProvider = HashUtils.provider(this, 33);
        this.storyCacheProvider = HashUtils.provider(this, 35);
        this.featureFlagsProvider = HashUtils.provider(this, 34);
        this.remoteConfigProvider = HashUtils.provider(this, 36);
        this.entitlementStoreProvider = HashUtils.provider(this, 37);
        this.topicsApiProvider = HashUtils.provider(this, 39);
        this.promptSourceProvider = HashUtils.provider(this, 38);
        this.storyRepositoryProvider = HashUtils.provider(this, 40);
        this.pageFetcherProvider = HashUtils.provider(this, 41);
        this.imageLoaderProvider = HashUtils.provider(this, 42);
        this.dispatcherHolderProvider = HashUtils.provider(this, 43);
        this.topicsCacheProvider = HashUtils.provider(this, 45);
        this.onboardingConfigProvider = HashUtils.provider(this, 46);
        this.topicSubscriptionSyncProvider = HashUtils.provider(this, 44);
        this.displayStateProvider = HashUtils.provider(this, 47);
        this.sectionTopicMergerProvider = HashUtils.provider(this, 48);
        this.credentialStoreProvider = HashUtils.provider(this, 49);
        this.onboardingStoreProvider = HashUtils.provider(this, 50);
        this.promptCacheProvider = HashUtils.provider(this, 52);
        this.promptTrackerProvider = HashUtils.provider(this, 51);
        this.registrationOptionsProvider = HashUtils.provider(this, 53);
        this.scopeHolderProvider = HashUtils.provider(this, 54);
        this.messageBridgeProvider = HashUtils.provider(this, 55);

        // The alias fields share another field's provider object, so both names give the same
        // results; for featurePromoteManagerProvider and articleSyncerProvider that means the
        // single cached value of bindings 24 and 25. Unlike these, ntProvider builds a new
        // DeviceIdentifier on every get.
        this.featurePromoteManagerProvider = this.primaryDeferredProvider;
        this.articleSyncerProvider = this.secondaryDeferredProvider;
        this.topStoriesSourceProvider = this.feedSourceProvider;
        // androidWebViewBridgeProvider reuses topicsApiProvider, binding 39.
        this.androidWebViewBridgeProvider = this.topicsApiProvider;
        // dmProvider is the analytics dispatcher provider again, binding 6.
        this.dmProvider = this.analyticsDispatcherProvider;
        // The settings screen's device identifier, read from the application context.
        this.ntProvider = () -> new net.sydalor.android.identity.DeviceIdentifier(gppTemplates.context);
    }

    /**
     * Builds a new RegistrationRepository on every call. InjectedApplication.onCreate and
     * ServiceFactory cases 1 and 18 each call it, so each gets its own repository and its own
     * state, while the api, session and tracking objects are whatever those providers return.
     */
    public final RegistrationRepository createRegistrationRepository() {
        ZephrApi api = (ZephrApi) zephrApiProvider.get();
        ZephrNoRedirectApi apiNoRedirect = (ZephrNoRedirectApi) zephrNoRedirectApiProvider.get();
        SessionStore sessionStore = (SessionStore) sessionStoreProvider.get();
        TrackingBook trackingBook = (TrackingBook) trackingBookProvider.get();
        KeyValueStore keyValueStore = (KeyValueStore) keyValueStoreProvider.get();
        new StoreAccessor(keyValueStore, 0);
        // The dispatcher comes straight from DispatcherProvider, not from this component's
        // dispatcherProvider field.
        CoroutineDispatcher dispatcher = DispatcherProvider.provideIoDispatcher();

        RegistrationRepository repository = new RegistrationRepository();
        repository.api = api;
        repository.apiNoRedirect = apiNoRedirect;
        repository.sessionStore = sessionStore;
        repository.trackingBook = trackingBook;
        repository.dispatcher = dispatcher;
        // Kotlin's lazy runs the IndexedInitializer only when lazyValue is first read, and it
        // keeps that result for later reads.
        repository.lazyValue = LazyKt.lazy(new IndexedInitializer(14));
        // The repository keeps the MutableState itself and also a ReadOnlyState built over that
        // same object; the MutableState starts from the given initial value.
        MutableState mutableState = StateFactory.mutableStateOf("");
        repository.mutableState = mutableState;
        repository.state = new ReadOnlyState(mutableState);
        return repository;
    }

    /**
     * Hilt's activity managers build each activity's retained component through this.
     */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on every call, and each builder is given this component.
        return new SingletonComponentHolder.Builder(this);
    }

    /**
     * Hilt's fragments read this when they wrap their context: no module contributes the
     * disable flag, so the set is empty and the fix stays on.
     */
    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet is immutable, so callers can't add a flag to the set it returns.
        return java.util.Collections.emptySet();
    }
}
