/*
 * Builds one view model on each call. Each instance holds the component, its owning module and a
 * fixed index, and get() switches on that index to construct the matching class from the
 * component's providers. ServiceModule creates one factory for each index from 0 to 20 and
 * registers it in its view-model map, so get() runs whenever a view model of that class is built
 * through the map. Any index outside 0 to 20 throws an AssertionError that carries the index.
 */
package net.sydalor.android.appdi;

import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.article3.ArticleListViewModel;
import net.sydalor.android.article3.ArticleViewModel;
import net.sydalor.android.basic.StatelessViewModel;
import net.sydalor.android.bookmarks.BookmarksRepository;
import net.sydalor.android.bookmarksui.BookmarksViewModel;
import net.sydalor.android.connectivity.ConnectivityViewModel;
import net.sydalor.android.consent.ConsentViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.credentials.CredentialStore;
import net.sydalor.android.defaults.DefaultViewModel;
import net.sydalor.android.dispatch2.DispatcherProvider;
import net.sydalor.android.settings.DisplayStateProvider;
import net.sydalor.android.connectivity.OfflineTimestampStore;
import net.sydalor.android.events.EventsViewModel;
import net.sydalor.android.eventstore.EventStoreAdapter;
import net.sydalor.android.dispatch8.DispatcherHolder;
import net.sydalor.android.storage.TopNewsBook;
import net.sydalor.android.images.ImageLoader;
import javax.inject.Provider;
import net.sydalor.android.analytics6.ListState;
import net.sydalor.android.network.HttpClient;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.onboarding.OnboardingStore;
import net.sydalor.android.prefs.StoreAccessor;
import net.sydalor.android.gcp.PreferenceSyncer;
import net.sydalor.android.prompts.PromptTracker;
import net.sydalor.android.donation.OneSignalManager;
import net.sydalor.android.pushalerts.PushAlertsViewModel;
import net.sydalor.android.ratings.RatingsStore;
import net.sydalor.android.registrationoptions.RegistrationOptions;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.sections.SectionTopicMerger;
import net.sydalor.android.sections.SectionsViewModel;
import net.sydalor.android.sections.TopicsViewModel;
import net.sydalor.android.continuations.CookieSessionManager;
import net.sydalor.android.eq.SessionViewModel;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.clicks.SettingsStateViewModel;
import net.sydalor.android.startup.LaunchViewModel;
import net.sydalor.android.storage.KeyValueStore;
import net.sydalor.android.stories.PageFetcher;
import net.sydalor.android.stories.ScopeHolder;
import net.sydalor.android.stories.StoryRepository;
import net.sydalor.android.event3.ThemeStateHolder;
import net.sydalor.android.subscription.TopicSubscriptionSync;
import net.sydalor.android.topnews.PageDataFetcher;
import net.sydalor.android.topnews.TopNewsViewModel;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.video.VideoCardPreview;
import net.sydalor.android.video2.VideoViewModel;

/**
 * Implements the raw Provider, so get returns Object; ServiceModule casts each factory to
 * Provider<ViewModel> when it builds its map.
 */
public final class ServiceFactory implements Provider {
    /**
     * ServiceModule hands each factory the same component that it stores itself, so component and
     * module.component are one object.
     */
    public final AppComponent component;
    public final ServiceModule module;
    /**
     * Set at construction and never changed; it alone decides which case of get runs.
     */
    public final int index;

    public ServiceFactory(
        AppComponent component,
        ServiceModule module,
        int index
    ) {
        this.component = component;
        this.module = module;
        this.index = index;
    }

