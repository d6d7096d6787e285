/*
 * Either reuses the stored registration or registers anew and stores the answer. call returns null
 * once a registration is in place and returns a locale list when the service wants a choice;
 * finishedSuccessfully turns these into onRegistrationFinished or onRegistrationLocaleNeeded.
 * setupRegistrationInfo receives the registration on both the reuse path and the fresh path,
 * before the listener is told.
 */
package com.garrotor.capi;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.xmlpull.v1.XmlPullParser;

/*
 * The content SDK's registration (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers). A stored
 * registration for the same locale is used again unless the service asked for a new one;
 * otherwise the app registers at {ap.service.url}/verve/register. The service answers with the
 * registration (api id, token, base url, hierarchy page, locale) or, when no locale was chosen
 * and it offers several, with the locales to choose from.
 */
class RegistrationTask extends AbstractVerveTask<List<Locale>> {

    /**
     * Set from outside through setReregistrationRequired, and reset to false in the same commit
     * that stores a fresh registration's locale.
     */
    private static final String REREGISTRATION_REQUIRED = "reregistration-required";

    private final Locale locale;
    private final RegistrationListener listener;

    RegistrationTask(Locale locale, RegistrationListener listener) {
        this.locale = locale;
        this.listener = listener;
    }

    static void setReregistrationRequired(SharedPreferences preferences, boolean required) {
        preferences.edit().putBoolean(REREGISTRATION_REQUIRED, required).commit();
    }

    /** Called on the worker thread once the registration is known. */
    protected void setupRegistrationInfo(RegistrationInfo info) {
    }

    @Override
    protected boolean isExclusive() {
        return true;
    }

    @Override
    public List<Locale> call() throws Exception {
        SharedPreferences prefs = getPreferences();
        Locale current = api.getLocale();
        RegistrationInfo stored = RegistrationInfo.load(prefs);
        // A null locale means no particular choice and counts as the same. Otherwise Locale.equals
        // compares keys only, so two locales keyed "en-US" with different names match.
        boolean sameLocale = locale == null || locale.equals(current);
        // Reuse needs all four conditions: a stored token, a current locale, the same locale, and
        // no pending reregistration. With no current locale the app registers even when a record
        // is stored.
        if (stored != null && current != null && sameLocale && !prefs.getBoolean(REREGISTRATION_REQUIRED, false)) {
            setupRegistrationInfo(stored);
            return null;
        }

        Uri.Builder url = Uri.parse(VerveUtils.getServiceUrl()).buildUpon().appendEncodedPath("verve/register")
                .appendQueryParameter("appId", appInfo.getApplicationId())
                .appendQueryParameter("version", appInfo.getVersion())
                .appendQueryParameter("deviceId", api.getDeviceId());
        // An explicit locale wins over the current one. When both are null the request carries no
        // locale parameter, which is the case where the service may answer with locales to choose
        // from.
        Locale wanted = locale != null ? locale : current;
        if (wanted != null) {
            url.appendQueryParameter("locale", wanted.getKey());
        }
        HttpResponse response = httpClient.execute(new HttpGet(url.build().toString()));
        RegistrationInfo info = null;
        Locale registered = null;
        try {
            XmlPullParser parser = VerveXml.open(this, response);
            // Walks every start tag to the end of the document, so the registration and locale
            // elements may come in either order.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("locales".equals(parser.getName())) {
                    // Returns at once, while the finally block still releases the response, so
                    // nothing is stored and the caller gets the list to choose from.
                    return VerveXml.readLocales(parser);
                } else if ("registration".equals(parser.getName())) {
                    info = new RegistrationInfo(parser.getAttributeValue(null, "apiId"),
                            parser.getAttributeValue(null, "authToken"), parser.getAttributeValue(null, "baseUrl"),
                            parser.getAttributeValue(null, "hierarchyPage"), parser.getAttributeValue(null, "adBaseUrl"));
                } else if ("locale".equals(parser.getName())) {
                    registered = VerveXml.readLocale(parser);
                }
            }
        } finally {
            VerveUtils.finished(response);
        }
        // Both a token and a registered locale are required; without them the exception goes to
        // failed and so to onRegistrationFailed.
        if (info == null || info.getAuthToken() == null || registered == null) {
            throw new IllegalStateException("Registration answer without registration");
        }
        // The locale fields and the cleared flag are committed here, and the registration itself
        // in a second commit by info.save.
        prefs.edit().putString("locale-key", registered.getKey()).putString("locale-name", registered.getName())
                .putInt("locale-displayOrder", registered.getDisplayOrder())
                .putString("locale-iconUrl", registered.getIconUrl())
                .putBoolean(REREGISTRATION_REQUIRED, false).commit();
        info.save(prefs);
        setupRegistrationInfo(info);
        return null;
    }

    @Override
    void finishedSuccessfully(List<Locale> locales) {
        // A non-null list can only come from a locales element, so the user must pick a locale;
        // null means registration is done.
        if (locales != null) {
            listener.onRegistrationLocaleNeeded(locales);
        } else {
            listener.onRegistrationFinished();
        }
    }

    @Override
    void failed(Exception cause) {
        listener.onRegistrationFailed(VerveError.createFromException(cause));
    }
}
