/*
 * Handles taps on the theme options sheet: night, day, follow the system, or just close. Each
 * branch reads the sheet's view model and does nothing when it is null. Night and day delegate to
 * applyTheme. The follow-system branch does its own work: it stores the choice, dismisses the
 * sheet, switches AppCompat to follow the system night mode, passes the resulting theme to the
 * session and theme view models, and posts a theme event.
 */
package net.sydalor.android.settings2;

import android.view.View;

import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.ui.topstories.PreferencesFragment;

import kotlinx.coroutines.BuildersKt;
import io.paperdb.Paper;
import net.sydalor.android.ads4.ThemeOptionAction;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.event3.ThemeStateHolder;
import net.sydalor.android.eq.SessionViewModel;
import net.sydalor.android.themeevents.ThemeEvents;
import org.greenrobot.eventbus.EventBus;
import androidx.appcompat.app.AppCompatDelegate;
import net.sydalor.android.logging.LogTree;

public final class SettingsThemeClickListener implements View.OnClickListener {

    public final int action;
    public final DisplaySettingsOptionsSheet controller;

    public SettingsThemeClickListener(DisplaySettingsOptionsSheet sheet, int i) {
        this.action = i;
        this.controller = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ThemeOptionAction viewModel = controller.viewModel;
                if (viewModel != null) {
                    viewModel.applyTheme(ColorTheme.NIGHT);
                }
                return;
            case 1:
                ThemeOptionAction viewModel2 = controller.viewModel;
                if (viewModel2 != null) {
                    viewModel2.applyTheme(ColorTheme.DAY);
                }
                return;
            case 2:
                ThemeOptionAction viewModel3 = controller.viewModel;
                if (viewModel3 != null) {
                    // A failed write to the Paper book is only logged, so the sheet still closes
                    // and the system mode is still applied.
                    try {
                        Paper.book().write("system_dark_mode", true);
                    } catch (Exception e) {
                        LogTree.logger.tag("SystemColorThemeBook");
                        LogTree.error();
                    }
                    viewModel3.sheet.dismissSheet();
                    // -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.
                    AppCompatDelegate.setDefaultNightMode(-1);
                    PreferencesFragment fragment = viewModel3.fragment;
                    // The current color theme is read only after the night mode switch, and it is
                    // read again for the theme state update.
                    fragment.getSessionViewModel().setVisible(WelredorHolder.getCurrentColorTheme().isDarkMode());
                    ThemeStateHolder themeState = fragment.getViewModel();
                    themeState.updateTheme(WelredorHolder.getCurrentColorTheme());
                    EventBus.getDefault().post(ThemeEvents.create());
                }
                return;
            default:
                ThemeOptionAction viewModel4 = controller.viewModel;
                if (viewModel4 != null) {
                    viewModel4.sheet.dismissSheet();
                }
                return;
        }
    }
}
