/*
 * Holds fixed service settings: base URLs for the comment, review, chat, poll, API, auth,
 * interaction, notification, image and login services, a secure WebSocket event-feed address, a
 * color palette and the default language.
 */
package net.sydalor.android.viafoura3;

import com.dorvolia.src.services.translations.Language;

public abstract class ViafouraConstants {
    public static final String LIVE_COMMENTS_URL = "https://livecomments.viafoura.co/v4/livecomments/";

    public static final String LIVE_REVIEWS_URL = "https://livereviews.viafoura.co/v1/livereviews/";

    public static final String CHAT_URL = "https://chat.viafoura.co/v4/chat/";

    public static final String POLLS_URL = "https://chat.viafoura.co/v1/polls/";

    public static final String API_URL = "https://api.viafoura.co/v2/";

    public static final String AUTH_URL = "https://auth.viafoura.co";

    public static final String INTERACTION_URL = "https://interaction.viafoura.co/v4/interaction/";

    public static final String NOTIFICATIONS_URL = "https://notifications.viafoura.co/v5/";

    public static final String IMAGES_URL = "https://i.viafoura.co/v3/";

    public static final String EVENT_FEED_URL = "wss://realtimeeventfeeds.viafoura.co/eventfeed";

    public static final String LOGIN_RADIUS_URL = "https://api.loginradius.com/identity/v2/";

    static {
        String.valueOf(146);
    }

    /**
     * Sixteen packed int colors. The negative values mean the top bit is set, as in ARGB ints with
     * a high alpha byte.
     */
    public static final int[] COLORS = new int[]{-2878374, -7440129, -36096, -282565, -1237383, -16739772, -1237980,
            -13749870, -230021, -13312, -12934786, -11599684, -16135746, -10080884, -16734011, -16755794};

    /**
     * English is the fallback language constant.
     */
    public static final Language DEFAULT_LANGUAGE = Language.ENGLISH;
}
