package com.ap;

/**
 * The enumerations shared by the activities, services and stores of the app. The intent and
 * preference keys are used through their names (toString()); FLAG_ACTIVITY_NO_ANIMATION, which
 * the screens parse as an intent flag, gives the flag's number.
 */
public final class Enums {

    private Enums() {
    }

    /** Keys of intent extras and names of the broadcasts the app sends to itself. */
    public enum AppIntent {
        ADVERTISEMENT_FINISHED_DOWNLOADING_INTENT,
        ADVERTISEMENT_ID,
        ARTICLE_ACTIVITY_CONTENT_IDS,
        ARTICLE_ACTIVITY_SAVED_CONTENT,
        ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX,
        ARTICLE_LIST_ACTIVITY_BLOCK_ID,
        ARTICLE_LIST_PAGE_NUM,
        ARTICLE_MEDIA_CONTENT_ID,
        ARTICLE_MEDIA_FINISHED_DOWNLOADING_INTENT,
        BREAKING_NEWS,
        BREAKING_NEWS_CONTENT_ID,
        BREAKING_NEWS_RECEIVED,
        CASUAL_SELECTED_ARTICLE_INDEX,
        CASUAL_SELECTED_BLOCK_INDEX,
        CATEGORY_DESCRIPTION,
        CONTENT_DOWNLOADING_LOAD_ID,
        CONTENT_DOWNLOAD_NOTIFY,
        CONTENT_FAILED_DOWNLOADING_INTENT,
        CONTENT_FINISHED_DOWNLOADING_INTENT,
        CONTENT_FINISHED_DOWNLOADING_MESSAGE,
        CONTENT_STARTED_DOWNLOADING_INTENT,
        CONTENT_STARTED_DOWNLOADING_LOADING_TEXT,
        DESTROY_CACHE_ON_RESTART,
        DISPLAY_BLOCK_ID,
        EMBEDDED_WEB_BROWSER_URL,
        FLAG_ACTIVITY_NO_ANIMATION {
            @Override
            public String toString() {
                return String.valueOf(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
        },
        FONT_SIZE_CHANGED,
        FRONTPAGE_DOWNLOADING,
        FRONTPAGE_OPTIONS_NEW_BLOCK_IDS,
        FRONTPAGE_OPTIONS_NEW_ITEM_COUNT,
        FRONTPAGE_OPTIONS_SAVED,
        HORIZONTAL_BLOCK_TAB_SCROLL_POSITION,
        KILL_ALL_ACTIVITIES,
        LOADING_BAR_SHOWING,
        LOADING_BAR_TEXT,
        LOCAL_CONTENT,
        LOCATION_FINISHED_SEARCHING_INTENT,
        LOCATION_LATITUDE,
        LOCATION_LONGITUDE,
        MEDIA_FAILED_DOWNLOADING_INTENT,
        MEDIA_FINISHED_DOWNLOADING_INTENT,
        MEDIA_IS_DOWNLOADING_INTENT,
        MEDIA_URL,
        NEWS_LIST_FROM_WIDGET_CATEGORY_ID,
        NEWS_LIST_FROM_WIDGET_CATEGORY_TITLE,
        NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID,
        NEWS_WIDGET_STORY_DETAILS,
        NOTIFICATION_ID,
        PHOTO_ACTIVITY_MEDIA_IDS,
        PHOTO_ACTIVITY_MEDIA_INDEX,
        PHOTO_ACTIVITY_SAVED_PHOTO,
        PHOTO_CAPTURE_REQUEST,
        PHOTO_CHOOSE_REQUEST,
        PUBLISHER_MEDIA_FINISHED_DOWNLOADING_INTENT,
        RATING_CHANGED,
        REGION_CHANGED_RESTART,
        REGISTRATION_INFORMATION_INTENT,
        RHYTHM_BANNER_FINISHED_DOWNLOADING,
        SEARCH_ACTIVITY_BLOCK_ID,
        SEARCH_ACTIVITY_BLOCK_IDS,
        SEARCH_CONTENT_IDS,
        SEARCH_FINISHED_INTENT,
        SEARCH_QUERY,
        SELECTED_CATEGORY,
        SELECTED_TAB,
        SLIDESHOW_PLAYING,
        SLIDESHOW_TRANSITION,
        SPLASH_ACTIVITY_RESUME_APPLICATION,
        SPLASH_ACTIVITY_SHOW_AD,
        STORY_CONTENT_IDS,
        STORY_DETAILS_ACTIVITY_STARTING_CONTENT_INDEX,
        STORY_ID,
        STORY_LINK,
        STORY_TITLE,
        SWIPE_GALLERY_CURRENT_INDEX,
        THUMBNAIL_FINISHED_DOWNLOADING_INTENT,
        VIDEO_STREAM_TITLE,
        VIDEO_STREAM_URL,
        WEATHER_RADAR_IMAGE_URL,
        WEATHER_UNITS_CHANGED,
        WIDGET_ID
    }

    /** Names of the shared preference files and of the keys stored in them. */
    public enum Preferences {
        EDITION,
        EDITION_DISPLAY_ORDER,
        EDITION_ICON_URL,
        EDITION_KEY,
        EDITION_NAME,
        REGISTRATION,
        REGISTRATION_AD_CATEGORY_ID,
        REGISTRATION_API_AUTH_ID,
        REGISTRATION_API_AUTH_TOKEN,
        REGISTRATION_API_STATUS,
        REGISTRATION_APPLICATION_VERSION,
        REGISTRATION_BANNER_AD_BASE_URL,
        REGISTRATION_CAPI_HOST,
        REGISTRATION_DEVICE_ID,
        REGISTRATION_DEVICE_LAUNCHES,
        REGISTRATION_HIER_PAGE,
        REGISTRATION_MULTIPLE_EDITIONS,
        REGISTRATION_PAGE_ID,
        SESSION,
        USER_PROFILE
    }

    /** SQLite column types of the store helpers. */
    public enum Datatype {
        TEXT,
        INTEGER,
        REAL
    }

    /** Outcome of a content or media download. */
    public enum DownloadResult {
        COMPLETED,
        FAILED,
        ALREADY_IN_PROGRESS,
        NULL_OR_EMPTY_PARAMETERS
    }

    /** Kind of analytics hit. */
    public enum GAnalytics {
        PAGEVIEW,
        EVENT
    }

    /** Tracked actions. */
    public enum GAnalyticsAction {
        STORY_VIEW,
        STORY_SOURCE_SWIPE,
        LOCAL_SOURCE,
        SAVED_STORY,
        PHOTO,
        VIDEO
    }

    /** Tab shown by the saved items screen. */
    public enum SavedItemsState {
        Stories,
        Photos
    }

    /** Refresh intervals of the home screen widget. */
    public enum RefreshInterval {
        minutes_10(10),
        minutes_30(30),
        minutes_60(60);

        private final int minutes;

        RefreshInterval(int minutes) {
            this.minutes = minutes;
        }

        public long getMillis() {
            return minutes * 60L * 1000L;
        }
    }
}
