/*
 * Creates one ServiceFactory for each view-model index from 0 to 20 and hands them to Hilt as a
 * map from view-model class to provider, with an empty map for assisted view models. Every factory
 * gets this module and the same component, so a factory that reads module.component reaches the
 * object it was built with. The factories are created once, in the constructor, while the map is
 * rebuilt on each request.
 */
package net.sydalor.android.appdi;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import net.sydalor.android.article3.ArticleListViewModel;
import net.sydalor.android.article3.ArticleViewModel;
import net.sydalor.android.basic.StatelessViewModel;
import net.sydalor.android.bookmarksui.BookmarksViewModel;
import net.sydalor.android.clicks.SettingsStateViewModel;
import net.sydalor.android.connectivity.ConnectivityViewModel;
import net.sydalor.android.consent.ConsentViewModel;
import net.sydalor.android.defaults.DefaultViewModel;
import net.sydalor.android.eq.SessionViewModel;
import net.sydalor.android.event3.ThemeStateHolder;
import net.sydalor.android.events.EventsViewModel;
import net.sydalor.android.analytics6.ListState;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.pushalerts.PushAlertsViewModel;
import net.sydalor.android.sections.SectionsViewModel;
import net.sydalor.android.sections.TopicsViewModel;
import net.sydalor.android.startup.LaunchViewModel;
import net.sydalor.android.topnews.TopNewsViewModel;
import net.sydalor.android.video.VideoCardPreview;
import net.sydalor.android.video2.VideoViewModel;

/**
 * Extends BaseProviderModule, taking its view-model marker and provider tag.
 */
public final class ServiceModule extends BaseProviderModule {
    public final AppComponent component;
    /**
     * Field names don't always describe what a factory builds; the index does, so routerFactory
     * (0) builds ConsentViewModel, jsonFactory (2) ArticleViewModel, feedFactory (5)
     * StatelessViewModel, registrationFactory (14) SectionsViewModel and jsHandlerFactory (20)
     * ArticleListViewModel.
     */
    public final ServiceFactory routerFactory;
    public final ServiceFactory sessionFactory;
    public final ServiceFactory jsonFactory;
    public final ServiceFactory bookmarksFactory;
    public final ServiceFactory topNewsFactory;
    public final ServiceFactory feedFactory;
    public final ServiceFactory videoCardFactory;
    public final ServiceFactory connectivityFactory;
    public final ServiceFactory eventsFactory;
    public final ServiceFactory pushAlertsFactory;
    public final ServiceFactory notificationSettingsFactory;
    public final ServiceFactory defaultFactory;
    public final ServiceFactory themeFactory;
    public final ServiceFactory launchFactory;
    public final ServiceFactory registrationFactory;
    public final ServiceFactory topicsFactory;
    public final ServiceFactory videoFactory;
    public final ServiceFactory settingsStateFactory;
    public final ServiceFactory registrationViewModelFactory;
    public final ServiceFactory listStateFactory;
    public final ServiceFactory jsHandlerFactory;

    public ServiceModule(
        AppComponent component,
        SingletonComponentHolder holder
    ) {
        // The factories receive this module before its constructor finishes, but they read
        // module.component only inside get, and no get runs during this constructor, so the field
        // is set by the time it is read.
        this.component = component;
        // Each number must match the case of the same number in ServiceFactory.get and the key
        // that this factory is put under in getHiltViewModelMap; otherwise the map would hand back
        // a view model of a different class from its key.
        this.routerFactory = new ServiceFactory(component, this, 0);
        this.sessionFactory = new ServiceFactory(component, this, 1);
        this.jsonFactory = new ServiceFactory(component, this, 2);
        this.bookmarksFactory = new ServiceFactory(component, this, 3);
        this.topNewsFactory = new ServiceFactory(component, this, 4);
        this.feedFactory = new ServiceFactory(component, this, 5);
        this.videoCardFactory = new ServiceFactory(component, this, 6);
        this.connectivityFactory = new ServiceFactory(component, this, 7);
        this.eventsFactory = new ServiceFactory(component, this, 8);
        this.pushAlertsFactory = new ServiceFactory(component, this, 9);
        this.notificationSettingsFactory = new ServiceFactory(component, this, 10);
        this.defaultFactory = new ServiceFactory(component, this, 11);
        this.themeFactory = new ServiceFactory(component, this, 12);
        this.launchFactory = new ServiceFactory(component, this, 13);
        this.registrationFactory = new ServiceFactory(component, this, 14);
        this.topicsFactory = new ServiceFactory(component, this, 15);
        this.videoFactory = new ServiceFactory(component, this, 16);
        this.settingsStateFactory = new ServiceFactory(component, this, 17);
        this.registrationViewModelFactory = new ServiceFactory(component, this, 18);
        this.listStateFactory = new ServiceFactory(component, this, 19);
        this.jsHandlerFactory = new ServiceFactory(component, this, 20);
    }

    /**
     * The provider of each injected view model by its class, as Hilt's view-model factory reads
     * it; index i of ServiceFactory builds the i-th class below.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new LinkedHashMap is built on each call. Its order follows the indices 0 to 20, and
        // all 21 keys are distinct classes, so no put overwrites another.
        Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // The raw (Provider) cast lets a ServiceFactory stand in as Provider<ViewModel>; the cast
        // is unchecked at compile time and at run time.
        map.put(ConsentViewModel.class, (Provider) routerFactory);
        map.put(SessionViewModel.class, (Provider) sessionFactory);
        map.put(ArticleViewModel.class, (Provider) jsonFactory);
        map.put(BookmarksViewModel.class, (Provider) bookmarksFactory);
        map.put(TopNewsViewModel.class, (Provider) topNewsFactory);
        map.put(StatelessViewModel.class, (Provider) feedFactory);
        map.put(VideoCardPreview.class, (Provider) videoCardFactory);
        map.put(ConnectivityViewModel.class, (Provider) connectivityFactory);
        map.put(EventsViewModel.class, (Provider) eventsFactory);
        map.put(PushAlertsViewModel.class, (Provider) pushAlertsFactory);
        map.put(NotificationSettingsViewModel.class, (Provider) notificationSettingsFactory);
        map.put(DefaultViewModel.class, (Provider) defaultFactory);
        map.put(ThemeStateHolder.class, (Provider) themeFactory);
        map.put(LaunchViewModel.class, (Provider) launchFactory);
        map.put(SectionsViewModel.class, (Provider) registrationFactory);
        map.put(TopicsViewModel.class, (Provider) topicsFactory);
        map.put(VideoViewModel.class, (Provider) videoFactory);
        map.put(SettingsStateViewModel.class, (Provider) settingsStateFactory);
        map.put(RegistrationViewModel.class, (Provider) registrationViewModelFactory);
        map.put(ListState.class, (Provider) listStateFactory);
        map.put(ArticleListViewModel.class, (Provider) jsHandlerFactory);
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap returns an immutable map, so callers can't add entries to it.
        return Collections.emptyMap();
    }
}
