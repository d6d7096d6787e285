/*
 * Drives the Compose Composer directly for four functions: a recursive search for a MarkerNode in
 * a node tree, a restartable group that emits one childless node, a labelled form field and the
 * settings screen. The last two work out a change flag for each argument, skip when nothing
 * changed and register a restart block that calls them again with the same flags. Each composable
 * has to open and close its groups and nodes in matching pairs and read remembered slots in the
 * same order on every pass, or the slot table falls out of step. The form field resolves its
 * defaults and hands repacked flags to PageTypes.formField.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package net.sydalor.android.tasks3

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import java.lang.reflect.Constructor
import java.util.Locale
import mnn.Android.R
import net.sydalor.android.tabaction.TabSelectAction
import net.sydalor.android.animation.VisibilityAnimations
import net.sydalor.android.ic0.AppUtils
import net.sydalor.android.callbacks.ActionContent
import net.sydalor.android.content.SectionContent
import net.sydalor.android.util3.CookieParser
import net.sydalor.android.compose6.LazyFactory
import net.sydalor.android.ui4.PageTypes
import net.sydalor.android.ui.form.ErrorMessageContent
import net.sydalor.android.ui.form.FormFieldContent
import net.sydalor.android.ui.form.ScaledTextFieldContent
import net.sydalor.android.graphics.FieldDecoration
import net.sydalor.android.feedui.ImageLoader
import net.sydalor.android.intents.OpenUriAction
import net.sydalor.android.callbacks2.ComposableLambdaFactory
import androidx.compose.foundation.layout.Arrangement
import net.sydalor.android.layout.LayoutModifiers
import net.sydalor.android.logging.LogTree
import androidx.compose.material3.LocalTextStyle
import net.sydalor.android.callbacks5.MultiCallback
import net.sydalor.android.interop.NativeUtils
import androidx.compose.ui.node.ComposeUiNode
import net.sydalor.android.nodes.Node
import net.sydalor.android.nodes.NodeApplier
import net.sydalor.android.nodes.NodeGroup
import net.sydalor.android.coroutine.LocalReducedMotion
import androidx.compose.runtime.Composer
import net.sydalor.android.state3.ComposerUtils
import net.sydalor.android.signin.SwitchedAction
import net.sydalor.android.settings3.SettingsUiData
import net.sydalor.android.text.InputOptions
import androidx.compose.ui.text.TextStyle
import net.sydalor.android.toggles.ToggleAction
import androidx.compose.ui.Alignment
import net.sydalor.android.ui.ComposedModifierFactory
import androidx.compose.ui.Modifier
import net.sydalor.android.widget.EmitNodeRestart
import net.sydalor.android.widget.MarkerNode
import kotlin.jvm.functions.Function0
import net.sydalor.android.widget.WidgetDefaults
import net.sydalor.android.tasks3.WelredorHolder.Companion.getFormattedString
import net.sydalor.android.tasks3.WelredorHolder.Companion.getStringResource

/**
 * Composables that the obfuscated build had merged into [WelredorHolder], split out as they were
 * written: the marker node, the labelled form field and the settings screen's content.
 */
