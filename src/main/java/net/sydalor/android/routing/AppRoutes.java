package net.sydalor.android.routing;

import net.sydalor.android.environment.AppEnvironment;

/**
 * Route URL constants built on the app's base link.
 */
public final class AppRoutes {
    /**
     * The URLs are static fields, so this instance carries no state of its own.
     */
    public static final AppRoutes instance = new AppRoutes();
    /**
     * Every route is read once at class initialization. If AppEnvironment.webUrl() later returns
     * something else, these constants keep the old value.
     */
    public static final String baseUrl = AppEnvironment.webUrl();
    public static final String exploreUrl = AppEnvironment.webUrl().concat("/explore");
    public static final String settingsUrl = AppEnvironment.webUrl().concat("/settings");
    public static final String videoUrl = AppEnvironment.webUrl().concat("/video");
    public static final String sectionUrl = AppEnvironment.webUrl().concat("/section");
    public static final String bookmarksUrl = AppEnvironment.webUrl().concat("/bookmarks");
    public static final String notificationsUrl = AppEnvironment.webUrl().concat("/notifications");
    public static final String fontSizeUrl = AppEnvironment.webUrl().concat("/fontsize");
    public static final String privacyChoicesUrl = AppEnvironment.webUrl().concat("/yourprivacychoices");
    public static final String loginUrl = AppEnvironment.webUrl().concat("/login");
    public static final String registerUrl = AppEnvironment.webUrl().concat("/register");
    public static final String myAccountUrl = AppEnvironment.webUrl().concat("/myaccount");
    /**
     * Ends in "q=" so the caller appends an encoded query directly.
     */
    public static final String searchUrl = AppEnvironment.webUrl().concat("/search?q=");
}
