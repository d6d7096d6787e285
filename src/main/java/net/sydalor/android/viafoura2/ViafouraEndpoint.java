/*
 * Picks a base URL and an auth type for one of ten service endpoints, numbered 0 to 9 by
 * endpointType, for the Retrofit services that ViafouraServiceBase builds. getBaseUrl first
 * honours the comments.server_url system property and otherwise returns a fixed URL per type.
 * getAuthType marks most types as bearer and leaves the rest to the base class. getApiEndpoint
 * keeps a shared type-7 instance.
 */
package net.sydalor.android.viafoura2;

import com.dorvolia.src.model.local.VFAuthType;

import net.sydalor.android.viafoura3.ViafouraConstants;

public final class ViafouraEndpoint extends ViafouraServiceBase {
    public static ViafouraEndpoint authEndpoint;
    public static ViafouraEndpoint interactionEndpoint;
    public static ViafouraEndpoint chatEndpoint;
    public static ViafouraEndpoint chatPollsEndpoint;
    public static ViafouraEndpoint liveCommentsEndpoint;
    public static ViafouraEndpoint liveReviewsEndpoint;
    public static ViafouraEndpoint notificationsEndpoint;
    public static ViafouraEndpoint apiEndpoint;
    public static ViafouraEndpoint cdnEndpoint;
    public static ViafouraEndpoint loginRadiusEndpoint;
    public final int endpointType;

    public ViafouraEndpoint(final int endpointType) {
        this.endpointType = endpointType;
    }

    /**
     * Creates the type-7 instance on the first call and returns that same object on later calls.
     */
    public static ViafouraEndpoint getApiEndpoint() {
        if (apiEndpoint == null) {
            apiEndpoint = new ViafouraEndpoint(7);
        }
        return apiEndpoint;
    }

    // Each case reads its constant (loading ViafouraConstants) but returns the fixed URL.
    @Override // net.sydalor.android.viafoura2.ViafouraServiceBase
    public final String getBaseUrl() {
        // The live comments API goes to another server when the system property comments.server_url
        // names one (for instance the replacement on this machine).
        String commentsServerUrl = System.getProperty("comments.server_url");
        // Type 4 takes the property verbatim, path included, so Retrofit's rule that a base URL
        // with a path must end in / applies to the property itself.
        if (this.endpointType == 4 && commentsServerUrl != null) {
            return commentsServerUrl;
        }
        if (commentsServerUrl != null) {
            // The SDK's other services (its main API: the bootstrap, the login, the users) go to
            // that server too, each under its own path.
            String[] urls = {ViafouraConstants.IMAGES_URL, ViafouraConstants.AUTH_URL, ViafouraConstants.INTERACTION_URL,
                    ViafouraConstants.CHAT_URL, ViafouraConstants.LIVE_COMMENTS_URL, ViafouraConstants.LIVE_REVIEWS_URL,
                    ViafouraConstants.LOGIN_RADIUS_URL, ViafouraConstants.API_URL, ViafouraConstants.NOTIFICATIONS_URL,
                    ViafouraConstants.POLLS_URL};
            // The array order matches the switch below, with index n for type n, and the clamp
            // keeps any int within 0 to 9, so type 12 reads index 9. Only the path of the chosen
            // constant is kept, and it is joined to the property's scheme and authority, so a
            // constant path of /v2/ comes out as /v2/ on the property's server.
            String path = java.net.URI.create(urls[Math.min(Math.max(this.endpointType, 0), 9)]).getPath();
            java.net.URI local = java.net.URI.create(commentsServerUrl);
            // A constant with no path gets /, so the result still ends in a slash.
            return local.getScheme() + "://" + local.getRawAuthority() + (path.isEmpty() ? "/" : path);
        }
        // Without the property, every type outside 0 to 8 falls to default and gets the polls URL.
        switch (this.endpointType) {
            case 0 -> {
                String imagesUrl = ViafouraConstants.IMAGES_URL;
                return "https://i.viafoura.co/v3/";
            }
            case 1 -> {
                String authUrl = ViafouraConstants.AUTH_URL;
                return "https://auth.viafoura.co";
            }
            case 2 -> {
                String interactionUrl = ViafouraConstants.INTERACTION_URL;
                return "https://interaction.viafoura.co/v4/interaction/";
            }
            case 3 -> {
                String chatUrl = ViafouraConstants.CHAT_URL;
                return "https://chat.viafoura.co/v4/chat/";
            }
            case 4 -> {
                String liveCommentsUrl = ViafouraConstants.LIVE_COMMENTS_URL;
                return "https://livecomments.viafoura.co/v4/livecomments/";
            }
            case 5 -> {
                String liveReviewsUrl = ViafouraConstants.LIVE_REVIEWS_URL;
                return "https://livereviews.viafoura.co/v1/livereviews/";
            }
            case 6 -> {
                String loginRadiusUrl = ViafouraConstants.LOGIN_RADIUS_URL;
                return "https://api.loginradius.com/identity/v2/";
            }
            case 7 -> {
                String apiUrl = ViafouraConstants.API_URL;
                return "https://api.viafoura.co/v2/";
            }
            case 8 -> {
                String notificationsUrl = ViafouraConstants.NOTIFICATIONS_URL;
                return "https://notifications.viafoura.co/v5/";
            }
            default -> {
                String pollsUrl = ViafouraConstants.POLLS_URL;
                return "https://chat.viafoura.co/v1/polls/";
            }
        }
    }

    @Override // net.sydalor.android.viafoura2.ViafouraServiceBase
    public VFAuthType getAuthType() {
        // Types 3, 4, 5, 7, 8 and 9 use bearer. Types 0, 1, 2 and 6, and any other value, take the
        // base class's result, which is null as that class stands, so type 6 yields null.
        return switch (this.endpointType) {
            case 3, 4, 5, 7, 8, 9 -> VFAuthType.bearer;
            default -> super.getAuthType();
        };
    }
}
