package net.sydalor.android.routing;

import net.sydalor.android.links.LinkConfig;

/**
 * Route URL constants built on the app's base link.
 */
public final class AppRoutes {
    /**
     * The URLs are static fields, so this instance carries no state of its own.
     */
    public static final AppRoutes instance = new AppRoutes();
    /**
     * Every route is read once at class initialization. If LinkConfig.baseUrl() later returns
     * something else, these constants keep the old value.
     */
    public static final String baseUrl = LinkConfig.baseUrl();
    public static final String exploreUrl = LinkConfig.baseUrl().concat("/explore");
    public static final String settingsUrl = LinkConfig.baseUrl().concat("/settings");
    public static final String videoUrl = LinkConfig.baseUrl().concat("/video");
    public static final String sectionUrl = LinkConfig.baseUrl().concat("/section");
    public static final String bookmarksUrl = LinkConfig.baseUrl().concat("/bookmarks");
    public static final String notificationsUrl = LinkConfig.baseUrl().concat("/notifications");
    public static final String fontSizeUrl = LinkConfig.baseUrl().concat("/fontsize");
    public static final String privacyChoicesUrl = LinkConfig.baseUrl().concat("/yourprivacychoices");
    public static final String loginUrl = LinkConfig.baseUrl().concat("/login");
    public static final String registerUrl = LinkConfig.baseUrl().concat("/register");
    public static final String myAccountUrl = LinkConfig.baseUrl().concat("/myaccount");
    /**
     * Ends in "q=" so the caller appends an encoded query directly.
     */
    public static final String searchUrl = LinkConfig.baseUrl().concat("/search?q=");
}
