/*
 * Lays out the settings screen as one vertically scrolling column, with private Header, LinkRow
 * and SwitchRow helpers building the sections in a fixed order: display, notifications, privacy,
 * support, then the debug-only section, and finally the version line. The screen keeps no state of
 * its own apart from its scroll position, and the location switch's position comes entirely from
 * the caller.
 */
package net.sydalor.android.screens

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mnn.Android.R
import net.sydalor.android.event3.ThemeStateHolder
import net.sydalor.android.preferences.LocationToggle
import net.sydalor.android.preferences.PreferenceAction
import net.sydalor.android.preferences.PreferenceActions

/**
 * The settings screen: its rows hand each tap to [onAction] as a [PreferenceAction], the location
 * switch as a [LocationToggle]; the version line comes from [viewModel]. (No row asks for
 * [PreferenceActions.ABOUT]: the about screen is not part of this tree.) The developer rows
 * (feature flags, admin menu, the app attestation test) show only in a debuggable build.
 */
object PreferencesScreen {

    /**
     * Renders the whole settings list; locationEnabled must carry the current location setting,
     * since the switch shows nothing else.
     */
    @JvmStatic
    @Composable
    fun renderSwitch(
        locationEnabled: Boolean,
        modifier: Modifier?,
        onAttestationTest: () -> Unit,
        viewModel: ThemeStateHolder,
        onAction: (PreferenceAction) -> Unit,
    ) {
        // The text is collected as Compose state, so the version line redraws whenever the view
        // model publishes a new text.
        val versionText by viewModel.versionText.collectAsState()
        // Reads the debuggable bit from the installed app's flags: in a release build the bit is
        // clear, the AND gives 0, and the developer section below is skipped.
        val debuggable = (LocalContext.current.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // A null modifier falls back to the plain Modifier; the scroll state is remembered, so
        // recomposition keeps the scroll position.
        Column(modifier = (modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState())) {
            Header(stringResource(R.string.settings_display_header))
            LinkRow(stringResource(R.string.settings_display_settings)) { onAction(PreferenceActions.DISPLAY_SETTINGS) }
            LinkRow(stringResource(R.string.settings_font_size)) { onAction(PreferenceActions.FONT_SIZE) }
            Header(stringResource(R.string.settings_notifications_header))
            LinkRow(stringResource(R.string.settings_notifications)) { onAction(PreferenceActions.NOTIFICATIONS_CONFIG) }
            // The switch is driven only by locationEnabled: a tap sends the requested value, and
            // the switch moves only once the caller recomposes with that value.
            SwitchRow(stringResource(R.string.settings_local_news_location), locationEnabled) {
                onAction(LocationToggle(it))
            }
            Header(stringResource(R.string.settings_privacy_header))
            LinkRow(stringResource(R.string.settings_privacy_choices)) { onAction(PreferenceActions.PRIVACY_CHOICES) }
            LinkRow(stringResource(R.string.privacy_policy)) { onAction(PreferenceActions.PRIVACY_POLICY) }
            LinkRow(stringResource(R.string.terms_of_use)) { onAction(PreferenceActions.TERMS_OF_USE) }
            LinkRow(stringResource(R.string.ca_notice_of_collection)) { onAction(PreferenceActions.NOTICE_OF_COLLECTION) }
            LinkRow(stringResource(R.string.settings_information_disclosure)) { onAction(PreferenceActions.INFORMATION_DISCLOSURE) }
            LinkRow(stringResource(R.string.settings_information_sharing)) { onAction(PreferenceActions.INFORMATION_SHARING) }
            Header(stringResource(R.string.settings_support_header))
            LinkRow(stringResource(R.string.settings_contact_support)) { onAction(PreferenceActions.CONTACT_SUPPORT) }
            if (debuggable) {
                Header(stringResource(R.string.settings_developer_header))
                LinkRow(stringResource(R.string.settings_feature_flag_overrides)) { onAction(PreferenceActions.FEATURE_FLAG_OVERRIDES) }
                LinkRow(stringResource(R.string.settings_admin_menu)) { onAction(PreferenceActions.ADMIN_MENU) }
                // The attestation test bypasses onAction and runs its own callback.
                LinkRow(stringResource(R.string.settings_attestation_test)) { onAttestationTest() }
            }
            // The version line comes after the optional developer section, so it is always the
            // last line of the column.
            Text(
                text = versionText,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(16.dp),
            )
        }
    }

    /**
     * Section titles use the theme's primary colour and extra top padding to separate the groups.
     */
    @Composable
    private fun Header(title: String) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 4.dp),
        )
    }

    @Composable
    private fun LinkRow(title: String, onClick: () -> Unit) {
        // clickable comes before padding in the chain, so the whole padded row, not just the text,
        // takes the tap.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        )
        Divider()
    }

    @Composable
    private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        ) {
            // The weight gives the title all the leftover width, which pushes the switch to the
            // row's end; only the switch itself reacts to taps.
            Text(text = title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange)
        }
        // Each switch row is followed by a divider, as the link rows are.
        Divider()
    }
}
