/*
 * Sets up a shared SDK client. Class loading creates or reuses one instance of each repository,
 * logger and analytics helper and exposes them as static finals. initialize then binds them to the
 * application context and to network service clients. Some singletons are wired to others during
 * class setup, so the order of the static block matters. initialize stores the start time as a
 * once-only guard, opens auth preferences, starts the bootstrapper, registers an auth-change
 * receiver and a network callback, and asks for one GPS fix.
 */
package net.sydalor.android.viafoura3;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.dorvolia.src.services.network.services.AnalyticsApiService;
import com.dorvolia.src.services.network.services.AuthApiService;
import com.dorvolia.src.services.network.services.InteractionApiService;
import com.dorvolia.src.services.network.services.LiveChatApiService;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;
import com.dorvolia.src.services.network.services.LoginRadiusApiService;
import com.dorvolia.src.services.network.services.MainApiService;
import com.dorvolia.src.services.network.services.NotificationApiService;
import com.dorvolia.src.services.network.services.PollsApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import net.sydalor.android.viafoura3.DispatchHolder;
import net.sydalor.android.session3.SessionManager2;
import net.sydalor.android.startup.Bootstrapper;
import net.sydalor.android.bridge.MainRepository;
import net.sydalor.android.bridge.UserSession;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import net.sydalor.android.localization.LocalizedStrings;
import net.sydalor.android.chat.RetrofitCallback;
import net.sydalor.android.comments.ApiClient;
import net.sydalor.android.viafoura3.SwitchRunnable;
import net.sydalor.android.viafoura3.ConsentHandler;
import net.sydalor.android.viafoura3.AppLifecycleOwner;
import net.sydalor.android.viafoura3.LocationProvider;
import net.sydalor.android.logging.SdkLogger;
import net.sydalor.android.viafoura2.ViafouraEndpoint;
import net.sydalor.android.polls.PollsRepository;
import net.sydalor.android.receivers.AuthChangeReceiver;
import net.sydalor.android.viafoura3.SdkAnalytics;
import net.sydalor.android.refresh.RefreshTimeObserver;
import net.sydalor.android.viafoura3.DefaultSettingsParser;
import net.sydalor.android.viafoura3.TaskWrapper;

public abstract class DorvoLia {
    /**
     * Set by initialize from fixed literals, lowercased; null before that.
     */
    public static String appKey;
    public static String domain;
    /**
     * Holds the application context rather than the caller's context, so this static reference
     * does not keep an activity alive; it stays null until initialize runs.
     */
    public static Context appContext;
    /**
     * Null means the SDK is not yet initialized; initialize sets it to the current epoch millis
     * and checks it to refuse a second run.
     */
    public static Long initTime;
    public static final LocationProvider locationHelper;
    public static final MainRepository retrofitClient;
    public static final Bootstrapper sessionManager;
    public static final DispatchHolder authStorage;
    public static final SdkAnalytics analyticsTracker;
    public static final SdkLogger logger;
    public static final ApiClient liveCommentsRepository;
    public static final TaskWrapper liveReviewsRepository;
    public static final DefaultSettingsParser utilities;
    public static final RetrofitCallback liveChatRepository;
    public static final SessionManager2 authRepository;
    public static final ConsentHandler notificationRepository;
    public static final PollsRepository pollsRepository;
    public static final LocalizedStrings cacheStore;
    /**
     * Set to false in the static block; initialize does not change it.
     */
    public static boolean started;
    public static final boolean loggingEnabled;

