/*
 * Maps layout strings to a fixed set of card layout types, with OTHER as the fallback for anything
 * unrecognised.
 */
package mnn.Android.api.data.story

enum class CardLayoutType(val value: String) {
    FEATURE("Feature"),
    FEATURE_CHILD("Feature Child"),
    COLUMN_LIST("Column List"),
    LARGE_PHOTO("Large Photo"),
    SMALL_PHOTO("Small Photo"),
    TEXT("Text"),
    OTHER(""),
    NEW_STANDARD("New Standard");

    companion object {
        /**
         * Scans the entries in declaration order with exact, case-sensitive equality; null or an
         * unlisted string such as "feature" falls through to OTHER.
         */
        fun fromValue(value: String?): CardLayoutType {
            for (type in values()) {
                if (type.value == value) return type
            }
            return OTHER
        }
    }
}
