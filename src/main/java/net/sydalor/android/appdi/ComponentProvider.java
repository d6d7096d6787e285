/*
 * Maps a binding index to the construction of one application-wide object. get() switches on the
 * index, builds that object and pulls what it needs from the component's other provider fields, so
 * the first request for one object can set off the building of several others. The application
 * Context comes from the component's gppTemplates holder. An index with no case throws
 * AssertionError.
 */
package net.sydalor.android.appdi;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;
import com.torvalix.app.core.network.gcp.api.GcpBookmarksApi;
import com.torvalix.app.core.network.gcp.api.GcpNotificationCategoriesApi;
import com.torvalix.app.core.network.gcp.api.GcpPreferencesApi;
import com.torvalix.app.core.network.registration.zephr.api.ZephrApi;
import com.torvalix.app.core.network.registration.zephr.api.ZephrNoRedirectApi;

import java.util.Collections;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import net.sydalor.android.adtracing.AdTraceRecorder;
import net.sydalor.android.analytics2.AnalyticsService;
import net.sydalor.android.analytics4.ConsentGatedTracker;
import net.sydalor.android.analytics4.FirebaseTracker;
import net.sydalor.android.analytics4.ScreenViewTracker;
import net.sydalor.android.appsettings.SettingsStore;
import net.sydalor.android.articlefeed.ArticleSyncer;
import net.sydalor.android.auth.RetrofitFactory;
import net.sydalor.android.bookmarks.BookmarksDataStore;
import net.sydalor.android.bookmarks.BookmarksRepository;
import net.sydalor.android.connectivity.OfflineTimestampStore;
import net.sydalor.android.credentials.CredentialStore;
import net.sydalor.android.dispatch2.DispatcherProvider;
import net.sydalor.android.dispatch8.DispatcherHolder;
import net.sydalor.android.donation.OneSignalManager;
import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.featureflags2.FirebaseFeatureFlags;
import net.sydalor.android.firebase.FirebaseFeatureFlagManager;
import net.sydalor.android.storage.TopNewsBook;
import net.sydalor.android.gcp.PreferenceSyncer;
import net.sydalor.android.images.ImageLoader;
import net.sydalor.android.lambdas2.SdkTaskHandler;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.memory.MemoryTimer;
import net.sydalor.android.network.HttpClient;
import net.sydalor.android.network.OneSignalNetworkDataSource;
import net.sydalor.android.offline.OfflineTimestampBook;
import net.sydalor.android.onboarding.OnboardingStore;
import net.sydalor.android.paging.TopicSyncService;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.prompts.PromptTracker;
import net.sydalor.android.ratings.RatingsStore;
import net.sydalor.android.registrationoptions.RegistrationOptions;
import net.sydalor.android.sections.SectionTopicMerger;
import net.sydalor.android.session.AccountHolder;
import net.sydalor.android.session.SessionStore;
import net.sydalor.android.settings.DisplayStateProvider;
import net.sydalor.android.storage.KeyValueStore;
import net.sydalor.android.storage.NoOpErrorReporter;
import net.sydalor.android.storage.PreferenceAdapterFactory;
import net.sydalor.android.storage.PreferencesStore;
import net.sydalor.android.storage.SharedPreferencesRepository;
import net.sydalor.android.stories.PageFetcher;
import net.sydalor.android.stories.ScopeHolder;
import net.sydalor.android.stories.StoryRepository;
import net.sydalor.android.stories.TopStoriesSource;
import net.sydalor.android.subscription.TopicSubscriptionSync;
import net.sydalor.android.topnews.PageDataFetcher;
import net.sydalor.android.tracking.TrackingBook;
import net.sydalor.android.video.VideoScreenHolder;
import net.sydalor.android.webbridge.MessageBridge;
import net.sydalor.android.webview.AndroidWebViewBridge;

/**
 * Builds the application-wide object of one binding index. The component wraps each of these in a
 * DoubleCheck (HashUtils.provider), so every object is built once, on first use, and shared; what
 * an object needs it takes from the component's other providers.
 */
public final class ComponentProvider implements Provider {
    /**
     * Every dependency is read through this component's provider fields, so those fields must be
     * set before get() needs them.
     */
    public final AppComponent component;
    /**
     * Selects the case in get(); it stays fixed for the life of the provider.
     */
    public final int index;

    public ComponentProvider(AppComponent component, int index) {
        this.component = component;
        this.index = index;
    }

