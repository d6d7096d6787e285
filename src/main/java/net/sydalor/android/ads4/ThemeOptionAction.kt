package net.sydalor.android.ads4

import androidx.appcompat.app.AppCompatDelegate
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.ui.topstories.PreferencesFragment
import io.paperdb.Paper
import net.sydalor.android.settings2.DisplaySettingsOptionsSheet
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.themeevents.ThemeEvents
import net.sydalor.android.logging.LogTree
import org.greenrobot.eventbus.EventBus

/**
 * What the display settings sheet's theme rows do: [fragment] is the settings screen that opened
 * the sheet, [sheet] the sheet itself. (The obfuscated build had merged this class into
 * [TypedHolder] as its kind 23.)
 */
class ThemeOptionAction(
    @JvmField val fragment: PreferencesFragment,
    @JvmField val sheet: DisplaySettingsOptionsSheet,
) {

    fun applyTheme(theme: ColorTheme) {
        fragment.sessionViewModel.setVisible(theme.isDarkMode())
        WelredorHolder.saveColorTheme(theme)
        // A chosen theme stops the app from following the system setting.
        try {
            Paper.book().write("system_dark_mode", false)
        } catch (e: Exception) {
            LogTree.logger.tag("SystemColorThemeBook")
            LogTree.logError()
        }
        sheet.dismissSheet()
        when (theme) {
            ColorTheme.DAY -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ColorTheme.NIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        fragment.viewModel.updateTheme(theme)
        EventBus.getDefault().post(ThemeEvents.create())
    }
}