object WelredorComposables {
    /**
     * Depth-first search that returns true at the first MarkerNode it meets, either at the root or
     * at any depth below NodeGroup children. Null and any other leaf node give false. Recursion
     * depth follows tree depth.
     */
    @JvmStatic
    fun containsMarkerNode(node: Node?): Boolean {
        if (node is MarkerNode) {
            return true
        }
        if (node is NodeGroup) {
            for (child in node.children) {
                if (containsMarkerNode(child)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Emits a single node from Function0(0, 2) with no content. When nothing changed and the
     * composer is skipping, the whole group is skipped.
     */
    @JvmStatic
    fun MarkerNodeContent(
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        // The restart group lets the composer re-run this function by itself; both branches reach
        // the endRestartGroup at the end.
        composerImpl.startRestartGroup(1257244356)
        if (changed == 0 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val defaultFlags = WidgetDefaults.defaultFlags
            composerImpl.startReplaceableGroup(-1115894518)
            composerImpl.startReplaceableGroup(1886828752)
            // The node must go into a NodeApplier; any other applier is reported through
            // invalidApplier before the node is started.
            if (composerImpl.applier !is NodeApplier) {
                ComposerUtils.invalidApplier()
            }
            composerImpl.startNode()
            // The first insertion creates the node; later passes reuse the node already in this
            // slot, so exactly one node sits here.
            if (composerImpl.inserting) {
                composerImpl.createNode(Function0(0, 2))
            } else {
                composerImpl.useNode()
            }
            composerImpl.endNode()
            // The two replace groups close in the reverse of their opening order.
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
        // endRestartGroup gives null when nothing in the group can invalidate it, so a restart
        // block is set only when recomposition can happen, and it re-runs with the same changed
        // value.
        composerImpl.endRestartGroup()?.restartBlock = EmitNodeRestart(changed)
    }

    /**
     * Shows a form field with a label and an error or supporting line: it resolves defaults, then
     * passes the resolved values and repacked change flags to PageTypes.formField. The defaults
     * bits 0x8, 0x10 and 0x1000 mark enabled, supportingText and decoration as left to their
     * defaults.
     */
    @JvmStatic
    fun LabeledFormField(
        value: String,
        label: String,
        modifier: Modifier,
        enabled: Boolean,
        supportingText: String?,
        supportingColor: Long,
        error: RegistrationError?,
        isError: Boolean,
        contentColor: Long,
        textStyle: TextStyle,
        inputOptions: InputOptions,
        scale: Float,
        decoration: FieldDecoration?,
        onClick: () -> Unit,
        onValueChange: (String) -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1575330323)
        // Each argument owns a three-bit slot in dirty starting at bit 1 (value 0xe, label 0x70,
        // modifier 0x380 and so on), and bit 0 forces a run. When the caller leaves a slot empty,
        // the composer is asked: 4 means changed, 2 unchanged. For example, changed 0 with a new
        // value gives dirty 4.
        var dirty =
            if ((changed and 6) == 0) {
                (if (composerImpl.changed(value)) 4 else 2) or changed
            } else {
                changed
            }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        // A defaulted argument gets both bits of its slot (0xc00 for enabled), so it is never
        // compared; the value to use is fixed later.
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
        }
        val supportingDefault = defaults and 0x10
        if (supportingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(supportingText)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changed(supportingColor)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            // The error is compared by ordinal, with -1 for null, so two nulls or the same
            // constant count as unchanged.
            dirty = dirty or (if (composerImpl.changed(error?.ordinal ?: -1)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(isError)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changed(contentColor)) 67108864 else 33554432)
        }
        // textStyle is never compared and is always marked unchanged. Whenever defaults run, its
        // value is replaced from LocalTextStyle, so the passed style is kept only on forced or
        // skipped passes.
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or 0x10000000
        }
        // dirty1 holds the slots of the arguments after textStyle, again from bit 1: inputOptions
        // 0xe, scale 0x70, decoration 0x380, onClick 0x1c00, onValueChange 0xe000.
        var dirty1 =
            if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(inputOptions)) 4 else 2)
            } else {
                changed1
            }
        // scale is marked unchanged like textStyle, because it is recomputed below.
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or 0x10
        }
        val decorationDefault = defaults and 0x1000
        if (decorationDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(decoration)) 256 else 128)
        }
        // Lambdas are compared by instance, so a new lambda object on each pass counts as a
        // change.
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(onValueChange)) 16384 else 8192)
        }
        val textStyleValue: TextStyle
        val decorationValue: FieldDecoration?
        val supportingValue: String?
        var enabledValue = enabled
        var scaleValue = scale
        // The body runs unless every slot reads unchanged and bit 0 is clear. 0x12492493 keeps bit
        // 0 and the 2-bit of each dirty slot, and 306783378 is the value the code above produces
        // when every slot got 2. A slot with both bits, as for a default, still matches. dirty1
        // gets the same check over its five slots.
        if (composerImpl.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362,
            )
        ) {
            composerImpl.startDefaults()
            val dirtyOut: Int
            val dirty1Out: Int
            // Bit 0 of changed together with stored defaults that are still valid means those
            // defaults were already resolved, so the passed values are kept. 0x8fffffff clears
            // bits 28 to 30, the textStyle slot, and 0x70.inv() clears the scale slot, so later
            // code treats both as uncertain.
            if ((changed and 1) != 0 && !composerImpl.areDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                supportingValue = supportingText
                decorationValue = decoration
                dirty1Out = dirty1 and 0x70.inv()
                dirtyOut = dirty and 0x8fffffff.toInt()
                textStyleValue = textStyle
            } else {
                if (enabledDefault != 0) {
                    enabledValue = false
                }
                supportingValue = if (supportingDefault != 0) null else supportingText
                // This replaces the passed textStyle whether or not any defaults bit is set.
                textStyleValue = composerImpl.consume(LocalTextStyle) as TextStyle
                dirtyOut = dirty and 0x8fffffff.toInt()
                // Scale starts at 1.0 and takes the configured font scale only when reduced motion
                // is off and the setting is not null. Reduced motion on gives 1.0; off with a
                // setting of 1.3 gives 1.3; off with null gives 1.0.
                val reducedMotion = composerImpl.consume(LocalReducedMotion.local) as Boolean
                scaleValue = 1.0f
                if (!reducedMotion) {
                    // Each branch opens its own keyed replace group, so switching between them
                    // replaces the group instead of mismatching slots.
                    composerImpl.startReplaceGroup(442670297)
                    val configuredScale = AppUtils.fontScaleSettings(composerImpl).scale
                    if (configuredScale != null) {
                        scaleValue = configuredScale
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1508061455)
                    composerImpl.endReplaceGroup()
                }
                decorationValue = if (decorationDefault != 0) null else decoration
                dirty1Out = dirty1 and 0x70.inv()
            }
            composerImpl.endDefaults()
            // The label and error line go to formField as composable lambdas built from the
            // resolved values, so the error line sees enabled, error and supporting text after
            // defaults.
            val labelContent =
                ComposableLambdaFactory.composableLambda(
                    537139310,
                    ScaledTextFieldContent(label, contentColor, 0),
                    composerImpl,
                )
            val errorContent =
                ComposableLambdaFactory.composableLambda(
                    -596013808,
                    ErrorMessageContent(enabledValue, error, supportingColor, contentColor, supportingValue),
                    composerImpl,
                )
            // The flags are repacked into formField's slot order. value keeps 0xe; modifier's
            // 0x380 moves right 3 to 0x70; error, isError and contentColor move right 12, so
            // error's 0x380000 becomes 0x380; inputOptions moves left 18 to 0x380000; and
            // 0x36000000 gives both lambda slots both bits. In the second int, decoration, onClick
            // and onValueChange move right 6 into the first three slots.
            val shifted = dirtyOut shr 12
            PageTypes.formField(
                value, modifier, error, isError, contentColor, textStyleValue, inputOptions, scaleValue,
                labelContent, errorContent, decorationValue, onClick, onValueChange, composerImpl,
                (dirtyOut and 0xe) or 0x36000000 or ((dirtyOut shr 3) and 0x70) or (shifted and 0x380) or
                    (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty1Out shl 18) and 0x380000),
                (dirty1Out shr 6) and 0x3fe,
            )
        } else {
            // When skipped, the stored content stays and the passed values go into the restart
            // block.
            composerImpl.skipToGroupEnd()
            supportingValue = supportingText
            textStyleValue = textStyle
            decorationValue = decoration
        }
        // The restart block calls this function again with the resolved values and the original
        // changed, changed1 and defaults bits.
        composerImpl.endRestartGroup()?.restartBlock =
            FormFieldContent(
                value, label, modifier, enabledValue, supportingValue, supportingColor, error, isError,
                contentColor, textStyleValue, inputOptions, scaleValue, decorationValue, onClick,
                onValueChange, changed, changed1, defaults,
            )
    }

    /**
     * Builds the settings screen: a full-width column that holds a scrolling column of section
     * headers, switch rows and clickable rows, followed by the bottom bar outside the scroll. Most
     * row clicks are TabSelectAction values built from onAction and a number per row, held with
     * remember so a click handler is reused until what it wraps changes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun SettingsContent(
        uiData: SettingsUiData,
        modifier: Modifier,
        onDismiss: () -> Unit,
        onPreferenceChange: (Any?) -> Unit,
        onAction: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val preferences = uiData.preferences
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(2025417054)
        // The slots here are uiData 0xe (compared by instance), modifier 0x70, onDismiss 0x380,
        // onPreferenceChange 0x1c00 and onAction 0xe000.
        var dirty =
            if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(uiData)) 4 else 2) or changed
            } else {
                changed
            }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onPreferenceChange)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onAction)) 16384 else 8192)
        }
        // The body runs unless all five slots read unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            // The remembered scroll state keeps the scroll position across recompositions.
            val scrollState = ClickableModifiers.rememberScrollState(composerImpl)
            val context = composerImpl.consume(LocalContext) as Context

            // Outer column
            val outerModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0f)
            // Both columns share the top arrangement and start alignment.
            val top = Arrangement.Top
            val start = Alignment.Start
            val outerPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0)
            val outerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val outerLocals = composerImpl.currentCompositionLocalMap
            val outerMaterialized = ComposedModifierFactory.materialize(outerModifier, composerImpl)
            val nodeFactory = ComposeUiNode.Constructor
            // Node setup runs in a fixed order: start a reusable node, create or reuse it, then
            // set the measure policy, composition locals, key hash and modifier. The node stays
            // open until the matching endNode near the end.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposerUtils.updateNode(outerPolicy, composerImpl, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposerUtils.updateNode(outerLocals, composerImpl, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            ComposerUtils.setCompositeKeyHash(composerImpl, outerKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            ComposerUtils.updateNode(outerMaterialized, composerImpl, setModifier)

            // Scrollable inner column
            val scrollModifier =
                ClickableModifiers.verticalScroll(
                    LayoutModifiers.applyLayout(LayoutModifiers.fillMaxWidth(modifier, 1.0f)),
                    scrollState,
                    true,
                )
            // The inner column is a second node with the same layout that scrolls. It also starts
            // from the caller's modifier, so that modifier reaches both columns.
            val innerPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0)
            val innerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val innerLocals = composerImpl.currentCompositionLocalMap
            val innerMaterialized = ComposedModifierFactory.materialize(scrollModifier, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.updateNode(innerPolicy, composerImpl, setMeasurePolicy)
            ComposerUtils.updateNode(innerLocals, composerImpl, setLocals)
            ComposerUtils.setCompositeKeyHash(composerImpl, innerKeyHash, setKeyHash)
            ComposerUtils.updateNode(innerMaterialized, composerImpl, setModifier)

            ImageLoader.sectionHeader(getStringResource(composerImpl, R.string.preference), null, composerImpl, 0)
            // actionChanged equal to 16384 means onAction's slot reads changed, which rebuilds
            // every click built on onAction; otherwise the remembered one is reused. Remembered
            // values are read in call order, so the rows must keep their order from pass to pass.
            val actionChanged = dirty and 0xe000
            val notificationsInvalid = actionChanged == 16384
            var notificationsClick = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot with nothing stored yet, as on the first pass.
            if (notificationsInvalid || notificationsClick === empty) {
                notificationsClick = TabSelectAction(3, onAction)
                composerImpl.updateRememberedValue(notificationsClick)
            }
            val companion = Modifier.Companion
            val notificationsModifier =
                ClickableModifiers.clickable(companion, false, null, null, notificationsClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.notifications),
                notificationsModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val locationBasedNews = preferences.locationBasedNews
            // A null preference reads as off.
            val locationEnabled = locationBasedNews ?: false
            val locationLabel = getStringResource(composerImpl, R.string.location_based_news)
            val preferenceChanged = dirty and 0x1c00
            // The toggle wraps onAction, onPreferenceChange and uiData, so a change to any of them
            // rebuilds it; 2048 is the changed value of onPreferenceChange's slot.
            val locationInvalid =
                (actionChanged == 16384) or (preferenceChanged == 2048) or composerImpl.changedInstance(uiData)
            var locationToggle = composerImpl.rememberedValue()
            if (locationInvalid || locationToggle === empty) {
                locationToggle = ToggleAction(onAction, 7, onPreferenceChange, uiData)
                composerImpl.updateRememberedValue(locationToggle)
            }
            NativeUtils.switchRow(locationLabel, locationEnabled, null, locationToggle as (Any?) -> Unit, composerImpl, 0)
            // The location section under the switch is shown only while the preference is on.
            VisibilityAnimations.animatedVisibility(
                locationEnabled,
                null,
                null,
                null,
                null,
                ComposableLambdaFactory.composableLambda(-484058854, SectionContent(uiData, 11), composerImpl),
                composerImpl,
                1572870,
            )

            // The theme label is the raw name with its first letter title-cased in the root locale
            // (dark becomes Dark), formatted into R.string.theme; a null theme falls back to
            // R.string.default_theme. Empty replace groups give every branch its own group key.
            val theme = preferences.theme
            var themeLabel: String?
            if (theme == null) {
                composerImpl.startReplaceGroup(-491312269)
                composerImpl.endReplaceGroup()
                themeLabel = null
            } else {
                composerImpl.startReplaceGroup(-491312268)
                val raw =
                    theme.raw.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }
                themeLabel = getFormattedString(R.string.theme, arrayOf<Any?>(raw), composerImpl)
                composerImpl.endReplaceGroup()
            }
            if (themeLabel == null) {
                composerImpl.startReplaceGroup(-491217594)
                themeLabel = getStringResource(composerImpl, R.string.default_theme)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(953981876)
                composerImpl.endReplaceGroup()
            }
            LogTree.verbose()
            val themeInvalid = actionChanged == 16384
            var themeClick = composerImpl.rememberedValue()
            if (themeInvalid || themeClick === empty) {
                themeClick = TabSelectAction(4, onAction)
                composerImpl.updateRememberedValue(themeClick)
            }
            CookieParser.settingsRow(
                themeLabel,
                ClickableModifiers.clickable(companion, false, null, null, themeClick as () -> Unit, 15),
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val fewerPhotosLabel = getStringResource(composerImpl, R.string.show_fewer_photos)
            val showFewerPhotos = preferences.showFewerPhotos
            val fewerPhotosEnabled = showFewerPhotos ?: false
            val preferenceInvalid = preferenceChanged == 2048
            // Rebuilt when uiData's instance or onPreferenceChange changes; this toggle does not
            // depend on onAction.
            val fewerPhotosInvalid = composerImpl.changedInstance(uiData) or preferenceInvalid
            var fewerPhotosToggle = composerImpl.rememberedValue()
            if (fewerPhotosInvalid || fewerPhotosToggle === empty) {
                fewerPhotosToggle = MultiCallback(27, onPreferenceChange, uiData)
                composerImpl.updateRememberedValue(fewerPhotosToggle)
            }
            NativeUtils.switchRow(
                fewerPhotosLabel,
                fewerPhotosEnabled,
                null,
                fewerPhotosToggle as (Any?) -> Unit,
                composerImpl,
                0,
            )

            val fontSizeInvalid = actionChanged == 16384
            var fontSizeClick = composerImpl.rememberedValue()
            if (fontSizeInvalid || fontSizeClick === empty) {
                fontSizeClick = TabSelectAction(5, onAction)
                composerImpl.updateRememberedValue(fontSizeClick)
            }
            val fontSizeModifier =
                ClickableModifiers.clickable(companion, false, null, null, fontSizeClick as () -> Unit, 15)
            // The last row of each section (font size, the notice row and the beta row) passes
            // true and the flags 3072 and 4 to settingsRow instead of false, 0 and 12.
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.font_size),
                fontSizeModifier,
                false,
                true,
                composerImpl,
                3072,
                4,
            )

            ImageLoader.sectionHeader(
                getStringResource(composerImpl, R.string.privacy_and_legal_terms),
                null,
                composerImpl,
                0,
            )
            val termsInvalid = actionChanged == 16384
            var termsClick = composerImpl.rememberedValue()
            if (termsInvalid || termsClick === empty) {
                termsClick = TabSelectAction(6, onAction)
                composerImpl.updateRememberedValue(termsClick)
            }
            val termsModifier =
                ClickableModifiers.clickable(companion, false, null, null, termsClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.terms_of_use),
                termsModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val privacyPolicyInvalid = actionChanged == 16384
            var privacyPolicyClick = composerImpl.rememberedValue()
            if (privacyPolicyInvalid || privacyPolicyClick === empty) {
                privacyPolicyClick = TabSelectAction(2, onAction)
                composerImpl.updateRememberedValue(privacyPolicyClick)
            }
            val privacyPolicyModifier =
                ClickableModifiers.clickable(companion, false, null, null, privacyPolicyClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.privacy_policy),
                privacyPolicyModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val privacyChoicesInvalid = actionChanged == 16384
            var privacyChoicesClick = composerImpl.rememberedValue()
            if (privacyChoicesInvalid || privacyChoicesClick === empty) {
                privacyChoicesClick = TabSelectAction(9, onAction)
                composerImpl.updateRememberedValue(privacyChoicesClick)
            }
            val privacyChoicesModifier =
                ClickableModifiers.clickable(companion, false, null, null, privacyChoicesClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.your_privacy_choices),
                privacyChoicesModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val doNotSellInvalid = actionChanged == 16384
            var doNotSellClick = composerImpl.rememberedValue()
            if (doNotSellInvalid || doNotSellClick === empty) {
                doNotSellClick = TabSelectAction(10, onAction)
                composerImpl.updateRememberedValue(doNotSellClick)
            }
            val doNotSellModifier =
                ClickableModifiers.clickable(companion, false, null, null, doNotSellClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.do_not_sell_share_info),
                doNotSellModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val limitUseInvalid = actionChanged == 16384
            var limitUseClick = composerImpl.rememberedValue()
            if (limitUseInvalid || limitUseClick === empty) {
                limitUseClick = TabSelectAction(11, onAction)
                composerImpl.updateRememberedValue(limitUseClick)
            }
            val limitUseModifier =
                ClickableModifiers.clickable(companion, false, null, null, limitUseClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.limit_use_and_disclosure),
                limitUseModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val noticeInvalid = actionChanged == 16384
            var noticeClick = composerImpl.rememberedValue()
            if (noticeInvalid || noticeClick === empty) {
                noticeClick = TabSelectAction(12, onAction)
                composerImpl.updateRememberedValue(noticeClick)
            }
            val noticeModifier =
                ClickableModifiers.clickable(companion, false, null, null, noticeClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.ca_notice_of_collection),
                noticeModifier,
                false,
                true,
                composerImpl,
                3072,
                4,
            )

            ImageLoader.sectionHeader(getStringResource(composerImpl, R.string.ap_news), null, composerImpl, 0)
            val aboutInvalid = actionChanged == 16384
            var aboutClick = composerImpl.rememberedValue()
            if (aboutInvalid || aboutClick === empty) {
                aboutClick = TabSelectAction(13, onAction)
                composerImpl.updateRememberedValue(aboutClick)
            }
            val aboutModifier =
                ClickableModifiers.clickable(companion, false, null, null, aboutClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.about_associate_press),
                aboutModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val feedbackInvalid = actionChanged == 16384
            var feedbackClick = composerImpl.rememberedValue()
            if (feedbackInvalid || feedbackClick === empty) {
                feedbackClick = TabSelectAction(14, onAction)
                composerImpl.updateRememberedValue(feedbackClick)
            }
            val feedbackModifier =
                ClickableModifiers.clickable(companion, false, null, null, feedbackClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.send_us_feedback),
                feedbackModifier,
                false,
                false,
                composerImpl,
                0,
                12,
            )

            val betaUri = Uri.parse(getStringResource(composerImpl, R.string.beta_tester_url))
            // The beta click is keyed by instance on the context and the parsed URI.
            val betaInvalid = composerImpl.changedInstance(context) or composerImpl.changedInstance(betaUri)
            var betaClick = composerImpl.rememberedValue()
            if (betaInvalid || betaClick === empty) {
                betaClick = OpenUriAction(context, betaUri, 16)
                composerImpl.updateRememberedValue(betaClick)
            }
            val betaModifier =
                ClickableModifiers.clickable(companion, false, null, null, betaClick as () -> Unit, 15)
            CookieParser.settingsRow(
                getStringResource(composerImpl, R.string.become_beta_tester),
                betaModifier,
                false,
                true,
                composerImpl,
                3072,
                4,
            )
            // The footer content, built from onAction, is shown only while uiData.showFooter is
            // true.
            VisibilityAnimations.animatedVisibility(
                uiData.showFooter,
                null,
                null,
                null,
                null,
                ComposableLambdaFactory.composableLambda(-75773885, ActionContent(1, onAction), composerImpl),
                composerImpl,
                1572870,
            )
            // This closes the scrolling column, so the bottom bar that follows sits in the outer
            // column, outside the scroll.
            composerImpl.endNode()
            // onDismiss's slot 0x380 shifted left by 3 becomes 0x1c00, the fourth slot, which
            // matches onDismiss's place in bottomBar's arguments.
            LazyFactory.bottomBar(
                uiData.barPrimary,
                uiData.barSecondary,
                null,
                onDismiss,
                composerImpl,
                (dirty shl 3) and 0x1c00,
            )
            // This closes the outer column opened at the top.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        // The restart block calls this function again with the same arguments and the original
        // changed value.
        composerImpl.endRestartGroup()?.restartBlock =
            SwitchedAction(uiData, modifier, onDismiss, onPreferenceChange, onAction, changed)
    }
}