    @Override
    public final Object get() {
        AppComponent component = this.component;
        // Read before the switch on every call, so gppTemplates must be non-null even for cases
        // that take no context.
        Context context = component.gppTemplates.context;

        switch (index) {
            default:
                // An index with no case is a wiring error; the AssertionError carries the index
                // for tracing it.
                throw new AssertionError(index);
            case 0:
                return new HttpClient();
            case 1:
                return new BookmarksDataStore(context);
            case 2:
                // The data source cast here is the type case 5 builds, and the scope is the type
                // case 3 builds.
                return new OneSignalManager(
                    context,
                    DispatcherProvider.provideIoDispatcher(),
                    (CoroutineScope) component.appScopeProvider.get(),
                    (OneSignalNetworkDataSource) component.feedbackProvider.get()
                );
            // SupervisorJob(null) has no parent, so this scope is cancelled only when its own job
            // is.
            case 3:
                // The application's own scope: work launched on it outlives every screen, and one
                // failed job does not cancel the others.
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
            // The base URL is the gcp.service.url system property when set, otherwise the
            // environment's API URL.
            case 4:
                // The account-data calls go for the account they are tagged with (AccountInterceptor).
                return RetrofitFactory.createRetrofit$default(System.getProperty("gcp.service.url", AppEnvironment.apiUrl()), null, java.util.Collections.singletonList(new net.sydalor.android.auth.AccountInterceptor()), 4);
            case 5:
                // The Retrofit taken from featureProvider is shared: cases 28, 38 and 46 also
                // create their APIs from it.
                return new OneSignalNetworkDataSource((retrofit2.Retrofit) component.featureProvider.get());
            case 6:
                // The fan-out takes the four tracker types built by cases 8, 9, 10 and 12 and a
                // dispatcher; the casts, not the provider field names, show what each provider
                // holds.
                return new AnalyticsDispatcher(
                    (FirebaseTracker) component.eventTrackerProvider.get(),
                    (ConsentGatedTracker) component.consentGatedTrackerProvider.get(),
                    (ScreenViewTracker) component.notificationPrefsProvider.get(),
                    (FirebaseFeatureFlags) component.themeProvider.get(),
                    (CoroutineDispatcher) component.dispatcherProvider.get()
                );
            case 7:
                // This is the library's own shared instance; the provider only defers the first
                // lookup until something asks for it.
                return FirebaseAnalytics.getInstance(context);
            case 8:
                return new FirebaseTracker((FirebaseAnalytics) component.googleAnalyticsClientProvider.get());
            case 9:
                return new ConsentGatedTracker(context);
            case 10:
                return new ScreenViewTracker();
            case 11:
                return FirebaseRemoteConfig.getInstance();
            case 12:
                // The flags read remote values through the manager over the Remote Config instance
                // that case 11 returns.
                return new FirebaseFeatureFlags(new FirebaseFeatureFlagManager((FirebaseRemoteConfig) component.infoProvider.get()));
            case 13:
                return new SettingsStore(context);
            case 14:
                return new RatingsStore(context);
            case 15:
                // The IO dispatcher; the cases that take a CoroutineDispatcher read it through
                // dispatcherProvider.
                return DispatcherProvider.provideIoDispatcher();
            case 16:
                // The account API goes to another server when the system property zephr.service.url names one
                // (the replacement on this machine).
                return RetrofitFactory.createRetrofit$default(System.getProperty("zephr.service.url", AppEnvironment.apiUrl()), null, null, 12).create(ZephrApi.class);
            case 17:
                // The same service without retries, for the calls whose redirect answers the app
                // reads itself.
                return RetrofitFactory.createRetrofit(System.getProperty("zephr.service.url", AppEnvironment.apiUrl()), false, Collections.emptyMap(), Collections.emptyList())
                    .create(ZephrNoRedirectApi.class);
            case 18:
                // The session store sits on the shared key-value store, which cases 50 and 52 also
                // read.
                return new SessionStore((KeyValueStore) component.keyValueStoreProvider.get());
            case 19:
                // Preferences are stored through the shared-preferences repository (case 35's
                // type), encoded with the Moshi instance (case 31's type), and errors go to the
                // logger.
                return new PreferencesStore(new PreferenceAdapterFactory(
                    (SharedPreferencesRepository) component.storyCacheProvider.get(),
                    (Moshi) component.remoteFlagsProvider.get(),
                    (ErrorLogger) component.analyticsConfigProvider.get()
                ));
            case 20:
                return new TrackingBook();
            case 21:
                return new MemoryTimer();
            case 22:
                // The video holder gets the application scope, so its jobs are not tied to any
                // screen.
                return new VideoScreenHolder((CoroutineScope) component.appScopeProvider.get());
            case 23:
                return new PageDataFetcher((CoroutineDispatcher) component.dispatcherProvider.get());
            case 24:
                // The promotion shown is the one the remote configuration names under the feature
                // promote flag's key.
                return new FeaturePromoteManager(() ->
                    ((FirebaseRemoteConfig) component.infoProvider.get()).getString(FirebaseFeatureFlag.AndroidFeaturePromote.getKey()));
            case 25:
                return new ArticleSyncer((BookmarksRepository) component.bookmarksRepositoryProvider.get(), context);
            case 26:
                return new TopStoriesSource((PageDataFetcher) component.pageDataFetcherProvider.get());
            case 27:
                // The repository combines the remote saved-story calls (case 28), the shared log
                // tree, the account holder (case 29) and the bookmarks scope holder (case 30).
                return new BookmarksRepository(
                    (AnalyticsService) component.promptConfigProvider.get(),
                    LogTree.tree,
                    (AccountHolder) component.imageCacheProvider.get(),
                    (net.sydalor.android.bookmarks.ScopeHolder) component.traceConfigProvider.get(),
                    (CoroutineDispatcher) component.dispatcherProvider.get()
                );
            case 28:
                // The bookmarks API is created from the shared account-data Retrofit, so its calls
                // go through the account interceptor added in case 4.
                return new AnalyticsService(((retrofit2.Retrofit) component.featureProvider.get()).create(GcpBookmarksApi.class));
            case 29:
                return new AccountHolder((SessionStore) component.sessionStoreProvider.get());
            case 30:
                // Fully qualified because the imported ScopeHolder is the stories one built in
                // case 54; the two are separate classes.
                return new net.sydalor.android.bookmarks.ScopeHolder();
            case 31:
                // A single Moshi with no adapters added, shared by the shared-preferences
                // repository and the preferences store.
                return new Moshi.Builder().build();
            case 32:
                return new NoOpErrorReporter();
            case 33:
                return new AdTraceRecorder();
            case 34:
                return new TopNewsBook((CoroutineDispatcher) component.dispatcherProvider.get());
            case 35:
                // Backed by the shared-preferences file named preferences and encoded with the
                // shared Moshi instance.
                return new SharedPreferencesRepository("preferences", context, (Moshi) component.remoteFlagsProvider.get());
            case 36:
                return new OfflineTimestampBook(context);
            case 37:
                // The timestamp store wraps the timestamp book type that case 36 builds.
                return new OfflineTimestampStore((OfflineTimestampBook) component.remoteConfigProvider.get());
            case 38:
                return new PreferenceSyncer(((retrofit2.Retrofit) component.featureProvider.get()).create(GcpPreferencesApi.class));
            case 39:
                return new AndroidWebViewBridge();
            case 40:
                return new StoryRepository((OneSignalManager) component.oneSignalManagerProvider.get());
            case 41:
                return new PageFetcher((CoroutineDispatcher) component.dispatcherProvider.get());
            case 42:
                return new ImageLoader(context);
            case 43:
                return new DispatcherHolder((CoroutineDispatcher) component.dispatcherProvider.get());
            case 44:
                // Joins the push SDK task handler (case 45's type) with the topic sync service
                // (case 46's type).
                return new TopicSubscriptionSync(
                    (SdkTaskHandler) component.topicsCacheProvider.get(),
                    (TopicSyncService) component.onboardingConfigProvider.get()
                );
            case 45:
                return new SdkTaskHandler((OneSignalManager) component.oneSignalManagerProvider.get());
            case 46:
                return new TopicSyncService(((retrofit2.Retrofit) component.featureProvider.get()).create(GcpNotificationCategoriesApi.class));
            case 47:
                // Display state is read through the preference syncer (case 38's type) on the
                // shared dispatcher.
                return new DisplayStateProvider(
                    (PreferenceSyncer) component.promptSourceProvider.get(),
                    (CoroutineDispatcher) component.dispatcherProvider.get()
                );
            case 48:
                return new SectionTopicMerger();
            case 49:
                return new CredentialStore(context);
            case 50:
                return new OnboardingStore((KeyValueStore) component.keyValueStoreProvider.get());
            case 51:
                // Reads from promptCacheProvider, not keyValueStoreProvider, though both are cast
                // to KeyValueStore.
                return new PromptTracker((KeyValueStore) component.promptCacheProvider.get());
            case 52:
                // Case 52 hands out the object from keyValueStoreProvider itself, so this index
                // shares that instance instead of building a new one.
                return component.keyValueStoreProvider.get();
            case 53:
                return new RegistrationOptions(context);
            case 54:
                return new ScopeHolder((CoroutineDispatcher) component.dispatcherProvider.get());
            case 55:
                // The web views' message interface, shared by every web view of the app.
                return new MessageBridge();
        }
    }
}
