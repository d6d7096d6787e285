/*
 * Composes the notification settings as a full-width column: a header with a back arrow, an alerts
 * on/off switch, and a weighted topic list. The arrow and the switch call
 * NotificationSettingsActions, which turn each tap into an intent for
 * newsAlertConfigurationIntent. The list content is a NotificationTopicList built from the ui
 * state and the same callback. All three are kept in remembered slots and rebuilt only when their
 * inputs change.
 */
package net.sydalor.android.notificationsui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mnn.Android.R;

import net.sydalor.android.alerts.AlertsUiState;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.settings.SectionHeaders;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.ui.ComposedModifierFactory;
import net.sydalor.android.rows.NotificationRowsKt;

/**
 * The notification settings list (header with a back arrow, the on/off switch, then the topics
 * grouped under their headers); moved here out of ads8/ButtonRenderer. The dialog of
 * compose6/AdaptiveDialogKt shows it.
 */
public final class NotificationSettingsKt {

    /**
     * newsAlertConfigurationIntent receives every intent from this screen: NavigateBack,
     * SetNotificationsEnabled, and whatever the topic rows send.
     */
    public static final void NotificationSettings(
            AlertsUiState alertsUiState,
            Modifier modifier,
            Function1 newsAlertConfigurationIntent,
            Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(alertsUiState, "uiState");
        Intrinsics.checkNotNullParameter(newsAlertConfigurationIntent, "newsAlertConfigurationIntent");

        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1253910770);

        // alertsUiState gets 2 or 4 and the intent gets 128 or 256, where 4 and 256 mean changed.
        // 48 fills the modifier slot without any comparison.
        int dirty = changed | (composerImpl.changedInstance(alertsUiState) ? 4 : 2) | 48
                | (composerImpl.changedInstance(newsAlertConfigurationIntent) ? 256 : 128);
        boolean intentUnchanged = false;
        final Modifier resultModifier;

        // Masked with 147, the flags equal 146 when the state reports 2, the intent reports 128
        // and bit 0 is clear; 48 always supplies the 16. So the same state and callback with no
        // forced run skip the body.
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier fillWidth = LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
            // A column policy: children are arranged from the top and aligned to the start.
            MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap composerState = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(fillWidth, composerImpl);
            ComposeUiNode.Companion.getClass();

            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

            composerImpl.startNode();
            // A new node is created while inserting. Otherwise the existing node is reused, and
            // its properties are updated below.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            // Pushes the measure policy, locals, key hash and modifier read above onto the node.
            ComposerUtils.setProperty(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.setProperty(composerState, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            ComposerUtils.setCompositeKey(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.setProperty(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());

            String stringResource = WelredorHolder.getStringResource(composerImpl, R.string.notifications);

            // These are the intent's three bits; 256 alone means the callback changed since the
            // last composition.
            int intentBits = dirty & 896;
            boolean intentChanged = intentBits == 256;
            // rememberedValue reads slots in call order, so the back action, toggle and list
            // content must keep this order. Empty marks a slot that was never written.
            Object backAction = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The back action is rebuilt only when the intent callback changed; otherwise the
            // remembered instance keeps its identity.
            if (intentChanged || backAction == empty) {
                backAction = new NotificationSettingsActions(0, newsAlertConfigurationIntent);
                composerImpl.updateRememberedValue(backAction);
            }

            // The header is titled with the notifications string, and its back arrow calls kind 0,
            // which sends NavigateBack.
            SectionHeaders.show(stringResource, null, true, false, (Function0) backAction, composerImpl, 3456, 2);

            String stringResource2 = WelredorHolder.getStringResource(composerImpl, R.string.notifications_on_off);

            boolean alertsEnabled = alertsUiState.alertsOn;
            boolean intentChanged2 = intentBits == 256;

            Object toggleAction = composerImpl.rememberedValue();
            // The same rule as the back action applies: it is rebuilt when the callback changed or
            // on first composition.
            if (intentChanged2 || toggleAction == empty) {
                toggleAction = new NotificationSettingsActions(1, newsAlertConfigurationIntent);

                composerImpl.updateRememberedValue(toggleAction);

            }
            // The switch shows alertsOn, and a toggle calls kind 1, which wraps the new Boolean in
            // SetNotificationsEnabled.
            NotificationRowsKt.SwitchRow(stringResource2, alertsEnabled, null, (Function1) toggleAction, true, composerImpl, 0);

            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }

            // With weight 1 and fill, the list takes the column height left below the header and
            // the switch.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);

            // The list content depends on both the state and the intent, so a change in either
            // rebuilds it.
            boolean stateChanged = composerImpl.changedInstance(alertsUiState) | (intentBits == 256 ? true : intentUnchanged);

            Object listContent = composerImpl.rememberedValue();
            // The list is rebuilt when alertsUiState is a different instance or the callback
            // changed.
            if (stateChanged || listContent == empty) {
                listContent = new NotificationTopicList(alertsUiState, newsAlertConfigurationIntent);
                composerImpl.updateRememberedValue(listContent);
            }

            NotificationRowsKt.TopicList(weight, (Function1) listContent, composerImpl, 0);

            // Closes the node opened by startNode.
            composerImpl.endNode();

            // After the body runs, the restart lambda gets Modifier.Companion; after a skip it
            // gets the caller's modifier.
            resultModifier = Modifier.Companion;
        } else {
            composerImpl.skipToGroupEnd();

            resultModifier = modifier;
        }

        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        // The scope is null when nothing can invalidate the group. Otherwise a
        // NotificationSettingsRestart reruns the function with the same arguments and the stored
        // flags.
        if (restartScope != null) {
            restartScope.updateScope(new NotificationSettingsRestart(alertsUiState, resultModifier, newsAlertConfigurationIntent, changed));
        }
    }
}
