/*
 * Loads per-app profile state from two serialized files when constructed and answers session id
 * lookups. An id stored in shared preferences under BCSessionID wins. Otherwise the in-memory
 * SessionCache is looked up by domain-group URL, and a hit is also set as a cookie. Consent
 * changes update the shared ProfileConfig and rewrite its file, locking on that config so writes
 * do not interleave.
 */
package net.sydalor.android.profile;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.hsdpprewarm.MetadataUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.ClientLogger;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.uiutil.UiHelper;
import net.sydalor.android.util3.CookieParser;

public final class ProfileIdManager {
    public static final ClientLogger logger = new ClientLogger("PROFILE_ID", 4);
    public final Application app;
    public final ProfileConfig config;
    public final SessionCache sessionCache;

    static {
        new AtomicBoolean(false);
    }

    /**
     * Reading either file may fail or return null. Any exception is swallowed and a fresh default
     * object is used instead, so construction does not fail on a missing or unreadable file.
     */
    public ProfileIdManager(Application application) {
        ProfileConfig profileConfig;
        this.app = application;
        SessionCache cache = null;
        try {
            cache = (SessionCache) CookieParser.readSerializedFile(application, "bc_profile_id");
        } catch (Exception ignored) {
        }
        if (cache == null) {
            cache = new SessionCache();
        }
        this.sessionCache = cache;
        try {
            profileConfig = (ProfileConfig) CookieParser.readSerializedFile(application, "bc_profile_conf");
        } catch (Exception ignored) {
            profileConfig = null;
        }
        this.config = profileConfig == null ? new ProfileConfig() : profileConfig;
    }

    /**
     * Returns the stored session id if there is one; otherwise the cached id for the
     * domain group, which is then set as a cookie.
     */
    public final String getSessionId(String domain, String group) {
        String buildRpcUrl = PageTypes.buildRpcUrl(domain, group);
        // The shared preferences must be set before this call. If they are not, the call throws an
        // uninitialized-property exception.
        SharedPreferences sharedPreferences = MetadataUtils.sDefaultHelper;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("BCSessionID", null);
        if (string != null) {
            return string;
        }
        SessionCache cache = this.sessionCache;
        // The lookup runs under the cache's lock. A miss returns null and sets no cookie.
        synchronized (cache) {
            Intrinsics.checkNotNullParameter(buildRpcUrl, "domainGroupUrl");
            string = (String) cache.sessionIds.get(buildRpcUrl);
        }
        if (string != null) {
            PageTypes.setSessionCookie(string, domain, group);
        }
        return string;
    }

    /** Stores the flag and saves the configuration to the app's files. */
    public final void setConsent(boolean enabled) {
        ProfileConfig profileConfig = this.config;
        synchronized (profileConfig) {
            profileConfig.enabled = enabled;
        }
        ProfileConfig configToSave = this.config;
        Application application = this.app;
        // Saving holds the config lock so the object is not changed while it is being written.
        // Mode 0 is Context.MODE_PRIVATE, which replaces the previous file.
        synchronized (configToSave) {
            try {
                FileOutputStream openFileOutput = application.openFileOutput("bc_profile_conf", 0);
                try {
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput);
                    try {
                        objectOutputStream.writeObject(configToSave);
                    } catch (Throwable th) {
                        UiHelper.closeWithSuppressed(objectOutputStream, th);
                        throw th;
                    }
                    objectOutputStream.close();
                } catch (Throwable th) {
                    UiHelper.closeWithSuppressed(openFileOutput, th);
                    throw th;
                }
                UiHelper.closeWithSuppressed(openFileOutput, null);
            } catch (Exception e) {
                logger.logError("Saved configuration failed: ", e);
            }
        }
    }
}
