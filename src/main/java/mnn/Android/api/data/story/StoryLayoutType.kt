/*
 * Maps a layout type string to STANDARD or FEATURED.
 */
package mnn.Android.api.data.story

enum class StoryLayoutType(val value: String?) {
    STANDARD("standard"),
    FEATURED("featured");

    companion object {
        /**
         * Null or any unknown value falls back to STANDARD.
         */
        fun fromValue(value: String?): StoryLayoutType {
            return values().firstOrNull { it.value == value } ?: STANDARD
        }
    }
}
