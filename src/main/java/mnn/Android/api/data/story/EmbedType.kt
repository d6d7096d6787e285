/*
 * Maps an embed type string onto a known enum constant.
 */
package mnn.Android.api.data.story

enum class EmbedType (val value: String) {
    YOUTUBE("Youtube"),
    OTHER("Other");

    companion object {
        fun fromValue(value: String?): EmbedType {
            // The match is exact and case-sensitive, and null or unrecognised strings give OTHER.
            return values().firstOrNull { it.value == value } ?: OTHER
        }
    }
}
