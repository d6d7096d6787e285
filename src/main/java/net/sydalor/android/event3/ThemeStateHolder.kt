package net.sydalor.android.event3

import androidx.lifecycle.ViewModel
import com.torvalix.app.core.common.model.theme.ColorTheme
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.display.DisplayScale
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.preferences.FontSize
import net.sydalor.android.preferences.Preferences
import net.sydalor.android.ratings.RatingsStore
import net.sydalor.android.session.AccountHolder
import net.sydalor.android.settings.DisplayStateProvider

/**
 * The display settings screens' state (font sizes, theme, version line). A changed setting is
 * sent to the signed-in account's device settings, so other devices of the account follow it.
 */
class ThemeStateHolder(
    private val dispatcher: CoroutineDispatcher,
    private val displayStateProvider: DisplayStateProvider,
    @JvmField val analyticsManager: AnalyticsDispatcher,
    @JvmField val ratingsStore: RatingsStore,
) : ViewModel() {

    /** What the settings screen shows. */
    val screenState = MutableStateFlow<Any?>(null)

    /** The app version line at the foot of the settings. */
    val versionText = MutableStateFlow("")

    /**
     * The text sizes the font size screen shows: the stored ones at first, then each size the
     * screen changes ([updateFontSize]).
     */
    val fontSizeState = MutableStateFlow(
        FontSize(DisplayScale.headlineScale(), DisplayScale.excerptScale(), DisplayScale.topicsScale(), DisplayScale.bodyScale())
    )

    /** Run when the screen's action row is tapped. */
    var onAction: (() -> Any?)? = null

    fun setVersionText(text: String) {
        versionText.value = text
    }

    /**
     * The chosen theme is already applied and stored on the device; the stored display settings,
     * which now hold it, go to the signed-in account.
     */
    fun updateTheme(theme: ColorTheme) {
        if (AccountHolder.current == null) return
        viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    displayStateProvider.gcpPreferencesDataSource.api.setPreferences(DisplayStateProvider.buildState())
                }
            } catch (e: Exception) {
                net.sydalor.android.logging.LogTree.o("theme " + theme)
            }
        }
    }

    /**
     * The sizes are already applied on the device; [reset] tells a return to the default sizes
     * from a slider move. The stored display settings with these sizes go to the account.
     */
    fun updateFontSize(fontSize: FontSize, reset: Boolean) {
        fontSizeState.value = fontSize
        if (AccountHolder.current == null) return
        viewModelScope.launch {
            val preferences = Preferences.copy(DisplayStateProvider.buildState(), null, null, null, null, fontSize, 15)
            try {
                withContext(dispatcher) {
                    displayStateProvider.gcpPreferencesDataSource.api.setPreferences(preferences)
                }
            } catch (e: Exception) {
                net.sydalor.android.logging.LogTree.o(if (reset) "font size reset" else "font size")
            }
        }
    }
}
