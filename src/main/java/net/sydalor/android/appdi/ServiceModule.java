package net.sydalor.android.appdi;

/**
 * Holds one factory per view-model index, from 0 to 20. The field names do not always match the
 * class each index builds; for example index 14 builds SectionsViewModel.
 */
public final class ServiceModule extends BaseProviderModule {
    public final AppComponent component;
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

    /**
     * The holder is accepted but not stored.
     */
    public ServiceModule(
        AppComponent component,
        SingletonComponentHolder holder
    ) {
        this.component = component;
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
}
