/*
 * Maps card type strings to a fixed set of card types, with UNKNOWN as the fallback, so unfamiliar
 * values still yield a usable type.
 */
package mnn.Android.api.data.story

enum class CardType(val value: String) {
    UNKNOWN(""),
    WIRE_STORY("Wire Story"),
    FEATURED("Featured"),
    VIDEO_FEATURE("Video Feature"),
    /**
     * The enum name and its string differ here, so lookups must use "Content Carousel", not the
     * name.
     */
    HORIZONTAL_STORY_GALLERY("Content Carousel"),
    DYNAMIC_HORIZONTAL_STORY_GALLERY("Dynamic Content Carousel"),
    MEDIA_GALLERY("Media Gallery"),
    THIRD_PARTY("Third Party Carousel"),
    POLL("Sports Poll"),
    OLYMPIC_MEDAL_COUNT("Olympic Medal Count"),
    EMBED("Embed"),
    WEB_LINK("Web Link"),
    HUB_LINK("Hub Link"),
    NOTIFICATION("Notification"),
    HUB_PEEK("Hub Peek"),
    HUB_BREAK("Hub Break"),
    SPORT_BRACKETS("Sport Brackets"),
    WIDGET("Widget"),
    AD_PLACEHOLDER("Ad Placeholder");
    companion object {
        /**
         * Uses exact, case-sensitive comparison; null or an unknown string like "wire story"
         * returns UNKNOWN instead of throwing as valueOf would.
         */
        fun fromValue(value: String?): CardType {
            for (type in values()) {
                if (type.value == value) return type
            }
            return UNKNOWN
        }
    }
}
