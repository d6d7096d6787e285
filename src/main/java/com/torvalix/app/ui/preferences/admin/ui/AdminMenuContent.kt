/*
 * Draws the admin menu inside the app scaffold: a section header without a back arrow, then five
 * text rows, each followed by a divider. It holds no state of its own; every tap goes straight to
 * the callback passed for that row, so the caller decides what each action does.
 */
package com.torvalix.app.ui.preferences.admin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mnn.Android.R
import net.sydalor.android.settings.SectionHeaders
import net.sydalor.android.uikit.AppScaffold

/** The admin menu: its title and one row an action, each handing its tap to its callback. */
@Composable
fun AdminMenuContent(
    onResetOnboarding: () -> Unit,
    onTriggerBreakingNews: () -> Unit,
    onTriggerInfoPush: () -> Unit,
    onToggleDevMode: () -> Unit,
    onCheckBcpUpdate: () -> Unit,
) {
    AppScaffold.Scaffold(true) {
        Column {
            SectionHeaders.show(stringResource(R.string.settings_admin_menu), showBack = false, showDivider = true, onBack = {})
            // Rows appear top to bottom in this order, with their titles taken from string
            // resources.
            Row(stringResource(R.string.admin_reset_onboarding), onResetOnboarding)
            Row(stringResource(R.string.admin_trigger_breaking_news), onTriggerBreakingNews)
            Row(stringResource(R.string.admin_trigger_info_push), onTriggerInfoPush)
            Row(stringResource(R.string.admin_toggle_dev_mode), onToggleDevMode)
            Row(stringResource(R.string.admin_check_bcp_update), onCheckBcpUpdate)
        }
    }
}

@Composable
private fun Row(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area around the text also takes taps.
    Text(
        text = title,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
    )
    // Every row, the last one included, ends with a divider.
    HorizontalDivider()
}
