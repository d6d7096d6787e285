/*
 * Models a user account received as a response, holding profile, locale, tag, favorite and session
 * token fields, and derives from them the ordered tag list the user follows. The lazy tag views
 * are built once per instance, at first access, so later changes to tagObjs, defaultTags or
 * tagPositions do not show in them. The two-argument copy returns a new instance, whose views are
 * built anew. setDirty stamps a change time that isDirty reads.
 */
package mnn.Android.api.data

import com.google.gson.annotations.SerializedName
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.TagObject
import java.util.Date

data class Account(
    val id: String = "",
    var email: String? = null,
    val name: String? = null,
    var locationDeg: List<Float>? = null,
    val localeCountry: String? = null,
    val localeZip: String? = null,
    val localeState: String? = null,
    val localeCity: String? = null,
    var localeCountryTagObjs: List<TagObject>? = null,
    private val proximateTagObjs: List<TagObject>? = null,
    var defaultTags: List<TagObject>? = null,
    var tagObjs: List<TagObject>? = null,
    var tagPositions: Map<String, Int>? = null,
    var readContentIds: List<String>? = null,
    var externalAccountSource: String? = null,
    var externalAccountId: String? = null,
    var excludedLocalIds: List<String>? = null,
    var installationIds: List<String>? = null,
    var favoriteCardObjs: List<FavoriteItem>? = null,
    var favoriteContentObjs: List<FavoriteItem>? = null,
    var xx_updated: Date? = null,
    val xx_created: Date? = null,
    var dirtyTime: Long = 0,
    @SerializedName("accessExpire")
    var accessExpire: Int? = null,
    @SerializedName("refresh")
    var refresh: String? = null,
    @SerializedName("refreshExpire")
    var refreshExpire: Int? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("enableNotification")
    var enableNotification: Boolean = true
) : BaseResponse() {

    /**
     * Zero means no unsaved local change; setDirty stores the current epoch milliseconds, so any
     * stamped instance reads as dirty.
     */
    val isDirty: Boolean get() = dirtyTime > 0

    /**
     * These id sets are used to skip tags already added when tags and nearbyTagObjs merge their
     * lists; Transient keeps them out of serialization.
     */
    @delegate:Transient
    private val defTagObjsIds: HashSet<String> by lazy {
        HashSet<String>(defaultTags?.size ?: 0).apply {
            defaultTags?.forEach { add(it.id) }
        }
    }

    @delegate:Transient
    private val tagObjsIds: HashSet<String> by lazy {
        HashSet<String>(tagObjs?.size ?: 0).apply {
            tagObjs?.forEach { add(it.id) }
        }
    }

    // Default tags first, then the remaining custom tags, then location tags not among the custom ones
    @delegate:Transient
    val tags: ArrayList<TagObject> by lazy {
        val list = ArrayList<TagObject>()
        val defFixed = ArrayList<TagObject>()
        // Each default tag object is changed in place. Its order comes from its own position while
        // topic editing is off, else from the saved tagPositions, with 0 when none is found.
        defaultTags?.forEach { tagObj ->
            if (!SettingsManager.editTopicsFlag) {
                tagObj.positionNew = tagObj.position ?: 0
            } else {
                tagObj.positionNew = tagPositions?.get(tagObj.id) ?: 0
            }
            tagObj.let {
                it.isDefault = true
                defFixed.add(it)
            }
        }
        if (defFixed.size > 1) {
            // sortBy is stable, so tags with equal positionNew keep their incoming order; e.g.
            // positions 2, 0, 0 on X, Y, Z give Y, Z, X.
            defFixed.sortBy { it.positionNew }
        }
        list.addAll(defFixed)
        val fixed = ArrayList<TagObject>()
        tagObjs?.forEach { tagObj ->
            if (!defTagObjsIds.contains(tagObj.id)) {
                tagObj.positionNew = tagPositions?.get(tagObj.id) ?: 0
                fixed.add(tagObj)
            }
        }
        if (fixed.size > 1) {
            fixed.sortBy { it.positionNew }
        }
        list.addAll(fixed)

        // Location tags are appended unsorted, in their given order, and are checked only against
        // custom tag ids, not default ones.
        localeCountryTagObjs?.forEach { tagObj ->
            if (!tagObjsIds.contains(tagObj.id)) {
                tagObj.positionNew = tagPositions?.get(tagObj.id) ?: 0
                list.add(tagObj)
            }
        }
        proximateTagObjs?.forEach { tagObj ->
            if (!tagObjsIds.contains(tagObj.id)) {
                tagObj.positionNew = tagPositions?.get(tagObj.id) ?: 0
                list.add(tagObj)
            }
        }
        list
    }

    /**
     * An account is anonymous only when both the external account id and the email are null or
     * empty.
     */
    fun isAnonymous() = externalAccountId.isNullOrEmpty() && email.isNullOrEmpty()

    /**
     * Returns the first entry of list that appears anywhere in tags and is not ignoreTagId, or
     * null if there is none.
     */
    fun firstFavoriteTagFromList(list: List<TagObject>, ignoreTagId: String? = null): TagObject? {
        return list.firstOrNull {
            isFavoriteTag(it.id) && (it.id != ignoreTagId)
        }
    }

    @delegate:Transient
    val nearbyTagObjs: ArrayList<TagObject> by lazy {
        val list = ArrayList<TagObject>()
        localeCountryTagObjs?.forEach { tagObj ->
            if (!tagObjsIds.contains(tagObj.id)) {
                list.add(tagObj)
            }
        }
        proximateTagObjs?.forEach { tagObj ->
            if (!tagObjsIds.contains(tagObj.id)) {
                list.add(tagObj)
            }
        }
        list
    }

    /**
     * Checks against the merged tags view, so default and location tags count as favorites too;
     * the scan is linear.
     */
    fun isFavoriteTag(topicId: String) = tags.firstOrNull { it.id == topicId} != null

    fun isFavoriteCard(cardId: String?): Boolean {
        if (cardId == null) return false
        return favoriteCardObjs?.any { it.id == cardId } ?: false
    }

    fun isFavoriteContent(contentId: String?): Boolean {
        if (contentId == null) return false
        return favoriteContentObjs?.any { it.id == contentId } ?: false
    }

    fun setDirty() {
        dirtyTime = System.currentTimeMillis()
    }

    /**
     * Builds tagPositions from list order: for [A, B, C] it stores A→0, B→1, C→2, and tagObjs
     * keeps the same order.
     */
    fun copy(orderedTagObjs: List<TagObject>, dirtyTime: Long): Account {
        val tagObjs = ArrayList<TagObject>()
        val tagPositions = HashMap<String, Int>()
        orderedTagObjs.forEachIndexed { index, tagObj ->
            tagObjs.add(tagObj)
            tagPositions[tagObj.id] = index
        }
        return this.copy(tagObjs = tagObjs, tagPositions = tagPositions, dirtyTime = dirtyTime)
    }
}
