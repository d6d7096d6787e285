/*
 * Read-only value holding a migration payload: token and refresh strings with Long expiry fields,
 * tag and favorite lists, tag positions, installation ids, and response status fields such as
 * success, statusCode, message and forceLogout.
 */
package com.torvalix.app.migration

import androidx.annotation.Keep

@Keep
data class MigrationData(
    val accessExpire: Long,
    val defaultTags: List<DefaultTag>,
    val dirtyTime: Long,
    val enableNotification: Boolean,
    val favoriteCardObjs: List<Any>,
    val favoriteContentObjs: List<FavoriteContentObj>,
    val id: String,
    val installationIds: List<String>,
    val localeCountryTagObjs: List<Any>,
    val locationDeg: List<Any>,
    val refresh: String,
    val refreshExpire: Long,
    val tagObjs: List<TagObj>,
    val tagPositions: TagPositions,
    val token: String,
    val errorExplanation: String,
    val forceLogout: Boolean,
    val message: String,
    val statusCode: Long,
    val success: Boolean,
    val url: String,
)
