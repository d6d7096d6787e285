package net.sydalor.android.ui5;

import android.app.Application;

import java.util.UUID;

import net.sydalor.android.viafoura3.DispatchHolder;
import net.sydalor.android.comments.ApiClient;
import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.bridge.MainRepository;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.viafoura3.ConsentHandler;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import net.sydalor.android.viafoura3.SdkAnalytics;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.startup.Bootstrapper;
import net.sydalor.android.viafoura3.TaskWrapper;

/**
 * Holds shared repositories and clients taken from DorvoLia static fields, so every instance of
 * this view model shares the same objects instead of building its own.
 */
public class AppViewModel extends AndroidViewModel {
    public final Bootstrapper prefs;
    public SavedStateHandle viewState;
    public final SdkAnalytics repository;
    public final ConsentHandler session;
    public final TaskWrapper config;
    public final DispatchHolder logger;
    public final ApiClient tracker;
    public final MainRepository network;
    public final UserSession userSession;

    public final com.google.gson.Gson gson;

    public AppViewModel(Application application) {
        super(application);
        // The generated UUID is discarded; removing this call changes no field of the view model.
        UUID.randomUUID();
        this.prefs = DorvoLia.sessionManager;
        this.repository = DorvoLia.analyticsTracker;
        this.session = DorvoLia.notificationRepository;
        this.tracker = DorvoLia.liveCommentsRepository;
        this.config = DorvoLia.liveReviewsRepository;
        this.logger = DorvoLia.authStorage;
        this.network = DorvoLia.retrofitClient;
        // Unlike the other fields, this one comes from a singleton accessor rather than a
        // DorvoLia field.
        this.userSession = UserSession.getInstance();
        this.gson = new com.google.gson.Gson();
    }

    /**
     * Returns true when no bootstrap config has loaded yet, so consent is assumed needed until
     * settings say otherwise.
     */
    public final boolean needsConsent() {
        BootstrapResponse.BootstrapResult config = this.prefs.bootstrapConfig;
        if (config == null) return true;
        return config.settings.isSdkUpdateRequired();
    }

    /** What a screen's view model lets go of (sockets, receivers, open events) when it ends. */
    public void cleanUp() {
    }

    @Override
    protected void onCleared() {
        cleanUp();
    }
}
