package net.sydalor.android.text

import org.json.JSONObject

/** Text helpers of the consent screens. */
object JsonTextUtils {
    @JvmStatic
    fun isNullOrEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0

    /** A screen reader's description: the non-empty parts joined with ". ". */
    @JvmStatic
    fun joinDescription(text: String?, role: String?): String =
        listOfNotNull(text, role).filter { it.isNotEmpty() }.joinToString(". ")
}
