/*
 * Maps lowercase content-type strings to enum values, falling back to TEXT; "web" and "web link"
 * are separate entries.
 */
package mnn.Android.api.data.story

enum class ContentType(val value: String) {
    TEXT("text"),
    MEDIA("media"),
    VIDEO("video"),
    HTML("html"),
    LINK("link"),
    WEB("web"),
    NEW_WEB_LINK("web link");

    companion object {
        /**
         * Exact match only, so "Video" or null resolves to TEXT, indistinguishable from genuine
         * text content.
         */
        fun fromValue(value: String?): ContentType {
            for (type in values()) {
                if (type.value == value) return type
            }
            return TEXT
        }
    }
}
