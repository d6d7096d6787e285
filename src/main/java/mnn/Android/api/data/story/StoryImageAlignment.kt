/*
 * Maps an image alignment string to an enum constant, with MIDDLE as the fallback.
 */
package mnn.Android.api.data.story

enum class StoryImageAlignment(val value: String?) {
    LEFT("left"),
    RIGHT("right"),
    FULL("full"),
    MIDDLE("middle"),
    MIDDLETIGHT("middleTight"),
    MIDDLEWIDE("middleWide");

    companion object {
        /**
         * Matching is exact and case-sensitive: "middleTight" gives MIDDLETIGHT, while null or
         * "Middle" gives MIDDLE.
         */
        fun fromValue(value: String?): StoryImageAlignment {
            return values().firstOrNull { it.value == value } ?: MIDDLE
        }
    }
}
