/*
 * Maps a layout background string to LIGHT or DARK.
 */
package mnn.Android.api.data.story

enum class StoryLayoutBackground(val value: String?) {
    LIGHT("light"),
    DARK("dark");

    companion object {
        /**
         * Null or any unknown value, including "Dark", falls back to LIGHT.
         */
        fun fromValue(value: String?): StoryLayoutBackground {
            return values().firstOrNull { it.value == value } ?: LIGHT
        }
    }
}
