package net.sydalor.android.groups

import org.json.JSONArray

/** The ids ("groupId") of the consent purpose groups stored by the consent SDK. */
object GroupIds {
    @JvmStatic
    fun fromGroups(groups: JSONArray): List<String> {
        val ids = ArrayList<String>()
        for (i in 0 until groups.length()) {
            val id = groups.optJSONObject(i)?.optString("groupId").orEmpty()
            if (id.isNotEmpty()) ids.add(id)
        }
        return ids
    }
}
