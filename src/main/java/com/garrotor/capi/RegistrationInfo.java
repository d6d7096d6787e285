/*
 * Holds the five strings of a registration and keeps each under its own preference key. load
 * rebuilds the record from those keys, save writes all five in one commit, and clear removes them.
 * The auth token alone decides whether a stored registration exists: load returns null without it,
 * while the other four values may come back null.
 */
package com.garrotor.capi;

/*
 * The content SDK's registration record (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): what the
 * content service answered to a registration, kept in the SDK's preferences.
 */
class RegistrationInfo {

    private static final String API_ID = "reg-apiId";
    private static final String AUTH_TOKEN = "reg-authToken";
    private static final String BASE_URL = "reg-baseUrl";
    private static final String HIERARCHY_PAGE = "reg-hierarchyPage";
    private static final String AD_BASE_URL = "reg-adBaseUrl";

    private String apiId;
    private String authToken;
    private String baseUrl;
    private String hierachyPage;
    private String adBaseUrl;
    /**
     * Starts as a fresh UserPreferences and is not among the stored keys, so a record from load
     * always begins with a new one.
     */
    private UserPreferences preferences = new UserPreferences();

    RegistrationInfo(String apiId, String authToken, String baseUrl, String hierachyPage, String adBaseUrl) {
        this.apiId = apiId;
        this.authToken = authToken;
        this.baseUrl = baseUrl;
        this.hierachyPage = hierachyPage;
        this.adBaseUrl = adBaseUrl;
    }

    /**
     * Example: if only reg-authToken and reg-baseUrl are stored, the result has that token and
     * base url, with a null api id, hierarchy page and ad base url.
     */
    static RegistrationInfo load(android.content.SharedPreferences prefs) {
        String token = prefs.getString(AUTH_TOKEN, null);
        if (token == null) {
            return null;
        }
        return new RegistrationInfo(prefs.getString(API_ID, null), token, prefs.getString(BASE_URL, null),
                prefs.getString(HIERARCHY_PAGE, null), prefs.getString(AD_BASE_URL, null));
    }

    void save(android.content.SharedPreferences prefs) {
        // All five values share one editor and one commit. SharedPreferences treats putString with
        // null as a removal, so saving a record whose token is null leaves no token, and the next
        // load returns null.
        prefs.edit().putString(API_ID, apiId).putString(AUTH_TOKEN, authToken).putString(BASE_URL, baseUrl)
                .putString(HIERARCHY_PAGE, hierachyPage).putString(AD_BASE_URL, adBaseUrl).commit();
    }

    static void clear(android.content.SharedPreferences prefs) {
        // Removes only the five registration keys; other entries in the same preferences, such as
        // the stored locale, stay in place.
        prefs.edit().remove(API_ID).remove(AUTH_TOKEN).remove(BASE_URL).remove(HIERARCHY_PAGE).remove(AD_BASE_URL).commit();
    }

    public String getApiId() {
        return apiId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getHierachyPage() {
        return hierachyPage;
    }

    public String getAdBaseUrl() {
        return adBaseUrl;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(UserPreferences preferences) {
        this.preferences = preferences;
    }
}
