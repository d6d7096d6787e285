/*
 * Maps domain group keys to profile ids and writes the whole map to a file only when it has
 * changed. Each mutation marks the instance dirty, and save checks and clears that flag before
 * serializing, so repeated saves with no change write nothing. The dirty flag is transient, so a
 * restored instance starts clean.
 */
package com.elrifen.impl.profile

import android.content.Context

import com.elrifen.impl.ObjectSerializer
import com.elrifen.impl.configuration.Logger

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

class ProfileIdStorageImpl : Serializable {
    @Transient
    private var isDirty: Boolean = false
    /**
     * The map is concurrent, though every method here also locks the instance.
     */
    private val profileIds: MutableMap<String, String> = ConcurrentHashMap()

    @Synchronized
    private fun markDirty() {
        isDirty = true
    }

    @Synchronized
    fun clearProfileId(domainGroupUrl: String) {
        profileIds.remove(domainGroupUrl)
        markDirty()
    }

    @Synchronized
    fun getProfileId(domainGroupUrl: String): String? {
        return profileIds[domainGroupUrl]
    }

    @Synchronized
    fun save(fileName: String, context: Context) {
        if (shouldPersist()) {
            // shouldPersist has already cleared the flag, so a write that fails is logged and not
            // retried until another change marks the storage dirty.
            isDirty = false
            try {
                ObjectSerializer<ProfileIdStorageImpl>().save(this, fileName, context)
            } catch (e: Exception) {
                Logger.getInstance("BC_PROFILE").error("Saved profile failed: ", e)
            }
        }
    }

    @Synchronized
    fun setProfileId(profileId: String, domainGroupUrl: String) {
        profileIds[domainGroupUrl] = profileId
        markDirty()
    }

    @Synchronized
    fun shouldPersist(): Boolean {
        val persist = isDirty
        isDirty = false
        return persist
    }

    companion object {
        fun createProfileIdStorage(filename: String, context: Context): ProfileIdStorageImpl {
            // A null restore result or any exception gives an empty storage.
            try {
                // Suppress any exceptions to ensure we return something.
                val profileIdStorage =
                    ObjectSerializer<ProfileIdStorageImpl>().restore(filename, context)
                        ?: return ProfileIdStorageImpl()

                return profileIdStorage
            } catch (e: Exception) {
            }
            return ProfileIdStorageImpl()
        }
    }
}
