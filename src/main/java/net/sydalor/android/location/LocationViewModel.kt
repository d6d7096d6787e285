package net.sydalor.android.location

import androidx.lifecycle.ViewModel
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.sydalor.android.localnews.InitError
import net.sydalor.android.logging.LogTree

/**
 * The settings screen's location switch: on while local news by location is on (the
 * "is_location_book" flag the local-news screens read).
 */
class LocationViewModel : ViewModel() {

    private val isEnabled = MutableStateFlow(InitError.isLocalNewsEnabled())

    @JvmField
    val isEnabledState: StateFlow<Boolean> = isEnabled.asStateFlow()

    /**
     * The end of a location lookup the switch started: a found location keeps local news on, none
     * turns it off, and the flag is stored either way.
     */
    fun onLocationResult(location: UserLocation?) {
        val enabled = location != null
        try {
            Paper.book().write("is_location_book", enabled)
        } catch (e: Exception) {
            LogTree.logger.tag("LocationBook")
            LogTree.error()
        }
        isEnabled.value = enabled
    }
}
