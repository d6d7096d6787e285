/*
 * Holds a single enabled flag, true by default, that is serialized to a file and read back.
 * createConfiguration restores it from that file or falls back to a fresh default. save writes the
 * current instance and logs a failure instead of throwing it. Reads and writes lock on the
 * instance.
 */
package com.elrifen.impl.profile

import android.content.Context

import com.elrifen.impl.ObjectSerializer
import com.elrifen.impl.configuration.Logger

import java.io.Serializable

class ProfileConfigurationImpl : Serializable {
    private var enabled: Boolean = true

    @Synchronized
    fun isEnabled(): Boolean {
        return enabled
    }

    @Synchronized
    fun save(fileName: String, context: Context) {
        try {
            ObjectSerializer<ProfileConfigurationImpl>().save(this, fileName, context)
        } catch (e: Exception) {
            Logger.getInstance("BC_PROFILE").error("Saved configuration failed: ", e)
        }
    }

    @Synchronized
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        /**
         * A null restore result and any exception both yield a new instance with enabled set to
         * true.
         */
        fun createConfiguration(filename: String, context: Context): ProfileConfigurationImpl {
            try {
                // Suppress any exceptions to ensure we return something.
                val profileConfigurationImpl = ObjectSerializer<ProfileConfigurationImpl>()
                    .restore(filename, context)
                if (profileConfigurationImpl != null) {
                    return profileConfigurationImpl
                }
            } catch (e: Exception) {
            }
            return ProfileConfigurationImpl()
        }
    }
}
