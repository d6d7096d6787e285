/*
 * Lists every feature-flag override item from the view model as a tinted card, and lets a tester
 * choose an override state for a flag from a drop-down menu. The view model's overrides flow
 * drives the list. A menu choice reaches onOverrideSelected, which stores it with setOverride and
 * shows a toast, and the list redraws whenever the flow emits a new value.
 */
package com.torvalix.app.ui.preferences.featureflag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import mnn.Android.R
import net.sydalor.android.featureflag.FeatureFlagOverrideItem
import net.sydalor.android.featureflags.OverrideSelectionAction
import net.sydalor.android.overrides.FeatureFlagOverridesViewModel
import net.sydalor.android.settings.SectionHeaders
import net.sydalor.android.uikit.AppScaffold

/**
 * The feature-flag overrides screen: a top bar with a back arrow and one card a flag; tapping a card
 * opens a menu of the three override states, and the chosen one is stored through [viewModel].
 * ([onEditValue] is for flags that hold a value; no row of this screen edits one.)
 */
@Composable
fun FeatureFlagOverridesScreen(
    viewModel: FeatureFlagOverridesViewModel,
    onShowToast: (String) -> Unit,
    onEditValue: (FirebaseFeatureFlag, String) -> Unit,
    onGoBack: () -> Unit,
) {
    // Collected with collectAsState, so each new overrides list recomposes the screen while it is
    // in composition.
    val overrides by viewModel.overrides.collectAsState()
    // This lambda is not remembered, so it is rebuilt on each recomposition and shared by all
    // cards; the toast reads the flag's name, a colon and the state's friendly name.
    val onOverrideSelected = { flag: FirebaseFeatureFlag, state: FeatureFlagOverrideState ->
        viewModel.setOverride(flag, state)
        onShowToast(flag.name + ": " + state.friendlyName)
    }
    AppScaffold.Scaffold(true) {
        Column {
            SectionHeaders.show(stringResource(R.string.feature_flags_overrides), showBack = true, showDivider = true, onBack = onGoBack)
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Items have no key, so each card's remembered menu state follows its position in
                // the list, not its flag.
                items(overrides) { FeatureFlagItem(it, onOverrideSelected) }
            }
        }
    }
}

/** One flag's card, tinted by its override state; its menu's choices go through OverrideSelectionAction. */
@Composable
private fun FeatureFlagItem(item: FeatureFlagOverrideItem, onOverrideSelected: (FirebaseFeatureFlag, FeatureFlagOverrideState) -> Unit) {
    // Holds whether this card's menu is open; it resets when the card leaves composition, and the
    // same object is passed to OverrideSelectionAction.
    val expanded = remember { mutableStateOf(false) }
    val state = item.overrideState
    Box(modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(16.dp)) {
        // This when has no else branch, so it compiles only while it covers every override state;
        // a new state needs its own tint here.
        val tint = when (state) {
            FeatureFlagOverrideState.OverrideToTrue -> Color.Green
            FeatureFlagOverrideState.OverrideToFalse -> Color.Red
            FeatureFlagOverrideState.NoOverride -> Color.Black
        }
        // The tint is laid at 30% alpha behind the text, inside 5 dp rounded corners.
        Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(5.dp)).background(tint.copy(alpha = 0.3f)).padding(16.dp)) {
            Text(item.featureFlag.name, style = MaterialTheme.typography.bodyMedium)
            Text("(" + item.featureFlag.key + ")", style = MaterialTheme.typography.bodyMedium)
            val status = if (state == FeatureFlagOverrideState.NoOverride) {
                stringResource(R.string.no_override_currently, stringResource(if (item.currentlyEnabled) R.string.enabled else R.string.disabled))
            } else {
                state.friendlyName
            }
            // Overridden flags use the text style's colour; otherwise green or red at 60% alpha
            // shows whether the flag is currently enabled.
            val statusColor = when {
                state != FeatureFlagOverrideState.NoOverride -> Color.Unspecified
                item.currentlyEnabled -> Color.Green.copy(alpha = 0.6f)
                else -> Color.Red.copy(alpha = 0.6f)
            }
            Text(status, style = MaterialTheme.typography.bodyMedium, color = statusColor)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Entries follow the enum's declaration order, and kind is each entry's index in that
            // order.
            FeatureFlagOverrideState.entries.forEachIndexed { kind, choice ->
                val action = OverrideSelectionAction(onOverrideSelected, item, expanded, kind)
                DropdownMenuItem(text = { Text(choice.friendlyName) }, onClick = { action.invoke() })
            }
        }
    }
}
