package net.sydalor.android.migration

import android.content.Context
import com.google.gson.Gson
import com.torvalix.app.migration.MigrationData
import net.sydalor.android.logging.LogTree

/** Reads the account the previous app kept on the device, to carry its favorites and tags over. */
object MigrationLoader {
    /** The previous app's stored account, or null when there is none or it can't be read. */
    @JvmStatic
    fun loadMigrationData(context: Context): MigrationData? {
        return try {
            val json = context.getSharedPreferences("torvalix", Context.MODE_PRIVATE).getString("account", null) ?: return null
            Gson().fromJson(json, MigrationData::class.java)
        } catch (e: Exception) {
            LogTree.tree.tag("Migration")
            null
        }
    }
}