    @Override
    public final Object get() {
        // get keeps no state between calls, so every call builds a new view model, and any sharing
        // comes only from what the providers return.
        AppComponent component = this.component;
        ServiceModule module = this.module;
        int index = this.index;

        switch(index) {
            // An index outside 0 to 20, for example 21, reaches this branch and throws an
            // AssertionError with the index as its detail.
            default:
                throw new AssertionError(index);
            // Each ConsentViewModel gets its own new CoroutineScope on the IO dispatcher, not a
            // scope shared with other view models.
            case 0:
                return new ConsentViewModel(
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DispatcherProvider.provideIoDispatcher())
                );
            // Builds a new RegistrationRepository through the component, and a new
            // CookieSessionManager over DorvoLia.authRepository as that field stands when this
            // case runs.
            case 1:
                return new SessionViewModel(
                    component.createRegistrationRepository(),
                    new CookieSessionManager(new TargetWrapper(DorvoLia.authRepository)),
                    new TargetWrapper((KeyValueStore)component.keyValueStoreProvider.get()),
                    (OfflineTimestampStore)component.entitlementStoreProvider.get(),
                    (PreferenceSyncer)component.promptSourceProvider.get(),
                    DispatcherProvider.provideIoDispatcher()
                );
            // The same httpClientProvider fills two parameters; whether they receive one object or
            // two depends on whether binding 0 returns a cached value.
            case 2:
                return new ArticleViewModel(
                    (StoryRepository)component.storyRepositoryProvider.get(),
                    (PageFetcher)component.pageFetcherProvider.get(),
                    (HttpClient)component.httpClientProvider.get(),
                    (HttpClient)component.httpClientProvider.get(),
                    (ImageLoader)component.imageLoaderProvider.get(),
                    (TraceSink)component.traceSinkProvider.get(),
                    (OneSignalManager)component.oneSignalManagerProvider.get()
                );
            case 3:
                return new BookmarksViewModel(
                    (BookmarksRepository)component.bookmarksRepositoryProvider.get()
                );
            // featureFlagsProvider's value is passed as the TopNewsBook argument, and
            // entitlementStoreProvider's value is passed as an OfflineTimestampStore, as in case
            // 1.
            case 4:
                return new TopNewsViewModel(
                    (PageDataFetcher)component.pageDataFetcherProvider.get(),
                    (DispatcherHolder)component.dispatcherHolderProvider.get(),
                    (OfflineTimestampStore)component.entitlementStoreProvider.get(),
                    (TraceSink)component.traceSinkProvider.get(),
                    (TopNewsBook)component.featureFlagsProvider.get()
                );
            // Cases 5, 6, 11 and 17 take no dependencies.
            case 5:
                return new StatelessViewModel();
            case 6:
                return new VideoCardPreview();
            case 7:
                return new ConnectivityViewModel(
                    (HttpClient)component.httpClientProvider.get()
                );
            // Reads dispatcherProvider through module.component, which is the same AppComponent as
            // component, so this gives the same result as component.dispatcherProvider.
            case 8:
                return new EventsViewModel(
                    new EventStoreAdapter(
                        (CoroutineDispatcher)module.component.dispatcherProvider.get()
                    ),
                    (AnalyticsDispatcher)component.analyticsDispatcherProvider.get()
                );
            // Cases 9 and 10 draw on the same three providers in the same order and differ only in
            // the class they build.
            case 9:
                return new PushAlertsViewModel(
                    (OneSignalManager)component.oneSignalManagerProvider.get(),
                    (TopicSubscriptionSync)component.topicSubscriptionSyncProvider.get(),
                    (AnalyticsDispatcher)component.analyticsDispatcherProvider.get()
                );
            case 10:
                return new NotificationSettingsViewModel(
                    (OneSignalManager)component.oneSignalManagerProvider.get(),
                    (TopicSubscriptionSync)component.topicSubscriptionSyncProvider.get(),
                    (AnalyticsDispatcher)component.analyticsDispatcherProvider.get()
                );
            case 11:
                return new DefaultViewModel();
            // ThemeStateHolder uses the component's dispatcherProvider, unlike cases 0, 1 and 13,
            // which take DispatcherProvider.provideIoDispatcher directly.
            case 12:
                return new ThemeStateHolder(
                    (CoroutineDispatcher)component.dispatcherProvider.get(),
                    (DisplayStateProvider)component.displayStateProvider.get(),
                    (AnalyticsDispatcher)component.analyticsDispatcherProvider.get(),
                    (RatingsStore)component.ratingsStoreProvider.get()
                );
            case 13:
                return new LaunchViewModel(
                    DispatcherProvider.provideIoDispatcher()
                );
            // SectionsViewModel and TopicsViewModel (case 15) each call
            // sectionTopicMergerProvider; whether they share one merger depends on that provider.
            case 14:
                return new SectionsViewModel(
                    (SectionTopicMerger)component.sectionTopicMergerProvider.get(),
                    (AnalyticsDispatcher)component.analyticsDispatcherProvider.get()
                );
            case 15:
                return new TopicsViewModel(
                    (SectionTopicMerger)component.sectionTopicMergerProvider.get()
                );
            case 16:
                return new VideoViewModel(
                    (PageDataFetcher)component.pageDataFetcherProvider.get()
                );
            case 17:
                return new SettingsStateViewModel();
            // keyValueStoreProvider is read twice here, once for a TargetWrapper and once for a
            // StoreAccessor with 0, and a third time inside createRegistrationRepository, so one
            // call makes three get calls on it.
            case 18:
                return new RegistrationViewModel(
                    component.createRegistrationRepository(),
                    (CredentialStore)component.credentialStoreProvider.get(),
                    new CookieSessionManager(new TargetWrapper(DorvoLia.authRepository)),
                    (AnalyticsDispatcher)component.analyticsDispatcherProvider.get(),
                    (OnboardingStore)component.onboardingStoreProvider.get(),
                    (PromptTracker)component.promptTrackerProvider.get(),
                    new TargetWrapper((KeyValueStore)component.keyValueStoreProvider.get()),
                    new StoreAccessor((KeyValueStore)component.keyValueStoreProvider.get(), 0),
                    (RegistrationOptions)component.registrationOptionsProvider.get()
                );
            case 19:
                return new ListState(
                    (AnalyticsDispatcher)component.analyticsDispatcherProvider.get()
                );
            // Case 20 builds the ArticleListViewModel that ServiceModule registers through
            // jsHandlerFactory.
            case 20:
                return new ArticleListViewModel(
                    (ScopeHolder)component.scopeHolderProvider.get(),
                    (HttpClient)component.httpClientProvider.get(),
                    (ImageLoader)component.imageLoaderProvider.get(),
                    (TraceSink)component.traceSinkProvider.get()
                );
        }
    }
}