    // Creates the shared SDK singletons on first use.
    static {
        // Each block reuses an instance already stored in the type's static instance field, so a
        // component created elsewhere first is shared rather than replaced.
        if (LocationProvider.instance == null) {
            LocationProvider.instance = new LocationProvider();
        }
        locationHelper = LocationProvider.instance;
        if (MainRepository.instance == null) {
            // Gson and an empty cache map are attached before the instance is published, so
            // readers of MainRepository.instance never see them unset.
            MainRepository repository = new MainRepository(26, false);
            repository.gson = new com.google.gson.Gson();
            repository.cache = new HashMap<>();
            MainRepository.instance = repository;
        }
        retrofitClient = MainRepository.instance;
        if (Bootstrapper.instance == null) {
            Bootstrapper.instance = new Bootstrapper();
        }
        sessionManager = Bootstrapper.instance;
        if (DispatchHolder.instance == null) {
            DispatchHolder holder = new DispatchHolder();
            new com.google.gson.Gson();
            DispatchHolder.instance = holder;
        }
        authStorage = DispatchHolder.instance;
        if (SdkAnalytics.instance == null) {
            SdkAnalytics analytics = new SdkAnalytics();
            // authStorage must already be assigned here, which is why DispatchHolder is set up
            // before SdkAnalytics.
            analytics.authStorage = authStorage;
            analytics.properties = new HashMap<>();
            analytics.pendingEvents = new ArrayList<>();
            analytics.sentEvents = new ArrayList<>();
            // Each process start gets a fresh random session id and session start time, and the
            // event count begins at 0.
            analytics.sessionId = UUID.randomUUID();
            analytics.sessionStart = new Date();
            analytics.eventCount = 0;
            analytics.startTime = System.currentTimeMillis();
            SdkAnalytics.instance = analytics;
        }
        analyticsTracker = SdkAnalytics.instance;
        if (SdkLogger.instance == null) {
            SdkLogger.instance = new SdkLogger(5);
        }
        logger = SdkLogger.instance;
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient(11);
        }
        liveCommentsRepository = ApiClient.instance;
        if (TaskWrapper.instance == null) {
            TaskWrapper.instance = new TaskWrapper(25);
        }
        liveReviewsRepository = TaskWrapper.instance;
        if (DefaultSettingsParser.instance == null) {
            DefaultSettingsParser.instance = new DefaultSettingsParser(29);
        }
        utilities = DefaultSettingsParser.instance;
        if (RetrofitCallback.instance == null) {
            RetrofitCallback.instance = new RetrofitCallback(8);
        }
        liveChatRepository = RetrofitCallback.instance;
        if (SessionManager2.instance == null) {
            SessionManager2 sessionManager2 = new SessionManager2();
            // Depends on analyticsTracker, logger and retrofitClient being assigned above; moving
            // this block earlier would wire nulls into the session manager.
            sessionManager2.analyticsService = analyticsTracker;
            sessionManager2.dataStore = logger;
            sessionManager2.sessionStore = retrofitClient;
            SessionManager2.instance = sessionManager2;
        }
        authRepository = SessionManager2.instance;
        if (ConsentHandler.instance == null) {
            ConsentHandler handler = new ConsentHandler(15, false);
            handler.listeners = new ArrayList<>();
            // The receiver is given the handler itself, and initialize later registers it for
            // USER_AUTH_CHANGE broadcasts.
            handler.receiver = new AuthChangeReceiver(handler, 4);
            ConsentHandler.instance = handler;
        }
        notificationRepository = ConsentHandler.instance;
        if (PollsRepository.instance == null) {
            PollsRepository.instance = new PollsRepository(21, false);
        }
        pollsRepository = PollsRepository.instance;
        if (LocalizedStrings.instance == null) {
            LocalizedStrings store = new LocalizedStrings();
            store.cache = new HashMap<>();
            LocalizedStrings.instance = store;
        }
        cacheStore = LocalizedStrings.instance;
        started = false;
        loggingEnabled = true;
    }

    /**
     * Binds every shared helper to the context and to its network service. A second call only logs
     * a message and returns, leaving the first setup in place.
     */
    public static void initialize(Context context) {
        Long initTime = DorvoLia.initTime;
        SdkLogger logger = DorvoLia.logger;
        if (initTime != null) {
            logger.info("SDK it's already initialized. You can't call the initialize() method twice.");
            return;
        }

        // The guard is set before any other step, so a call that fails part-way still blocks later
        // calls.
        DorvoLia.initTime = System.currentTimeMillis();

        DorvoLia.appContext = context.getApplicationContext();

        DorvoLia.appKey = "00000000-0000-0000-0000-000000000000".toLowerCase();
        DorvoLia.domain = "publisher.example".toLowerCase();

        MainRepository retrofitClient = DorvoLia.retrofitClient;
        // MainApiService is built from the shared API endpoint, and authRepository gets its own
        // service object from the same endpoint further down.
        retrofitClient.mainApiService = (MainApiService) ViafouraEndpoint.getApiEndpoint().createService(MainApiService.class);

        ApiClient liveCommentsRepository = DorvoLia.liveCommentsRepository;
        // Each ViafouraEndpoint is built on first need and cached in a static field, so every
        // caller reaching this code shares one endpoint per service.
        if (ViafouraEndpoint.liveCommentsEndpoint == null) {
            ViafouraEndpoint.liveCommentsEndpoint = new ViafouraEndpoint(4);
        }
        liveCommentsRepository.service =
                (LiveCommentsApiService) ViafouraEndpoint.liveCommentsEndpoint.createService(LiveCommentsApiService.class);

        DispatchHolder authStorage = DorvoLia.authStorage;
        // Auth info lives in a private preferences file; one editor is created up front and kept
        // as secondary for writes.
        final SharedPreferences sharedPreferences = DorvoLia.appContext.getSharedPreferences("viafoura.sdk.UserAuthInfo", Context.MODE_PRIVATE);
        authStorage.primary = sharedPreferences;
        authStorage.secondary = sharedPreferences.edit();

        LocationProvider locationHelper = DorvoLia.locationHelper;
        // "location" is the value of Context.LOCATION_SERVICE.
        locationHelper.locationManager = (LocationManager) DorvoLia.appContext.getSystemService("location");

        UserSession.getInstance();

        RetrofitCallback liveChatRepository = DorvoLia.liveChatRepository;
        if (ViafouraEndpoint.chatEndpoint == null) {
            ViafouraEndpoint.chatEndpoint = new ViafouraEndpoint(3);
        }
        liveChatRepository.service = (LiveChatApiService) ViafouraEndpoint.chatEndpoint.createService(LiveChatApiService.class);

        SessionManager2 authRepository = DorvoLia.authRepository;
        // The auth repository receives the user session plus its main, auth and login services
        // before the bootstrapper is started below.
        authRepository.userSession = UserSession.getInstance();
        authRepository.mainApi = (MainApiService) ViafouraEndpoint.getApiEndpoint().createService(MainApiService.class);
        if (ViafouraEndpoint.authEndpoint == null) {
            ViafouraEndpoint.authEndpoint = new ViafouraEndpoint(1);
        }
        authRepository.authApi = (AuthApiService) ViafouraEndpoint.authEndpoint.createService(AuthApiService.class);
        if (ViafouraEndpoint.loginRadiusEndpoint == null) {
            ViafouraEndpoint.loginRadiusEndpoint = new ViafouraEndpoint(6);
        }
        authRepository.loginRadiusApi =
                (LoginRadiusApiService) ViafouraEndpoint.loginRadiusEndpoint.createService(LoginRadiusApiService.class);

        // The bootstrapper is started here. UserAuthNetworkCallback starts it again only if
        // bootstrapConfig is still null when a network comes up.
        DorvoLia.sessionManager.start();

        ConsentHandler notificationRepository = DorvoLia.notificationRepository;
        // Registers the handler's receiver for the same action that UserAuthNetworkCallback
        // broadcasts, so connectivity changes reach it through the local broadcast manager.
        LocalBroadcastManager.getInstance(DorvoLia.appContext).registerReceiver(
                notificationRepository.receiver, new IntentFilter("USER_AUTH_CHANGE"));
        if (ViafouraEndpoint.notificationsEndpoint == null) {
            ViafouraEndpoint.notificationsEndpoint = new ViafouraEndpoint(8);
        }
        notificationRepository.service =
                (NotificationApiService) ViafouraEndpoint.notificationsEndpoint.createService(NotificationApiService.class);

        TaskWrapper liveReviewsRepository = DorvoLia.liveReviewsRepository;
        if (ViafouraEndpoint.liveReviewsEndpoint == null) {
            ViafouraEndpoint.liveReviewsEndpoint = new ViafouraEndpoint(5);
        }
        liveReviewsRepository.service =
                (LiveReviewsApiService) ViafouraEndpoint.liveReviewsEndpoint.createService(LiveReviewsApiService.class);

        PollsRepository pollsRepository = DorvoLia.pollsRepository;
        UserSession.getInstance();
        if (ViafouraEndpoint.chatPollsEndpoint == null) {
            ViafouraEndpoint.chatPollsEndpoint = new ViafouraEndpoint(9);
        }
        pollsRepository.service = (PollsApiService) ViafouraEndpoint.chatPollsEndpoint.createService(PollsApiService.class);

        SdkAnalytics analyticsTracker = DorvoLia.analyticsTracker;
        if (ViafouraEndpoint.cdnEndpoint == null) {
            ViafouraEndpoint.cdnEndpoint = new ViafouraEndpoint(0);
        }
        // Analytics uses two services: one from the CDN endpoint and one from the interaction
        // endpoint.
        analyticsTracker.analyticsApiService =
                (AnalyticsApiService) ViafouraEndpoint.cdnEndpoint.createService(AnalyticsApiService.class);
        if (ViafouraEndpoint.interactionEndpoint == null) {
            ViafouraEndpoint.interactionEndpoint = new ViafouraEndpoint(2);
        }
        analyticsTracker.interactionApiService =
                (InteractionApiService) ViafouraEndpoint.interactionEndpoint.createService(InteractionApiService.class);
        analyticsTracker.userSession = UserSession.getInstance();
        // Timestamps carry milliseconds and a zone offset. SimpleDateFormat keeps internal state,
        // so this one shared instance should be used by one thread at a time.
        analyticsTracker.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        // The lifecycle observer has to be registered on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            AppLifecycleOwner.instance.lifecycle.addObserver(new RefreshTimeObserver(analyticsTracker));
        } else {
            // Off the main thread, a SwitchRunnable over analyticsTracker is posted to the main
            // looper instead of adding the observer directly.
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(analyticsTracker, 14));
        }

        // The callback reads DorvoLia.appContext, which is already set by this point.
        final UserAuthNetworkCallback callback = new UserAuthNetworkCallback();
        final ConnectivityManager connectivityManager = (ConnectivityManager) DorvoLia.appContext.getSystemService("connectivity");
        // getSystemService may return null; in that case no callback is registered and nothing is
        // logged.
        if (connectivityManager != null) {
            try {
                // Registration can throw SecurityException without the network state permission;
                // the exception is logged and setup carries on.
                connectivityManager.registerDefaultNetworkCallback(callback);
            } catch (SecurityException ex) {
                logger.info("Failed to register network callback: " + ex.getMessage());
            }
        }

        try {
            // A single fix is requested only when the GPS provider is enabled. The update arrives
            // on the calling thread's looper, or on the main looper when the caller has none, and
            // locationHelper itself is the listener.
            if (locationHelper.locationManager.isProviderEnabled("gps")) {
                locationHelper.locationManager.requestSingleUpdate("gps", locationHelper,
                        Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            }
        } catch (SecurityException ex) {
            // Location permission not granted; skip the location update.
        }
    }
}
