package net.sydalor.android.localnews

import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper

/**
 * The local-news settings as the app keeps them in Paper: whether local news is on
 * ("is_location_book") and the reader's saved location ("location_book").
 */
object InitError {
    /** Off when never set or unreadable. */
    @JvmStatic
    fun isLocalNewsEnabled(): Boolean = try {
        Paper.book().read<Boolean>("is_location_book") ?: false
    } catch (e: Exception) {
        net.sydalor.android.logging.LogTree.o("is_location_book")
        false
    }

    /** Null when no location is saved or it cannot be read. */
    @JvmStatic
    fun getLocation(): UserLocation? = try {
        Paper.book().read<UserLocation>("location_book")
    } catch (e: Exception) {
        net.sydalor.android.logging.LogTree.o("location_book")
        null
    }
}
