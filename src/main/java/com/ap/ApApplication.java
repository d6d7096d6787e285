package com.ap;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ap.model.Edition;
import com.ap.model.Registration;
import com.ap.service.BackgroundContextService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.LocationHistoryHelper;

/**
 * The Application of the app's second layer (edition, front page and article screens): it keeps
 * the activity in front for the background services and applies the language of the
 * registered edition.
 */
public class ApApplication extends Application {

    /** The key of the United States edition, the one with local weather and locations. */
    private static final String US_EDITION_KEY = "en-US";

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(BackgroundContextService.LIFECYCLE);
        setEditionLocale(this);
    }

    private static Edition getRegisteredEdition(ContextWrapper context) {
        Registration registration = new UserProfileStore(context).getRegistration();
        return registration == null ? null : registration.getEdition();
    }

    /** Applies the language of the registered edition to the resources of the context. */
    public static void setEditionLocale(ContextWrapper context) {
        setEditionLocale(context, getRegisteredEdition(context));
    }

    /** Applies the language of the edition (its key, e.g. "es-US") to the resources of the context. */
    @SuppressWarnings("deprecation")
    public static void setEditionLocale(ContextWrapper context, Edition edition) {
        if (edition == null || edition.getKey() == null) {
            return;
        }
        String[] parts = edition.getKey().split("[-_]");
        java.util.Locale locale = parts.length > 1 ? new java.util.Locale(parts[0], parts[1]) : new java.util.Locale(parts[0]);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void overridePendingTransition_new(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /** Whether the registered edition is the United States one. */
    public boolean getUsEdition() {
        Edition edition = getRegisteredEdition(this);
        return edition != null && US_EDITION_KEY.equals(edition.getKey());
    }

    /** Forgets the chosen location and the registered edition, before another edition is chosen. */
    public void clearLocationEdition() {
        LocationHistoryHelper.getInstance(this).destroy();
        UserProfileStore userProfileStore = new UserProfileStore(this);
        Registration registration = userProfileStore.getRegistration();
        if (registration != null) {
            registration.setEdition(null);
            userProfileStore.setRegistration(registration);
        }
    }
}
